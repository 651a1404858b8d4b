/*
 * Read-only view of a reservation built by Reserva.getDtReserva, with one DtRS per booked service
 * and one DtRP per booked promotion; the getters return those lists as given. nickCliente is null
 * when built through the no-argument getDtReserva, and DBCliente.registrarReserva reads this view
 * to write the rows.
 */
package Logica;

import java.util.Date;
import java.util.List;

public class DtReserva {

    private int numero;
    private Date fecha;
    private float precioTotal;
    private String estado;
    private String nickCliente;
    private List<DtRS> servicios;
    private List<DtRP> promociones;

    public DtReserva(int numero, Date fecha, float precioTotal, String estado, String nickCliente, List<DtRS> servicios, List<DtRP> promociones) {
        this.numero = numero;
        this.fecha = fecha;
        this.precioTotal = precioTotal;
        this.estado = estado;
        this.nickCliente = nickCliente;
        this.servicios = servicios;
        this.promociones = promociones;
    }

    public int getNumero() {
        return numero;
    }
    public Date getFecha() {
        return fecha;
    }
    public float getPrecioTotal() {
        return precioTotal;
    }
    public String getEstado() {
        return estado;
    }
    public String getNickCliente() {
        return nickCliente;
    }
    public List<DtRS> getServicios() {
        return servicios;
    }
    public List<DtRP> getPromociones() {
        return promociones;
    }
}
