/*
 * Implements the client operations over an in-memory map of clients keyed by nickname, writing
 * changes through DBCliente. A reservation is built as a stateful conversation held in fields.
 * seleccionarCliente and seleccionarProveedor fix the parties, and ingresarTotal sets a budget.
 * Each seleccionarPromocion or seleccionarServicio deducts from that budget, and the matching
 * ingresarDatos call turns the pick into a dated entry. mostrarReserva assembles the entries into
 * a Reserva, validar persists it and limpiar resets the fields, while Desencriptar recovers stored
 * passwords for login checks.
 */
package Logica;

import Persistencia.DBCliente;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.ImageIcon;

public class contCliente implements IcontClientes {
    
    private static final char[] CONSTS_HEX = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    
    /**
     * Holds the item picked by the last seleccionarPromocion until ingresarDatosPromo consumes and
     * clears it; serv plays the same role for services.
     */
    private Promocion promo;
    private Servicio serv;
    /**
     * Entries chosen for the reservation in progress, keyed by promotion or service name, so each
     * name can be picked once.
     */
    private HashMap<String, ReservaPromocion> resPromo;
    private HashMap<String, ReservaServicio> resServ;
    private Proveedor proveedor;
    private IcontProveedores contProv;
    private Cliente cliente;
    private Reserva reserva;
    /**
     * Remaining budget, set by ingresarTotal and reduced by each successful selection; limpiar
     * does not reset it.
     */
    private float total;
    private HashMap<String, Cliente> clientes = new HashMap<>();
    private DBCliente DBCliente = new DBCliente();
       
    public contCliente() {
        this.cliente = null;
        this.reserva = null;
        this.total = 0;
        this.proveedor = null;
        this.resPromo = new HashMap<>();
        this.resServ = new HashMap<>();
        this.promo = null;
        this.serv = null;
    }

    /**
     * Only builds the object; nothing is stored or persisted until confirmarUsuario accepts it.
     */
    @Override
    public Usuario crearCliente(String nick, String nom, String app, String mail, Date fecha) { // SETEO DATOS DE CLIENTE
        return new Cliente(nick, nom, app, mail, fecha);
    }
    @Override
    public Usuario crearCliente(String nick, String nom, String app, String mail, Date fecha, String contraseña) {
        return new Cliente(nick, nom, app, mail, fecha, contraseña);
    }

    /**
     * Rejects a nickname or mail already used by a stored client. Only a Cliente is written to the
     * database and then added to the map, in that order, so a failed write leaves the map
     * unchanged and returns false. Any other Usuario passes the checks and gets true without being
     * stored.
     */
    @Override
    public boolean confirmarUsuario(Usuario u) {
        if (clientes.containsKey(u.getNickname())) { //Excepcion usuario existente
            return false;
        }
        Iterator iterador = clientes.values().iterator();
        while (iterador.hasNext()) {
            Cliente c = (Cliente) iterador.next();
            if (c.getMail().equals(u.getMail())) { //Excepcion mail existente
                return false;
            }
        }
        
        if (u instanceof Cliente) {
            try {
                DBCliente.agregarCliente((Cliente) u);
                clientes.put(u.getNickname(), (Cliente) u);
            } catch (IOException ex) {
                Logger.getLogger(contCliente.class.getName()).log(Level.SEVERE, null, ex);
                return false;
            }
        }
        return true;
    }

        @Override
    public ArrayList<DtCliente> listarClientes() {
        ArrayList<DtCliente> lista = new ArrayList<>();
        Iterator iterador = clientes.values().iterator();
        while (iterador.hasNext()) {
            Cliente cli = (Cliente) iterador.next();
            lista.add(cli.getDtCliente());
        }
        return lista;
    }

    /**
     * Returns the map's live key view, so it reflects later additions and removals.
     */
    @Override
    public Set<String> listarNickClientes() {
        return clientes.keySet();
    }

