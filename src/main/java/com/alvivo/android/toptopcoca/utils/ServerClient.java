/*
 * Builds and sends the app's server requests: each public static method packs its arguments into a
 * loopj RequestParams, using the key names the server expects, and hands them to RestClient.post
 * with an endpoint name from the constants below and the caller's handler. Results come back
 * through that handler, not as return values. No method keeps state between calls; the endpoint
 * constants are the only shared data. List-shaped inputs such as carts, orders and check-in images
 * are flattened into numbered keys, usually with a companion count. validateResponse handles the
 * other direction: it turns a raw response body into a pass or fail result and shows an alert when
 * the server reports ERROR or ALERTA.
 */
package com.alvivo.android.toptopcoca.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvivo.android.toptopcoca.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only helper. Every request method ends in a single RestClient.post call and passes the
 * handler through unchanged.
 */
public class ServerClient {
    /**
     * Endpoint names given to RestClient.post; the server address is not held here. Some endpoints
     * are shared: GET_SITIOS_URL serves both getSitios and getSitiosEnvases, and PUNTOS is
     * selected by the tipo value cancelarCanje sends.
     */
    private static final String UPDATE_USER_DATA = "updateUserData";
    private static final String UPDATE_CLIENTE_DATA = "updateClienteData";
    private static final String UPDATE_PLACE_URL = "updatePlace";
    private static final String GET_DIRECCION_USER  = "getDireccionUsuario";
    private static final String LOGIN_URL = "recoverUser";
    private static final String REGISTER_URL = "login";
    private static final String RECOVER_URL = "recoverPassw";
    private static final String GET_REFERIDO = "getReferido";
    private static final String CAMBIAR_PIN_URL = "cambiarClaveUsuarioFemsa";
    private static final String SEND_NOTIF_URL = "sendNotif";
    private static final String FACTURAR_URL = "facturar";
    private static final String TOKEN_URL = "saveToken";
    private static final String SAVE_NEW_USER_ADDRESS = "saveNewUserAddress";
    private static final String GET_USER_ADDRESSES = "getUserAddresses";
    private static final String DELETE_USER_ADDRESS = "deleteUserAddress";
    private static final String GET_SPECIAL_CONTEST = "currentSpecialContest";
    private static final String GET_PRODUCTO = "getProducto";
    private static final String GET_MENSAJEROS = "getMensajeros";
    private static final String EDIT_PEDIDO_URL = "editPedido";
    private static final String CANCELAR_PEDIDO_URL = "cancelPedido";
    private static final String GET_SITIOS_URL = "getSitios";
    private static final String GET_USER_DATA  = "getUserData";
    private static final String GET_CLIENTE_DATA  = "getClienteData";
    private static final String SAVE_PLACE_URL = "savePlace";
    private static final String UPLOAD_PHOTO_URL = "uploadPhoto";
    private static final String HACER_PEDIDO_URL = "hacerPedido";
    private static final String REGISTER_USER_URL = "registrarConsumidor";
    private static final String SALDO = "saldo";
    private static final String PUNTOS = "puntos";
    private static final String GET_USER_TSE = "getUserTse";
    private static final String GET_PUNTOS_ENVASES = "getPuntosCanje";
    private static final String GET_MIS_ENVASES = "getMisEnvases";
    private static final String VALIDA_CODIGO_PROMO = "validaPromocion";
    private static final String ENVASES_CREA_CODIGO = "generaCodigo";
    private static final String ENVASES_VALIDA_CODIGO = "validaCodigo";
    private static final String ENVASES_APLICA_CODIGO = "aplicaCodigo";
    private static final String ENVASES_CANCELA_CODIGO = "cancelaCodigo";
    private static final String SAVE_CHEKCIN_URL = "saveCheckIn";
    private static final String GET_HISTORY_ENVASES = "getHistorialEnvases";
    private static final String GET_PAISES_URL = "getPaises";
    private static final String LOGIN_ESPECIAL = "loginEspecial";
    private static final String GUARDAR_CARRITO = "guardarCarrito";
    private static final String PROGRAMAR_RECORDATORIO = "programarRecordatorio";
    private static final String GET_DATOS_PDV = "getDatosPdv";

