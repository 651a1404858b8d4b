/*
 * JDBC access for clients and reservations. Each call opens its own connection through conectar
 * and closes it when done, and asignar binds arguments by position. agregarCliente reports failure
 * as an IOException. registrarReserva writes a reservation and its lines in one transaction and
 * returns the generated number, or 0. The other methods log SQL errors and carry on.
 */
package Persistencia;

import Logica.Cliente;
import Logica.DtRP;
import Logica.DtRS;
import Logica.DtReserva;
import Logica.Reserva;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

public class DBCliente {

    public static Connection conectar() throws SQLException { // datos de conexion en db.properties
        Properties datos = new Properties();
        // The settings come from the classpath root, and the whole property set, not only url,
        // goes to the driver, so keys such as user and password reach it.
        try (InputStream in = DBCliente.class.getResourceAsStream("/db.properties")) {
            datos.load(in);
        } catch (IOException ex) {
            // Read failures reach callers as a SQLException, like any other connection failure.
            throw new SQLException(ex);
        }
        return DriverManager.getConnection(datos.getProperty("url"), datos);
    }

    private static PreparedStatement asignar(PreparedStatement ps, Object... valores) throws SQLException {
        for (int i = 0; i < valores.length; i++) {
            Object v = valores[i];
            // Placeholders are 1-based. A java.util.Date becomes a java.sql.Date, which JDBC binds
            // as an SQL DATE; every other value, null included, goes to setObject unchanged.
            ps.setObject(i + 1, v instanceof Date ? new java.sql.Date(((Date) v).getTime()) : v);
        }
        return ps;
    }

    private void ejecutar(String sql, Object... valores) {
        try (Connection con = conectar()) {
            asignar(con.prepareStatement(sql), valores).executeUpdate();
        } catch (SQLException ex) {
            // Failures are only logged, and the caller gets no sign that the statement did not
            // run.
            Logger.getLogger(DBCliente.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void agregarCliente(Cliente c) throws IOException {
        byte[] imagen = null;
        if (c.getImagen() != null) { // se guarda como PNG
            // The icon is drawn into an ARGB buffer of its own size and encoded as PNG bytes; with
            // no image the column gets null.
            BufferedImage img = new BufferedImage(c.getImagen().getIconWidth(), c.getImagen().getIconHeight(), BufferedImage.TYPE_INT_ARGB);
            img.getGraphics().drawImage(c.getImagen().getImage(), 0, 0, null);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bytes);
            imagen = bytes.toByteArray();
        }
        try (Connection con = conectar()) {
            // This is a positional INSERT, so the seven values must follow the column order of the
            // clientes table.
            asignar(con.prepareStatement("INSERT INTO clientes VALUES (?, ?, ?, ?, ?, ?, ?)"), c.getNickname(), c.getNombre(),
                    c.getApellido(), c.getMail(), c.getFecha(), c.getContraseña(), imagen).executeUpdate();
        } catch (SQLException ex) { // quien da de alta debe saber que no se guardo
            throw new IOException(ex);
        }
    }

    public int registrarReserva(Reserva reserva, String nickProveedor, String nickCliente) {
        DtReserva dt = reserva.getDtReserva(nickCliente);
        try (Connection con = conectar()) {
            // Auto-commit is off so the reservation and its lines become visible together at
            // commit.
            con.setAutoCommit(false);
            PreparedStatement ps = con.prepareStatement("INSERT INTO reservas (fecha, precio, estado, proveedor, cliente) VALUES (?, ?, ?, ?, ?)",
                    Statement.RETURN_GENERATED_KEYS);
            asignar(ps, dt.getFecha(), dt.getPrecioTotal(), dt.getEstado(), nickProveedor, nickCliente).executeUpdate();
            // The generated key is the number the database assigned, and every line row below
            // refers to it.
            ResultSet claves = ps.getGeneratedKeys();
            claves.next();
            int numero = claves.getInt(1);
            for (DtRS s : dt.getServicios()) {
                // Each row holds the reservation number, the service name, the quantity, the start
                // date and the end date.
                asignar(con.prepareStatement("INSERT INTO reserva_servicios VALUES (?, ?, ?, ?, ?)"),
                        numero, s.getServicio(), s.getCantidad(), s.getFechaIni(), s.getFechaFin()).executeUpdate();
            }
            for (DtRP p : dt.getPromociones()) {
                asignar(con.prepareStatement("INSERT INTO reserva_promociones VALUES (?, ?, ?, ?, ?)"),
                        numero, p.getPromocion(), p.getCantidad(), p.getFechaIni(), p.getFechaFin()).executeUpdate();
            }
            con.commit();
            return numero;
        } catch (SQLException ex) {
            Logger.getLogger(DBCliente.class.getName()).log(Level.SEVERE, null, ex);
        }
        // 0 tells the caller the write failed, after the error is logged.
        return 0;
    }

    public Date hoy() {
        // Takes the date from the database server rather than the local clock; returns null on
        // failure.
        try (Connection con = conectar(); ResultSet rs = con.createStatement().executeQuery("SELECT CURRENT_DATE")) {
            rs.next();
            return rs.getDate(1);
        } catch (SQLException ex) {
            Logger.getLogger(DBCliente.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public void cancelarReserva(int numero) {
        ejecutar("DELETE FROM reservas WHERE numero = ?", numero);
    }

    public void actualizarReserva(int numero, String estado) {
        ejecutar("UPDATE reservas SET estado = ? WHERE numero = ?", estado, numero);
    }
}
