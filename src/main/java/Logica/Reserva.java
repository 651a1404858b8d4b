/*
 * A reservation whose booked services and promotions are stored as lines, each with a quantity and
 * a date range. The two-argument constructor leaves numero and precioTotal at 0 until setNumero
 * and setPrecioTotal are called; the four-argument one fills every scalar field at once.
 * getDtReserva turns the reservation and all its lines into a DtReserva.
 */
package Logica;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Reserva {

    private int numero;
    private Date fecha;
    private float precioTotal;
    private String estado;
    private List<ReservaServicio> servicios = new ArrayList<>();
    private List<ReservaPromocion> promociones = new ArrayList<>();

    public Reserva(Date fecha, String estado) {
        this.fecha = fecha;
        this.estado = estado;
    }

    public Reserva(int numero, Date fecha, float precioTotal, String estado) {
        this.numero = numero;
        this.fecha = fecha;
        this.precioTotal = precioTotal;
        this.estado = estado;
    }

    public int getNumero() {
        return numero;
    }
    public void setNumero(int numero) {
        this.numero = numero;
    }
    public void setEstado(String estado) {
        this.estado = estado;
    }
    public void setPrecioTotal(float precioTotal) {
        this.precioTotal = precioTotal;
    }
    /**
     * Both overloads append without looking for an earlier line with the same service, and
     * setPromo behaves the same way.
     */
    public void setServicio(ReservaServicio rs) {
        servicios.add(rs);
    }
    public void setServicio(Servicio s, int cantidad, Date fechaIni, Date fechaFin) {
        servicios.add(new ReservaServicio(s, cantidad, fechaIni, fechaFin));
    }
    public void setPromo(ReservaPromocion rp) {
        promociones.add(rp);
    }
    public void setPromo(Promocion p, int cantidad, Date fechaIni, Date fechaFin) {
        promociones.add(new ReservaPromocion(p, cantidad, fechaIni, fechaFin));
    }
    public DtReserva getDtReserva() {
        // Leaves nickCliente null in the result.
        return getDtReserva(null);
    }
    public DtReserva getDtReserva(String nickCliente) {
        List<DtRS> dtServicios = new ArrayList<>();
        // Lines are converted in the order they were added, so the DTO lists keep that order.
        for (ReservaServicio rs : servicios) {
            dtServicios.add(new DtRS(rs));
        }
        List<DtRP> dtPromociones = new ArrayList<>();
        for (ReservaPromocion rp : promociones) {
            dtPromociones.add(new DtRP(rp));
        }
        return new DtReserva(numero, fecha, precioTotal, estado, nickCliente, dtServicios, dtPromociones);
    }
}