    public static void getPaises(AsyncHttpResponseHandler handler) {
        // Sends an empty parameter set, so the endpoint name alone selects the data.
        RequestParams params = new RequestParams();
        RestClient.post(GET_PAISES_URL, params, handler);
    }

    public static void validaCodigoPromocional(String userId, String codigo, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("codigo", codigo);
        params.put("user", userId);

        RestClient.post(VALIDA_CODIGO_PROMO, params, handler);
    }

    public static void cancelaCodigoEnvases(String codigo, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("codigo", codigo);

        RestClient.post(ENVASES_CANCELA_CODIGO, params, handler);
    }

    /**
     * The point-of-sale id goes under the key "user", the same key the consumer-side envases
     * methods fill with a consumer id.
     */
    public static void aplicaCodigoEnvases(String pdvId, String codigo, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("user", pdvId);
        params.put("codigo", codigo);

        RestClient.post(ENVASES_APLICA_CODIGO, params, handler);
    }

    public static void validaCodigoEnvases(String codigo, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("codigo", codigo);

        RestClient.post(ENVASES_VALIDA_CODIGO, params, handler);
    }

    /**
     * Flattens the product list into 1-based numbered keys plus a count. For example, two products
     * give count=2 and producto_1, fisico_1, cantidad_1, producto_2, fisico_2, cantidad_2. Each
     * entry is read through getString for ID, FISICO and CANTIDAD.
     */
    public static void creaCodigoEnvases(String consumidorId, List<JSONObject> list, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("user", consumidorId);
        params.put("count", list.size());

        for(int i = 1 ; i <= list.size() ; i++ ) {
            try {
                JSONObject tmpProduct = list.get(i-1);
                // If an entry lacks one of these keys, getString throws, the rest of that entry's
                // keys are skipped and the loop goes on. The count still reports the full list
                // size.
                params.put("producto_"+(i),tmpProduct.getString("ID"));
                params.put("fisico_"+(i),tmpProduct.getString("FISICO"));
                params.put("cantidad_"+(i),tmpProduct.getString("CANTIDAD"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        RestClient.post(ENVASES_CREA_CODIGO, params, handler);
    }

    public static void getHistorialEnvases(String consumidorId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("user", consumidorId);

        RestClient.post(GET_HISTORY_ENVASES, params, handler);
    }

    /**
     * The three location fields are sent exactly as given, with no check for empty values.
     */
    public static void getPuntosCanjeEnvases(String consumidorId, String provincia, String canton, String distrito, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("user", consumidorId);
        params.put("provincia", provincia);
        params.put("canton", canton);
        params.put("distrito", distrito);

        RestClient.post(GET_PUNTOS_ENVASES, params, handler);
    }

    public static void getMisEnvases(String consumidorId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("user", consumidorId);

        RestClient.post(GET_MIS_ENVASES, params, handler);
    }

    /**
     * getUserData and getClienteData send the same int under the same key; only the endpoint
     * differs.
     */
    public static void getUserData(int userId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);

        RestClient.post(GET_USER_DATA, params, handler);
    }

    public static void getClienteData(int userId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);

        RestClient.post(GET_CLIENTE_DATA, params, handler);
    }

    /**
     * This overload takes seven strings plus a boolean, which separates it from the five-string
     * version further down that posts to REGISTER_URL. The email travels as usuario and the pin as
     * clave, and the boolean becomes the string "1" or "0".
     */
    public static void registrarConsumidor(String cedula, String nombre, String telefono, String email, String pin, String userPais, boolean acceptNotifs, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("cedula", cedula);
        params.put("nombre", nombre);
        params.put("telefono", telefono);
        params.put("usuario", email);
        params.put("clave", pin);
        params.put("pais", userPais);
        params.put("acceptKOFNotif", acceptNotifs ? "1" : "0");

        RestClient.post(REGISTER_USER_URL, params, handler);
    }

    public static void actualizarDatosUsuario(String nombre, String email, String newPin, String telefono, String userId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The user id is sent under cedula, the key registrarConsumidor fills from its cedula
        // argument. The new pin reuses the registration key clave.
        params.put("cedula", userId);
        params.put("nombre", nombre);
        params.put("usuario", email);
        params.put("clave", newPin);
        params.put("telefono", telefono);

        RestClient.post(UPDATE_USER_DATA, params, handler);
    }

    /**
     * Every value, including lat, lon and notifs, is taken as a caller-formatted string and sent
     * unchanged.
     */
    public static void actualizaDatosCliente(String userId, String telefono, String correo, String fechaNacimiento, String lat, String lon, String notifs, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("usuario", userId);
        params.put("correo", correo);
        params.put("telefono", telefono);
        params.put("fechaNacimiento", fechaNacimiento);
        params.put("lat", lat);
        params.put("lon", lon);
        params.put("notifs", notifs);

        RestClient.post(UPDATE_CLIENTE_DATA, params, handler);
    }

    public static void getDireccionUser(int userId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("user", userId);

        RestClient.post(GET_DIRECCION_USER, params, handler);
    }

    public static void getSitios(String pais, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("pais",pais);
        RestClient.post(GET_SITIOS_URL, params, handler);
    }

    /**
     * Posts to the same endpoint as getSitios. The only difference is the added soloPuntos flag,
     * sent as the string "TRUE".
     */
    public static void getSitiosEnvases(String pais, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("pais",pais);
        params.put("soloPuntos", "TRUE");
        RestClient.post(GET_SITIOS_URL, params, handler);
    }

    public static void cancelarPedido(String user, String pedidoId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("user", user);
        params.put("pedidoId", pedidoId);
        RestClient.post(CANCELAR_PEDIDO_URL, params, handler);
    }

    /**
     * Sends the whole edited cart rather than a difference. mensajero and soloMensajero are passed
     * as the ints given.
     */
    public static void editPedido(String user, String pedidoId, List<JSONObject> myCart, int mensajero, int soloMensajero, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();

        params.put("user", user);
        params.put("pedidoId", pedidoId);
        params.put("count", myCart.size());
        params.put("mensajero", mensajero);
        params.put("soloMensajero", soloMensajero);

        int index = 1;
        for (JSONObject tmp:myCart) {
            try {
                // ID and COUNT are read as ints, so values that cannot be converted throw into the
                // catch below.
                params.put("did_"+index, tmp.getInt("ID"));
                params.put("cant_"+index, tmp.getInt("COUNT"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // index advances even when an entry fails, so keys stay aligned with cart positions. A
            // bad second entry leaves did_2 absent, but the third entry still goes to did_3.
            index++;
        }

        RestClient.post(EDIT_PEDIDO_URL, params, handler);
    }

    /**
     * Submits an order. It sends header fields, then numbered item keys starting at 1, then
     * payment and blocking flags. Optional values are omitted rather than sent empty, except
     * promocion.
     */
    public static void hacerPedido(String user, JSONObject[] pedidoArray, JSONObject direccion, String codigoPromo, String cedulaCliente, String fechaNac, String referido, String formaPago,
                                   String pagaCon, boolean bloquearBeneficio, String bloquearCodPromoBen, String nombreFacturacion, String cedulaFact, String correoFact, String tipoCedulaFact, String idCupon, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("user", user);
        params.put("count", pedidoArray.length);
        params.put("direccion", direccion);
        params.put("cedula", cedulaCliente);
        params.put("fechaNacimiento", fechaNac);
        // A null promo code becomes an empty string, so the promocion key is always present.
        params.put("promocion", codigoPromo != null ? codigoPromo : "");
        params.put("referido", referido);
        // The billing fields go all together or not at all. If any one of the four is empty, none
        // of them is sent.
        if(!nombreFacturacion.equals("") && !cedulaFact.equals("") && !correoFact.equals("") && !tipoCedulaFact.equals("")) {
            params.put("facturacionNombre", nombreFacturacion);
            params.put("facturacionCedula", cedulaFact);
            params.put("facturacionCorreo", correoFact);
            params.put("facturacionTipoCedula",tipoCedulaFact);
        }

        for (int i = 0; i < pedidoArray.length ; i ++) {
            try {
                // ID, COUNT and COMBINA are read before any put, so if one is missing, nothing at
                // all is sent for that item. A failure further down leaves a partial item. In both
                // cases count still equals pedidoArray.length.
                int sku = pedidoArray[i].getInt("ID");
                int cant = pedidoArray[i].getInt("COUNT");
                int combina = pedidoArray[i].getInt("COMBINA");

                // giroId is not numbered, so the whole order carries one such key, filled from the
                // items that have GIROID.
                if(pedidoArray[i].has("GIROID")) {
                    params.put("giroId",pedidoArray[i].getString("GIROID"));
                }

                // Only the presence of CANJECRM is checked, not its value. Such items also need
                // PRECIO and CANJEID, sent as price_n and canjeId_n.
                if (pedidoArray[i].has("CANJECRM")) {
                    params.put("precio_"+(i+1), pedidoArray[i].getDouble("PRECIO"));
                    params.put("canjeId_"+(i+1), pedidoArray[i].getInt("CANJEID"));
                }

                // Item i of the array is sent with suffix i+1, so the first item gives sku_1,
                // cant_1 and comb_1.
                params.put("sku_"+(i+1), sku);
                params.put("cant_"+(i+1), cant);
                params.put("comb_"+(i+1), combina);
                params.put("permitirCodigoProm_"+(i+1), pedidoArray[i].getInt("PERMITIR_CODIGO_PROM"));
                params.put("permitirBeneficio_"+(i+1), pedidoArray[i].getInt("PERMITIR_BENEFICIO"));

                // Combination items expand their nested list under a two-level prefix. For
                // example, a second item with three parts gives comb_2_count=3, comb_2_sku_1 to
                // comb_2_sku_3 and the matching comb_2_cant_n keys.
                if(combina == 1) {
                    JSONArray combinacion = pedidoArray[i].getJSONArray("COMBINACION");

                    params.put("comb_"+(i+1)+"_count",combinacion.length());

                    for (int j = 0; j < combinacion.length() ; j ++) {
                        JSONObject tmpCombinacion = combinacion.getJSONObject(j);

                        params.put("comb_"+(i+1)+"_sku_"+(j+1),tmpCombinacion.getInt("ID"));
                        params.put("comb_"+(i+1)+"_cant_"+(j+1),tmpCombinacion.getInt("CANTIDAD"));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        params.put("formaPago",formaPago);
        params.put("pagaCon",pagaCon);

        try {
            // The flag is sent only when true; false sends no key, not "0".
            if(bloquearBeneficio) {
                params.put("bloquearBeneficio", "1");
            }
        } catch (Exception e) {

        }

        try {
            // Only the exact string "1" adds the key. A null value throws inside the try, the
            // exception is swallowed, and the key is simply left out.
            if(bloquearCodPromoBen.equals("1")) {
                params.put("bloquearCodPromoBen", "1");
            }
        } catch (Exception e) {

        }

        try {
            // A non-empty coupon id is sent. An empty id is left out, and so is a null one,
            // through the swallowed exception.
            if(!idCupon.equals("")) {
                params.put("cuponSeleccionado", idCupon);
            }
        } catch (Exception e) {

        }



        RestClient.post(HACER_PEDIDO_URL, params, handler);
    }

    /**
     * The contest argument is sent as photoId. The image travels as an ordinary string field named
     * attachment, not as a file part.
     */
    public static void UploadImg(Bitmap myImg,String userId, String contest, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("user", userId);
        params.put("photoId", contest);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG quality 60 trades image detail for a smaller upload. The whole image is held in
        // memory as bytes and then as base64 text.
        myImg.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        byte[] byte_arr = stream.toByteArray();
        // Base64.DEFAULT inserts line breaks into the encoded text; the server receives it with
        // those breaks.
        String image_str = Base64.encodeToString(byte_arr,Base64.DEFAULT);
        params.put("attachment",image_str);
        RestClient.post(UPLOAD_PHOTO_URL, params, handler);
    }

    /**
     * Unlike savePlace, the id is always sent here.
     */
    public static void updatePlace(String placeId, String nombre, String contacto, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("id", placeId);
        params.put("nombre", nombre);
        params.put("contacto", contacto);

        RestClient.post(UPDATE_PLACE_URL, params, handler);
    }

    public static void savePlace(String placeId, String nombre, String lat, String lon, String contacto, String company, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();

        // With a null placeId the id key is omitted.
        if(placeId != null){
            params.put("id", placeId);
        }

        // lat and lon are strings here, while saveNewUserAddress takes doubles.
        params.put("lat",lat);
        params.put("lon",lon);
        params.put("nombre",nombre);
        params.put("contacto",contacto);
        params.put("company",company);
        RestClient.post(SAVE_PLACE_URL, params, handler);
    }

    /**
     * Image names become IMG1, IMG2 and so on, with no count key. A null list sends no image keys.
     */
    public static void saveCheckIn(String user, String company, String placeId, String comentario, String tipo, ArrayList<JSONObject> checkinImgsUrl, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();

        params.put("user",user);
        params.put("company",company);
        params.put("comment",comentario);
        params.put("place",placeId);
        params.put("tipo",tipo);

        if(checkinImgsUrl != null) {
            int index = 1;
            for(JSONObject tmpImg : checkinImgsUrl) {
                try {
                    params.put("IMG"+index,tmpImg.get("NAME"));
                    // index advances only after a successful put, so failed entries leave no gap.
                    // Three images where the second lacks NAME give IMG1 and IMG2.
                    index++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        RestClient.post(SAVE_CHEKCIN_URL, params, handler);
    }

    /**
     * page is sent as iosPage.
     */
    public static void sendNotif(String mensaje, String usuario, String comp, String contestId, int page, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();

        params.put("msg",mensaje);
        params.put("user",usuario);
        params.put("company",comp);
        params.put("iosPage", page);

        // The constant goes first, so a null contestId does not throw. Any value other than "0",
        // including null, passes the check.
        if(!"0".equals(contestId)) {
            params.put("contest", contestId);
        }

        RestClient.post(SEND_NOTIF_URL, params, handler);
    }

    /**
     * The invoice number and amount are passed as caller-formatted strings.
     */
    public static void facturar(String contestId, String userId, String factura, String monto, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();

        params.put("contest",contestId);
        params.put("user",userId);
        params.put("factura",factura);
        params.put("monto",monto);

        RestClient.post(FACTURAR_URL, params, handler);
    }

    /**
     * The device id is posted to the endpoint named by TOKEN_URL.
     */
    public static void sendDeviceId(String userId, String deviceId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("user",userId);
        params.put("deviceId",deviceId);
        RestClient.post(TOKEN_URL, params, handler);
    }

    /**
     * This five-string overload posts to REGISTER_URL. It uses the keys email and pin, while the
     * other overload uses usuario and clave.
     */
    public static void registrarConsumidor(String nombre, String cedula, String email, String company, String pin, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("nombre", nombre);
        params.put("cedula", cedula);
        params.put("email", email);
        params.put("company", company);
        params.put("pin", pin);
        RestClient.post(REGISTER_URL, params, handler);
    }

    /**
     * Posts the email and pin to the endpoint named by LOGIN_URL.
     */
    public static void recoverUser(String email, String pin, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("pin", pin);
        RestClient.post(LOGIN_URL, params, handler);
    }

    public static void recoverPin(String email, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("email", email);
        RestClient.post(RECOVER_URL, params, handler);
    }

    public static void cambiarClaveUsuario(String usuario, String clave, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("user", usuario);
        params.put("pin", clave);
        RestClient.post(CAMBIAR_PIN_URL, params, handler);
    }

    /**
     * The address goes as a plain string under direccion, while hacerPedido puts a JSONObject
     * under the same key.
     */
    public static void getCurrentSpecialContest(String company, String addressStr, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("company", company);
        params.put("direccion", addressStr);
        RestClient.post(GET_SPECIAL_CONTEST, params, handler);
    }

    /**
     * All numeric arguments are sent as the ints given; no zero or negative value is filtered out
     * here.
     */
    public static void getProducto(String sku, String giroId, String company, String tipo, int puntosPremioId, int cantidad, int monto, int canjeId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("sku", sku);
        params.put("giroId", giroId);
        params.put("company", company);
        params.put("tipo", tipo);
        params.put("puntosPremioId", puntosPremioId);
        params.put("cantidad", cantidad);
        params.put("monto", monto);
        params.put("canjeId", canjeId);
        RestClient.post(GET_PRODUCTO, params, handler);
    }

    public static void getReferido(String codigo, String pais, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The codigo argument is sent under the key userId.
        params.put("userId", codigo);
        params.put("pais", pais);
        RestClient.post(GET_REFERIDO, params, handler);
    }

    public static void getMensajeros(String codigo, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", codigo);
        RestClient.post(GET_MENSAJEROS, params, handler);
    }

    /**
     * Coordinates are doubles here, and cel is sent under telefono.
     */
    public static void saveNewUserAddress(String codigo, double lat, double lon, String provincia, String canton, String distrito, String direccion, String cel, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", codigo);
        params.put("provincia", provincia);
        params.put("canton", canton);
        params.put("distrito", distrito);
        params.put("direccion", direccion);
        params.put("lat", lat);
        params.put("lon", lon);
        params.put("telefono", cel);
        RestClient.post(SAVE_NEW_USER_ADDRESS, params, handler);
    }

    /**
     * The caller's coordinates go along with the user id in the address request.
     */
    public static void getDireccionesUser(String codigo, double lat, double lon, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", codigo);
        params.put("lat", lat);
        params.put("lon", lon);
        RestClient.post(GET_USER_ADDRESSES, params, handler);
    }

    public static void deleteUserAddress(int codigo, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("addressId", codigo);
        RestClient.post(DELETE_USER_ADDRESS, params, handler);
    }

    public static void getUsuarioTse(String codigo, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("cedula", codigo);
        RestClient.post(GET_USER_TSE, params, handler);
    }

    /**
     * Uses the shared PUNTOS endpoint. The action is picked by the fixed tipo value CANCELARCANJE.
     */
    public static void cancelarCanje(int codigo, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("tipo", "CANCELARCANJE");
        params.put("canjeId", codigo);
        RestClient.post(PUNTOS, params, handler);
    }

    public static void obtenerSaldo(String codigo, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("user", codigo);
        RestClient.post(SALDO, params, handler);
    }

    /**
     * All six identity fields are sent as given; red and tipo are not checked here.
     */
    public static void loginEspecial(String email, String nombre, String tipo, String uId, String red, String company, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("nombre", nombre);
        params.put("tipo", tipo);
        params.put("uId", uId);
        params.put("red", red);
        params.put("company", company);
        RestClient.post(LOGIN_ESPECIAL, params, handler);
    }

    /**
     * idioma is forwarded as given.
     */
    public static void getDatosPdv(String codigoUsuario, String contestId, String idioma, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("user", codigoUsuario);
        params.put("contest", contestId);
        params.put("idioma", idioma);
        RestClient.post(GET_DATOS_PDV, params, handler);
    }

    public static void guardarCarrito(String userId,  JSONObject toCart, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        // The product object is sent as its JSON text through toString, not as separate keys.
        params.put("product",toCart.toString());
        RestClient.post(GUARDAR_CARRITO, params, handler);
    }

    public static void programarRecordatorio (String pedidoId, int time, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("pedidoId", pedidoId);

        // A time of 0 means no fecha key is sent. Any other int, including a negative one, is sent
        // as is.
        if(time != 0) {
            params.put("fecha", time);
        }

        RestClient.post(PROGRAMAR_RECORDATORIO, params, handler);
    }

    /**
     * Returns true only when the body parses as a JSON object with neither ERROR nor ALERTA. Every
     * false result shows an alert first, so callers need not show one themselves.
     */
    public static boolean validateResponse(Context context, byte[] responseBody){
        try {
            String stringBody = new String(responseBody,"UTF-8");
            // The full body is logged at error level under a DEBUG tag, including any personal
            // data it carries.
            Log.e("DEBUG - Response", stringBody);
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
            // The target type is a string-keyed map, so a body that is a JSON array or a bare
            // value fails to parse and lands in the catch. An empty body gives a null map from
            // Gson, and the containsKey call then throws into the same catch.
            Map<String, Object> myTmpMap = gson.fromJson(stringBody, type);

            // ERROR is checked before ALERTA, so a body with both shows only the ERROR text.
            // Html.fromHtml strips markup from the message. A value that is not a string makes the
            // cast throw, which falls through to the generic alert.
            if(myTmpMap.containsKey("ERROR")) {
                //valid error
                UiUtils.showErrorAlert(context, "Alerta",Html.fromHtml((String) myTmpMap.get("ERROR")).toString());
                return false;
            } else if(myTmpMap.containsKey("ALERTA")) {
                UiUtils.showErrorAlert(context, "Alerta",Html.fromHtml((String) myTmpMap.get("ALERTA")).toString());
                return false;
            }
        } catch (Exception e) {
            // Any parse, decode or cast failure ends here. It shows the generic server error from
            // string resources instead of the server's text.
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
            return false;
        }
        // Extra keys do not matter: any parsed object without the two keys counts as success.
        return true;
    }
}
