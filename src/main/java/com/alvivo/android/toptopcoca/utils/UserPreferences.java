/*
 * Keeps one private SharedPreferences file holding the user's profile, country settings, promo and
 * coupon values, links, feature flags and a shopping cart. Most values are strings, each written
 * through its own Editor and applied, then read back with a default chosen per method. The cart is
 * a single JSON object string mapping product IDs, plus a fixed SPECIAL_CONTEST entry, to product
 * objects. getCart parses it and sorts by price with MyJSONComparator, and the count, total,
 * lookup and emptiness checks all build on that parse. Cart changes also reach the server through
 * ServerClient, using the handler fields declared beside clearCart.
 */
package com.alvivo.android.toptopcoca.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance holds only the preference handle plus the dialog and handler fields used by cart
 * requests, so instances built from different Contexts see the same stored data.
 */
public class UserPreferences {
    /**
     * Each constant is the literal key written to the file, so renaming one leaves values saved
     * under the old name unread on devices that already have them.
     */
    public static final String KEY_BODEGUERO = "BODEGUERO";

    /**
     * Name of the preference file the constructor opens.
     */
    private static final String PREFERENCE_KEY = "com.alvivo.android.toptopcoca.PREFERENCES_KEY";
    public static final String KEY_BANNER = "BANNER";
    public static final String KEY_COLOR1 = "COLOR1";
    public static final String KEY_COLOR2 = "COLOR2";
    public static final String KEY_NOMBRE = "NOMBRE";
    public static final String KEY_CEDULA = "CEDULA";
    public static final String KEY_EMAIL = "EMAIL";
    public static final String KEY_PIN = "PIN";
    public static final String KEY_USER_ID = "USER_ID";
    public static final String KEY_COMPANY = "COMPANY";
    public static final String KEY_COMPANY_ID = "COMPANY_ID";
    public static final String KEY_ADMIN = "ADMIN";
    public static final String KEY_CARRITO = "CARRITO";
    public static final String KEY_BODEGA = "BODEGA";
    public static final String KEY_DIRECCION_ENVIO = "DIRECCION_ENVIO";
    public static final String KEY_LAT_Y_LONG = "LAT_Y_LONG";
    public static final String KEY_NOTIF = "NOTIFICATION";
    public static final String KEY_DIRECCION = "DIRECCION";
    public static final String KEY_MINIMO_PEDIDO = "MINIMO_PEDIDO";
    public static final String KEY_MENSAJE_ENVASE = "MENSAJE_ENVASE";
    public static final String KEY_ENVASES_TIPO = "ENVASES_TIPO";
    public static final String KEY_ENVASES_TYC = "ENVASES_TYC";
    public static final String KEY_ENVASES_GUIA = "ENVASES_GUIA";
    public static final String KEY_PROMOCIONES_URL = "PROMOCIONES_URL";
    public static final String KEY_FORMAS_PAGO_URL = "FORMAS_PAGO_URL";
    public static final String KEY_QR_CODE = "QR_CODE";
    public static final String KEY_REGALIA_CARRITO = "REGALIA_CARRITO";
    public static final String KEY_MIN_REGALIA_CARRITO = "REGALIA_CARRITO_MIN";
    public static final String KEY_PAIS = "PAIS";
    public static final String KEY_PAIS_ID = "PAIS_ID";
    public static final String KEY_MONEDA = "MONEDA";
    public static final String KEY_FECHA_NACIMIENTO = "FECHA_NACIMIENTO";
    public static final String KEY_CEDULA_MAYOR = "CEDULA_MAYOR";
    public static final String KEY_CHECK_MAYOR = "CHECK_MAYOR";
    public static final String KEY_BLOQUEAR_BENEFICIO = "BLOQUEAR_BENEFICIO";

    /**
     * CHECKED_NOTIFS is a presence flag that checkLastNotif sets and resetCheckedNotifs removes,
     * while LAST_NOTIF keeps the last notification value it compared against.
     */
    public static final String KEY_CHECKED_NOTIFS = "CHECKED_NOTIFS";
    public static final String KEY_LAST_NOTIF = "LAST_NOTIF";
    /**
     * Rewritten on each addToCart call in dd-MM-yyyy form and compared by carritoAbandonado.
     */
    public static final String KEY_FECHA_CARRITO = "FECHA_CARRITO";
    public static final String KEY_DEEP_LINK = "DEEP_LINK";
    /**
     * Holds the last envases popup value that checkEnvasesNotif reported as new.
     */
    public static final String KEY_ENVASES_POPUP = "ENVASES_POPUP";

    public static final String KEY_COMPANY_USER_TYPE = "COMPANY_USER_TYPE";

    public static final String KEY_PDF_REFERIDOS = "PDF_REFERIDOS";
    public static final String KEY_PDF_RULETA = "PDF_RULETA";
    public static final String KEY_PDF_PUNTOS = "PDF_PUNTOS";

    public static final String KEY_BENEFICIO = "BENEFICIO";
    public static final String KEY_DESCUENTO = "DESCUENTO";

