// Ejemplo de uso de la biblioteca contra la base de setup-db.sh; no es una prueba ni parte de sus paquetes.
import Logica.DtRP;
import Logica.DtRS;
import Logica.DtReserva;
import Logica.DtServicio;
import Logica.contCliente;
import Logica.contProveedor;

import java.util.Date;
import java.util.List;

public class Ejemplo {

    /**
     * Runs one booking end to end against the database: it links the two controllers both ways,
     * registers a provider with two services and a promotion, creates and logs in a new client,
     * then books the promotion and prints the client's stored reservations.
     */
    public static void main(String[] args) {
        contCliente clientes = new contCliente();
        contProveedor proveedores = new contProveedor();
        clientes.setContProv(proveedores);
        proveedores.setContCli(clientes);

        // crearProveedor only stages the provider and confirmarUsuario adds it; crearServicio
        // looks the provider up by nickname, so this order is needed.
        proveedores.crearProveedor("viajes", "Luis", "Sosa", "luis@viajes.uy", new Date(), "clave", "Viajes SA");
        proveedores.confirmarUsuario();
        proveedores.crearServicio(new DtServicio("Hotel", "Habitacion doble", 100, "viajes"));
        proveedores.crearServicio(new DtServicio("Auto", "Alquiler por dia", 50, "viajes"));
        proveedores.seleccionaProveedor("viajes");
        // altaPromocion acts on the provider selected just before. With 20% off Hotel 100 and Auto
        // 50, the promotion costs 120.
        proveedores.altaPromocion("Paquete", "Hotel y auto", 20, List.of("Hotel", "Auto").iterator());

        String nick = "ana" + System.currentTimeMillis(); // la base guarda los clientes de cada corrida
        // The password goes through Encriptar on creation, while userPassValido is given the plain
        // text.
        clientes.confirmarUsuario(clientes.crearCliente(nick, "Ana", "Paz", nick + "@mail.uy", new Date(), contCliente.Encriptar("secreta")));
        System.out.println("Ingreso de " + nick + ": " + clientes.userPassValido(nick, "secreta"));

        Date desde = new Date();
        Date hasta = new Date(desde.getTime() + 3 * 24 * 3600 * 1000L);
        clientes.seleccionarCliente(nick);
        clientes.ingresarTotal(500);
        clientes.seleccionarProveedor("viajes");
        // Two promotions at 120 each come to 240, which stays within the 500 entered as the
        // client's total.
        clientes.seleccionarPromocion("Paquete", 2);
        clientes.ingresarDatosPromo(2, desde, hasta);
        clientes.mostrarReserva();
        // validar registers the reservation, so the loop below finds it.
        clientes.validar();

        for (DtReserva r : clientes.listarResDeCli(nick)) {
            System.out.println("Reserva " + r.getNumero() + " del " + r.getFecha() + ", " + r.getEstado() + ", total " + r.getPrecioTotal());
            for (DtRP p : r.getPromociones()) {
                System.out.println("  " + p.getCantidad() + " x " + p.getPromocion() + " del " + p.getFechaIni() + " al " + p.getFechaFin());
            }
            for (DtRS s : r.getServicios()) {
                System.out.println("  " + s.getCantidad() + " x " + s.getServicio() + " del " + s.getFechaIni() + " al " + s.getFechaFin());
            }
        }
    }
}
