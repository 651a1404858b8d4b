/*
 * Holds a promotion for display. Promocion.getDtPromocion fills total with the discounted price at
 * that moment, so an existing instance does not follow later price changes to its services.
 * descuento is a percentage, and nickProveedor names the owning provider.
 */
package Logica;

public class DtPromocion {

    private String nombre;
    private String descripcion;
    private int descuento;
    private float total;
    private String nickProveedor;

    public DtPromocion(String nombre, String descripcion, int descuento, float total, String nickProveedor) {
        this.nombre = nombre;
        this.descripcion = descripcion;
        this.descuento = descuento;
        this.total = total;
        this.nickProveedor = nickProveedor;
    }

    public String getNombre() {
        return nombre;
    }
    public String getDescripcion() {
        return descripcion;
    }
    public int getDescuento() {
        return descuento;
    }
    public float getTotal() {
        return total;
    }
    public String getNickProveedor() {
        return nickProveedor;
    }
}
