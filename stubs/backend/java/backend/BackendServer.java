// Stands in for the app's backend: a small working replacement of the toptopcoca server, serving every
// endpoint the app calls from its own in-memory store (Store, seeded from seed.json).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The backend stand-in. All host names of the app's backend map to this one origin; the app reaches it
 * through RestClient.BASE_URL, i.e. the system property {@code toptopcoca.server}.
 *
 * <p>Use from tests:
 * <pre>
 *   BackendServer server = BackendServer.startFromSetting();   // port of -Dtoptopcoca.server (default 18080),
 *                                                              // fresh store from seed.json every time
 *   List&lt;JSONObject&gt; orders = server.store().table("pedidos");
 *   JSONObject user = server.store().find("users", "EMAIL", "ana@correo.example");
 *   server.stop();
 * </pre>
 * Standalone: {@code java -cp <classes>:<android-all jar>:stubs/backend/resources backend.BackendServer}
 * (port from the setting, default 18080).
 *
 * <p>Tables: paises, companies, contests, categorias, productos, premios, cupones, promociones (codes),
 * users, facturas, notifs, sitios, puntosCanje, puntosPdv, envases, inventario, places, googlePlaces, and,
 * filled by requests, pedidos, direcciones, checkins, fotos, codigos, canjes, carritos, tokens, correos.
 * Business errors answer 200 with an {@code ERROR} or {@code ALERTA} key; unknown paths answer 404.
 * Images under img/ are placeholder PNGs, *.jsp pages a minimal HTML page, fotos/ the uploaded photos.
 */
public final class BackendServer {
    static final String PENDIENTE = "PENDIENTE", PREPARACION = "EN PREPARACION", LISTO = "LISTO PARA ENTREGA",
            EN_RUTA = "En ruta", ENTREGADO = "ENTREGADO", CANCELADO = "CANCELADO";
    private static final Map<String, String> COLORS = new HashMap<>();
    static {
        COLORS.put(PENDIENTE, "#E53935");
        COLORS.put(PREPARACION, "#FB8C00");
        COLORS.put(LISTO, "#43A047");
        COLORS.put(EN_RUTA, "#1E88E5");
        COLORS.put(ENTREGADO, "#757575");
        COLORS.put(CANCELADO, "#212121");
    }

    /**
     * The JDK server of each port is started once and kept for the whole JVM, in the system properties so
     * that every Robolectric sandbox (each loads this class anew) finds it: stopping it can leave a
     * connection it has just accepted neither answered nor closed, and the app's image downloads, which set
     * no read timeout, would wait on it for good, holding up every later AsyncTask. stop() only unhooks the
     * handler.
     */
    private final HttpServer http;
    private final Store store;
    private final String base;
    private final Random random = new Random();

    private BackendServer(int port, String base) throws IOException {
        try {
            this.store = new Store(base);
        } catch (JSONException e) {
            throw new IOException("seed.json: " + e.getMessage(), e);
        }
        this.base = base;
        Properties shared = System.getProperties();
        synchronized (shared) {
            String key = "backend.stand-in:" + port;
            if (shared.get(key) == null) {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
                shared.put(key, server);
            }
            http = (HttpServer) shared.get(key);
        }
        http.createContext("/", this::handle);
    }

    /** Starts on the port of the system property toptopcoca.server (default http://127.0.0.1:18080/). */
    public static BackendServer startFromSetting() throws IOException {
        String setting = System.getProperty("toptopcoca.server", "http://127.0.0.1:18080/");
        int port = URI.create(setting).getPort();
        return new BackendServer(port > 0 ? port : 18080, setting.endsWith("/") ? setting : setting + "/");
    }

    public void stop() {
        http.removeContext("/");
    }

    public Store store() {
        return store;
    }

    /** The address the stand-in puts in the URLs it hands out (images, pages). */
    public String baseUrl() {
        return base;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = startFromSetting();
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }

    // ------------------------------------------------------------------ HTTP

    /** A refusal the app shows: answered 200 with an ERROR (or ALERTA) key. */
    static final class Fail extends RuntimeException {
        final String key;

        Fail(String message) {
            this("ERROR", message);
        }