        @Override
    public Set<Integer> listarNumReservas(String nicCliente) {
        return clientes.get(nicCliente).getKeysReservas();
    }

    @Override
    public DtCliente seleccionarClienteAListar(String cli) {
        Cliente encontrado = clientes.get(cli);
        if(encontrado!=null)
            return clientes.get(cli).getDtCliente();
        else return null;
    }

    @Override
    public DtReserva seleccionarReservaAListar(String nickCliente, Integer numero) {
        return clientes.get(nickCliente).getDtReserva(numero);
    }

    @Override
    public void ingresarTotal(float total) {
        this.total = total;
    }

    /**
     * An unknown nickname leaves the previous selection in place.
     */
    @Override
    public void seleccionarCliente(String cliente) { //seteo de cliente a nivel de reserva
        if(clientes.containsKey(cliente))
            this.cliente = clientes.get(cliente);
    }

    @Override
    public ArrayList<DtProveedor> listarProveedores() { //se rescatan del manejador de proveedores
        return (ArrayList) contProv.listarProveedores();
    }

    /**
     * setContProv must be called before this or listarProveedores.
     */
    @Override
    public void seleccionarProveedor(String nickname) {
        this.proveedor = contProv.seleccionaProveedor(nickname);
    }
    
    @Override
    public List<DtReserva> listarReservas() {
        List<DtReserva> listaDtRes = new ArrayList<>();
        Iterator iterador = clientes.values().iterator();
        while (iterador.hasNext()) {
            Cliente aux = (Cliente) iterador.next();
            listaDtRes.addAll(aux.getDatosRes());
        }
        return listaDtRes;
    }
    
    /**
     * Checks the promotion's total times the quantity against the budget and deducts it on
     * success. For example, a budget of 500 and a total of 120 with quantity 3 gives 360, which
     * fits and leaves 140. An already chosen promotion, or a cost above the budget, raises
     * IllegalArgumentException. No entry is added here, so ingresarDatosPromo must follow.
     */
    public boolean seleccionarPromocion(String nombre, int cantidad){ //HashMap de Promociones seleccionadas por el cliente
        if(!resPromo.containsKey(nombre) && proveedor.getPromociones().get(nombre).getTotal() * cantidad <= total ){
            promo = proveedor.getPromociones().get(nombre);
            total = total- (cantidad * promo.getTotal());
            return true;
        }
        else{
            if(resPromo.containsKey(nombre))
               throw new IllegalArgumentException("Ya selecciono la promocion"); 
            else if(proveedor.getPromociones().get(nombre).getTotal()*cantidad > total)
               throw new IllegalArgumentException("Sobrepasa su total"); 
        }
        return false;
    }
    /**
     * Uses the promotion held in promo, so it must follow a successful seleccionarPromocion;
     * clearing promo stops a later call from reusing it.
     */
    public void ingresarDatosPromo(int cantidad,Date fechaInicio, Date fechaFin){//setea cuantas veces toma la promo con su duracion
            ReservaPromocion resP= new ReservaPromocion(promo,cantidad,fechaInicio,fechaFin);
        resPromo.put(promo.getNombre(), resP);
        promo = null;
    }
    
