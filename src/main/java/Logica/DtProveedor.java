/*
 * Public view of a provider, built by Proveedor.getDtProveedor and collected by
 * contProveedor.listarProveedores. It leaves out the password and image, which the DtProveedorEsp
 * subclass adds. The constructor takes empresa last, while Proveedor's constructor takes the
 * password before it.
 */
package Logica;

import java.util.Date;

public class DtProveedor {

    private String nickname;
    private String nombre;
    private String apellido;
    private String mail;
    private Date fechaNac;
    private String empresa;

    public DtProveedor(String nickname, String nombre, String apellido, String mail, Date fechaNac, String empresa) {
        this.nickname = nickname;
        this.nombre = nombre;
        this.apellido = apellido;
        this.mail = mail;
        this.fechaNac = fechaNac;
        this.empresa = empresa;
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
    public String getEmpresa() {
        return empresa;
    }
}
