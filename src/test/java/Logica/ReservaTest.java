/*
 * Tests contCliente's booking flow against the database, using a provider whose Paquete promotion
 * bundles Hotel and Auto. Each test starts from the fixture in preparar, after BaseTest has linked
 * the controllers and emptied the tables. The tests check prices, the rows written by validar, the
 * folding of services into a promotion, and the rejection messages.
 */
package Logica;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReservaTest extends BaseTest {

    Date hoy = new Date();

    /** Proveedor con tres servicios y la promocion Hotel + Auto al 20%; cliente con 1000 para gastar. */
    @BeforeEach
    void preparar() {
        // Order matters: the provider is confirmed before its services, the services are created
        // before the promotion, and the provider is selected before altaPromocion.
        cp.crearProveedor("viajes", "Luis", "Sosa", "luis@x.uy", hoy, "clave", "Viajes SA");
        cp.confirmarUsuario();
        cp.crearServicio(new DtServicio("Hotel", "", 100, "viajes"));
        cp.crearServicio(new DtServicio("Auto", "", 50, "viajes"));
        cp.crearServicio(new DtServicio("Guia", "", 30, "viajes"));
        cp.seleccionaProveedor("viajes");
        // Paquete costs (100 + 50) * 80 / 100 = 120, while Guia stays outside it at 30.
        cp.altaPromocion("Paquete", "", 20, List.of("Hotel", "Auto").iterator());
        cc.confirmarUsuario(cc.crearCliente("ana", "Ana", "Paz", "ana@x.uy", hoy));
        cc.seleccionarCliente("ana");
        // 1000 is the spending limit that the over-total checks in rechazos test against.
        cc.ingresarTotal(1000);
        assertEquals(1, cc.listarProveedores().size());
        cc.seleccionarProveedor("viajes");
    }

    @Test
    void reservarYValidar() throws Exception {
        assertEquals(3, cc.listarServiciosProveedor().size());
        assertEquals(1, cc.listarPromocionesProveedor().size());
        assertFalse(cc.reservado());
        assertTrue(cc.seleccionarPromocion("Paquete", 1));
        cc.ingresarDatosPromo(1, hoy, hoy);
        assertTrue(cc.seleccionarServicio("Guia", 2));
        cc.ingresarDatosServicio(2, hoy, hoy);
        assertTrue(cc.reservado());
        // One Paquete at 120 plus two Guia at 30 each: 120 + 60 = 180.
        assertEquals(180, cc.mostrarReserva().getPrecioTotal());
        cc.validar();

        // The number read back from the client finds the rows that validar wrote in each table.
        int numero = cc.listarResDeCli("ana").get(0).getNumero();
        assertEquals("Registrada", cc.seleccionarReservaAListar("ana", numero).getEstado());
        assertEquals("viajes", ejecutar("SELECT proveedor FROM reservas WHERE numero = ? AND precio = ?", numero, 180));
        assertEquals("2", ejecutar("SELECT cantidad FROM reserva_servicios WHERE reserva = ? AND servicio = ?", numero, "Guia"));
        assertEquals("Paquete", ejecutar("SELECT promocion FROM reserva_promociones WHERE reserva = ?", numero));
    }

    @Test
    void serviciosDeUnaPromocionEnteraSonLaPromocion() throws Exception {
        // Choosing Hotel, Auto and Guia one by one is expected to fold the first two into Paquete:
        // 120 + 30 = 150 instead of 180.
        for (String s : List.of("Hotel", "Auto", "Guia")) {
            cc.seleccionarServicio(s, 1);
            cc.ingresarDatosServicio(1, hoy, hoy);
        }
        DtReserva dt = cc.mostrarReserva();
        assertEquals("Paquete", dt.getPromociones().get(0).getPromocion());
        assertEquals("Guia", dt.getServicios().get(0).getServicio());
        assertEquals(150, dt.getPrecioTotal());
        // Cancelling before validar must leave nothing in the database or in the client's list.
        cc.cancelar();
        assertEquals("0", ejecutar("SELECT COUNT(*) FROM reservas"));
        assertTrue(cc.listarResDeCli("ana").isEmpty());
    }

    @Test
    void rechazos() {
        // 11 Hotels cost 1100 and 9 Paquetes cost 1080, both above 1000; 8 Paquetes, at 960, would
        // fit.
        assertEquals("Sobrepasa su total", assertThrows(IllegalArgumentException.class, () -> cc.seleccionarServicio("Hotel", 11)).getMessage());
        assertEquals("Sobrepasa su total", assertThrows(IllegalArgumentException.class, () -> cc.seleccionarPromocion("Paquete", 9)).getMessage());
        cc.seleccionarPromocion("Paquete", 1);
        cc.ingresarDatosPromo(1, hoy, hoy);
        // The same promotion twice, a service already inside a chosen promotion, and the same
        // service twice are each rejected.
        assertThrows(IllegalArgumentException.class, () -> cc.seleccionarPromocion("Paquete", 1));
        assertEquals("El servicio esta incluido en una promocion",
                assertThrows(IllegalArgumentException.class, () -> cc.seleccionarServicio("Auto", 1)).getMessage());
        cc.seleccionarServicio("Guia", 1);
        cc.ingresarDatosServicio(1, hoy, hoy);
        assertEquals("Ya selecciono el servicio", assertThrows(IllegalArgumentException.class, () -> cc.seleccionarServicio("Guia", 1)).getMessage());
        // limpiar empties the reservation in progress.
        cc.limpiar();
        assertFalse(cc.reservado());
    }
}