    public static final String KEY_PROMO_ID = "PROMO_ID";
    public static final String KEY_PROMO_VALOR = "PROMO_VALOR";
    public static final String KEY_PROMO_PORCENTAJE = "PROMO_PORCENTAJE";
    public static final String KEY_PROMO_REFERIDO = "PROMO_REFERIDO";
    public static final String KEY_TIPO_USUARIO = "TIPO_USUARIO";
    public static final String KEY_REGLAMENTO_PROMOS_URL = "REGLAMENTO_PROMOS_URL";
    public static final String KEY_TERMINOS_URL = "TERMINOS_CONDICIONES_URL";
    public static final String KEY_POLITICA_URL = "POLITICA_PRIVACIDAD_URL";
    public static final String KEY_IDIOMA = "";
    public static final String KEY_DEVICE_ID = "DEVICE_ID";
    public static final String KEY_ETIQUETA_PRECIO = "ETIQUETA_PRECIO";
    public static final String KEY_BLOQ_PROM_COD_KOF = "BLOQ_PROM_COD_KOF";
    public static final String KEY_BLOQ_PROM_COD_COMPANY = "BLOQ_PROM_COD_COMPANY";
    public static final String KEY_BLOQ_VIDEO_PUNTOS = "BLOQ_VIDEO_PUNTOS";
    public static final String KEY_BLOQ_VIDEO_INVYGAN = "BLOQ_VIDEO_INVYGAN";
    public static final String KEY_FACTURA_ELECTRONICA = "FACTURA_ELECTRONICA";
    public static final String KEY_POPUP_CHECKOUT_URL = "POPUP_CHECKOUT_URL";

    public static final String KEY_CUPONES = "CUPONES";
    public static final String KEY_CUPON_SELECCIONADO = "CUPON_SELECCIONADO";

    public static final String KEY_CUPON_ACTIVO = "CUPON_ACTIVO";

    /**
     * Saved in the same apply as the registration id, so the two values are written together.
     */
    private static final String PROPERTY_APP_VERSION = "appVersion";
    public static final String PROPERTY_REG_ID = "registration_id";
    public static final String KEY_WHATSAPP = "WHATSAPP";

    /**
     * ENVASES and VENTAS are presence flags: the setters store a marker or remove the key, and the
     * getters only test whether the key exists.
     */
    public static final String KEY_ENVASES = "ENVASES";
    public static final String KEY_VENTAS = "VENTAS";

    /**
     * The single handle every method reads and writes; it is set once in the constructor.
     */
    private SharedPreferences prefs;

