/*
 * Carries a promotion reservation's dates, quantity and promotion name as a plain snapshot.
 */
package Logica;

import java.util.Date;

public class DtRP {
    
    private Date fechaIni;
    private Date fechaFin;
    private int cantidad;
    private String promocion;
    
    
    /**
     * Keeps the given Date objects as they are, so later changes to them show through.
     */
    public DtRP(Date fechaIni, Date fechaFin, int cantidad, String promocion){
        this.fechaIni = fechaIni;
        this.fechaFin = fechaFin;
        this.cantidad = cantidad;
        this.promocion = promocion;
    }
    
    /**
     * Copies both dates and keeps only the promotion's name, so the snapshot does not follow later
     * edits to the reservation.
     */
    DtRP(ReservaPromocion rp) {
        this.fechaIni = new Date(rp.getFechaIni().getTime());        
        this.fechaFin = new Date(rp.getFechaFin().getTime());        
        this.cantidad = rp.getCantidad();
        this.promocion = rp.getPromocion().getNombre();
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

    public String getPromocion() {
        return promocion;
    }
    
}