        Fail(String key, String message) {
            super(message);
            this.key = key;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            }
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            if (path.startsWith("fotos/")) {
                byte[] photo;
                synchronized (store) {
                    photo = store.files.get(path.substring(6));
                }
                if (photo == null) send(ex, 404, "text/plain", "no existe".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/jpeg", photo);
                return;
            }
            if (path.endsWith(".jsp")) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path
                        + "</title></head><body><p>" + path + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = path.endsWith("repartidor/getPedido") ? "repartidor/getPedido"
                    : path.substring(path.lastIndexOf('/') + 1);
            JSONObject reply;
            int status = 200;
            synchronized (store) {
                try {
                    reply = route(name, p);
                    if (reply == null) {
                        status = 404;
                        reply = new JSONObject().put("ERROR", "Servicio desconocido: " + name);
                    }
                } catch (Fail f) {
                    reply = new JSONObject().put(f.key, f.getMessage());
                }
            }
            send(ex, status, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    ("{\"ERROR\":" + JSONObject.quote(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Form / query decoding that tolerates values the app did not encode (spaces, stray %). */
    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            into.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '+') {
                out.write(' ');
            } else if (c == '%' && i + 2 < s.length()
                    && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A 32x32 PNG of one colour, the colour taken from the image name. */
    private static byte[] png(String name) throws IOException {
        int rgb = name.hashCode() & 0xFFFFFF;
        int side = 32;
        byte[] raw = new byte[side * (1 + side * 3)];
        for (int y = 0, i = 0; y < side; y++) {
            raw[i++] = 0;
            for (int x = 0; x < side; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        int len = deflater.deflate(buf);
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(side);
        h.writeInt(side);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(d, "IHDR", ihdr.toByteArray(), ihdr.size());
        chunk(d, "IDAT", buf, len);
        chunk(d, "IEND", new byte[0], 0);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data, int len) throws IOException {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data, 0, len);
        d.writeInt(len);
        d.write(t);
        d.write(data, 0, len);
        d.writeInt((int) crc.getValue());
    }

    // ------------------------------------------------------------------ routing

    private JSONObject route(String name, Map<String, String> p) throws JSONException {
        switch (name) {
            // users
            case "login": return registerCompanyUser(p);
            case "registrarConsumidor": return registrarConsumidor(p);
            case "recoverUser": return recoverUser(p);
            case "loginEspecial": return loginEspecial(p);
            case "recoverPassw": return recoverPassw(p);
            case "cambiarClaveUsuarioFemsa": return cambiarClave(p);
            case "getUserData": return getUserData(p);
            case "updateUserData": return updateUserData(p);
            case "getClienteData": return getClienteData(p);
            case "updateClienteData": return updateClienteData(p);
            case "saveToken": return saveToken(p);
            case "getPaises": return new JSONObject().put("RESULTS", copies(store.table("paises")));
            // company, contests, notifications
            case "getCompany": return getCompany(p);
            case "getNotifsHistory": return getNotifsHistory(p);
            case "sendNotif": return sendNotif(p);
            case "getProgress": return getProgress(p);
            case "getRanking": return getRanking(p);
            case "getDatosPdv": return getDatosPdv(p);
            // shopping
            case "getProductos": return getProductos(p);
            case "getProductsPromos": return getProductsPromos(p);
            case "getProducto": return getProducto(p);
            case "validaPromocion": return promo(s(p, "codigo"), needUser(s(p, "user"))).put("RESULT", "OK");
            case "getReferido": return getReferido(p);
            case "saldo": return saldo(p);
            case "puntos": return puntos(p);
            case "guardarCarrito": return guardarCarrito(p);
            case "hacerPedido": return hacerPedido(p);
            case "getMisPedidos": return getMisPedidos(p);
            case "getPedido": return p.containsKey("asignar") || p.containsKey("estado") ? getPedidoBodega(p) : getPedido(p);
            case "cancelPedido": return cancelPedido(p);
            case "programarRecordatorio": return programarRecordatorio(p);
            // warehouse and delivery
            case "getPedidosBodega": return getPedidosBodega(p);
            case "editPedido": return editPedido(p);
            case "getMensajeros": return getMensajeros(p);
            case "repartidor/getPedido": return tracking(p);
            // addresses
            case "getSitios": return getSitios(p);
            case "getDireccionUsuario": return getDireccionUsuario(p);
            case "saveNewUserAddress": return saveNewUserAddress(p);
            case "getUserAddresses": return getUserAddresses(p);
            case "deleteUserAddress": return deleteUserAddress(p);
            // check-ins
            case "getPlaces": return getPlaces(p);
            case "savePlace": return savePlace(p);
            case "updatePlace": return updatePlace(p);
            case "uploadPhoto": return uploadPhoto(p);
            case "saveCheckIn": return saveCheckIn(p);
            case "getCheckIns": return getCheckIns(p);
            // containers
            case "getMisEnvases": return getMisEnvases(p);
            case "getPuntosCanje": return getPuntosCanje(p);
            case "generaCodigo": return generaCodigo(p);
            case "validaCodigo": return validaCodigo(p);
            case "aplicaCodigo": return aplicaCodigo(p);
            case "cancelaCodigo": return cancelaCodigo(p);
            case "getHistorialEnvases": return getHistorialEnvases(p);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ helpers

    private static String s(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    private static String req(Map<String, String> p, String k, String message) {
        String v = s(p, k);
        if (v.isEmpty()) throw new Fail(message);
        return v;
    }

    private static int i(Map<String, String> p, String k, int def) {
        return (int) num(s(p, k), def);
    }

    private static double num(String v, double def) {
        try {
            return Double.parseDouble(v.replace(",", "").trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static JSONObject ok(String message) throws JSONException {
        return new JSONObject().put("RESULT", message);
    }

    private static JSONObject copy(JSONObject o) throws JSONException {
        return new JSONObject(o.toString());
    }

    private static JSONArray copies(List<JSONObject> rows) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject r : rows) a.put(copy(r));
        return a;
    }

    private static boolean pin(String v) {
        return v.matches("\\d{4}");
    }

    private JSONObject user(String idOrEmail) {
        if (idOrEmail.isEmpty()) return null;
        JSONObject u = store.find("users", "ID", idOrEmail);
        if (u != null) return u;
        for (JSONObject r : store.table("users")) {
            if (r.optString("EMAIL").equalsIgnoreCase(idOrEmail)) return r;
        }
        return null;
    }

    /** User "0" is the guest who browses and buys before signing in: known everywhere, stored nowhere. */
    private JSONObject needUser(String id) {
        if ("0".equals(id)) return new JSONObject(Collections.singletonMap("ID", "0"));
        JSONObject u = user(id);
        if (u == null) throw new Fail("El usuario no existe.");
        return u;
    }

    /** A company by ID or by the code typed at registration (any case); "" = the user's or the first. */
    private JSONObject company(String key, JSONObject user) {
        if (key.isEmpty() && user != null) key = user.optString("COMPANY");
        for (JSONObject c : store.table("companies")) {
            if (key.isEmpty() || c.optString("ID").equals(key) || c.optString("CODIGO").equalsIgnoreCase(key)) return c;
        }
        return null;
    }

    private JSONObject needCompany(String key, JSONObject user) {
        JSONObject c = company(key, user);
        if (c == null) throw new Fail("La compañía " + key + " no está registrada.");
        return c;
    }

    private JSONObject pais(String idOrName) {
        for (JSONObject r : store.table("paises")) {
            if (r.optString("PAIS_ID").equalsIgnoreCase(idOrName) || r.optString("PAIS").equalsIgnoreCase(idOrName)) return r;
        }
        return null;
    }

    private JSONObject contest(String id) {
        JSONObject c = store.find("contests", "ID", id);
        if (c == null) throw new Fail("El concurso no existe.");
        return c;
    }

    private JSONObject userInfo(JSONObject u) throws JSONException {
        JSONObject pais = pais(u.optString("PAIS_ID"));
        JSONObject c = company(u.optString("COMPANY"), null);
        return new JSONObject().put("USER_ID", u.optString("ID")).put("NOMBRE", u.optString("NOMBRE"))
                .put("EMAIL", u.optString("EMAIL")).put("CEDULA", u.optString("CEDULA"))
                .put("TELEFONO", u.optString("TELEFONO")).put("COMPANY", u.optString("COMPANY"))
                .put("COMPANY_ID", c == null || u.optString("COMPANY").isEmpty() ? "" : c.optString("ID"))
                .put("TIPO", u.optString("TIPO")).put("PAIS_ID", u.optString("PAIS_ID"))
                .put("PAIS", pais == null ? "" : pais.optString("PAIS")).put("MONEDA", pais == null ? "" : pais.optString("MONEDA"))
                .put("COLOR1", u.optString("COLOR1", "#E53935")).put("COLOR2", u.optString("COLOR2", "#FFFFFF"))
                .put("IDIOMA", u.optString("IDIOMA", "es"));
    }

    // ------------------------------------------------------------------ users

    /** POST login: the registration of a company user (nombre, cedula, email, company, pin). */
    private JSONObject registerCompanyUser(Map<String, String> p) throws JSONException {
        String email = req(p, "email", "Ingresa tu correo.");
        String pin = s(p, "pin");
        if (!email.contains("@")) throw new Fail("El correo no es válido.");
        if (!pin(pin)) throw new Fail("El PIN debe tener 4 dígitos.");
        JSONObject c = company(req(p, "company", "Ingresa el código de tu compañía."), null);
        if (c == null) throw new Fail("La compañía " + s(p, "company") + " no está registrada.");
        JSONObject u = user(email);
        if (u != null) {
            if (!u.optString("PIN").equals(pin)) throw new Fail("Este correo ya está registrado. Ingresa con tu PIN o recupéralo.");
            return new JSONObject().put("USER_ID", u.optString("ID"));
        }
        u = store.insert("users", new JSONObject().put("TIPO", "COMPANY").put("USER_TYPE", "").put("ACTIVO", "1")
                .put("NOMBRE", s(p, "nombre")).put("CEDULA", s(p, "cedula")).put("EMAIL", email)
                .put("TELEFONO", "").put("PIN", pin).put("COMPANY", c.optString("CODIGO"))
                .put("PAIS_ID", c.optString("PAIS_ID")).put("TIPOUSUARIO", "COMPANY").put("SALDO", 0).put("CUMPLE", 0)
                .put("FECHA_NACIMIENTO", "").put("NOTIFS", true).put("LAT", "").put("LON", "").put("DIRECCION", "")
                .put("FECHA_REGISTRO", now()));
        return new JSONObject().put("USER_ID", u.optString("ID"));
    }

    private JSONObject newConsumer(String email, String nombre, String paisId) throws JSONException {
        return store.insert("users", new JSONObject().put("TIPO", "CONSUMIDOR").put("USER_TYPE", "").put("ACTIVO", "1")
                .put("NOMBRE", nombre).put("CEDULA", "").put("EMAIL", email).put("TELEFONO", "").put("PIN", "")
                .put("COMPANY", "").put("PAIS_ID", paisId).put("TIPOUSUARIO", "KOF").put("SALDO", 0).put("CUMPLE", 0)
                .put("FECHA_NACIMIENTO", "").put("NOTIFS", true).put("LAT", "").put("LON", "").put("DIRECCION", "")
                .put("FECHA_REGISTRO", now()));
    }

    private JSONObject registrarConsumidor(Map<String, String> p) throws JSONException {
        String email = req(p, "usuario", "Ingresa tu correo.");
        if (!email.contains("@")) throw new Fail("El correo no es válido.");
        if (!pin(s(p, "clave"))) throw new Fail("El PIN debe tener 4 dígitos.");
        String nombre = req(p, "nombre", "Ingresa tu nombre.");
        if (user(email) != null) throw new Fail("El correo " + email + " ya está registrado.");
        JSONObject pais = pais(s(p, "pais"));
        JSONObject u = newConsumer(email, nombre, pais == null ? "CRC" : pais.optString("PAIS_ID"));
        u.put("CEDULA", s(p, "cedula")).put("TELEFONO", s(p, "telefono")).put("PIN", s(p, "clave"))
                .put("ACEPTA_NOTIF_KOF", s(p, "acceptKOFNotif"));
        return userInfo(u).put("RESULT", "OK");
    }

    /** POST recoverUser: the log-in with e-mail and PIN. */
    private JSONObject recoverUser(Map<String, String> p) throws JSONException {
        JSONObject u = user(s(p, "email"));
        if (u == null || s(p, "email").isEmpty() || !u.optString("PIN").equals(s(p, "pin"))) {
            throw new Fail("Usuario o PIN incorrectos.");
        }
        if ("0".equals(u.optString("ACTIVO"))) throw new Fail("Tu usuario está inactivo.");
        return userInfo(u);
    }

    private JSONObject loginEspecial(Map<String, String> p) throws JSONException {
        String red = s(p, "red"), uid = s(p, "uId"), email = s(p, "email");
        JSONObject u = null;
        for (JSONObject r : store.table("users")) {
            if (!uid.isEmpty() && r.optString("RED").equals(red) && r.optString("UID").equals(uid)) u = r;
        }
        if (u == null && !email.isEmpty()) u = user(email);
        boolean nuevo = u == null;
        if (nuevo) {
            if (email.isEmpty() && uid.isEmpty()) throw new Fail("No se recibió la cuenta.");
            u = newConsumer(email, s(p, "nombre"), "CRC");
            JSONObject c = company(s(p, "company"), null);
            if (!s(p, "company").isEmpty() && c != null) u.put("COMPANY", c.optString("CODIGO"));
        }
        if ("0".equals(u.optString("ACTIVO"))) throw new Fail("Tu usuario está inactivo.");
        u.put("RED", red).put("UID", uid);
        return userInfo(u).put("NUEVO", nuevo ? "1" : "0");
    }

    private JSONObject recoverPassw(Map<String, String> p) throws JSONException {
        String email = req(p, "email", "Ingresa tu correo.");
        JSONObject u = user(email);
        if (u == null || !email.contains("@")) throw new Fail("No hay un usuario registrado con el correo " + email + ".");
        String nuevo = String.format(Locale.US, "%04d", random.nextInt(10000));
        u.put("PIN", nuevo);
        store.insert("correos", new JSONObject().put("PARA", u.optString("EMAIL")).put("ASUNTO", "Tu nuevo PIN")
                .put("TEXTO", "Tu nuevo PIN es " + nuevo).put("PIN", nuevo).put("FECHA", now()));
        return ok("Te enviamos un correo a " + u.optString("EMAIL") + " con tu nuevo PIN.");
    }

    private JSONObject cambiarClave(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "user"));
        if (!pin(s(p, "pin"))) throw new Fail("El PIN debe tener 4 dígitos.");
        u.put("PIN", s(p, "pin"));
        return ok("Tu PIN fue cambiado correctamente.");
    }

    private JSONObject getUserData(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "userId"));
        return userInfo(u).put("ID", u.optString("ID")).put("FECHA_NACIMIENTO", u.optString("FECHA_NACIMIENTO"))
                .put("DIRECCION", u.optString("DIRECCION")).put("LAT", u.optString("LAT")).put("LON", u.optString("LON"));
    }

    /** POST updateUserData: cedula carries the user id; an empty clave keeps the PIN. */
    private JSONObject updateUserData(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "cedula"));
        String email = s(p, "usuario"), clave = s(p, "clave");
        if (!email.isEmpty()) {
            JSONObject other = user(email);
            if (!email.contains("@")) throw new Fail("El correo no es válido.");
            if (other != null && other != u) throw new Fail("El correo " + email + " ya está registrado.");
            u.put("EMAIL", email);
        }
        if (!clave.isEmpty()) {
            if (!pin(clave)) throw new Fail("El PIN debe tener 4 dígitos.");
            u.put("PIN", clave);
        }
        if (!s(p, "nombre").isEmpty()) u.put("NOMBRE", s(p, "nombre"));
        if (!s(p, "telefono").isEmpty()) u.put("TELEFONO", s(p, "telefono"));
        return ok("Tus datos fueron actualizados.");
    }

    private JSONObject getClienteData(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "userId"));
        JSONObject c = company("", u);
        JSONObject r = new JSONObject().put("INCENTIVO", u.optString("INCENTIVO")).put("NIVEL", u.optString("NIVEL"))
                .put("TERMS_AND_CONDS_URL", c == null ? "" : c.optString("TERMS_AND_CONDS_URL"))
                .put("PRIVACY_POLICY_URL", c == null ? "" : c.optString("PRIVACY_POLICY_URL"))
                .put("NOMBRE", u.optString("NOMBRE")).put("CODIGO", u.optString("CODIGO"))
                .put("CORREO", u.optString("EMAIL")).put("TELEFONO", u.optString("TELEFONO"))
                .put("FECHA_NACIMIENTO", u.optString("FECHA_NACIMIENTO")).put("NOTIFS", u.optBoolean("NOTIFS"));
        if (!u.optString("LAT").isEmpty()) r.put("LAT", u.optString("LAT")).put("LON", u.optString("LON"));
        return r;
    }

    private JSONObject updateClienteData(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "usuario"));
        String correo = s(p, "correo"), fecha = s(p, "fechaNacimiento");
        if (!correo.isEmpty()) {
            JSONObject other = user(correo);
            if (!correo.contains("@")) throw new Fail("El correo no es válido.");
            if (other != null && other != u) throw new Fail("El correo " + correo + " ya está registrado.");
            u.put("EMAIL", correo);
        }
        if (!fecha.isEmpty() && !fecha.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Fail("La fecha de nacimiento no es válida.");
        u.put("TELEFONO", s(p, "telefono")).put("FECHA_NACIMIENTO", fecha).put("NOTIFS", "1".equals(s(p, "notifs")));
        if (!s(p, "lat").isEmpty() && !s(p, "lon").isEmpty()) u.put("LAT", s(p, "lat")).put("LON", s(p, "lon"));
        return ok("Tus datos fueron actualizados.");
    }

