/*
 * Extends the provider view with password and image: what
 * contProveedor.crearProveedor(DtProveedorEsp) needs to create a provider, and what
 * seleccionarProveedorAListar returns.
 */
package Logica;

import java.util.Date;

import javax.swing.ImageIcon;

public class DtProveedorEsp extends DtProveedor {

    private String contraseña;
    private ImageIcon imagen;

    public DtProveedorEsp(String nickname, String nombre, String apellido, String mail, Date fechaNac, String empresa, String contraseña, ImageIcon imagen) {
        super(nickname, nombre, apellido, mail, fechaNac, empresa);
        this.contraseña = contraseña;
        this.imagen = imagen;
    }

    public String getContraseña() {
        return contraseña;
    }
    public ImageIcon getImagen() {
        return imagen;
    }
}
