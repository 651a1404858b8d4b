/*
 * Carries a service reservation's dates, quantity and service name as a plain snapshot.
 */
package Logica;

import java.util.Date;

public class DtRS {
    
    private Date fechaIni;
    private Date fechaFin;
    private int cantidad;
    private String servicio;
    
    /**
     * Keeps the given Date objects as they are, so later changes to them show through.
     */
    public DtRS(Date fechaIni, Date fechaFin, int cantidad, String servicio){
        this.fechaIni = fechaIni;
        this.fechaFin = fechaFin;
        this.cantidad = cantidad;
        this.servicio = servicio;
    }

    /**
     * Copies both dates and keeps only the service's name, so the snapshot does not follow later
     * edits to the reservation.
     */
    DtRS(ReservaServicio rs) {
        this.fechaIni = new Date(rs.getFechaIni().getTime());        
        this.fechaFin = new Date(rs.getFechaFin().getTime());        
        this.cantidad = rs.getCantidad();
        this.servicio = rs.getServicio().getNombre();
    }
    
    public Date getFechaIni() {
        return fechaIni;
    }

    public Date getFechaFin() {
        return fechaFin;
    }

    public int getCantidad() {
        return cantidad;
    }

    public String getServicio() {
        return servicio;
    }
    
}
