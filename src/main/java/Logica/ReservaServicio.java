/*
 * One service line of a reservation: a reference to the booked Servicio, so later price changes
 * are visible through it, plus the quantity and the start and end dates, all fixed at
 * construction.
 */
package Logica;

import java.util.Date;

public class ReservaServicio {

    private Servicio servicio;
    private int cantidad;
    private Date fechaIni;
    private Date fechaFin;

    public ReservaServicio(Servicio servicio, int cantidad, Date fechaIni, Date fechaFin) {
        this.servicio = servicio;
        this.cantidad = cantidad;
        this.fechaIni = fechaIni;
        this.fechaFin = fechaFin;
    }

    public Servicio getServicio() {
        return servicio;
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
