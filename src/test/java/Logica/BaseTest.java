package Logica;

import Persistencia.DBCliente;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeEach;

/** Los dos controladores unidos como los une el programa, sobre tablas vacias. */
abstract class BaseTest {

    contCliente cc = new contCliente();
    contProveedor cp = new contProveedor();

    @BeforeEach
    void unir() throws SQLException {
        cc.setContProv(cp);
        cp.setContCli(cc);
        try (Connection con = DBCliente.conectar(); Statement st = con.createStatement()) {
            st.executeUpdate("DELETE FROM reservas");
            st.executeUpdate("DELETE FROM clientes");
        }
    }

    /** Ejecuta el SQL; de una consulta da la primera columna de la primera fila, o null. */
    static String ejecutar(String sql, Object... valores) throws SQLException {
        try (Connection con = DBCliente.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            if (!ps.execute()) {
                return null;
            }
            ResultSet rs = ps.getResultSet();
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