    /** POST saveToken: user carries the device id, deviceId the push token. */
    private JSONObject saveToken(Map<String, String> p) throws JSONException {
        String device = req(p, "user", "Falta el dispositivo."), token = req(p, "deviceId", "Falta el token.");
        JSONObject row = store.find("tokens", "DEVICE_ID", device);
        if (row == null) row = store.insert("tokens", new JSONObject().put("DEVICE_ID", device));
        row.put("TOKEN", token).put("FECHA", now());
        for (JSONObject u : store.where("users", "DEVICE_ID", device)) u.put("TOKEN", token);
        return ok("OK");
    }

    // ------------------------------------------------------------------ company, contests, notifications

    private JSONObject getCompany(Map<String, String> p) throws JSONException {
        JSONObject u = user(s(p, "user"));
        JSONObject c = needCompany(s(p, "company"), u);
        JSONObject r = copy(c);
        if (u != null && !s(p, "deviceId").isEmpty()) u.put("DEVICE_ID", s(p, "deviceId"));
        JSONObject pais = pais(s(p, "pais"));
        if (pais == null) pais = pais(c.optString("PAIS_ID"));
        r.put("PAIS_ID", pais.optString("PAIS_ID")).put("PAIS", pais.optString("PAIS")).put("MONEDA", pais.optString("MONEDA"));
        String type = u == null ? "" : "0".equals(u.optString("ACTIVO")) ? "OUT" : u.optString("USER_TYPE");
        r.put("USER_TYPE", type);
        r.put("BODEGUERO", u != null && "BODEGUERO".equals(u.optString("TIPO")) ? "TRUE" : "FALSE");
        if (u != null && !u.optString("TIPOUSUARIO").isEmpty()) r.put("TIPO_USUARIO", u.optString("TIPOUSUARIO"));
        r.put("CONTESTS", copies(store.where("contests", "COMPANY", c.opt("ID"))));
        JSONArray cupones = new JSONArray();
        for (JSONObject cupon : store.where("cupones", "COMPANY", c.opt("ID"))) cupones.put(cupon(cupon));
        r.put("CUPONES", cupones);
        return r;
    }

    /** A coupon with its products' names and images. */
    private JSONObject cupon(JSONObject cupon) throws JSONException {
        JSONObject r = copy(cupon);
        JSONArray prods = r.optJSONArray("PRODUCTOS");
        for (int k = 0; prods != null && k < prods.length(); k++) {
            JSONObject item = prods.getJSONObject(k);
            JSONObject prod = store.find("productos", "ID", item.opt("SKU"));
            if (prod != null) item.put("NOMBRE", prod.optString("NOMBRE")).put("IMAGEN", prod.optString("IMAGEN"));
        }
        return r;
    }

    private JSONObject getNotifsHistory(Map<String, String> p) throws JSONException {
        JSONObject c = needCompany(req(p, "company", "Falta la compañía."), null);
        List<JSONObject> rows = store.where("notifs", "COMPANY", c.opt("ID"));
        JSONArray out = new JSONArray();
        for (int k = rows.size() - 1; k >= 0; k--) {
            JSONObject n = rows.get(k);
            out.put(new JSONObject().put("ID", n.optString("ID")).put("FECHA", n.optString("FECHA"))
                    .put("TIPO", n.optString("TIPO")).put("CONTENIDO", n.optString("CONTENIDO")));
        }
        return new JSONObject().put("RESULTS", out);
    }

