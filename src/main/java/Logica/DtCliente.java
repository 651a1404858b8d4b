/*
 * Carries a client's nickname, name, surname, mail, birth date and image between layers, read-only
 * through its getters. contProveedor.crearCliente(DtCliente) copies the fields into a staged
 * client and then applies the image separately.
 */
package Logica;

import java.util.Date;

import javax.swing.ImageIcon;

public class DtCliente {

    private String nickname;
    private String nombre;
    private String apellido;
    private String mail;
    private Date fechaNac;
    private ImageIcon imagen;

    /**
     * The image may be null; it is handed to setImagen as given.
     */
    public DtCliente(String nickname, String nombre, String apellido, String mail, Date fechaNac, ImageIcon imagen) {
        this.nickname = nickname;
        this.nombre = nombre;
        this.apellido = apellido;
        this.mail = mail;
        this.fechaNac = fechaNac;
        this.imagen = imagen;
    }

    public String getNickname() {
        return nickname;
    }
    public String getNombre() {
        return nombre;
    }
    public String getApellido() {
        return apellido;
    }
    public String getMail() {
        return mail;
    }
    public Date getFechaNac() {
        return fechaNac;
    }
    public ImageIcon getImagen() {
        return imagen;
    }
}
