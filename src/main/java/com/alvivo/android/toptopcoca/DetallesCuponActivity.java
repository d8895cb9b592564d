/*
 * Shows the details of one coupon, passed as a JSON string in the cupon extra, and lets the user
 * attach it to a product in the saved cart. onCreate parses that string once into the cupon field.
 * It fills the name, discount or gift, expiry and terms labels, and lists the coupon's products in
 * a three-column grid. aplicar then reads the same object to match cart items against those
 * products, and on success stores the coupon in UserPreferences and closes the screen.
 */
package com.alvivo.android.toptopcoca;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivo.android.toptopcoca.ui.ProductosListAdapter2;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetallesCuponActivity extends AppCompatActivity {

    Context context;
    UserPreferences preferences;
    DecimalFormat formatter;
    JSONObject cupon;
    private ImageCache imageCache;
    private RecyclerView productosView;
    private String moneda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalles_cupon);
        getSupportActionBar().hide();
        context = this;

        preferences = new UserPreferences(context);
        moneda = preferences.getMoneda();

        // Locale.US fixes comma grouping and a dot as the decimal mark. The pattern allows one
        // decimal, but the next line raises that to two, so 2500 shows as 2,500 and 1234.567 as
        // 1,234.57.
        formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###,###,###.#");
        formatter.setMaximumFractionDigits(2);

        TextView reglamento = (TextView) findViewById(R.id.textView_reglamento);
        // Lets the terms text scroll inside its own view.
        reglamento.setMovementMethod(new ScrollingMovementMethod());

        TextView nombre = (TextView) findViewById(R.id.textView_nombre);
        TextView descripcioTitulo = (TextView) findViewById(R.id.textView_desc_titulo);
        TextView descripcion = (TextView) findViewById(R.id.textView_desc);
        TextView vencimiento = (TextView) findViewById(R.id.textView_vencimiento);


        imageCache = new ImageCache(this);
        productosView = (RecyclerView) findViewById(R.id.productosList);

        Bundle extras = getIntent().getExtras();
        String cuponStr = extras.getString("cupon");

        try {
            cupon = new JSONObject(cuponStr);

            nombre.setText(cupon.getString("NOMBRE"));

            // A coupon with REGALIA shows the gift. Otherwise it shows DESCUENTO, as a percentage
            // when PORCENTAJE is 1 (15 becomes 15%), or as an amount prefixed with the user's
            // currency.
            if(cupon.has("REGALIA")){
                descripcioTitulo.setText("Regalía: ");
                descripcion.setText(cupon.getString("REGALIA"));
            }
            else{
                descripcioTitulo.setText("Descuento: ");
                if(cupon.getInt("PORCENTAJE") == 1){
                    descripcion.setText(String.format("%s%%", cupon.getString("DESCUENTO")));
                }
                else{
                    descripcion.setText(String.format("%s%s", moneda, formatter.format(cupon.getDouble("DESCUENTO"))));
                }
            }

            vencimiento.setText(cupon.getString("VENCIMIENTO"));
            reglamento.setText(cupon.getString("TERMINOS"));

            JSONArray productos = cupon.getJSONArray("PRODUCTOS");
            JSONObject[] productosLista = new JSONObject[productos.length()];

            for(int i = 0; i < productos.length(); i++){
                productosLista[i] = productos.getJSONObject(i);
            }

            ProductosListAdapter2 adapter = new ProductosListAdapter2(this, productosLista, imageCache);
            productosView.setAdapter(adapter);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            productosView.setLayoutManager(gridLayoutManager);

        } catch (JSONException e) {
            // Any missing field or malformed cupon string ends the activity with an exception
            // instead of showing a partial coupon.
            throw new RuntimeException(e);
        }
    }

    public void goBack(View view) {
        finish();
    }

    /**
     * Checks cart items in order against every coupon product; the first item whose SKU matches
     * and whose amount reaches MINIMOMONTO wins.
     */
    public void aplicar(View view) {
        for(JSONObject item : preferences.getCart()){
            try {
                JSONArray productos = cupon.getJSONArray("PRODUCTOS");

                for(int i = 0 ; i < productos.length(); i++){
                    JSONObject producto = productos.getJSONObject(i);

                    if(producto.getInt("SKU") == item.getInt("ID")){
                        double cantidad = item.getDouble("COUNT");
                        double cantPaquete = item.getDouble("CANT_PAQUETE");
                        double precio = item.getDouble("PRECIO");

                        // Amount is COUNT divided by CANT_PAQUETE, times PRECIO; for example,
                        // COUNT 12, CANT_PAQUETE 6 and PRECIO 10 give 20.
                        double monto = (cantidad / cantPaquete) * precio;

                        if(monto >= cupon.getDouble("MINIMOMONTO")){
                            // Records the matched product on the held coupon object before it is
                            // serialized, so the stored coupon names the cart item it applies to.
                            cupon.put("SKU", item.getInt("ID"));

                            preferences.setCuponSelecccionado(cupon.toString());

                            // A stored promo code is cleared so that only the coupon stays active,
                            // and the dialog then says a promo code was turned off.
                            if(!preferences.getPromoId().equals("")){
                                preferences.borrarPromo();
                                UiUtils.showInfoDialog(context, "", "Se ha agregado el cupón al producto del carrito.\nNota: Se ha desactivado un codigo promocional.", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                            }
                            else{
                                UiUtils.showInfoDialog(context, "", "Se ha agregado el cupón al producto del carrito.\nNota: Solo se puede activar un cupon por compra y no puede ir junto con códigos promocionales.", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                            }

                            // Returning here skips the failure alert below; the screen closes when
                            // the dialog's button is tapped.
                            return;
                        }

                    }
                }

            } catch (JSONException e) {
                // A cart item with missing fields is skipped, and the search moves on to the next
                // item.
                e.printStackTrace();
            }
        }


        // Reached only when no cart item matched a coupon product with enough amount, which
        // includes an empty cart.
        UiUtils.showErrorAlert(context, "Alerta", "Debe contar con el producto y el monto mínimo de compra de este producto en el carrito para poder adquirir este cupón.");
    }
}
