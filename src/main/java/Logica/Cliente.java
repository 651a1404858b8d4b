/*
 * Models a client account that keeps its own reservations in a map keyed by reservation number,
 * alongside identity fields inherited from Usuario. setReserva adds a reservation under its
 * number. Reservations are also looked up, listed or removed by that number, and getDatosRes turns
 * them into DtReserva snapshots. The controller holds clients in its own map and reaches their
 * reservations through these methods.
 */
package Logica;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.ImageIcon;

public class Cliente extends Usuario{

    /**
     * Only the six-argument String constructor sets it, and there is no setter; the other
     * constructors leave it null. getDtCliente leaves it out.
     */
    private String contraseña;

    private ImageIcon imagen;   
    
    /**
     * Keyed by Reserva.getNumero(). Every constructor creates an empty map, so the reservation
     * methods never meet a null map.
     */
    private HashMap<Integer, Reserva> reservas;
    
    public Cliente() {
        super();
        nickname = null;
        nombre = null;
        apellido = null;
        mail = null;
        fechaNac = null;
        imagen = null;
        contraseña = null;
        reservas = new HashMap<>();
    }
    
    public Cliente(String nick, String nom, String app, String mail, Date fecha){
        super();
        this.nickname = nick;
        this.nombre = nom;
        this.apellido = app;
        this.mail = mail;
        this.fechaNac = fecha;
        this.imagen = null;
        reservas = new HashMap<>();
    }
    
    public Cliente(String nick, String nom, String app, String mail, Date fecha, String contraseña){
        super();
        this.nickname = nick;
        this.nombre = nom;
        this.apellido = app;
        this.mail = mail;
        this.fechaNac = fecha;
        this.imagen = null;
        this.contraseña = contraseña;
        reservas = new HashMap<>();
    }
    
    /**
     * No password is set here, so getContraseña returns null for a client built this way.
     */
    public Cliente(String nick, String nom, String app, String mail, Date fecha, ImageIcon img) {
        super();
        this.nickname = nick;
        this.nombre = nom;
        this.apellido = app;
        this.mail = mail;
        this.fechaNac = fecha;
        this.imagen = img;
        reservas = new HashMap<>();
    }
    
    public String getNickname() {
        return nickname;
    }
    public String getContraseña() {
        return contraseña;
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
    /**
     * Returns Date.toString(), the platform's default text form; getFecha gives the Date itself.
     */
    public String getFechaNac() {
        return fechaNac.toString();
    }
    public Date getFecha(){
        return fechaNac;
    }
    public ImageIcon getImagen() {
        return imagen;
    }
    /**
     * Returns the live map itself, so callers that add items through it change this client's
     * reservations directly.
     */
    public HashMap<Integer,Reserva> getReservas(){
        return reservas;
    }
    public DtCliente getDtCliente(){
        return new DtCliente (nickname,nombre,apellido,mail,fechaNac,imagen);
  }
    public DtReserva getDtReserva(Integer numero){
        return reservas.get(numero).getDtReserva();
    }
    
    public Set<Integer> getKeysReservas(){
        return reservas.keySet();
    }
    public void setNickname(String nick) {
        nickname = nick;
    }
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
    public void setApellido(String apellido) {
        this.apellido = apellido;
    }
    public void setMail(String mail) {
        this.mail = mail;
    }
    public void setFecha(Date fecha) {
        fechaNac = fecha;
    }
    public void setImagen(ImageIcon img) {
        imagen = img;
    }
    /**
     * A reservation whose number is already present replaces the earlier one.
     */
    public void setReserva(Reserva r){
        reservas.put(r.getNumero(), r);
    }
    /**
     * Order follows the HashMap, so the list is not sorted by number or date.
     */
    public List<DtReserva> getDatosRes() {
        List<DtReserva> listaDtRes = new ArrayList<>();
        Iterator iterador = reservas.values().iterator();
        while (iterador.hasNext()) {
            Reserva aux = (Reserva) iterador.next();
            listaDtRes.add(aux.getDtReserva());
        }
        return listaDtRes;
    }
    /**
     * numRes is boxed to Integer for the lookup; an absent number leaves the map unchanged.
     */
    public void eliminarReserva(int numRes){
        reservas.remove(numRes);
    }
    public Reserva buscarReserva(int numRes){
        return reservas.get(numRes);
    }
}
