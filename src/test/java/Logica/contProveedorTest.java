/*
 * JUnit tests for provider-side operations: registering providers and clients, listing providers,
 * creating and editing services, promotions and search by name. Registration is two-step: a create
 * call stages the data, an optional setImagen attaches a picture, and confirmarUsuario returns
 * whether the user was stored. Most tests first call proveedor(), which registers "viajes" with
 * two services priced 100 and 50.
 */
package Logica;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

class contProveedorTest extends BaseTest {

    /** Un proveedor con dos servicios. */
    void proveedor() {
        // The provider is confirmed before its services are created, since both services name
        // "viajes" as their owner.
        cp.crearProveedor("viajes", "Luis", "Sosa", "luis@x.uy", new Date(), "clave", "Viajes SA");
        cp.confirmarUsuario();
        cp.crearServicio(new DtServicio("Hotel Sol", "Habitacion doble", 100, "viajes"));
        cp.crearServicio(new DtServicio("Auto", "Alquiler", 50, "viajes"));
    }

    @Test
    void registrarProveedorRechazaNickYMailTomados() {
        proveedor();
        // Same nickname with a new mail must be refused.
        cp.crearProveedor("viajes", "Otro", "Sosa", "otro@x.uy", new Date(), "clave", "Otra");
        assertFalse(cp.confirmarUsuario());
        // New nickname but the mail already used by "viajes" must also be refused.
        cp.crearProveedor(new DtProveedorEsp("tours", "Eva", "Ruiz", "luis@x.uy", new Date(), "Tours", "clave", null));
        assertFalse(cp.confirmarUsuario());
        cp.crearProveedor(new DtProveedorEsp("tours", "Eva", "Ruiz", "eva@x.uy", new Date(), "Tours", "clave", null));
        cp.setImagen(new ImageIcon(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB)));
        assertTrue(cp.confirmarUsuario());
        assertNotNull(cp.seleccionarProveedorAListar("tours").getImagen());
    }

    @Test
    void registrarClienteDesdeProveedores() throws Exception {
        cp.crearCliente("ana", "Ana", "Paz", "ana@x.uy", new Date());
        cp.setImagen(new ImageIcon(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB)));
        assertTrue(cp.confirmarUsuario());
        assertTrue(cc.verificarNickname("ana"));
        // Checks the image reached the clientes table: LENGTH(imagen) is non-null only when bytes
        // were stored.
        assertNotNull(ejecutar("SELECT LENGTH(imagen) FROM clientes WHERE nickname = ?", "ana"));
        // A repeated nickname is refused, so the client count stays at 1.
        cp.crearCliente(new DtCliente("ana", "Otra", "Paz", "otra@x.uy", new Date(), null));
        assertFalse(cp.confirmarUsuario());
        assertEquals(1, cc.listarClientes().size());
    }

    @Test
    void listarYMostrarProveedores() {
        proveedor();
        List<DtProveedor> lista = cc.listarProveedores();
        // get(0) is only meaningful because "viajes" is the sole provider registered here.
        assertEquals("Viajes SA", lista.get(0).getEmpresa());
        assertTrue(cp.listarKeys().contains("viajes"));
        assertEquals("viajes", cp.seleccionaProveedor("viajes").getNickname());
        assertEquals("clave", cp.seleccionarProveedorAListar("viajes").getContraseña());
    }

    @Test
    void crearYModificarServicio() {
        proveedor();
        // A second service named "Auto" for the same provider returns false and leaves the first
        // unchanged.
        assertFalse(cp.crearServicio(new DtServicio("Auto", "Otro", 10, "viajes")));
        cp.modificarServicio(new DtServicio("Auto", "Con chofer", 80, "viajes"));
        DtServicio auto = cp.seleccionarServicioAListar("viajes", "Auto");
        assertEquals("Con chofer", auto.getDescripcion());
        assertEquals(80, auto.getPrecio());
        assertEquals(2, cp.listarKeysServicios("viajes").size());
    }

    @Test
    void altaPromocionConDescuento() {
        proveedor();
        // altaPromocion takes no provider nickname, so the provider is selected first.
        cp.seleccionaProveedor("viajes");
        assertTrue(cp.altaPromocion("Paquete", "Hotel y auto", 20, List.of("Hotel Sol", "Auto").iterator()));
        assertFalse(cp.altaPromocion("Paquete", "Otra", 10, List.of("Auto").iterator()));
        // Total is the services' sum less the discount: (100 + 50) × (1 − 20/100) = 120.
        assertEquals(120, cp.seleccionarPromocionAListar("viajes", "Paquete").getTotal());
        assertEquals(1, cp.listarPromociones().size());
        assertEquals(2, cp.listarServPromocion("viajes", "Paquete").size());
    }

    @Test
    void buscarPorNombre() {
        proveedor();
        cp.seleccionaProveedor("viajes");
        cp.altaPromocion("Sol y playa", "", 10, List.of("Hotel Sol").iterator());
        // Search matches part of a name: "Sol" finds "Hotel Sol".
        assertEquals("Hotel Sol", cp.listarServiciosBuscados("Sol").get(0).getNombre());
        assertTrue(cp.listarServiciosBuscados("Tren").isEmpty());
        // "playa" matches the promotion "Sol y playa" by part of its name.
        assertEquals(1, cp.listarPromocionesBuscadas("playa").size());
        assertTrue(cp.listarPromocionesBuscadas("Tren").isEmpty());
    }
}
