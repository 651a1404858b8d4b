/*
 * A provider user that owns its services and promotions, each in a map keyed by name;
 * contProveedor reads and changes those maps directly through the getters. It assigns the
 * inherited fields itself and produces DtProveedor for listings, or DtProveedorEsp with the
 * password and image. The listing methods build new DTO lists in HashMap iteration order, which is
 * unspecified.
 */
package Logica;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;

public class Proveedor extends Usuario {

    private String empresa;
    private String contraseña;
    private ImageIcon imagen;
    private HashMap<String, Servicio> servicios = new HashMap<>();
    private HashMap<String, Promocion> promociones = new HashMap<>();

    /**
     * The password comes before empresa here, and contProveedor.crearProveedor passes them in this
     * order.
     */
    public Proveedor(String nick, String nom, String app, String mail, Date fecha, String contraseña, String empresa) {
        this.nickname = nick;
        this.nombre = nom;
        this.apellido = app;
        this.mail = mail;
        this.fechaNac = fecha;
        this.contraseña = contraseña;
        this.empresa = empresa;
    }

    public HashMap<String, Servicio> getServicios() {
        return servicios;
    }
    public HashMap<String, Promocion> getPromociones() {
        return promociones;
    }
    /**
     * The constructor never sets the image, so it stays null until this is called.
     */
    @Override
    public void setImagen(ImageIcon img) {
        imagen = img;
    }
    public DtProveedor getDtProveedor() {
        return new DtProveedor(nickname, nombre, apellido, mail, fechaNac, empresa);
    }
    public DtProveedorEsp getDtProveedorEsp() {
        return new DtProveedorEsp(nickname, nombre, apellido, mail, fechaNac, empresa, contraseña, imagen);
    }
    public List<DtServicio> listarServicios() {
        List<DtServicio> lista = new ArrayList<>();
        for (Servicio s : servicios.values()) {
            lista.add(s.getDtServicio());
        }
        return lista;
    }
    public List<DtPromocion> listarPromociones() {
        List<DtPromocion> lista = new ArrayList<>();
        for (Promocion p : promociones.values()) {
            lista.add(p.getDtPromocion());
        }
        return lista;
    }
}
