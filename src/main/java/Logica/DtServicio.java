/*
 * Service data used in both directions: crearServicio and modificarServicio find the provider by
 * nickProveedor and the service by nombre, and Servicio.getDtServicio builds one for listings.
 */
package Logica;

public class DtServicio {

    private String nombre;
    private String descripcion;
    private float precio;
    private String nickProveedor;

    public DtServicio(String nombre, String descripcion, float precio, String nickProveedor) {
        this.nombre = nombre;
        this.descripcion = descripcion;
        this.precio = precio;
        this.nickProveedor = nickProveedor;
    }

    public String getNombre() {
        return nombre;
    }
    public String getDescripcion() {
        return descripcion;
    }
    public float getPrecio() {
        return precio;
    }
    public String getNickProveedor() {
        return nickProveedor;
    }
}