    /** POST sendNotif: posted twice (iosPage 0, then 1); page 1 continues the message of page 0. */
    private JSONObject sendNotif(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "user"));
        JSONObject c = needCompany(req(p, "company", "Falta la compañía."), null);
        if (!"ADMIN".equals(u.optString("USER_TYPE")) || company(u.optString("COMPANY"), null) != c) {
            throw new Fail("Solo un administrador de la compañía puede enviar notificaciones.");
        }
        String msg = req(p, "msg", "Escribe el mensaje.");
        if (!s(p, "contest").isEmpty()) contest(s(p, "contest"));
        if ("1".equals(s(p, "iosPage"))) {
            List<JSONObject> mine = store.where("notifs", "USER", u.opt("ID"));
            JSONObject last = mine.isEmpty() ? null : mine.get(mine.size() - 1);
            if (last != null && last.optString("CONTENIDO").equals(msg)) {
                last.put("PAGINAS", 2);
                return ok("OK").put("ID", last.optString("ID"));
            }
        }
        JSONObject n = store.insert("notifs", new JSONObject().put("COMPANY", c.opt("ID"))
                .put("CONTEST", s(p, "contest").isEmpty() ? "0" : s(p, "contest")).put("USER", u.opt("ID"))
                .put("FECHA", now()).put("TIPO", "TEXTO").put("CONTENIDO", msg).put("PAGINAS", 1));
        return ok("OK").put("ID", n.optString("ID"));
    }

    private double ventas(String contest, String user) {
        double sum = 0;
        for (JSONObject f : store.where("facturas", "CONTEST", contest)) {
            if (f.optString("USER").equals(user)) sum += f.optDouble("MONTO", 0);
        }
        return sum;
    }

    private JSONObject getProgress(Map<String, String> p) throws JSONException {
        JSONObject c = contest(s(p, "contest"));
        long total = Math.round(ventas(c.optString("ID"), s(p, "userId")));
        JSONArray goals = new JSONArray();
        JSONArray defined = c.optJSONArray("GOALS");
        for (int k = 0; defined != null && k < defined.length(); k++) {
            goals.put(new JSONObject().put("GOAL", defined.getJSONObject(k).optString("ID")).put("TOTAL", String.valueOf(total)));
        }
        return new JSONObject().put("GOALS", goals);
    }

    /** Users of the contest's company and whoever registered invoices, by sales, highest first. */
    private List<JSONObject> ranking(JSONObject contest) throws JSONException {
        JSONObject c = store.find("companies", "ID", contest.opt("COMPANY"));
        Map<String, JSONObject> people = new LinkedHashMap<>();
        for (JSONObject u : store.table("users")) {
            boolean member = c != null && u.optString("COMPANY").equalsIgnoreCase(c.optString("CODIGO"))
                    && "COMPANY".equals(u.optString("TIPO")) && !"0".equals(u.optString("ACTIVO"));
            if (member || !ventasOf(contest, u).isEmpty()) {
                people.put(u.optString("ID"), u);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : people.values()) {
            rows.add(new JSONObject().put("ID", u.optString("ID")).put("NOMBRE", u.optString("NOMBRE"))
                    .put("VENTAS", ventas(contest.optString("ID"), u.optString("ID"))));
        }
        rows.sort((a, b) -> {
            int cmp = Double.compare(b.optDouble("VENTAS"), a.optDouble("VENTAS"));
            return cmp != 0 ? cmp : a.optString("NOMBRE").compareTo(b.optString("NOMBRE"));
        });
        for (int k = 0; k < rows.size(); k++) rows.get(k).put("POSICION", k + 1);
        return rows;
    }

    private List<JSONObject> ventasOf(JSONObject contest, JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : store.where("facturas", "CONTEST", contest.opt("ID"))) {
            if (f.optString("USER").equals(u.optString("ID"))) out.add(f);
        }
        return out;
    }

    private JSONObject getRanking(Map<String, String> p) throws JSONException {
        JSONObject contest = contest(s(p, "contest"));
        JSONObject c = store.find("companies", "ID", contest.opt("COMPANY"));
        JSONObject pais = pais(c == null ? "CRC" : c.optString("PAIS_ID"));
        String moneda = pais == null ? "" : pais.optString("MONEDA");
        String search = s(p, "search").toLowerCase(Locale.ROOT);
        JSONArray out = new JSONArray();
        for (JSONObject r : ranking(contest)) {
            if (!search.isEmpty() && !r.optString("NOMBRE").toLowerCase(Locale.ROOT).contains(search)) continue;
            out.put(new JSONObject().put("POSICION", r.optInt("POSICION")).put("ID", r.optString("ID"))
                    .put("NOMBRE", r.optString("NOMBRE"))
                    .put("MONTO", moneda + String.format(Locale.US, "%,.0f", r.optDouble("VENTAS"))));
        }
        return new JSONObject().put("RANKING", out);
    }

    /**
     * POST getDatosPdv: the month's points of the user's point of sale in the contest (AvanceActivity labels).
     * Coverage and execution points and earlier months come from a puntosPdv row {USER, CONTEST, COBERTURA,
     * EJECUCION, ACUMULADO}; quota points are the percentage of the first goal reached by the registered sales.
     */
    private JSONObject getDatosPdv(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "user"));
        JSONObject contest = contest(s(p, "contest"));
        JSONObject pdv = null;
        for (JSONObject r : store.where("puntosPdv", "CONTEST", contest.opt("ID"))) {
            if (r.optString("USER").equals(u.optString("ID"))) pdv = r;
        }
        if (pdv == null) throw new Fail("No hay datos de tu punto de venta en este concurso.");
        double ventas = ventas(contest.optString("ID"), u.optString("ID")), meta = 0;
        JSONArray goals = contest.optJSONArray("GOALS");
        for (int k = 0; goals != null && k < goals.length() && meta <= 0; k++) meta = num(goals.getJSONObject(k).optString("TOTAL"), 0);
        long cuota = meta > 0 ? Math.min(100, Math.round(ventas * 100 / meta)) : 0;
        long puntos = pdv.optLong("COBERTURA") + pdv.optLong("EJECUCION") + cuota;
        JSONObject c = store.find("companies", "ID", contest.opt("COMPANY"));
        JSONObject pais = pais(c == null ? "CRC" : c.optString("PAIS_ID"));
        String moneda = pais == null ? "" : pais.optString("MONEDA");
        return new JSONObject().put("NOMBRE", u.optString("NOMBRE")).put("CODIGO", u.optString("CODIGO"))
                .put("MES", new SimpleDateFormat("MMMM yyyy", new Locale("es")).format(new Date()))
                .put("PUNTOS_COBERTURA", pdv.optLong("COBERTURA")).put("PUNTOS_EJECUCION", pdv.optLong("EJECUCION"))
                .put("PUNTOS_CUOTA", cuota).put("PUNTOS", puntos).put("TOTAL_PUNTOS", puntos + pdv.optLong("ACUMULADO"))
                .put("DETALLE", "Ventas: " + moneda + String.format(Locale.US, "%,.0f", ventas)
                        + " de " + moneda + String.format(Locale.US, "%,.0f", meta));
    }

    // ------------------------------------------------------------------ shopping

    private List<JSONObject> catalog(JSONObject c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject cat : store.where("categorias", "COMPANY", c.opt("ID"))) {
            out.addAll(store.where("productos", "CATEGORIA", cat.opt("ID")));
        }
        return out;
    }

    private JSONObject getProductos(Map<String, String> p) throws JSONException {
        JSONObject c = needCompany(s(p, "company"), user(s(p, "user")));
        JSONArray cats = new JSONArray();
        for (JSONObject cat : store.where("categorias", "COMPANY", c.opt("ID"))) {
            cats.put(copy(cat).put("PRODUCTOS", copies(store.where("productos", "CATEGORIA", cat.opt("ID")))));
        }
        return new JSONObject().put("BODEGA", c.optString("BODEGA")).put("CATEGORIAS", cats)
                .put("MENSAJE_ENVASE", c.optString("MENSAJE_ENVASE"));
    }

    private JSONObject getProductsPromos(Map<String, String> p) throws JSONException {
        JSONObject c = needCompany("", user(s(p, "user")));
        JSONArray out = new JSONArray();
        for (JSONObject prod : catalog(c)) {
            if (prod.optInt("PROMOCION") == 1 || prod.optInt("OFERTA") == 1 || prod.optInt("COMBO") == 1) out.put(copy(prod));
        }
        return new JSONObject().put("PRODUCTOS", out);
    }

    /** POST getProducto: a roulette prize (RULETA) or a points redemption (CANJESPUNTOS) for the cart. */
    private JSONObject getProducto(Map<String, String> p) throws JSONException {
        String tipo = s(p, "tipo");
        JSONObject prod;
        JSONObject canje = new JSONObject().put("TIPO", tipo).put("COMPANY", s(p, "company")).put("FECHA", now()).put("ESTADO", "ACTIVO");
        if ("RULETA".equals(tipo)) {
            prod = store.find("productos", "ID", s(p, "sku"));
            if (prod == null) throw new Fail("El premio no existe.");
            prod = copy(prod).put("PRECIO", 0).put("CANTIDAD", prod.optInt("CANT_PAQUETE", 1)).put("GIROID", s(p, "giroId"));
            store.insert("canjes", canje.put("SKU", prod.opt("ID")).put("GIROID", s(p, "giroId")));
        } else if ("CANJESPUNTOS".equals(tipo)) {
            JSONObject premio = store.find("premios", "ID", s(p, "puntosPremioId"));
            prod = premio == null ? null : store.find("productos", "ID", premio.opt("SKU"));
            if (prod == null) throw new Fail("El premio no existe.");
            int cantidad = Math.max(1, i(p, "cantidad", 1));
            String canjeId = s(p, "canjeId");
            if (num(canjeId, 0) > 0) canje.put("ID", (long) num(canjeId, 0));
            store.insert("canjes", canje
                    .put("SKU", prod.opt("ID")).put("PREMIO", premio.opt("ID")).put("CANTIDAD", cantidad)
                    .put("MONTO", i(p, "monto", 0)).put("DETALLE", s(p, "sku")));
            prod = copy(prod).put("CANTIDAD", cantidad).put("CANT_PAQUETE", 1).put("GRUPOS", 1)
                    .put("PRECIO", money(i(p, "monto", 0) / (double) cantidad)).put("CANJECRM", 1)
                    .put("CANJEID", canje.optLong("ID"));
        } else {
            throw new Fail("Tipo de producto desconocido.");
        }
        return prod;
    }

    /** hacerPedido names the promotion by the ID validaPromocion gave (the app keeps only that): its code. */
    private String promoCode(String id) {
        JSONObject pr = store.find("promociones", "ID", id);
        if (pr != null) return pr.optString("CODIGO");
        JSONObject ref = id.startsWith("REF") ? store.find("users", "ID", id.substring(3)) : null;
        return ref != null ? ref.optString("CODIGO_REFERIDO") : id;
    }

    /** validaPromocion: a promotion code or another user's referral code. */
    private JSONObject promo(String codigo, JSONObject u) throws JSONException {
        if (codigo.isEmpty()) throw new Fail("Ingresa un código.");
        for (JSONObject pr : store.table("promociones")) {
            if (pr.optString("CODIGO").equalsIgnoreCase(codigo) && !"0".equals(pr.optString("ACTIVO"))) {
                if ("1".equals(pr.optString("UNICO"))) {
                    for (JSONObject o : store.where("pedidos", "USER", u.opt("ID"))) {
                        if (o.optString("PROMOCION").equalsIgnoreCase(codigo) && !CANCELADO.equals(o.optString("ESTADO"))) {
                            throw new Fail("ALERTA", "Ya usaste el código " + codigo + ".");
                        }
                    }
                }
                return new JSONObject().put("ID", pr.optString("ID")).put("NOMBRE", pr.optString("NOMBRE"))
                        .put("VALOR", pr.optDouble("VALOR")).put("PORCENTAJE", pr.optInt("PORCENTAJE"));
            }
        }
        for (JSONObject other : store.table("users")) {
            if (other.optString("CODIGO_REFERIDO").equalsIgnoreCase(codigo)) {
                if (other == u) throw new Fail("No puedes usar tu propio código de referido.");
                JSONObject pais = pais(u.optString("PAIS_ID"));
                return new JSONObject().put("ID", "REF" + other.optString("ID"))
                        .put("NOMBRE", "Código de referido de <b>" + other.optString("NOMBRE") + "</b>")
                        .put("VALOR", pais == null ? 0 : pais.optInt("REFERIDO_VALOR")).put("PORCENTAJE", 1)
                        .put("REFERIDO", other.optString("CODIGO_REFERIDO"));
            }
        }
        throw new Fail("El código " + codigo + " no es válido.");
    }

    private JSONObject getReferido(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "userId"));
        if (u.optString("CODIGO_REFERIDO").isEmpty() && !"0".equals(u.optString("ID"))) {
            u.put("CODIGO_REFERIDO", (u.optString("NOMBRE").replaceAll("[^A-Za-z]", "") + "XXX").substring(0, 3)
                    .toUpperCase(Locale.ROOT) + u.optString("ID"));
        }
        JSONObject pais = pais(s(p, "pais").isEmpty() ? u.optString("PAIS_ID") : s(p, "pais"));
        int referidos = 0;
        for (JSONObject o : store.table("pedidos")) {
            if (!o.optString("REFERIDO").isEmpty() && o.optString("REFERIDO").equalsIgnoreCase(u.optString("CODIGO_REFERIDO"))
                    && !CANCELADO.equals(o.optString("ESTADO"))) referidos++;
        }
        return new JSONObject().put("CodigoReferido", u.optString("CODIGO_REFERIDO"))
                .put("Valor", pais == null ? 0 : pais.optInt("REFERIDO_VALOR")).put("Referidos", String.valueOf(referidos));
    }

    /** POST saldo: always 2xx (the cart retries without end on a failure). */
    private JSONObject saldo(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "user"));
        return new JSONObject().put("SALDO", u.optDouble("SALDO", 0)).put("TIPOUSUARIO", u.optString("TIPOUSUARIO"))
                .put("CUMPLE", u.optDouble("CUMPLE", 0));
    }

    private JSONObject puntos(Map<String, String> p) throws JSONException {
        if (!"CANCELARCANJE".equals(s(p, "tipo"))) throw new Fail("Operación desconocida.");
        JSONObject canje = store.find("canjes", "ID", s(p, "canjeId"));
        if (canje == null) throw new Fail("El canje no existe.");
        canje.put("ESTADO", CANCELADO);
        return ok("OK");
    }

    /** POST guardarCarrito: the last state of each cart line (abandoned-cart tracking). */
    private JSONObject guardarCarrito(Map<String, String> p) throws JSONException {
        String userId = req(p, "userId", "Falta el usuario.");
        JSONObject prod;
        try {
            prod = new JSONObject(s(p, "product"));
        } catch (JSONException e) {
            throw new Fail("El producto no es válido.");
        }
        JSONObject line = null;
        for (JSONObject r : store.where("carritos", "USER", userId)) {
            if (r.optString("PRODUCTO").equals(prod.optString("ID"))) line = r;
        }
        if (line == null) line = store.insert("carritos", new JSONObject().put("USER", userId).put("PRODUCTO", prod.optString("ID")));
        line.put("COUNT", prod.optInt("COUNT")).put("DATA", prod).put("FECHA", now());
        return ok("OK");
    }

    /** An order line from a catalog product; TOTAL = PRECIO (per package) x units / CANT_PAQUETE. */
    private static JSONObject line(JSONObject prod, int count) throws JSONException {
        JSONObject l = new JSONObject();
        for (String k : new String[]{"ID", "NOMBRE", "IMAGEN", "PRECIO", "CANT_PAQUETE", "GRUPOS", "COMBO", "PRECIO_BRUTO",
                "NOMBRE_COMBO", "DESCUENTO", "COMBINA", "PRODUCTO_GRATIS", "PERMITIR_CODIGO_PROM", "PERMITIR_BENEFICIO"}) {
            l.put(k, prod.opt(k));
        }
        l.put("SKU", prod.opt("ID")).put("ACTUALIZADO", 0).put("COMBINACION", new JSONArray())
                .put("PRECIO_BRUTO_PAQUETE", prod.optDouble("PRECIO_BRUTO", 0));
        return count(l, count);
    }

    private static JSONObject count(JSONObject l, int count) throws JSONException {
        double paquete = Math.max(1, l.optInt("CANT_PAQUETE", 1));
        l.put("COUNT", count).put("TOTAL", money(l.optDouble("PRECIO", 0) * count / paquete));
        if (l.optInt("COMBO") == 1) l.put("PRECIO_BRUTO", money(l.optDouble("PRECIO_BRUTO_PAQUETE") * count / paquete));
        return l;
    }

    /** Totals of an order from its lines, its promotion, its coupon discount and the balance used. */
    private static void price(JSONObject o) throws JSONException {
        JSONArray lines = o.getJSONArray("PRODUCTOS");
        double sub = 0, base = 0;
        for (int k = 0; k < lines.length(); k++) {
            JSONObject l = lines.getJSONObject(k);
            sub += l.optDouble("TOTAL", 0);
            if (l.optInt("PERMITIR_CODIGO_PROM", 1) == 1) base += l.optDouble("TOTAL", 0);
        }
        double desc = 0;
        if (!o.optString("PROMOCION").isEmpty()) {
            desc = o.optInt("PORCENTAJE") == 1 ? base * o.optDouble("VALOR_PROMO", 0) / 100 : Math.min(o.optDouble("VALOR_PROMO", 0), base);
        }
        desc = Math.min(sub, desc + o.optDouble("DESC_CUPON", 0));
        double cc = Math.max(0, Math.min(o.optDouble("CUENTACC", 0), sub - desc));
        o.put("SUBTOTAL", money(sub)).put("DESCUENTO", money(desc)).put("CUENTACC", money(cc)).put("TOTAL", money(sub - desc - cc));
    }

    /** POST hacerPedido: stores the order (state PENDIENTE, unassigned) and empties the saved cart. */
    private JSONObject hacerPedido(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "user"));
        int n = i(p, "count", 0);
        if (n <= 0) throw new Fail("Tu carrito está vacío.");
        JSONObject dir;
        try {
            dir = new JSONObject(req(p, "direccion", "Selecciona una dirección de entrega."));
        } catch (JSONException e) {
            throw new Fail("La dirección de entrega no es válida.");
        }
        if (s(p, "formaPago").isEmpty()) throw new Fail("Selecciona una forma de pago.");
        JSONObject c = needCompany("", u);
        JSONArray lines = new JSONArray();
        boolean mayores = false;
        for (int k = 1; k <= n; k++) {
            if (s(p, "sku_" + k).isEmpty()) continue;
            JSONObject prod = store.find("productos", "ID", s(p, "sku_" + k));
            if (prod == null) throw new Fail("El producto " + s(p, "sku_" + k) + " ya no está disponible.");
            int cant = i(p, "cant_" + k, 0);
            if (cant <= 0) throw new Fail("La cantidad de " + prod.optString("NOMBRE") + " no es válida.");
            JSONObject l = line(prod, cant);
            if (!s(p, "precio_" + k).isEmpty()) {
                l.put("PRECIO", num(s(p, "precio_" + k), 0)).put("CANJEID", s(p, "canjeId_" + k));
                count(l, cant);
                JSONObject canje = store.find("canjes", "ID", s(p, "canjeId_" + k));
                if (canje != null) canje.put("ESTADO", "PEDIDO");
            }
            for (JSONObject canje : store.where("canjes", "GIROID", s(p, "giroId"))) {
                if (!s(p, "giroId").isEmpty() && canje.optString("SKU").equals(prod.optString("ID"))) {
                    l.put("PRECIO", 0).put("GIROID", s(p, "giroId"));
                    count(l, cant);
                    canje.put("ESTADO", "PEDIDO");
                }
            }
            l.put("PERMITIR_CODIGO_PROM", i(p, "permitirCodigoProm_" + k, l.optInt("PERMITIR_CODIGO_PROM")))
                    .put("PERMITIR_BENEFICIO", i(p, "permitirBeneficio_" + k, l.optInt("PERMITIR_BENEFICIO")));
            if (i(p, "comb_" + k, 0) == 1) {
                JSONArray comb = l.getJSONArray("COMBINACION");
                JSONArray options = prod.optJSONArray("COMBINACIONES");
                for (int j = 1; j <= i(p, "comb_" + k + "_count", 0); j++) {
                    String id = s(p, "comb_" + k + "_sku_" + j);
                    String nombre = id;
                    for (int o = 0; options != null && o < options.length(); o++) {
                        if (options.getJSONObject(o).optString("ID").equals(id)) nombre = options.getJSONObject(o).optString("NOMBRE");
                    }
                    comb.put(new JSONObject().put("ID", id).put("NOMBRE", nombre).put("CANTIDAD", i(p, "comb_" + k + "_cant_" + j, 0)));
                }
            }
            mayores |= prod.optInt("MAYORES") == 1;
            lines.put(l);
        }
        if (lines.length() == 0) throw new Fail("Tu carrito está vacío.");
        if (mayores && (s(p, "cedula").isEmpty() || s(p, "fechaNacimiento").isEmpty())) {
            throw new Fail("Debes confirmar que eres mayor de edad para comprar este pedido.");
        }
        JSONObject o = new JSONObject().put("USER", u.opt("ID")).put("CLIENTE", u.optString("NOMBRE"))
                .put("CLIENTE_ID", u.optString("ID")).put("COMPANY", c.opt("ID")).put("BODEGA", c.optString("BODEGA"))
                .put("FECHA", now()).put("ESTADO", PENDIENTE).put("BODEGUERO_ID", 0).put("BODEGUERO", "")
                .put("MENSAJERO", "").put("MODIFICADO", 0).put("DIRECCION", dir)
                .put("LAT", dir.optString("LAT", dir.optString("Lat"))).put("LON", dir.optString("LON", dir.optString("Lon")))
                .put("FORMA_PAGO", s(p, "formaPago")).put("PAGA_CON", s(p, "pagaCon"))
                .put("PAGACONNOMINA", "NOMINA".equalsIgnoreCase(s(p, "formaPago")) ? 1 : 0)
                .put("CEDULA", s(p, "cedula")).put("FECHA_NACIMIENTO", s(p, "fechaNacimiento"))
                .put("REFERIDO", s(p, "referido")).put("GIRO_ID", s(p, "giroId")).put("PRODUCTOS", lines)
                .put("PROMOCION", "").put("PORCENTAJE", 0).put("VALOR_PROMO", 0).put("REGALIA", "");
        if (!s(p, "facturacionNombre").isEmpty()) {
            o.put("FACTURACION", new JSONObject().put("NOMBRE", s(p, "facturacionNombre")).put("CEDULA", s(p, "facturacionCedula"))
                    .put("CORREO", s(p, "facturacionCorreo")).put("TIPO_CEDULA", s(p, "facturacionTipoCedula")));
        }
        if (!s(p, "promocion").isEmpty()) {
            String codigo = promoCode(s(p, "promocion"));
            JSONObject pr = promo(codigo, u);
            o.put("PROMOCION", codigo).put("PORCENTAJE", pr.optInt("PORCENTAJE")).put("VALOR_PROMO", pr.optDouble("VALOR"));
            if (pr.has("REFERIDO")) o.put("REFERIDO", pr.optString("REFERIDO"));
        }
        List<String> regalias = new ArrayList<>();
        price(o);
        String cuponSel = s(p, "cuponSeleccionado");
        if (!cuponSel.isEmpty()) {
            String id = cuponSel;
            try {
                id = new JSONObject(cuponSel).optString("ID");
            } catch (JSONException notJson) {
                // a bare id
            }
            JSONObject cupon = store.find("cupones", "ID", id);
            if (cupon == null) throw new Fail("El cupón no es válido.");
            if (o.optDouble("SUBTOTAL") < cupon.optDouble("MINIMOMONTO", 0)) {
                throw new Fail("ALERTA", "El cupón " + cupon.optString("NOMBRE") + " requiere una compra mínima de "
                        + String.format(Locale.US, "%,.0f", cupon.optDouble("MINIMOMONTO")) + ".");
            }
            double base = 0;
            JSONArray skus = cupon.optJSONArray("PRODUCTOS");
            for (int k = 0; k < lines.length(); k++) {
                for (int j = 0; skus != null && j < skus.length(); j++) {
                    if (skus.getJSONObject(j).optString("SKU").equals(lines.getJSONObject(k).optString("ID"))) {
                        base += lines.getJSONObject(k).optDouble("TOTAL");
                        lines.getJSONObject(k).put("CUPON", cupon.optString("NOMBRE"));
                    }
                }
            }
            o.put("CUPON_ID", cupon.opt("ID"));
            if (cupon.has("REGALIA")) regalias.add(cupon.optString("REGALIA"));
            else o.put("DESC_CUPON", money(cupon.optInt("PORCENTAJE") == 1 ? base * cupon.optDouble("DESCUENTO") / 100
                    : Math.min(base, cupon.optDouble("DESCUENTO"))));
        }
        price(o);
        if (o.optDouble("SUBTOTAL") < num(c.optString("MINIMO_PEDIDO"), 0)) {
            throw new Fail("ALERTA", "El pedido mínimo es de " + String.format(Locale.US, "%,.0f", num(c.optString("MINIMO_PEDIDO"), 0)) + ".");
        }
        if (o.optDouble("SUBTOTAL") >= c.optDouble("REGALIA_CARRITO_MIN", Double.MAX_VALUE)) regalias.add(c.optString("REGALIA_CARRITO"));
        o.put("REGALIA", String.join(", ", regalias));
        if (!"1".equals(s(p, "bloquearBeneficio")) && "COMPANY".equals(u.optString("TIPOUSUARIO"))) {
            double benefit = 0;
            for (int k = 0; k < lines.length(); k++) {
                if (lines.getJSONObject(k).optInt("PERMITIR_BENEFICIO", 1) == 1) benefit += lines.getJSONObject(k).optDouble("TOTAL");
            }
            o.put("CUENTACC", Math.min(u.optDouble("SALDO", 0), benefit));
            price(o);
        }
        if (s(p, "formaPago").equalsIgnoreCase("EFECTIVO") && !s(p, "pagaCon").isEmpty()
                && num(s(p, "pagaCon"), 0) < o.optDouble("TOTAL")) {
            throw new Fail("ALERTA", "El monto con el que pagas es menor al total del pedido.");
        }
        u.put("SALDO", money(u.optDouble("SALDO", 0) - o.optDouble("CUENTACC", 0)));
        store.insert("pedidos", o);
        store.table("carritos").removeAll(store.where("carritos", "USER", u.opt("ID")));
        return ok("OK").put("ID", o.optString("ID")).put("PEDIDO_ID", o.optString("ID")).put("TOTAL", o.optDouble("TOTAL"));
    }

    private JSONObject order(String id) {
        JSONObject o = store.find("pedidos", "ID", id);
        if (o == null) throw new Fail("El pedido " + id + " no existe.");
        return o;
    }

    private JSONObject getMisPedidos(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "user"));
        List<JSONObject> rows = store.where("pedidos", "USER", u.opt("ID"));
        JSONArray out = new JSONArray();
        for (int k = rows.size() - 1; k >= 0; k--) {
            JSONObject o = rows.get(k);
            JSONObject r = new JSONObject().put("ID", o.optString("ID")).put("FECHA", o.optString("FECHA"))
                    .put("ESTADO", o.optString("ESTADO")).put("MODIFICADO", o.optInt("MODIFICADO"))
                    .put("TOTAL", o.optDouble("TOTAL"));
            if (o.has("FECHA_RECORDATORIO")) r.put("FECHA_RECORDATORIO", o.optString("FECHA_RECORDATORIO"));
            out.put(r);
        }
        return new JSONObject().put("PEDIDOS", out);
    }

    /** GET getPedido, consumer mode (user, pedidoId). */
    private JSONObject getPedido(Map<String, String> p) throws JSONException {
        JSONObject o = order(s(p, "pedidoId"));
        if (!o.optString("USER").equals(s(p, "user"))) throw new Fail("El pedido no pertenece a este usuario.");
        JSONObject r = new JSONObject().put("ID", o.optString("ID")).put("FECHA", o.optString("FECHA"))
                .put("ESTADO", o.optString("ESTADO")).put("PRODUCTOS", new JSONArray(o.getJSONArray("PRODUCTOS").toString()))
                .put("TOTAL", o.optDouble("TOTAL")).put("SUBTOTAL", o.optDouble("SUBTOTAL"))
                .put("DESCUENTO", o.optDouble("DESCUENTO")).put("REGALIA", o.optString("REGALIA"))
                .put("CANCELABLE", PENDIENTE.equals(o.optString("ESTADO")) ? 1 : 0)
                .put("CUENTACC", o.optDouble("CUENTACC", 0)).put("MODIFICADO", o.optInt("MODIFICADO"));
        if (o.has("FECHA_RECORDATORIO")) r.put("FECHA_RECORDATORIO", o.optString("FECHA_RECORDATORIO"));
        return r;
    }

    private JSONObject bodeguero(String id) {
        JSONObject u = needUser(id);
        if (!"BODEGUERO".equals(u.optString("TIPO"))) throw new Fail("Tu usuario no tiene acceso a los pedidos de la bodega.");
        return u;
    }

    /** Assigns an unassigned order to the warehouse user; returns an error text or null. */
    private String assign(JSONObject o, JSONObject u) throws JSONException {
        if (o.optLong("BODEGUERO_ID") == 0 && PENDIENTE.equals(o.optString("ESTADO"))) {
            o.put("BODEGUERO_ID", u.optLong("ID")).put("BODEGUERO", u.optString("NOMBRE")).put("ESTADO", PREPARACION);
            return null;
        }
        if (o.optLong("BODEGUERO_ID") == u.optLong("ID")) return null;
        return o.optLong("BODEGUERO_ID") == 0 ? "El pedido ya no se puede asignar." : "El pedido ya fue asignado a " + o.optString("BODEGUERO") + ".";
    }

    /** GET getPedido, store mode (asignar = pedidoId to self-assign, estado = TRUE to advance the state). */
    private JSONObject getPedidoBodega(Map<String, String> p) throws JSONException {
        JSONObject u = bodeguero(s(p, "user"));
        JSONObject o = order(s(p, "pedidoId"));
        String error = null;
        if (!s(p, "asignar").isEmpty()) error = assign(o, u);
        if ("TRUE".equalsIgnoreCase(s(p, "estado"))) {
            String estado = o.optString("ESTADO");
            if (o.optLong("BODEGUERO_ID") != u.optLong("ID")) error = "Asígnate el pedido antes de cambiar su estado.";
            else if (PREPARACION.equals(estado)) o.put("ESTADO", LISTO);
            else if (EN_RUTA.equals(estado)) o.put("ESTADO", ENTREGADO).put("FECHA_ENTREGA", now());
            else if (LISTO.equals(estado)) error = "Asigna un mensajero y guarda para enviar el pedido.";
            else error = "El pedido ya está cerrado.";
        }
        String estado = o.optString("ESTADO");
        JSONObject r = new JSONObject().put("ID", o.optString("ID")).put("CLIENTE", o.optString("CLIENTE"))
                .put("CLIENTE_ID", o.optString("CLIENTE_ID")).put("TOTAL", o.optDouble("TOTAL"))
                .put("SUBTOTAL", o.optDouble("SUBTOTAL")).put("DESCUENTO", o.optDouble("DESCUENTO"))
                .put("REGALIA", o.optString("REGALIA")).put("PORCENTAJE", o.optInt("PORCENTAJE"))
                .put("VALOR_PROMO", o.optDouble("VALOR_PROMO", 0)).put("ESTADO", estado)
                .put("PAGACONNOMINA", o.optInt("PAGACONNOMINA")).put("CUENTACC", o.optDouble("CUENTACC", 0))
                .put("MENSAJERO", o.optString("MENSAJERO")).put("COLOR", COLORS.get(estado))
                .put("BODEGUERO", o.optLong("BODEGUERO_ID"))
                .put("CONFIRM", EN_RUTA.equals(estado) ? "¿Confirmas que el pedido fue entregado?" : "")
                .put("CANCELABLE", PENDIENTE.equals(estado) || PREPARACION.equals(estado) ? 1 : 0)
                .put("FORMA_PAGO", o.optString("FORMA_PAGO")).put("PAGA_CON", o.optString("PAGA_CON"))
                .put("PRODUCTOS", new JSONArray(o.getJSONArray("PRODUCTOS").toString()));
        if (error != null) r.put("ERROR", error);
        return r;
    }

    private JSONObject cancelPedido(Map<String, String> p) throws JSONException {
        JSONObject o = order(s(p, "pedidoId"));
        JSONObject u = needUser(s(p, "user"));
        if (!o.optString("USER").equals(u.optString("ID")) && o.optLong("BODEGUERO_ID") != u.optLong("ID")) {
            throw new Fail("El pedido no pertenece a este usuario.");
        }
        boolean byStore = o.optLong("BODEGUERO_ID") == u.optLong("ID") && PREPARACION.equals(o.optString("ESTADO"));
        if (!PENDIENTE.equals(o.optString("ESTADO")) && !byStore) throw new Fail("El pedido ya no se puede cancelar.");
        o.put("ESTADO", CANCELADO);
        JSONObject owner = user(o.optString("USER"));
        if (owner != null) owner.put("SALDO", money(owner.optDouble("SALDO", 0) + o.optDouble("CUENTACC", 0)));
        return ok("El pedido " + o.optString("ID") + " fue cancelado.");
    }

    private JSONObject programarRecordatorio(Map<String, String> p) throws JSONException {
        JSONObject o = order(s(p, "pedidoId"));
        if (s(p, "fecha").isEmpty()) {
            o.remove("FECHA_RECORDATORIO");
            return new JSONObject().put("RESULTADO", "Se eliminó el recordatorio.");
        }
        int dia = i(p, "fecha", 0);
        if (dia < 1 || dia > 31) throw new Fail("El día del recordatorio no es válido.");
        o.put("FECHA_RECORDATORIO", String.valueOf(dia));
        return new JSONObject().put("RESULTADO", "Te recordaremos hacer tu pedido el día " + dia + " de cada mes.");
    }

    // ------------------------------------------------------------------ warehouse and delivery

    private static boolean closed(JSONObject o) {
        return ENTREGADO.equals(o.optString("ESTADO")) || CANCELADO.equals(o.optString("ESTADO"));
    }

    private JSONObject getPedidosBodega(Map<String, String> p) throws JSONException {
        JSONObject u;
        try {
            u = bodeguero(s(p, "user"));
        } catch (Fail f) {
            return new JSONObject().put("ERROR", f.getMessage()).put("PEDIDOS", new JSONArray());
        }
        String error = null;
        if (!s(p, "asignar").isEmpty()) {
            JSONObject o = store.find("pedidos", "ID", s(p, "asignar"));
            error = o == null ? "El pedido " + s(p, "asignar") + " no existe." : assign(o, u);
        }
        List<JSONObject> list = new ArrayList<>();
        String bodega = u.optString("BODEGA");
        for (JSONObject o : store.table("pedidos")) {
            if (!bodega.isEmpty() && !bodega.equals(o.optString("BODEGA"))) continue;
            boolean mine = o.optLong("BODEGUERO_ID") == u.optLong("ID");
            if ("TRUE".equalsIgnoreCase(s(p, "misPedidos"))) {
                if (mine && closed(o) == "TRUE".equalsIgnoreCase(s(p, "history"))) list.add(0, o);
            } else if (o.optLong("BODEGUERO_ID") == 0 && PENDIENTE.equals(o.optString("ESTADO")) || mine && !closed(o)) {
                list.add(o);
            }
        }
        if (!"TRUE".equalsIgnoreCase(s(p, "misPedidos"))) list.sort((a, b) -> Long.compare(a.optLong("BODEGUERO_ID") == 0 ? 0 : 1, b.optLong("BODEGUERO_ID") == 0 ? 0 : 1));
        JSONArray out = new JSONArray();
        for (JSONObject o : list) {
            out.put(new JSONObject().put("ID", o.optString("ID")).put("CLIENTE", o.optString("CLIENTE"))
                    .put("BODEGUERO_ID", o.optLong("BODEGUERO_ID")).put("BODEGUERO", o.optString("BODEGUERO"))
                    .put("ESTADO", o.optString("ESTADO")).put("COLOR", COLORS.get(o.optString("ESTADO")))
                    .put("FECHA", o.optString("FECHA")).put("TOTAL", o.optDouble("TOTAL")));
        }
        JSONObject r = new JSONObject().put("PEDIDOS", out);
        if (error != null) r.put("ERROR", error);
        return r;
    }

    /** POST editPedido: new unit counts (did_i/cant_i) and/or the courier; a courier on a ready order sends it. */
    private JSONObject editPedido(Map<String, String> p) throws JSONException {
        JSONObject u = bodeguero(s(p, "user"));
        JSONObject o = order(s(p, "pedidoId"));
        if (o.optLong("BODEGUERO_ID") != u.optLong("ID")) throw new Fail("El pedido no está asignado a ti.");
        if (closed(o)) throw new Fail("El pedido ya está cerrado.");
        JSONArray lines = o.getJSONArray("PRODUCTOS");
        for (int k = 1; k <= i(p, "count", 0); k++) {
            String did = s(p, "did_" + k);
            int cant = i(p, "cant_" + k, -1);
            if (did.isEmpty()) continue;
            JSONObject l = null;
            for (int j = 0; j < lines.length(); j++) if (lines.getJSONObject(j).optString("ID").equals(did)) l = lines.getJSONObject(j);
            if (l == null) throw new Fail("El producto " + did + " no está en el pedido.");
            if (cant < 0) throw new Fail("La cantidad de " + l.optString("NOMBRE") + " no es válida.");
            if (cant > l.optInt("COUNT")) throw new Fail("Solo puedes reducir la cantidad de " + l.optString("NOMBRE") + ".");
            count(l, cant).put("ACTUALIZADO", 1);
            o.put("MODIFICADO", 1);
        }
        int mensajero = i(p, "mensajero", 0);
        if (mensajero > 0) {
            JSONObject m = store.find("users", "ID", mensajero);
            if (m == null || !"MENSAJERO".equals(m.optString("TIPO"))) throw new Fail("El mensajero no es válido.");
            o.put("MENSAJERO", String.valueOf(mensajero));
        } else if (i(p, "soloMensajero", 0) == 1) {
            throw new Fail("Selecciona un mensajero.");
        }
        if (LISTO.equals(o.optString("ESTADO")) && !o.optString("MENSAJERO").isEmpty()) o.put("ESTADO", EN_RUTA);
        price(o);
        return ok("OK");
    }

    private JSONObject getMensajeros(Map<String, String> p) throws JSONException {
        JSONObject u = user(s(p, "userId"));
        JSONArray out = new JSONArray();
        for (JSONObject m : store.where("users", "TIPO", "MENSAJERO")) {
            if ("0".equals(m.optString("ACTIVO"))) continue;
            if (u != null && !u.optString("BODEGA").isEmpty() && !u.optString("BODEGA").equals(m.optString("BODEGA"))) continue;
            out.put(new JSONObject().put("ID", m.optLong("ID")).put("NOMBRE", m.optString("NOMBRE")));
        }
        return new JSONObject().put("RESULT", out);
    }

    /** GET repartidor/getPedido: the delivery point, and the courier's position while the order is on its way. */
    private JSONObject tracking(Map<String, String> p) throws JSONException {
        JSONObject o = order(s(p, "pedidoId"));
        JSONObject r = new JSONObject().put("ID", o.optString("ID")).put("ESTADO", o.optString("ESTADO"))
                .put("LAT", num(o.optString("LAT"), 0)).put("LON", num(o.optString("LON"), 0));
        JSONObject m = o.optString("MENSAJERO").isEmpty() ? null : store.find("users", "ID", o.optString("MENSAJERO"));
        if (m != null && EN_RUTA.equals(o.optString("ESTADO")) && !m.optString("LAT").isEmpty()) {
            r.put("TLAT", num(m.optString("LAT"), 0)).put("TLON", num(m.optString("LON"), 0)).put("MENSAJERO", m.optString("NOMBRE"));
        }
        return r;
    }

    // ------------------------------------------------------------------ addresses

    private JSONObject getSitios(Map<String, String> p) throws JSONException {
        JSONObject pais = pais(s(p, "pais"));
        if (pais == null) throw new Fail("No hay sitios para " + s(p, "pais") + ".");
        boolean soloPuntos = "TRUE".equalsIgnoreCase(s(p, "soloPuntos"));
        JSONObject tree = new JSONObject();
        for (JSONObject row : store.where("sitios", "PAIS_ID", pais.optString("PAIS_ID"))) {
            JSONArray distritos = row.optJSONArray("DISTRITOS");
            for (int k = 0; distritos != null && k < distritos.length(); k++) {
                String prov = row.optString("PROVINCIA"), canton = row.optString("CANTON"), d = distritos.getString(k);
                if (soloPuntos && puntos(prov, canton, d).isEmpty()) continue;
                if (!tree.has(prov)) tree.put(prov, new JSONObject());
                JSONObject cantons = tree.getJSONObject(prov);
                if (!cantons.has(canton)) cantons.put(canton, new JSONArray());
                cantons.getJSONArray(canton).put(d);
            }
        }
        return new JSONObject().put("RESULT", tree);
    }

    private JSONObject getDireccionUsuario(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "user"));
        return new JSONObject().put("DIRECCION", u.optString("DIRECCION")).put("LAT", u.optString("LAT")).put("LON", u.optString("LON"));
    }

    private JSONObject saveNewUserAddress(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "userId"));
        String prov = req(p, "provincia", "Selecciona la provincia."), canton = req(p, "canton", "Selecciona el cantón."),
                distrito = req(p, "distrito", "Selecciona el distrito.");
        if (s(p, "lat").isEmpty() || s(p, "lon").isEmpty()) throw new Fail("Marca la ubicación en el mapa.");
        store.insert("direcciones", new JSONObject().put("USER", u.opt("ID")).put("Provincia", prov).put("Canton", canton)
                .put("Distrito", distrito).put("Direccion", s(p, "direccion")).put("Lat", num(s(p, "lat"), 0))
                .put("Lon", num(s(p, "lon"), 0)).put("Telefono", s(p, "telefono")));
        return ok("OK");
    }

    private JSONObject getUserAddresses(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "userId"));
        JSONArray out = new JSONArray();
        for (JSONObject d : store.where("direcciones", "USER", u.opt("ID"))) {
            out.put(copy(d).put("Id", d.optLong("ID")));
        }
        return new JSONObject().put("RESULTS", out);
    }

    private JSONObject deleteUserAddress(Map<String, String> p) throws JSONException {
        JSONObject d = store.find("direcciones", "ID", s(p, "addressId"));
        if (d == null) throw new Fail("La dirección no existe.");
        store.table("direcciones").remove(d);
        return ok("OK");
    }

    // ------------------------------------------------------------------ check-ins

    private static double distance(JSONObject row, double lat, double lon) {
        double dl = row.optDouble("LAT", 0) - lat, dn = row.optDouble("LON", 0) - lon;
        return dl * dl + dn * dn;
    }

    private JSONObject getPlaces(Map<String, String> p) throws JSONException {
        JSONObject c = needCompany(req(p, "company", "Falta la compañía."), null);
        double lat = num(s(p, "lat"), 0), lon = num(s(p, "lon"), 0);
        List<JSONObject> registered = new ArrayList<>(store.where("places", "COMPANY", c.opt("ID")));
        registered.sort((a, b) -> Double.compare(distance(a, lat, lon), distance(b, lat, lon)));
        List<JSONObject> google = new ArrayList<>();
        for (JSONObject g : store.table("googlePlaces")) {
            boolean known = false;
            for (JSONObject r : registered) known |= r.optString("GOOGLE_ID").equals(g.optString("GOOGLE_ID"));
            if (!known) google.add(g);
        }
        google.sort((a, b) -> Double.compare(distance(a, lat, lon), distance(b, lat, lon)));
        JSONArray out = new JSONArray();
        for (JSONObject r : registered) {
            out.put(new JSONObject().put("ID", r.optString("ID")).put("NOMBRE", r.optString("NOMBRE"))
                    .put("CONTACTO", r.optString("CONTACTO")).put("LAT", r.optDouble("LAT", 0)).put("LON", r.optDouble("LON", 0)));
        }
        for (JSONObject g : google) out.put(copy(g));
        return new JSONObject().put("RESULTS", out);
    }

    /** POST savePlace: registers a place (id = the Google place id, absent for a new place). */
    private JSONObject savePlace(Map<String, String> p) throws JSONException {
        JSONObject c = needCompany(req(p, "company", "Falta la compañía."), null);
        String nombre = req(p, "nombre", "Escribe el nombre del lugar.");
        String googleId = s(p, "id");
        JSONObject google = googleId.isEmpty() ? null : store.find("googlePlaces", "GOOGLE_ID", googleId);
        for (JSONObject r : store.where("places", "COMPANY", c.opt("ID"))) {
            if (!googleId.isEmpty() && r.optString("GOOGLE_ID").equals(googleId)) throw new Fail("ALERTA", "Este lugar ya está registrado.");
        }
        double lat = num(s(p, "lat"), google == null ? 0 : google.optDouble("LAT")), lon = num(s(p, "lon"), google == null ? 0 : google.optDouble("LON"));
        JSONObject r = store.insert("places", new JSONObject().put("COMPANY", c.opt("ID")).put("GOOGLE_ID", googleId)
                .put("NOMBRE", nombre).put("CONTACTO", s(p, "contacto")).put("LAT", lat).put("LON", lon));
        return ok("OK").put("ID", r.optString("ID"));
    }

    private JSONObject updatePlace(Map<String, String> p) throws JSONException {
        JSONObject r = store.find("places", "ID", s(p, "id"));
        if (r == null) throw new Fail("El lugar no existe.");
        if (!s(p, "nombre").isEmpty()) r.put("NOMBRE", s(p, "nombre"));
        r.put("CONTACTO", s(p, "contacto"));
        return ok("OK");
    }

    /** POST uploadPhoto: a base64 JPEG; answers NAME (used later as IMGn) and ID (the client's photoId), both text. */
    private JSONObject uploadPhoto(Map<String, String> p) throws JSONException {
        needUser(s(p, "user"));
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(req(p, "attachment", "Falta la imagen."));
        } catch (IllegalArgumentException e) {
            throw new Fail("La imagen no es válida.");
        }
        JSONObject row = store.insert("fotos", new JSONObject().put("USER", s(p, "user")).put("PHOTO_ID", s(p, "photoId")).put("BYTES", bytes.length));
        String name = "checkin_" + row.optString("ID") + ".jpg";
        row.put("NAME", name);
        store.files.put(name, bytes);
        return new JSONObject().put("NAME", name).put("ID", s(p, "photoId"));
    }

    private JSONObject saveCheckIn(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "user"));
        JSONObject c = needCompany(req(p, "company", "Falta la compañía."), null);
        JSONObject place = store.find("places", "ID", s(p, "place"));
        if (place == null) throw new Fail("Selecciona un lugar registrado.");
        JSONArray imgs = new JSONArray();
        for (int k = 1; !s(p, "IMG" + k).isEmpty(); k++) {
            if (!store.files.containsKey(s(p, "IMG" + k))) throw new Fail("La foto " + s(p, "IMG" + k) + " no fue recibida.");
            imgs.put(s(p, "IMG" + k));
        }
        JSONObject r = store.insert("checkins", new JSONObject().put("USER", u.opt("ID")).put("COMPANY", c.opt("ID"))
                .put("PLACE", place.opt("ID")).put("TIPO", s(p, "tipo").isEmpty() ? "0" : s(p, "tipo"))
                .put("COMENTARIO", s(p, "comment")).put("FECHA", now()).put("IMAGENES", imgs));
        return ok("OK").put("ID", r.optString("ID"));
    }

    private JSONObject getCheckIns(Map<String, String> p) throws JSONException {
        JSONObject c = needCompany(req(p, "company", "Falta la compañía."), null);
        JSONObject u = needUser(s(p, "user"));
        Calendar from = Calendar.getInstance();
        String rango = s(p, "rango");
        if ("DIA".equals(rango)) {
            from.set(Calendar.HOUR_OF_DAY, 0);
            from.set(Calendar.MINUTE, 0);
            from.set(Calendar.SECOND, 0);
        } else {
            from.add(Calendar.DAY_OF_YEAR, "SEM".equals(rango) ? -7 : "MES".equals(rango) ? -30 : -365);
        }
        String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(from.getTime());
        Map<String, String> tipos = new HashMap<>();
        JSONArray types = c.optJSONArray("CHECKIN_TYPES");
        for (int k = 0; types != null && k < types.length(); k++) tipos.put(types.getJSONObject(k).optString("ID"), types.getJSONObject(k).optString("NOMBRE"));
        boolean admin = "ADMIN".equals(u.optString("USER_TYPE"));
        List<JSONObject> rows = store.where("checkins", "COMPANY", c.opt("ID"));
        JSONArray out = new JSONArray();
        for (int k = rows.size() - 1; k >= 0; k--) {
            JSONObject ci = rows.get(k);
            if (!admin && !ci.optString("USER").equals(u.optString("ID")) || ci.optString("FECHA").compareTo(since) < 0) continue;
            JSONObject place = store.find("places", "ID", ci.opt("PLACE"));
            JSONObject author = user(ci.optString("USER"));
            JSONArray att = new JSONArray();
            JSONArray imgs = ci.optJSONArray("IMAGENES");
            for (int j = 0; imgs != null && j < imgs.length(); j++) att.put(new JSONObject().put("IMAGE", base + "fotos/" + imgs.getString(j)));
            out.put(new JSONObject().put("NOMBRE", place == null ? "" : place.optString("NOMBRE"))
                    .put("CONTACTO", place == null ? "" : place.optString("CONTACTO"))
                    .put("TIPO", tipos.containsKey(ci.optString("TIPO")) ? tipos.get(ci.optString("TIPO")) : "General")
                    .put("FECHA", ci.optString("FECHA")).put("COMENTARIO", ci.optString("COMENTARIO"))
                    .put("USUARIO", author == null ? "" : author.optString("NOMBRE")).put("ATTACHMENTS", att));
        }
        return new JSONObject().put("RESULTS", out);
    }

    // ------------------------------------------------------------------ containers

    private JSONObject stock(String user, String envase, int fisico, boolean create) throws JSONException {
        for (JSONObject r : store.where("inventario", "USER", user)) {
            if (r.optString("ENVASE").equals(envase) && r.optInt("FISICO") == fisico) return r;
        }
        return create ? store.insert("inventario", new JSONObject().put("USER", (long) num(user, 0))
                .put("ENVASE", (long) num(envase, 0)).put("FISICO", fisico).put("INVENTARIO", 0)) : null;
    }

    private JSONObject getMisEnvases(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "user"));
        JSONArray out = new JSONArray();
        for (JSONObject r : store.where("inventario", "USER", u.opt("ID"))) {
            JSONObject e = store.find("envases", "ID", r.opt("ENVASE"));
            if (e == null) continue;
            out.put(new JSONObject().put("ID", e.optString("ID")).put("NOMBRE", e.optString("NOMBRE"))
                    .put("IMAGEN", e.optString("IMAGEN")).put("FISICO", r.optInt("FISICO")).put("INVENTARIO", r.optInt("INVENTARIO")));
        }
        JSONObject r = new JSONObject().put("ENVASES", out);
        JSONObject c = company("", u);
        if (c != null && !c.optString("ENVASES_POPUP").isEmpty()) r.put("POPUP", c.optString("ENVASES_POPUP"));
        return r;
    }

    private List<JSONObject> puntos(String prov, String canton, String distrito) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : store.table("puntosCanje")) {
            if ((prov.isEmpty() || prov.equals(r.optString("PROVINCIA"))) && (canton.isEmpty() || canton.equals(r.optString("CANTON")))
                    && (distrito.isEmpty() || distrito.equals(r.optString("DISTRITO")))) out.add(r);
        }
        return out;
    }

    private JSONObject getPuntosCanje(Map<String, String> p) throws JSONException {
        needUser(s(p, "user"));
        return new JSONObject().put("PUNTOS", copies(puntos(s(p, "provincia"), s(p, "canton"), s(p, "distrito"))));
    }

    /** POST generaCodigo: a code holding the chosen containers (taken from the sender until applied or cancelled). */
    private JSONObject generaCodigo(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "user"));
        JSONArray items = new JSONArray();
        List<Object[]> takes = new ArrayList<>();
        for (int k = 0; k <= i(p, "count", 0); k++) {
            String envase = s(p, "producto_" + k);
            int cant = i(p, "cantidad_" + k, 0), fisico = i(p, "fisico_" + k, 0);
            if (envase.isEmpty() || cant <= 0) continue;
            JSONObject e = store.find("envases", "ID", envase);
            JSONObject row = stock(u.optString("ID"), envase, fisico, false);
            if (e == null) throw new Fail("El envase " + envase + " no existe.");
            if (row == null || row.optInt("INVENTARIO") < cant) throw new Fail("No tienes suficientes " + e.optString("NOMBRE") + ".");
            takes.add(new Object[]{row, cant});
            items.put(new JSONObject().put("ID", e.optString("ID")).put("NOMBRE", e.optString("NOMBRE")).put("IMAGEN", e.optString("IMAGEN"))
                    .put("FISICO", fisico).put("CANTIDAD", cant));
        }
        if (items.length() == 0) throw new Fail("Selecciona al menos un envase.");
        for (Object[] t : takes) ((JSONObject) t[0]).put("INVENTARIO", ((JSONObject) t[0]).optInt("INVENTARIO") - (Integer) t[1]);
        String code;
        do {
            code = String.format(Locale.US, "ENV%06d", random.nextInt(1000000));
        } while (store.find("codigos", "CODIGO", code) != null);
        store.insert("codigos", new JSONObject().put("CODIGO", code).put("USER", u.opt("ID")).put("ESTADO", PENDIENTE)
                .put("FECHA", now()).put("PRODUCTOS", items));
        return ok("OK").put("CODIGO", code);
    }

    private JSONObject pendingCode(String codigo) {
        JSONObject c = store.find("codigos", "CODIGO", codigo);
        if (c == null) throw new Fail("El código " + codigo + " no existe.");
        if (!PENDIENTE.equals(c.optString("ESTADO"))) throw new Fail("El código " + codigo + " ya fue " + c.optString("ESTADO").toLowerCase(Locale.ROOT) + ".");
        return c;
    }

    private JSONObject validaCodigo(Map<String, String> p) throws JSONException {
        JSONObject c = pendingCode(s(p, "codigo"));
        JSONObject sender = user(c.optString("USER"));
        return new JSONObject().put("CODIGO", c.optString("CODIGO")).put("ESTADO", c.optString("ESTADO"))
                .put("USUARIO", sender == null ? "" : sender.optString("NOMBRE")).put("PRODUCTOS", new JSONArray(c.getJSONArray("PRODUCTOS").toString()));
    }

    private void move(JSONObject code, String toUser) throws JSONException {
        JSONArray items = code.getJSONArray("PRODUCTOS");
        for (int k = 0; k < items.length(); k++) {
            JSONObject it = items.getJSONObject(k);
            JSONObject row = stock(toUser, it.optString("ID"), it.optInt("FISICO"), true);
            row.put("INVENTARIO", row.optInt("INVENTARIO") + it.optInt("CANTIDAD"));
        }
    }

    /** POST aplicaCodigo: the receiver (store) accepts; the containers move to it. */
    private JSONObject aplicaCodigo(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "user"));
        JSONObject c = pendingCode(s(p, "codigo"));
        if (c.optString("USER").equals(u.optString("ID"))) throw new Fail("No puedes recibir tu propio código.");
        move(c, u.optString("ID"));
        c.put("ESTADO", "APLICADO").put("RECEPTOR", u.opt("ID")).put("FECHA_APLICADO", now());
        return ok("OK");
    }

    private JSONObject cancelaCodigo(Map<String, String> p) throws JSONException {
        JSONObject c = pendingCode(s(p, "codigo"));
        move(c, c.optString("USER"));
        c.put("ESTADO", CANCELADO);
        return ok("OK");
    }

    private JSONObject getHistorialEnvases(Map<String, String> p) throws JSONException {
        JSONObject u = needUser(s(p, "user"));
        List<JSONObject> rows = new ArrayList<>(store.table("codigos"));
        Collections.reverse(rows);
        JSONArray out = new JSONArray();
        for (JSONObject c : rows) {
            boolean sent = c.optString("USER").equals(u.optString("ID")), got = c.optString("RECEPTOR").equals(u.optString("ID"));
            if (!sent && !got) continue;
            JSONArray prods = new JSONArray();
            JSONArray items = c.getJSONArray("PRODUCTOS");
            for (int k = 0; k < items.length(); k++) {
                prods.put(new JSONObject().put("NOMBRE", items.getJSONObject(k).optString("NOMBRE"))
                        .put("CANTIDAD", items.getJSONObject(k).optString("CANTIDAD")));
            }
            out.put(new JSONObject().put("FECHA", c.optString("FECHA")).put("ESTADO", c.optString("ESTADO"))
                    .put("CODIGO", c.optString("CODIGO")).put("TIPO", sent ? "ENVIADO" : "RECIBIDO").put("PRODUCTOS", prods));
        }
        return new JSONObject().put("RESULTS", out);
    }
}
