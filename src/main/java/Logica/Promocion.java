/*
 * A provider's named bundle of services sold at a percentage discount. The services map is keyed
 * by service name and shares the Servicio objects held by the provider.
 */
package Logica;

import java.util.HashMap;

public class Promocion {

    private String nombre;
    private String descripcion;
    private int descuento;
    private HashMap<String, Servicio> servicios;
    private Proveedor proveedor;

    public Promocion(String nombre, String descripcion, int descuento, HashMap<String, Servicio> servicios, Proveedor proveedor) {
        this.nombre = nombre;
        this.descripcion = descripcion;
        this.descuento = descuento;
        this.servicios = servicios;
        this.proveedor = proveedor;
    }

    public String getNombre() {
        return nombre;
    }
    public HashMap<String, Servicio> getServicios() {
        return servicios;
    }
    /**
     * Recomputed from current prices on every call, so modificarServicio changes it. Hotel 100 and
     * Auto 50 at descuento 20 give 150 * 80 / 100 = 120; an empty map gives 0.
     */
    public float getTotal() { // precio de sus servicios menos el descuento (porcentaje)
        float suma = 0;
        for (Servicio s : servicios.values()) {
            suma += s.getPrecio();
        }
        return suma * (100 - descuento) / 100;
    }
    public DtPromocion getDtPromocion() {
        return new DtPromocion(nombre, descripcion, descuento, getTotal(), proveedor.getNickname());
    }
}