    public void setContProv(IcontProveedores cont) {
        this.contProv = cont;
    }
    /**
     * Any chosen promotion that already contains this service raises IllegalArgumentException, so
     * a service cannot be taken both alone and inside a promotion. Otherwise the checks match
     * seleccionarPromocion, using price times quantity.
     */
    @Override
    public boolean seleccionarServicio(String nombre, int cantidad){  //HashMap de Servicios que va seleccionado el cliente
        boolean control = true;
        if(!resPromo.isEmpty()){
            Iterator iterador = resPromo.values().iterator();
            while (iterador.hasNext()) {
                ReservaPromocion aux = (ReservaPromocion) iterador.next();
                Promocion pr = aux.getPromocion();
                if(pr.getServicios().containsKey(nombre)){
                    control = false;
                    throw new IllegalArgumentException("El servicio esta incluido en una promocion");
                }
            }
        }
          if(!resServ.containsKey(nombre) && proveedor.getServicios().get(nombre).getPrecio() * cantidad <= total && control){
            serv = proveedor.getServicios().get(nombre);
            total = total- serv.getPrecio() * cantidad;
            return true;
        }
        
        else {
            if(resServ.containsKey(nombre))
               throw new IllegalArgumentException("Ya selecciono el servicio"); 
            else if(proveedor.getServicios().get(nombre).getPrecio() * cantidad > total)
                throw new IllegalArgumentException("Sobrepasa su total"); 
        }
        return false;
    }
    /**
     * Consumes serv the same way ingresarDatosPromo consumes promo.
     */
    public void ingresarDatosServicio(int cantidad,Date fechaInicio, Date fechaFin){ //Cuantas veces lo toma, la fecha de inicio y la de final
        ReservaServicio resS= new ReservaServicio(serv,cantidad,fechaInicio,fechaFin);
        resServ.put(serv.getNombre(), resS);
        serv = null;
    }
    
    /**
     * False when nothing has been chosen yet.
     */
    public boolean reservado(){ //verificacion para la nota por si esta selecccionando nada
        if(resPromo.isEmpty() && resServ.isEmpty())
            return false;
        return true;
    }
    
    /**
     * Needs the Reserva built by mostrarReserva and the selected client and provider. The database
     * assigns the number, and it is set before the reservation goes to the client because the
     * client's map is keyed by it.
     */
    public void validar(){ //persistencia de la reserva
        int numero = DBCliente.registrarReserva(reserva, proveedor.getNickname(), cliente.getNickname());
        this.reserva.setNumero(numero);
        cliente.setReserva(this.reserva);
        limpiar();
    }


    /**
     * Drops all selections without persisting; the budget field keeps its value.
     */
    public void cancelar(){
        limpiar();
    }
    