    public UserPreferences(Context context){
        // MODE_PRIVATE limits the file to this app, and asking for the same name from any Context
        // returns the same stored data.
        prefs = context.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE);
    }

    /**
     * Wipes every stored key except the device id, so getDeviceId returns the same value after a
     * reset as before it.
     */
    public void clear(){
        // The id is read before clearing because Editor.clear drops it along with everything else;
        // an empty stored id is not carried over.
        String deviceId = null;
        if(prefs.contains(KEY_DEVICE_ID))
            deviceId = prefs.getString(KEY_DEVICE_ID, "");

        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // When an editor is applied, its clear runs before its puts, so the device id written here
        // survives the wipe.
        if(deviceId != null && !deviceId.isEmpty())
            editor.putString(KEY_DEVICE_ID, deviceId);
        editor.apply();
    }

    public boolean isEmpty(){
        // Counts the user as present as soon as a user id key exists, whatever its value. The
        // four-argument saveUserInfo does not write this key, so it leaves this check unchanged.
        return !prefs.contains(KEY_USER_ID);
    }

    /**
     * Stores the registration id and the app version it was obtained under; getRegId and
     * getAppVersion return an empty string and 0 when nothing was saved.
     */
    public void saveRegistrationId(String regid, int apVersion){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regid);
        editor.putInt(PROPERTY_APP_VERSION, apVersion);
        editor.apply();
    }

    /**
     * Returns the cached id when one exists. Otherwise it reads ANDROID_ID, stores it and returns
     * it, so later calls reuse the stored value instead of querying Settings again.
     */
    public String getDeviceId(Context context){
        if(prefs.contains(KEY_DEVICE_ID))
            return prefs.getString(KEY_DEVICE_ID, "");
        else{
            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_DEVICE_ID, deviceId);
            editor.apply();
            return deviceId;
        }
    }

    /**
     * Each policy gets its own key, the politicaId prefixed with ACC_POLITICA_. isAccPolitica only
     * checks that this key exists and never reads the TRUE value.
     */
    public void setAccPolitica(String politicaId){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ACC_POLITICA_" + politicaId, "TRUE");
        editor.apply();
    }

    public boolean isAccPolitica(String politicaId){
        return prefs.contains("ACC_POLITICA_" + politicaId);
    }

    public String getRegId() {
        return prefs.getString(PROPERTY_REG_ID, "");
    }

    public int getAppVersion(){
        return prefs.getInt(PROPERTY_APP_VERSION, 0);
    }

    public void saveNotifMsg(String notifMsg){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_NOTIF, notifMsg);
        editor.apply();
    }

    /**
     * Tells absent from empty apart: with no saved message it returns null, while a saved empty
     * message returns an empty string.
     */
    public String getNotifMsg(){
        if(prefs.contains(KEY_NOTIF))
            return prefs.getString(KEY_NOTIF, "");
        else
            return null;
    }

    /**
     * Removes the message, so getNotifMsg returns null again afterwards.
     */
    public void deleteNotif(){
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(KEY_NOTIF);
        editor.apply();
    }

    public void saveWhatsappNumber(String number){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_WHATSAPP, number);
        editor.apply();
    }

    /**
     * This overload writes the pin and the user id, so isEmpty returns false afterwards. The
     * four-argument overload below writes the cedula instead and leaves pin and user id as they
     * were.
     */
    public void saveUserInfo(String nombre, String email, String company, String pin, String userId){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_NOMBRE, nombre);
        editor.putString(KEY_EMAIL, email);
        editor.putString(KEY_PIN, pin);
        editor.putString(KEY_COMPANY, company);
        editor.putString(KEY_USER_ID, userId);
        editor.apply();
    }

    public void saveUserInfo(String nombre, String email, String cedula, String company){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_NOMBRE, nombre);
        editor.putString(KEY_EMAIL, email);
        editor.putString(KEY_CEDULA, cedula);
        editor.putString(KEY_COMPANY, company);
        editor.apply();
    }

    public void savePin(String pin){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PIN, pin);
        editor.apply();
    }

    public void saveUserId(String userId){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_USER_ID, userId);
        editor.apply();
    }

    public void saveColors(String color1, String color2){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_COLOR1, color1);
        editor.putString(KEY_COLOR2, color2);
        editor.apply();
    }

    /**
     * Returns true only when the banner differs from the stored one and was saved; with nothing
     * stored, the comparison is against an empty string. banner must be non-null because equals is
     * called on it.
     */
    public boolean saveBanner(String banner){
        String b = prefs.getString(KEY_BANNER, "");
        if(banner.equals(b)) return false;
        else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_BANNER, banner);
            editor.apply();
            return true;
        }
    }

    public void saveCompanyId(String companyId){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_COMPANY_ID, companyId);
        editor.apply();
    }

    /**
     * Once the checked flag exists, this returns true without comparing, until resetCheckedNotifs
     * removes the flag. Without the flag, a value equal to the stored one returns false, and any
     * other value sets the flag, is stored and returns true. Example: with A stored and no flag, a
     * call with A returns false. A call with B stores B, sets the flag and returns true, after
     * which a call with A also returns true.
     */
    public boolean checkLastNotif(String lastNotif){
        if(prefs.contains(KEY_CHECKED_NOTIFS)) return true;

        // l stays null when no notification has been stored, so the first call without the flag
        // always takes the saving branch.
        String l = null;
        if(prefs.contains(KEY_LAST_NOTIF))
            l = prefs.getString(KEY_LAST_NOTIF, "");

        if(l != null && l.equals(lastNotif)) return false;
        else{
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_CHECKED_NOTIFS, "TRUE");
            editor.putString(KEY_LAST_NOTIF, lastNotif);
            editor.apply();
            return true;
        }
    }

    /**
     * Re-enables the comparison in checkLastNotif while keeping the last stored value.
     */
    public void resetCheckedNotifs(){
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(KEY_CHECKED_NOTIFS);
        editor.apply();
    }

    public void setBodega(String bodega){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_BODEGA, bodega);
        editor.apply();
    }

    /**
     * Returns an empty string when no bodega was set.
     */
    public String getBodega(){
        return prefs.getString(KEY_BODEGA, "");
    }

    public String getNombre(){
        return prefs.getString(KEY_NOMBRE, "");
    }

    public String getCedula(){
        return prefs.getString(KEY_CEDULA, "");
    }

    public String getEmail(){
        return prefs.getString(KEY_EMAIL, "");
    }

    public String getCompany(){
        return prefs.getString(KEY_COMPANY, "");
    }

    public String getCompanyId(){
        return prefs.getString(KEY_COMPANY_ID, "");
    }

    public String getPin(){
        return prefs.getString(KEY_PIN, "");
    }

    public String getUserId(){
        return prefs.getString(KEY_USER_ID, "");
    }

    public String getColor1(){
        return prefs.getString(KEY_COLOR1, "");
    }

    public String getColor2(){
        return prefs.getString(KEY_COLOR2, "");
    }

    /**
     * The admin flag is stored as a real boolean, unlike most other flags here, which are strings;
     * it defaults to false.
     */
    public boolean isAdmin(){
        return prefs.getBoolean(KEY_ADMIN, false);
    }

    public void setIsAdmin(boolean isAdmin){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_ADMIN, isAdmin);
        editor.apply();
    }

    /**
     * Cancels every redemption attached to a cart entry, then removes the cart and its date. The
     * removal runs even when the stored cart fails to parse, and in that case no cancellation is
     * sent.
     */
    public void clearCart(){
        String carritoStr = prefs.getString(KEY_CARRITO, "");
        try {
            if (!carritoStr.isEmpty()) {
                JSONObject carrito = new JSONObject(carritoStr);
                Iterator<?> keys = carrito.keys();
                List<JSONObject> lista = new ArrayList<>();
                while (keys.hasNext())
                    lista.add(carrito.getJSONObject((String) keys.next()));

                // Sorting only changes the order in which the cancellations are sent.
                Collections.sort(lista, new MyJSONComparator());
                JSONObject[] result = lista.toArray(new JSONObject[lista.size()]);

                // Cancel any redemption still attached to a cart item
                for (JSONObject p : result) {
                    try {
                        if (p.has("CANJEID")) {
                            // The server's reply is ignored through noHandler.
                            ServerClient.cancelarCanje(p.getInt("CANJEID"), noHandler);
                        }
                    } catch (JSONException e) {
                        // A bad field in one entry is logged, and the loop carries on with the
                        // remaining entries.
                        e.printStackTrace();
                    }
                }
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(KEY_CARRITO);
        editor.remove(KEY_FECHA_CARRITO);
        editor.apply();
    }

    /**
     * Shared by addToCart and dismissProgressHandler: addToCart assigns the dialog just before the
     * request that dismissProgressHandler answers, and the handler reads whatever dialog is
     * assigned when the reply arrives.
     */
    ProgressDialog progress;

    /**
     * Dismisses the dialog on success and on failure alike, so it closes whatever the server
     * replies.
     */
    AsyncHttpResponseHandler dismissProgressHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            progress.dismiss();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            progress.dismiss();
        }
    };

    /**
     * Handler for requests whose outcome nothing acts on: cart saves in addToCart and redemption
     * cancellations in clearCart.
     */
    AsyncHttpResponseHandler noHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {}
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        }
    };

    /**
     * Sets or removes one product in the stored cart and returns cantidad unchanged. A positive
     * count writes COUNT into the caller's own producto object, stores it under its ID and sends
     * it to the server with the stored user id. Zero or less removes the entry. Example: cantidad
     * 3 for ID 17 stores key 17 holding the product with COUNT 3, and a later call with cantidad 0
     * deletes key 17.
     */
    public int addToCart(JSONObject producto, int cantidad, Context context){
        String carritoStr = prefs.getString(KEY_CARRITO, "");
        // Starts empty so that a missing cart behaves like a cart with no items.
        JSONObject carrito = new JSONObject();
        try {
            if(!carritoStr.isEmpty()){
                carrito = new JSONObject(carritoStr);
            }

            if(cantidad > 0) {
                producto.put("COUNT", cantidad);
                carrito.put(producto.getString("ID"), producto);
                ServerClient.guardarCarrito(prefs.getString(KEY_USER_ID, ""), producto, noHandler);
            }
            else {
                // A removed item that still holds a "CANJEID" has that redemption cancelled. The
                // progress dialog is assigned before the call because dismissProgressHandler
                // dismisses it when the request finishes.
                if(producto.has("CANJEID")) {
                    progress = UiUtils.showSendingDataDialog(context);
                    ServerClient.cancelarCanje(producto.getInt("CANJEID"), dismissProgressHandler);
                }

                // Removing an ID that is not in the cart leaves the cart as it was.
                carrito.remove(producto.getString("ID"));
            }
        } catch (JSONException e) {
            // On a parse or field error, the cart as built so far is still written below, and the
            // date is refreshed.
            e.printStackTrace();
        }

        // The date stamp uses the device's current date in dd-MM-yyyy form. carritoAbandonado
        // compares it with a string the caller supplies, so the caller must use the same format.
        String hoyStr = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_CARRITO, carrito.toString());
        editor.putString(KEY_FECHA_CARRITO, hoyStr);
        editor.apply();

        return cantidad;
    }

    /**
     * Returns true only when a cart date is stored and differs from hoyStr. With no stored date,
     * an equal date or any exception, it returns false. Only addToCart writes the date, so a cart
     * changed only through addSpecialContestToCart has no date to compare.
     */
    public boolean carritoAbandonado(String hoyStr){
        try {
            String fechaCarritoStr = prefs.getString(KEY_FECHA_CARRITO, "");

            if(!fechaCarritoStr.equals("") && !fechaCarritoStr.equals(hoyStr))
                return true;
        } catch (Exception e){
        }

        return false;
    }

    /**
     * Stores the entry under the fixed key SPECIAL_CONTEST, so the cart holds at most one and a
     * new call replaces it. Unlike addToCart, it sends nothing to the server and leaves the cart
     * date alone. getCart still lists the entry like any product.
     */
    public int addSpecialContestToCart(JSONObject producto, int cantidad){
        String carritoStr = prefs.getString(KEY_CARRITO, "");
        JSONObject carrito = new JSONObject();
        try {
            if (!carritoStr.isEmpty()) {
                carrito = new JSONObject(carritoStr);
            };

            if (cantidad > 0) {
                producto.put("COUNT", cantidad);
                carrito.put("SPECIAL_CONTEST", producto);
            } else {
                carrito.remove("SPECIAL_CONTEST");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_CARRITO, carrito.toString());
        editor.apply();
        return cantidad;
    }

    /**
     * Returns false for an empty, absent or unparseable cart.
     */
    public boolean hasSpecialContest(){
        String carritoStr = prefs.getString(KEY_CARRITO, "");
        JSONObject carrito = new JSONObject();
        try {
            if (!carritoStr.isEmpty()) {
                carrito = new JSONObject(carritoStr);
                return carrito.has("SPECIAL_CONTEST");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isCartEmpty(){
        // Also true when the stored cart cannot be parsed, because getCart returns an empty array
        // in that case.
        JSONObject[] result = getCart();
        if(result.length <= 0) return true;
        else return false;
    }

    /**
     * With a null producto, returns the number of entries, counting any special contest entry; an
     * empty cart makes the JSONObject constructor throw, which is caught and yields 0. Otherwise
     * it returns the COUNT stored under the product's ID, or 0 when that ID is absent.
     */
    public int getCartCount(JSONObject producto){
        String carritoStr = prefs.getString(KEY_CARRITO, "");
        try{
            if(producto == null) return new JSONObject(carritoStr).length();
            if(!carritoStr.isEmpty()){
                JSONObject carrito = new JSONObject(carritoStr);
                if(carrito.has(producto.getString("ID"))) {
                    JSONObject productoCarrito = carrito.getJSONObject(producto.getString("ID"));
                    return productoCarrito.getInt("COUNT");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Sums COUNT times the per-unit price, PRECIO divided by CANT_PAQUETE, over all entries.
     * Example: PRECIO 1200, CANT_PAQUETE 6 and COUNT 3 add 3 * 200 = 600. An entry missing any of
     * the three fields throws before the addition and adds nothing.
     */
    public double getCartTotal(){
        JSONObject[] carrito = getCart();
        double contador = 0d;

        if(carrito.length > 0){
            for(int i = 0; i < carrito.length; i++){
                try {
                    double precioProducto = carrito[i].getDouble("PRECIO");
                    int cantidad = carrito[i].getInt("COUNT");
                    int cantPaquete = carrito[i].getInt("CANT_PAQUETE");
                    contador += cantidad*(precioProducto/cantPaquete);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return contador;
    }

    /**
     * Parses the stored cart and returns its entries sorted by price, highest first. If any value
     * is not a JSON object, the whole parse fails and an empty array is returned; an absent or
     * empty cart also gives an empty array. The objects are parsed fresh from the stored string,
     * so changing them does not change the stored cart until it is saved again.
     */
    public JSONObject[] getCart(){
        String carritoStr = prefs.getString(KEY_CARRITO, "");
        try {
            if(!carritoStr.isEmpty()){
                JSONObject carrito = new JSONObject(carritoStr);
                Iterator<?> keys = carrito.keys();
                List<JSONObject> lista = new ArrayList<>();
                while(keys.hasNext())
                    lista.add(carrito.getJSONObject((String)keys.next()));

                Collections.sort(lista, new MyJSONComparator());
                return lista.toArray(new JSONObject[lista.size()]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new JSONObject[0];
    }

    /**
     * Scans the sorted cart from the start and returns the first entry whose ID matches. Entries
     * without an ID are skipped, and null is returned when nothing matches.
     */
    public JSONObject getCartProduct(String id){
        JSONObject[] carrito = getCart();
        for(int i = 0; i < carrito.length; i++) {
            try {
                if(carrito[i].getString("ID").equals(id)) return carrito[i];
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * direccion must be non-null because toString is called on it; getSavedDireccion parses the
     * string again on each call.
     */
    public void saveDireccion(JSONObject direccion){
        SharedPreferences.Editor editor= prefs.edit();
        editor.putString(KEY_DIRECCION, direccion.toString());
        editor.apply();
    }

    /**
     * Returns null when no address is saved or when the stored text does not parse.
     */
    public JSONObject getSavedDireccion(){
        String direccionStr = prefs.getString(KEY_DIRECCION, "");

        if(direccionStr.isEmpty()) return null;
        else
            try {
                return new JSONObject(direccionStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return null;
    }

    public void removeDireccion(){
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(KEY_DIRECCION);
        editor.apply();
    }

    /**
     * Same storage pattern as the address: the JSON is kept as text and parsed again by
     * getLatYLong, which returns null when absent or unparseable.
     */
    public void saveLatYLong(JSONObject latYLong){
        SharedPreferences.Editor editor= prefs.edit();
        editor.putString(KEY_LAT_Y_LONG, latYLong.toString());
        editor.apply();
    }

    public JSONObject getLatYLong(){
        String latYLongStr = prefs.getString(KEY_LAT_Y_LONG, "");

        if(latYLongStr.isEmpty()) return null;
        else
            try {
                return new JSONObject(latYLongStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return null;
    }

    public void removeLatYLong(){
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(KEY_LAT_Y_LONG);
        editor.apply();
    }

    /**
     * The shipping address is kept under its own key, separate from the address saved by
     * saveDireccion, and is read back with the same null-on-absent rule.
     */
    public void saveDireccionEnvio(JSONObject direccionEnvio){
        SharedPreferences.Editor editor= prefs.edit();
        editor.putString(KEY_DIRECCION_ENVIO, direccionEnvio.toString());
        editor.apply();
    }

    public JSONObject getSavedDireccionEnvio(){
        String direccionStr = prefs.getString(KEY_DIRECCION_ENVIO, "");

        if(direccionStr.isEmpty()) return null;
        else
            try {
                return new JSONObject(direccionStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return null;
    }

    public void removeDireccionEnvio(){
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(KEY_DIRECCION_ENVIO);
        editor.apply();
    }

    /**
     * Turns null, empty and the literal text null into 0, so getSavedMinimoPedido always has a
     * number to parse for values saved here.
     */
    public void saveMinimoPedido(String minimoStr){
        SharedPreferences.Editor editor = prefs.edit();
        if(minimoStr == null || minimoStr.equals("") || minimoStr.equals("null")) minimoStr = "0";
        editor.putString(KEY_MINIMO_PEDIDO, minimoStr);
        editor.apply();
    }

    /**
     * Parses with Float.valueOf and widens the result to double; an absent key gives 0.
     */
    public double getSavedMinimoPedido() {
        String minimoStr = prefs.getString(KEY_MINIMO_PEDIDO, "");
        if (minimoStr == null || minimoStr.equals("")) return 0d;
        else return Float.valueOf(minimoStr);
    }

    /**
     * Read back by getSavedMensajePedido, which returns an empty string when nothing was saved.
     */
    public void saveMensajeEnvase(String mensaje){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_MENSAJE_ENVASE, mensaje);
        editor.apply();
    }

    public String getSavedMensajePedido(){
        return prefs.getString(KEY_MENSAJE_ENVASE, "");
    }

    public void setEnvasesTipo(String envasesTipo){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_ENVASES_TIPO, envasesTipo);
        editor.apply();
    }

    public void setEnvasesTyc(String envasesTyc){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_ENVASES_TYC, envasesTyc);
        editor.apply();
    }

    public void setEnvasesGuia(String envasesGuia){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_ENVASES_GUIA, envasesGuia);
        editor.apply();
    }

    public void setPromocionesUrl(String promocionesUrl){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PROMOCIONES_URL, promocionesUrl);
        editor.apply();
    }

    public void setFormasPagoUrl(String formasPagoUrl){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_FORMAS_PAGO_URL, formasPagoUrl);
        editor.apply();
    }

    public void setQrCode(String qrcode){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_QR_CODE, qrcode);
        editor.apply();
    }

    public void setRegaliaCarrito(String regalia){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_REGALIA_CARRITO, regalia);
        editor.apply();
    }

    public void setRegaliaCarritoMin(String regaliaMin){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_MIN_REGALIA_CARRITO, regaliaMin);
        editor.apply();
    }

    /**
     * The default of 0 covers an absent key, and the catch turns non-numeric text into 0 as well.
     */
    public double getRegaliaCarritoMin() {
        String regMin = prefs.getString(KEY_MIN_REGALIA_CARRITO, "0");
        try {
            return Double.parseDouble(regMin);
        } catch (Exception e) {
            return 0d;
        }
    }

    /**
     * Kept until clearDeepLink removes it; getDeepLink returns null, not an empty string, when
     * nothing is stored.
     */
    public void setDeepLink(String deepLinkUrl){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_DEEP_LINK, deepLinkUrl);
        editor.apply();
    }

    public void clearDeepLink(){
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(KEY_DEEP_LINK);
        editor.apply();
    }

    public void setEnvases(boolean envases){
        SharedPreferences.Editor editor = prefs.edit();
        if (envases) editor.putString(KEY_ENVASES, "TRUE");
        else editor.remove(KEY_ENVASES);
        editor.apply();
    }

    public void setVentas(boolean ventas){
        SharedPreferences.Editor editor = prefs.edit();
        if (ventas) editor.putString(KEY_VENTAS, "TRUE");
        else editor.remove(KEY_VENTAS);
        editor.apply();
    }

    // The stored QR code is handed out only once and then removed
    public String getQrCode(){
        // The null default separates no code from an empty code, and only a non-null value is
        // removed, so a second call returns null.
        String qrCode = prefs.getString(KEY_QR_CODE, null);
        if(qrCode != null){
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(KEY_QR_CODE);
            editor.apply();
        }
        return qrCode;
    }

    public void setPais(String paisId, String pais, String moneda){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PAIS, pais);
        editor.putString(KEY_PAIS_ID, paisId);
        editor.putString(KEY_MONEDA, moneda);
        editor.apply();
    }

    /**
     * Also writes the WhatsApp number, under the same key that saveWhatsappNumber uses; the
     * three-argument overload leaves it unchanged.
     */
    public void setPais(String paisId, String pais, String moneda, String whatsapp){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PAIS, pais);
        editor.putString(KEY_PAIS_ID, paisId);
        editor.putString(KEY_MONEDA, moneda);
        editor.putString(KEY_WHATSAPP, whatsapp);
        editor.apply();
    }

    public void setReglamentoPromosUrl(String url){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_REGLAMENTO_PROMOS_URL, url);
        editor.apply();
    }

    public void setTerminosCondicionesUrl(String url){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_TERMINOS_URL, url);
        editor.apply();
    }

    public void setPoliticaPrivacidadUrl(String url){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_POLITICA_URL, url);
        editor.apply();
    }

    public void setPopupCheckout(String url) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_POPUP_CHECKOUT_URL, url);
        editor.apply();
    }

    public void setEtiquetaPrecio(String etiqueta){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_ETIQUETA_PRECIO, etiqueta);
        editor.apply();
    }

    /**
     * Falls back to the label PRECIO when none was set.
     */
    public String getEtiquetaPrecio(){
        return prefs.getString(KEY_ETIQUETA_PRECIO, "PRECIO");
    }

    public String getPopupCheckout() {
        return prefs.getString(KEY_POPUP_CHECKOUT_URL, "");
    }

    public String getRegamentoPromosUrl(){
        return prefs.getString(KEY_REGLAMENTO_PROMOS_URL, "");
    }

    public String getTerminosCondicionesUrl(){
        return prefs.getString(KEY_TERMINOS_URL, "");
    }

    public String getPoliticaPrivacidadUrl(){
        return prefs.getString(KEY_POLITICA_URL, "");
    }

    /**
     * With no country saved, returns Costa Rica, and getPaisId below returns CRC.
     */
    public String getPais(){ return prefs.getString(KEY_PAIS, "Costa Rica"); }

    public String getPaisId(){
        return prefs.getString(KEY_PAIS_ID, "CRC");
    }

    public String getWhatsappNumber(){
        return prefs.getString(KEY_WHATSAPP, "");
    }

    public String getMoneda(){ return prefs.getString(KEY_MONEDA, ""); }

    public boolean getEnvases(){
        return prefs.contains(KEY_ENVASES);
    }

    public boolean getVentas(){
        return prefs.contains(KEY_VENTAS);
    }

    public String getDeepLink(){
        return prefs.getString(KEY_DEEP_LINK, null);
    }
    /**
     * These getters return null rather than an empty string when their key was never set.
     */
    public String getEnvasesTipo() { return prefs.getString(KEY_ENVASES_TIPO, null); }
    public String getEnvasesTyc() { return prefs.getString(KEY_ENVASES_TYC, null); }
    public String getEnvasesGuia() { return prefs.getString(KEY_ENVASES_GUIA, null); }
    public String getPromocionesUrl() { return prefs.getString(KEY_PROMOCIONES_URL, null); }
    public String getFormasPagoUrl() { return prefs.getString(KEY_FORMAS_PAGO_URL, null); }
    public String getRegaliaCarrito() { return prefs.getString(KEY_REGALIA_CARRITO, null); }

    /**
     * Returns true and stores the value the first time it differs from the stored one, and false
     * when it equals it. Example: successive calls with X, X and Y return true, false and true.
     */
    public boolean checkEnvasesNotif(String envasesNotif) {
        String notif = null;
        if(prefs.contains(KEY_ENVASES_POPUP))
            notif = prefs.getString(KEY_ENVASES_POPUP, "");

        if(notif != null && notif.equals(envasesNotif)) return false;
        else{
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_ENVASES_POPUP, envasesNotif);
            editor.apply();
            return true;
        }
    }

    /**
     * Writes both identity fields and sets the age check flag in one apply.
     * clearCheckValidacionEdad later removes only the flag, so the cedula and birth date stay
     * readable.
     */
    public void setDataMayorEdad(String cedula, String fechaNacimiento) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_CEDULA_MAYOR, cedula);
        editor.putString(KEY_FECHA_NACIMIENTO, fechaNacimiento);
        editor.putBoolean(KEY_CHECK_MAYOR, true);
        editor.apply();
    }

    public String getCedulaMayor() {
        return prefs.getString(KEY_CEDULA_MAYOR, "");
    }

    public String getFechaNacimiento() {
        return prefs.getString(KEY_FECHA_NACIMIENTO, "");
    }

    public boolean getCheckMayor() {
        return prefs.getBoolean(KEY_CHECK_MAYOR, false);
    }

    public void clearCheckValidacionEdad() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(KEY_CHECK_MAYOR);
        editor.apply();
    }

    public void setIsBodeguero(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_BODEGUERO, value);
        editor.apply();
    }

    /**
     * Only the exact string 1 counts as true; an absent key defaults to 0 and gives false.
     */
    public boolean isBodeguero() {
        String isBodeguero = prefs.getString(KEY_BODEGUERO, "0");
        return "1".equals(isBodeguero);
    }

    public void setCompanyUserType(String type){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_COMPANY_USER_TYPE, type);
        editor.apply();
    }

    /**
     * Defaults to CONSUMIDORES when no type was saved.
     */
    public String getCompanyUserType(){
        return prefs.getString(KEY_COMPANY_USER_TYPE, "CONSUMIDORES");
    }


    public void setPdfReferidos(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PDF_REFERIDOS, valor);
        editor.apply();
    }

    public String getPdfReferidos(){
        return prefs.getString(KEY_PDF_REFERIDOS, "");
    }

    public void setPdfRuleta(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PDF_RULETA, valor);
        editor.apply();
    }

    public String getPdfRuleta(){
        return prefs.getString(KEY_PDF_RULETA, "");
    }

    public void setPdfPuntos(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PDF_PUNTOS, valor);
        editor.apply();
    }

    public String getPdfPuntos(){
        return prefs.getString(KEY_PDF_PUNTOS, "");
    }

    public void setBeneficio(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_BENEFICIO, valor);
        editor.apply();
    }

    /**
     * An absent key falls back to the key's own name as text, which fails to parse, so absent and
     * non-numeric values both give 0.
     */
    public double getBeneficio() {
        try {
            return Double.parseDouble(prefs.getString(KEY_BENEFICIO, KEY_BENEFICIO));
        } catch (Exception e) {
            return 0;
        }
    }

    public void setDescuento(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_DESCUENTO, valor);
        editor.apply();
    }

    public double getDescuento() {
        try {
            // A missing discount parses its default of 0, and non-numeric text is caught and gives
            // 0.
            return Double.parseDouble(prefs.getString(KEY_DESCUENTO, "0"));
        } catch (Exception e) {
            return 0;
        }
    }

    public void setPromoId(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PROMO_ID, valor);
        editor.apply();
    }

    public String getPromoId(){
        return prefs.getString(KEY_PROMO_ID, "");
    }

    public void setPromoValor(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PROMO_VALOR, valor);
        editor.apply();
    }

    /**
     * Removes the promo id, value and percentage flag together; the referral value under
     * PROMO_REFERIDO is kept.
     */
    public void borrarPromo(){
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(KEY_PROMO_ID);
        editor.remove(KEY_PROMO_VALOR);
        editor.remove(KEY_PROMO_PORCENTAJE);
        editor.apply();
    }

    public double getPromoValor() {
        try {
            // The empty default fails to parse, so an absent value yields 0 through the catch.
            return Double.parseDouble(prefs.getString(KEY_PROMO_VALOR, ""));
        } catch (Exception e) {
            return 0;
        }
    }

    public void setPromoPorcentaje(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PROMO_PORCENTAJE, valor);
        editor.apply();
    }

    public boolean getPromoPorcentaje() {
            try {
                // parseBoolean returns true only for the text true in any letter case, so the
                // empty default and any other text give false; the other boolean getters below
                // follow the same rule.
                return Boolean.parseBoolean(prefs.getString(KEY_PROMO_PORCENTAJE, ""));
            } catch (Exception e) {
                return false;
            }
    }

    public void setPromoReferido(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PROMO_REFERIDO, valor);
        editor.apply();
    }

    public String getPromoReferido(){
        return prefs.getString(KEY_PROMO_REFERIDO, "");
    }

    public void setBloquearBeneficio(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_BLOQUEAR_BENEFICIO, valor);
        editor.apply();
    }

    public boolean getBloquearBeneficio() {
        try {
            return Boolean.parseBoolean(prefs.getString(KEY_BLOQUEAR_BENEFICIO, ""));
        } catch (Exception e) {
            return false;
        }
    }

    public String getTipoUsuario(){
        return prefs.getString(KEY_TIPO_USUARIO, "");
    }
    public void setTipoUsuario(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_TIPO_USUARIO, valor);
        editor.apply();
    }

    public String getIdioma(){
        return prefs.getString(KEY_IDIOMA, "");
    }
    public void setIdioma(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_IDIOMA, valor);
        editor.apply();
    }

    public String getBloqPromCodKof(){
        return prefs.getString(KEY_BLOQ_PROM_COD_KOF, "");
    }
    public void setBloqPromCodKof(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_BLOQ_PROM_COD_KOF, valor);
        editor.apply();
    }

    public String getBloqPromCodCompany(){
        return prefs.getString(KEY_BLOQ_PROM_COD_COMPANY, "");
    }
    public void setBloqPromCodCompany(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_BLOQ_PROM_COD_COMPANY, valor);
        editor.apply();
    }

    public boolean getBloqVideoPuntos() {
        try {
            return Boolean.parseBoolean(prefs.getString(KEY_BLOQ_VIDEO_PUNTOS, ""));
        } catch (Exception e) {
            return false;
        }
    }
    public void setBloqVideoPuntos(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_BLOQ_VIDEO_PUNTOS, valor);
        editor.apply();
    }

    public boolean getBloqVideoInvYGan() {
        try {
            return Boolean.parseBoolean(prefs.getString(KEY_BLOQ_VIDEO_INVYGAN, "false"));
        } catch (Exception e) {
            return false;
        }
    }
    public void setBloqVideoInvYGan(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_BLOQ_VIDEO_INVYGAN, valor);
        editor.apply();
    }

    public boolean getFacturaElectronica() {
        try {
            return Boolean.parseBoolean(prefs.getString(KEY_FACTURA_ELECTRONICA, "false"));
        } catch (Exception e) {
            return false;
        }
    }
    public void setFacturaElectronica(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_FACTURA_ELECTRONICA, valor);
        editor.apply();
    }

    /**
     * Returns the raw stored coupon text, or an empty string when none is set; nothing here parses
     * it.
     */
    public String getCupones(){
        return prefs.getString(KEY_CUPONES, "");
    }
    public void setCupones(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_CUPONES, valor);
        editor.apply();
    }

    public String getCuponSeleccionado(){
        return prefs.getString(KEY_CUPON_SELECCIONADO, "");
    }

    /**
     * Stores the coupon as text; clearCuponSeleccionado parses it as JSON with a PRODUCTOS array.
     */
    public void setCuponSelecccionado(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_CUPON_SELECCIONADO, valor);
        editor.apply();
    }

    /**
     * A productId of 0 clears the selected coupon unconditionally. Any other id clears it only
     * when the coupon's "PRODUCTOS" array holds a product with that "SKU". A missing or unparseable coupon leaves
     * it in place and returns false.
     */
    public boolean clearCuponSeleccionado(int productId){
        if(productId == 0){
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(KEY_CUPON_SELECCIONADO);
            editor.apply();
            return true;
        }
        else{
            String cuponSel = prefs.getString(KEY_CUPON_SELECCIONADO, "");
            try {
                JSONObject cupon = new JSONObject(cuponSel);
                JSONArray productos = cupon.getJSONArray("PRODUCTOS");
                // Stops at the first matching SKU. Each SKU is read as an int, so an entry whose
                // SKU is missing or non-numeric throws, and the coupon is kept.
                for(int i = 0; i < productos.length(); i++){
                    if(productId == productos.getJSONObject(i).getInt("SKU")){
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.remove(KEY_CUPON_SELECCIONADO);
                        editor.apply();
                        return true;
                    }
                }
            } catch (Exception e) {
            }
            return false;
        }
    }

    /**
     * Defaults to false, so a coupon counts as active only after setCuponActivo stores true.
     */
    public Boolean getCuponActivo(){
        try {
            return Boolean.parseBoolean(prefs.getString(KEY_CUPON_ACTIVO, "false"));
        } catch (Exception e) {
            return false;
        }
    }
    public void setCuponActivo(String valor){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_CUPON_ACTIVO, valor);
        editor.apply();
    }

    // Orders products by price, highest first
    class MyJSONComparator implements Comparator<JSONObject>{
        public int compare(JSONObject left, JSONObject right){
            try {
                // The arguments are passed right then left to reverse the natural order: prices
                // 300 and 500 are compared as 500 against 300, so 500 sorts first. A missing or
                // non-numeric PRECIO on either side makes the pair compare as equal.
                return Double.compare(right.getDouble("PRECIO"), left.getDouble("PRECIO"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return 0;
        }
    }
}
