/*
 * Tests the client controller against the database: registration with unique nickname and mail,
 * listing, password login, and loading, changing and cancelling a reservation set up through the
 * loading methods. BaseTest links the controllers and empties the reservas and clientes tables
 * before each test.
 */
package Logica;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;

import org.junit.jupiter.api.Test;

class contClienteTest extends BaseTest {

    @Test
    void registrarRechazaNickYMailTomados() throws Exception {
        assertTrue(cc.confirmarUsuario(cc.crearCliente("ana", "Ana", "Paz", "ana@x.uy", new Date(), contCliente.Encriptar("clave"))));
        // A taken nickname with a new mail, then a new nickname with a taken mail: both are
        // rejected.
        assertFalse(cc.confirmarUsuario(cc.crearCliente("ana", "Otra", "Paz", "otra@x.uy", new Date())));
        assertFalse(cc.confirmarUsuario(cc.crearCliente("eva", "Eva", "Paz", "ana@x.uy", new Date())));
        assertTrue(cc.confirmarUsuario(cc.crearCliente("eva", "Eva", "Paz", "eva@x.uy", new Date())));
        // Only the two accepted clients reach the clientes table.
        assertEquals("ana@x.uy", ejecutar("SELECT mail FROM clientes WHERE nickname = ?", "ana"));
        assertEquals("2", ejecutar("SELECT COUNT(*) FROM clientes"));
        contCliente otro = new contCliente(); // no se pudo guardar: ya esta en la base
        // A fresh controller starts with empty memory, yet the duplicate is still refused and the
        // nickname stays unknown to it.
        assertFalse(otro.confirmarUsuario(otro.crearCliente("ana", "Ana", "Paz", "ana@x.uy", new Date())));
        assertFalse(otro.verificarNickname("ana"));
    }

    @Test
    void listarYMostrarClientes() {
        cc.confirmarUsuario(cc.crearCliente("ana", "Ana", "Paz", "ana@x.uy", new Date()));
        assertEquals("ana", cc.listarClientes().get(0).getNickname());
        assertEquals(1, cc.listarNickClientes().size());
        assertEquals("Paz", cc.seleccionarClienteAListar("ana").getApellido());
        assertNull(cc.seleccionarClienteAListar("nadie"));
    }

    @Test
    void ingresarConContraseña() {
        cc.confirmarUsuario(cc.crearCliente("ana", "Ana", "Paz", "ana@x.uy", new Date(), contCliente.Encriptar("clave")));
        assertTrue(cc.userPassValido("ana", "clave"));
        assertFalse(cc.userPassValido("ana", "otra"));
        assertFalse(cc.userPassValido("nadie", "clave"));
        cc.confirmarUsuario(cc.crearCliente("eva", "Eva", "Paz", "eva@x.uy", new Date()));
        // A client created without a password cannot log in with an empty one.
        assertFalse(cc.userPassValido("eva", ""));
        assertTrue(cc.verificarNickname("ana"));
        assertFalse(cc.verificarNickname("nadie"));
    }

    @Test
    void cargarListarCambiarYCancelarReserva() throws Exception {
        Date hoy = new Date();
        // The row is inserted directly so the state change and the cancellation below have a row
        // in reservas to update and delete.
        ejecutar("INSERT INTO reservas (numero, estado) VALUES (?, ?)", 7, "Registrada");
        cc.setCliente("ana", "Ana", "Paz", "ana@x.uy", hoy, null);
        cc.setReserva("ana", 7, hoy, 100, "Registrada");
        // The service and the promotion are built without a provider; the listing checks only
        // their names.
        cc.setServicioReserva("ana", 7, new Servicio("Hotel", "", 50, null), 2, hoy, hoy);
        cc.setPromocionReserva("ana", 7, new Promocion("Paquete", "", 0, new java.util.HashMap<>(), null), 1, hoy, hoy);
        assertEquals(1, cc.listarReservas().size());
        assertTrue(cc.listarNumReservas("ana").contains(7));
        DtReserva dt = cc.listarResDeCli("ana").get(0);
        assertEquals("Hotel", dt.getServicios().get(0).getServicio());
        assertEquals("Paquete", dt.getPromociones().get(0).getPromocion());
        assertEquals(100, cc.seleccionarReservaAListar("ana", 7).getPrecioTotal());

        // seleccionarReserva picks the reservation that cambiarEstado then changes in memory and
        // in the table.
        cc.seleccionarReserva(7, "ana");
        cc.cambiarEstado("Pagada");
        assertEquals("Pagada", cc.seleccionarReservaAListar("ana", 7).getEstado());
        assertEquals("Pagada", ejecutar("SELECT estado FROM reservas WHERE numero = ?", 7));

        // Cancelling removes the reservation from the client and deletes its row.
        cc.cancelarReserva(7, "ana");
        assertTrue(cc.listarResDeCli("ana").isEmpty());
        assertNull(ejecutar("SELECT estado FROM reservas WHERE numero = ?", 7));

        // borrarDatos clears the in-memory clients.
        cc.borrarDatos();
        assertTrue(cc.listarClientes().isEmpty());
    }
}
