/*
 * Abstract base of the user kinds, holding the shared fields that subclass constructors assign
 * directly. setImagen is abstract so that contProveedor can set the image on a staged user without
 * knowing its kind.
 */
package Logica;

import java.util.Date;

import javax.swing.ImageIcon;

public abstract class Usuario {

    protected String nickname;
    protected String nombre;
    protected String apellido;
    protected String mail;
    protected Date fechaNac;

    public String getNickname() {
        return nickname;
    }
    public String getMail() {
        return mail;
    }
    public abstract void setImagen(ImageIcon img);
}
