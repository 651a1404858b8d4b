/*
 * Keeps every confirmed provider in memory, keyed by nickname, and carries out the provider side
 * of the system. User creation is staged: a crear call stores a pending Usuario, setImagen changes
 * it, and confirmarUsuario checks it and commits it. Clients go through contCli, so setContCli
 * must come first. Services and promotions live inside each Proveedor. altaPromocion uses the
 * provider remembered by seleccionaProveedor, so that call must come before it.
 */
package Logica;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.ImageIcon;

public class contProveedor implements IcontProveedores {

    private HashMap<String, Proveedor> proveedores = new HashMap<>();
    private Proveedor proveedor; // elegido con seleccionaProveedor, para altaPromocion
    private Usuario usuario; // en alta hasta confirmarUsuario
    private IcontClientes contCli;

    public void setContCli(IcontClientes cont) {
        this.contCli = cont;
    }

    @Override
    public void crearCliente(String nick, String nom, String app, String mail, Date fecha) {
        // The client controller builds the client, but it is staged here, so the next
        // confirmarUsuario sends it back to contCli.
        usuario = contCli.crearCliente(nick, nom, app, mail, fecha);
    }

    @Override
    public void crearCliente(DtCliente c) {
        crearCliente(c.getNickname(), c.getNombre(), c.getApellido(), c.getMail(), c.getFechaNac());
        // The image is set afterwards because the field-by-field overload takes none.
        usuario.setImagen(c.getImagen());
    }

    @Override
    public void crearProveedor(String nick, String nom, String app, String mail, Date fecha, String contraseña, String empresa) {
        // Nothing is checked here; confirmarUsuario catches duplicates.
        usuario = new Proveedor(nick, nom, app, mail, fecha, contraseña, empresa);
    }

    @Override
    public void crearProveedor(DtProveedorEsp p) {
        crearProveedor(p.getNickname(), p.getNombre(), p.getApellido(), p.getMail(), p.getFechaNac(), p.getContraseña(), p.getEmpresa());
        usuario.setImagen(p.getImagen());
    }

    @Override
    public void setImagen(ImageIcon img) {
        usuario.setImagen(img);
    }

    @Override
    public boolean confirmarUsuario() {
        Usuario u = usuario;
        // The pending user is cleared before any check, so a rejected user is dropped and each
        // crear call is confirmed at most once.
        usuario = null;
        if (u instanceof Cliente) {
            return contCli.confirmarUsuario(u);
        }
        // Only providers are compared: the nickname by exact map key, and the mail by exact equals
        // against every registered provider.
        if (proveedores.containsKey(u.getNickname())) { // nickname existente
            return false;
        }
        for (Proveedor p : proveedores.values()) {
            if (p.getMail().equals(u.getMail())) { // mail existente
                return false;
            }
        }
        proveedores.put(u.getNickname(), (Proveedor) u);
        return true;
    }

    @Override
    public Proveedor seleccionaProveedor(String nick) {
        // An unknown nickname leaves the selection null.
        proveedor = proveedores.get(nick);
        return proveedor;
    }

    @Override
    public DtProveedorEsp seleccionarProveedorAListar(String nick) {
        // An unknown nickname or name makes these chained lookups throw a NullPointerException
        // instead of returning null.
        return proveedores.get(nick).getDtProveedorEsp();
    }

    @Override
    public DtServicio seleccionarServicioAListar(String nickP, String serv) {
        return proveedores.get(nickP).getServicios().get(serv).getDtServicio();
    }

    @Override
    public DtPromocion seleccionarPromocionAListar(String nickP, String prom) {
        return proveedores.get(nickP).getPromociones().get(prom).getDtPromocion();
    }

    @Override
    public Set<String> listarKeys() {
        return proveedores.keySet();
    }

    @Override
    public Set<String> listarKeysServicios(String nickP) {
        return proveedores.get(nickP).getServicios().keySet();
    }

    @Override
    public boolean crearServicio(DtServicio s) {
        Proveedor p = proveedores.get(s.getNickProveedor());
        // The name only has to be new within this provider, so two providers may each have a
        // Hotel.
        if (p.getServicios().containsKey(s.getNombre())) {
            return false;
        }
        p.getServicios().put(s.getNombre(), new Servicio(s.getNombre(), s.getDescripcion(), s.getPrecio(), p));
        return true;
    }

    @Override
    public void modificarServicio(DtServicio s) {
        // Updates the shared Servicio in place, so promotions that include it report the new price
        // on their next getTotal. The name and provider cannot change here.
        Servicio serv = proveedores.get(s.getNickProveedor()).getServicios().get(s.getNombre());
        serv.setDescripcion(s.getDescripcion());
        serv.setPrecio(s.getPrecio());
    }

    @Override
    public List listarProveedores() {
        ArrayList<DtProveedor> lista = new ArrayList<>();
        for (Proveedor p : proveedores.values()) {
            lista.add(p.getDtProveedor());
        }
        return lista;
    }

    @Override
    public ArrayList<DtPromocion> listarPromociones() {
        ArrayList<DtPromocion> lista = new ArrayList<>();
        for (Proveedor p : proveedores.values()) {
            lista.addAll(p.listarPromociones());
        }
        return lista;
    }

    @Override
    public ArrayList<DtServicio> listarServPromocion(String nickP, String prom) {
        ArrayList<DtServicio> lista = new ArrayList<>();
        for (Servicio s : proveedores.get(nickP).getPromociones().get(prom).getServicios().values()) {
            lista.add(s.getDtServicio());
        }
        return lista;
    }

    @Override
    public boolean altaPromocion(String nP, String descripcion, int descuento, Iterator key) { // key: nombres de servicios
        // A name the selected provider already uses returns false and leaves its promotions
        // unchanged.
        if (proveedor.getPromociones().containsKey(nP)) {
            return false;
        }
        HashMap<String, Servicio> servicios = new HashMap<>();
        while (key.hasNext()) {
            // Each name is looked up among the selected provider's services and stored under the
            // service's own name, so a repeated name yields one entry; Hotel and Auto give two.
            Servicio s = proveedor.getServicios().get((String) key.next());
            servicios.put(s.getNombre(), s);
        }
        proveedor.getPromociones().put(nP, new Promocion(nP, descripcion, descuento, servicios, proveedor));
        return true;
    }

    @Override
    public ArrayList<DtServicio> listarServiciosBuscados(String nomS) {
        ArrayList<DtServicio> lista = new ArrayList<>();
        for (Proveedor p : proveedores.values()) {
            for (DtServicio s : p.listarServicios()) {
                // Case-sensitive substring match on the name; an empty search text matches every
                // service.
                if (s.getNombre().contains(nomS)) {
                    lista.add(s);
                }
            }
        }
        return lista;
    }

    @Override
    public ArrayList<DtPromocion> listarPromocionesBuscadas(String nomP) {
        ArrayList<DtPromocion> lista = new ArrayList<>();
        for (DtPromocion p : listarPromociones()) {
            if (p.getNombre().contains(nomP)) {
                lista.add(p);
            }
        }
        return lista;
    }
}