    /**
     * Creates a fresh Reserva dated today in state Registrada and walks the provider's promotions.
     * A directly chosen promotion is added as is. Otherwise, if every service of that promotion
     * was chosen separately, those services are merged into one promotion entry. Leftover services
     * are added individually, and both selection maps are emptied, so a second call yields a
     * reservation with no items.
     */
    public DtReserva mostrarReserva() { //muestra los datos de reserva.
        // This local sum shadows the budget field: the price is recomputed from catalog totals and
        // the budget is left as it is.
        float total = 0;
        Date fecha = DBCliente.hoy();
        this.reserva = new Reserva(fecha,"Registrada");
        Promocion pr;
        if(!proveedor.getPromociones().isEmpty()){
            Iterator iterador = proveedor.getPromociones().values().iterator();
            while (iterador.hasNext()) {
                pr= (Promocion) iterador.next();
                if(resPromo.containsKey(pr.getNombre())){
                    ReservaPromocion rp = resPromo.get(pr.getNombre());
                    reserva.setPromo(rp);
                    total = total + pr.getTotal()*rp.getCantidad();
                }
                else{
                    // Counts the chosen services that belong to this promotion. Since resServ has
                    // one entry per name, reaching the promotion's size means all of its services
                    // were chosen.
                    int controlP = 0;
                    Date fechaMin = null;
                    Date fechaMax = null;
                    if(!resServ.isEmpty()){//verificacion de errores si algo esta vacio
                        Iterator iteradoraux = resServ.values().iterator();

                        while (iteradoraux.hasNext()) {
                            ReservaServicio aux = (ReservaServicio) iteradoraux.next();
                            if(pr.getServicios().containsKey(aux.getServicio().getNombre())){
                                controlP ++;

                            }
                        }
                        // Example: services A (quantity 2, days 1 to 5) and B (quantity 3, days 3
                        // to 10) forming a promotion of total 100 become one entry with quantity 3
                        // covering days 1 to 10, which adds 300. A and B are removed so they are
                        // not charged again below.
                        if(pr.getServicios().size() == controlP){
                            iteradoraux =  resServ.values().iterator();
                            // Starts at 1 and only grows, so the merged quantity is the largest
                            // among the merged services.
                            int cantidad = 1;
                            while (iteradoraux.hasNext()) {
                                ReservaServicio aux = (ReservaServicio) iteradoraux.next();
                                if(pr.getServicios().containsKey(aux.getServicio().getNombre())){
                                    if(fechaMin == null || fechaMin.after(resServ.get(aux.getServicio().getNombre()).getFechaIni()))
                                        fechaMin = resServ.get(aux.getServicio().getNombre()).getFechaIni();
                                    if(fechaMax == null || fechaMax.before(resServ.get(aux.getServicio().getNombre()).getFechaFin()))
                                        fechaMax = resServ.get(aux.getServicio().getNombre()).getFechaFin();
                                    if(cantidad < resServ.get(aux.getServicio().getNombre()).getCantidad())
                                        cantidad = resServ.get(aux.getServicio().getNombre()).getCantidad();
                                    // se quita mediante el iterador para no invalidar el recorrido
                                    iteradoraux.remove();
                                    
                                }

                            }
                            reserva.setPromo(new ReservaPromocion(pr,cantidad,fechaMin,fechaMax));
                            total = total + pr.getTotal()*cantidad;}

                    }     
                }
            }        
        } 
        // Direct promotion entries were already copied into the reservation, so the map can be
        // cleared.
        resPromo = new HashMap<>();
        if(!resServ.isEmpty()){
            Iterator iterador = resServ.values().iterator();
            while (iterador.hasNext()) {
                ReservaServicio rs = (ReservaServicio) iterador.next();
                reserva.setServicio(rs);
                total = total + rs.getServicio().getPrecio()*rs.getCantidad();
            }
        }         
        resServ = new HashMap<>();
        reserva.setPrecioTotal(total);
        return reserva.getDtReserva(cliente.getNickname());
    }
    
    public List<DtServicio> listarServiciosProveedor() {
        return proveedor.listarServicios();
    }
    public List<DtPromocion> listarPromocionesProveedor() {
        return proveedor.listarPromociones();
    }
    public void cancelarReserva(int numRes, String nickCliente) {
        clientes.get(nickCliente).eliminarReserva(numRes);
        DBCliente.cancelarReserva(numRes);
    }
    /**
     * cambiarEstado acts on the reservation stored here, so this call must come first.
     */
    public void seleccionarReserva(int numRes, String nickCli) {
        reserva=clientes.get(nickCli).buscarReserva(numRes);
    }
    /**
     * Updates the in-memory reservation and its stored state, then clears the selection, so each
     * change needs a new seleccionarReserva.
     */
    public void cambiarEstado(String estado) {
        reserva.setEstado(estado);
        DBCliente.actualizarReserva(reserva.getNumero(),estado);
        reserva = null;
    }
    public List<DtReserva> listarResDeCli(String nickCliente){
        List <DtReserva> listaDtRes = new ArrayList<>();
        Cliente cli= clientes.get(nickCliente);
        listaDtRes.addAll(cli.getDatosRes());        
        return listaDtRes;
    }
    
