/*
 * Declares provider-side operations. They create clients and providers, create, modify and search
 * services and promotions, and list them by provider nickname. Most reads return DTOs or key sets,
 * while seleccionaProveedor returns the domain Proveedor itself.
 */
package Logica;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.ImageIcon;

public interface IcontProveedores {

    void crearCliente(String nick, String nom, String app, String mail, Date fecha);

    void crearProveedor(String nick, String nom, String app, String mail, Date fecha, String contraseña, String empresa);
    void crearProveedor(DtProveedorEsp prov);

    void crearCliente(DtCliente cliente);

    void setImagen(ImageIcon img);

    boolean confirmarUsuario();

    /**
     * contCliente keeps this object and reads its promotion and service maps directly while
     * building a reservation.
     */
    Proveedor seleccionaProveedor(String proveedor);

    DtProveedorEsp seleccionarProveedorAListar(String prov);

    DtServicio seleccionarServicioAListar(String nickP, String serv);

    DtPromocion seleccionarPromocionAListar(String nickP, String prom);

    Set<String> listarKeys();

    Set<String> listarKeysServicios(String nickP);

    boolean crearServicio(DtServicio servicio);
    
    void modificarServicio(DtServicio servicio);

    List listarProveedores();

    ArrayList<DtPromocion> listarPromociones();

    ArrayList<DtServicio> listarServPromocion(String nickP, String prom);

    public boolean altaPromocion(String nP, String descripcion, int descuento, Iterator key);
    ArrayList<DtServicio> listarServiciosBuscados(String nomS);
    ArrayList<DtPromocion> listarPromocionesBuscadas(String nomP);
    
}
