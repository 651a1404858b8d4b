/*
 * Declares the client-side operations: registering, listing and checking clients, reading their
 * reservations, and a stateful flow for building a reservation. In that flow a client and a
 * provider are selected and a budget is entered. Each promotion or service is chosen and then
 * given its quantity and dates. The reservation is then shown and finally validated or cancelled.
 * An existing reservation is selected before its state is changed.
 */
package Logica;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public interface IcontClientes {

    public Usuario crearCliente(String nick, String nom, String app, String mail, Date fecha); // datos clientes
    public Usuario crearCliente(String nick, String nom, String app, String mail, Date fecha, String contraseña);
    public boolean confirmarUsuario(Usuario u);

    public ArrayList<DtCliente> listarClientes();
    public Set<String> listarNickClientes();
    public DtCliente seleccionarClienteAListar(String cli);

    public void ingresarTotal(float total);
    public ArrayList<DtProveedor> listarProveedores();
    public Set<Integer> listarNumReservas(String nicCliente);
    public DtReserva seleccionarReservaAListar(String nickCliente, Integer numero);
    public void seleccionarCliente(String cliente);

    public void seleccionarProveedor(String proveedor);
    List listarServiciosProveedor();
    List listarPromocionesProveedor();
    /**
     * Choosing an item and supplying its dates are separate calls; in contCliente the dates call
     * acts on the item chosen last.
     */
    public boolean seleccionarPromocion(String nombre, int cantidad);
    public void ingresarDatosPromo(int cantidad, Date fechaInicio, Date fechaFin);

    public List<DtReserva> listarReservas();
    public void cancelarReserva(int numRes, String nickCliente);
    public void seleccionarReserva(int numRes, String nickCli);
    public void cambiarEstado(String estado);
    public List<DtReserva> listarResDeCli(String cliente);

    public boolean seleccionarServicio(String servicio, int cantidad);
    public void ingresarDatosServicio(int cantidad, Date fechaInicio, Date fechaFin);
 
    public boolean reservado();

    public void validar();
    public DtReserva mostrarReserva();
    public void cancelar();
    
    public void limpiar();
    public boolean userPassValido(String usuario, String password);
    public boolean verificarNickname(String nick);
}
