/*
 * One promotion line of a reservation: a reference to the Promocion itself rather than a copy, the
 * quantity booked, and the start and end dates, all fixed at construction.
 */
package Logica;

import java.util.Date;

public class ReservaPromocion {

    private Promocion promocion;
    private int cantidad;
    private Date fechaIni;
    private Date fechaFin;

    public ReservaPromocion(Promocion promocion, int cantidad, Date fechaIni, Date fechaFin) {
        this.promocion = promocion;
        this.cantidad = cantidad;
        this.fechaIni = fechaIni;
        this.fechaFin = fechaFin;
    }

    public Promocion getPromocion() {
        return promocion;
    }
    public int getCantidad() {
        return cantidad;
    }
    public Date getFechaIni() {
        return fechaIni;
    }
    public Date getFechaFin() {
        return fechaFin;
    }
}