    /**
     * Pads the MD5 digest of a fixed phrase from 16 to 24 bytes with zeros to form a triple-DES
     * key. It encrypts the UTF-8 text and returns Base64. Desencriptar repeats the same
     * derivation, so the two must change together.
     */
    public static String Encriptar(String texto) {
        String secretKey = "CLAVE_SECRETA"; //llave para encriptar datos

        String base64EncryptedString = "";

        try {

            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digestOfPassword = md.digest(secretKey.getBytes("utf-8"));
            byte[] keyBytes = Arrays.copyOf(digestOfPassword, 24);

            SecretKey key = new SecretKeySpec(keyBytes, "DESede");
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.ENCRYPT_MODE, key);

            byte[] plainTextBytes = texto.getBytes("utf-8");
            byte[] buf = cipher.doFinal(plainTextBytes);
            byte[] base64Bytes = Base64.getEncoder().encode(buf);
            base64EncryptedString = new String(base64Bytes);

        } catch (Exception ex) {
        }
        return base64EncryptedString;
    }

    /**
     * Reverses Encriptar: Base64-decodes the text, decrypts it with the same derived key and reads
     * the result as UTF-8. Any failure, such as bad Base64 or a mismatched key, reaches the
     * caller.
     */
    public static String Desencriptar(String textoEncriptado) throws Exception {

        String secretKey = "CLAVE_SECRETA"; //llave para desencryptar
        String textoDesencriptado = "";

        try {
            byte[] message = Base64.getDecoder().decode(textoEncriptado.getBytes("utf-8"));
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digestOfPassword = md.digest(secretKey.getBytes("utf-8"));
            byte[] keyBytes = Arrays.copyOf(digestOfPassword, 24);
            SecretKey key = new SecretKeySpec(keyBytes, "DESede");

            Cipher decipher = Cipher.getInstance("DESede");
            decipher.init(Cipher.DECRYPT_MODE, key);

            byte[] plainText = decipher.doFinal(message);

            textoDesencriptado = new String(plainText, "UTF-8");

        } catch (Exception ex) {
            throw ex;
        }
        return textoDesencriptado;
    }
    
    /**
     * Adds or replaces a client by nickname, skipping confirmarUsuario's checks and persistence.
     * The reservation loaders below look the client up here, so it must be loaded first.
     */
    public void setCliente(String nick, String nom, String app, String mail, Date fecha, ImageIcon img) {
        clientes.put(nick, new Cliente(nick, nom, app, mail, fecha, img));
    }
    /**
     * The reservation's own number becomes its key in the client's map, which setServicioReserva
     * and setPromocionReserva then use.
     */
    public void setReserva(String nick, int num, Date fecha, int precio, String estado) {
        clientes.get(nick).setReserva(new Reserva(num, fecha, precio, estado));
    }
    public void setServicioReserva(String nick, int reserva ,Servicio s, int cantidad, Date fechaIni, Date fechaFin){
        clientes.get(nick).getReservas().get(reserva).setServicio(s, cantidad, fechaIni, fechaFin);
    }
    public void setPromocionReserva(String nick, int reserva ,Promocion p, int cantidad, Date fechaIni, Date fechaFin){
        clientes.get(nick).getReservas().get(reserva).setPromo(p, cantidad, fechaIni, fechaFin);
    }
    /**
     * Replaces only the client map; any selections in progress stay as they are.
     */
    public void borrarDatos() {
        this.clientes = new HashMap<>();
    }


    /**
     * Resets every selection field except total.
     */
    @Override
    public void limpiar() {
        this.cliente = null;
        this.proveedor = null;
        this.resPromo = new HashMap<>();
        this.resServ = new HashMap<>();
        this.serv = null;
        this.promo = null;
        this.reserva = null;
    }

    /**
     * Decrypts the stored password and compares it with the given one. Any exception, including
     * the NullPointerException from an unknown nickname, is logged and gives false.
     */
    @Override
    public boolean userPassValido(String nickname, String password) {
        
        
        try {
            Cliente cli = this.clientes.get(nickname);
            return password.equals(Desencriptar(cli.getContraseña()));
            
        } catch (Exception ex) {
            Logger.getLogger(contCliente.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        return false;
    }

    /**
     * Checks only loaded clients, not the database.
     */
    @Override
    public boolean verificarNickname(String nick) {
        return clientes.containsKey(nick);
    }
    
   
}
