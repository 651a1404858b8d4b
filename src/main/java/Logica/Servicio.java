/*
 * A service offered by one provider and keyed by nombre in that provider's map and in any
 * promotion that includes it. nombre and proveedor have no setters, so the key stays valid.
 * setPrecio changes the total of every promotion holding this object, and getDtServicio reports
 * the provider by nickname.
 */
package Logica;

public class Servicio {

    private String nombre;
    private String descripcion;
    private float precio;
    private Proveedor proveedor;

    public Servicio(String nombre, String descripcion, float precio, Proveedor proveedor) {
        this.nombre = nombre;
        this.descripcion = descripcion;
        this.precio = precio;
        this.proveedor = proveedor;
    }

    public String getNombre() {
        return nombre;
    }
    public float getPrecio() {
        return precio;
    }
    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
    public void setPrecio(float precio) {
        this.precio = precio;
    }
    public DtServicio getDtServicio() {
        return new DtServicio(nombre, descripcion, precio, proveedor.getNickname());
    }
}
