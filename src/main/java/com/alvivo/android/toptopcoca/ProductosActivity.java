/*
 * Shows a three-column grid of products taken from the JSON string in the launching intent's
 * "data" extra, along with a title image and the cart total read from UserPreferences. onCreate
 * parses that string once into the data field. onResume and guardarCombina both call reload, which
 * rebuilds the grid and the total from that field. abrirCombina opens an overlay where the user
 * mixes flavours through a CombinaAdapter. guardarCombina reads that adapter, so it only works
 * after abrirCombina has run; it writes the mix into the product and adds the product to the cart.
 */
package com.alvivo.android.toptopcoca;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivo.android.toptopcoca.ui.CombinaAdapter;
import com.alvivo.android.toptopcoca.ui.ProductosListAdapter;
import com.alvivo.android.toptopcoca.ui.UrlImageView;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductosActivity extends AppCompatActivity  {

    /**
     * Holds this activity as the Context used for intents and preferences.
     */
    private Context context;
    private RecyclerView productosView;
    /**
     * Parsed once in onCreate and read again on every reload call; it stays unset if the extra
     * cannot be parsed.
     */
    private JSONObject data;
    private UserPreferences prefs;
    private ImageButton carritoBtn;
    private TextView carritoTotal, carritoCount, combinaLbl, combinaUnitsLbl, combinaPrecioLbl, combinaCantLbl;
    public UrlImageView imagenTitulo;
    /**
     * moneda is the currency text put directly before every total shown.
     */
    private String moneda, mensaje_envase;
    private View sombraView;
    private RelativeLayout combinaPopup;
    private ListView combinaListView;
    private CombinaAdapter combinaAdapter;
    private ImageCache imageCache;

    /**
     * Units per promotion, taken from COMBINA_CANT each time the overlay opens.
     */
    private int combinaCant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productos);
        getSupportActionBar().hide();

        context = this;
        carritoBtn = (ImageButton)findViewById(R.id.cartButton);
        carritoTotal = (TextView)findViewById(R.id.totalLabel);
        sombraView = findViewById(R.id.sombra);
        combinaPopup = (RelativeLayout)findViewById(R.id.popup_combina);
        combinaLbl = (TextView)findViewById(R.id.label3);
        combinaUnitsLbl = (TextView)findViewById(R.id.label4);
        combinaPrecioLbl = (TextView)findViewById(R.id.precioLbl);
        combinaCantLbl = (TextView)findViewById(R.id.cantLabel);
        combinaListView = (ListView)findViewById(R.id.listViewCombina);
        imagenTitulo    = findViewById(R.id.imageTitulo);
        imageCache = new ImageCache(this);


        productosView = (RecyclerView)findViewById(R.id.productosList);

        prefs = new UserPreferences(context);

        // Raw JSON for the whole screen; it is parsed in the try below, and the saved order
        // message is read only when that parse succeeds.
        String stringJSONData = getIntent().getStringExtra("data");

        try {
            data = new JSONObject(stringJSONData);
            mensaje_envase = prefs.getSavedMensajePedido();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String pais = prefs.getPaisId();
        // The constant comes first, so a null country id just skips the branch. The local
        // combinaLbl here is the label2 view and leaves the label3 field of the same name
        // untouched.
        if("PAN".equals(pais)){
            TextView combinaLbl = findViewById(R.id.label2);
            combinaLbl.setText("Combina tus sabores favoritos");
        }

        moneda = prefs.getMoneda();
    }

    @Override
    protected void onResume() {
        super.onResume();

        prefs = new UserPreferences(this);
        if(prefs.isCartEmpty()){
            carritoBtn.setImageResource(R.drawable.btn_carrito_off);
        }else{
            carritoBtn.setImageResource(R.drawable.btn_carrito_off);
        }

        reload(data);
    }

    public void goBack(View view){
        finish();
    }

    /**
     * Each navigation handler starts its screen with FLAG_ACTIVITY_NEW_TASK and then hides the
     * combine overlay, so the overlay is closed when the user comes back.
     */
    public void goCart(View view){
        Intent intent = new Intent(context, CarritoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        cancelarCombina(null);
    }

    public void showMisPedidos(View view){
        Intent intent = new Intent(context, MisPedidosActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        cancelarCombina(null);
    }

    public void showPromociones(View view){
        Intent intent = new Intent(context, PromocionesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        cancelarCombina(null);
    }

    public void showFormasPago(View view){
        Intent intent = new Intent(context, FormasPagoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        cancelarCombina(null);
    }

    /**
     * The screen chosen depends on getBloqVideoInvYGan: true opens ReferidoActivity, false opens
     * VideoInvYGanActivity, and both paths close the overlay.
     */
    public void showReferido(View view){

        UserPreferences prefs = new UserPreferences(context);
        if(prefs.getBloqVideoInvYGan()) {
            Intent intent = new Intent(context, ReferidoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            cancelarCombina(null);
        }else{ Intent intent = new Intent(context, VideoInvYGanActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            cancelarCombina(null);
        }
    }

    /**
     * The view argument is ignored, which is why the navigation methods can pass null.
     */
    public void cancelarCombina(View view){
        sombraView.setVisibility(View.GONE);
        combinaPopup.setVisibility(View.GONE);
    }

    /**
     * Nothing is saved unless combinaAdapter.valida() returns true; otherwise the overlay stays
     * open so the user can keep adjusting the mix.
     */
    public void guardarCombina(View view){
        if(combinaAdapter.valida()) {
            try {
                int cantidad = combinaAdapter.paquetes;
                // COMBINACION is put into the adapter's producto object itself; no copy is made
                // here, so that object carries the combination into addToCart.
                JSONObject json = combinaAdapter.producto;

                List<JSONObject> combinaciones = combinaAdapter.getData();
                json.put("COMBINACION", new JSONArray(combinaciones));

                UserPreferences prefs = new UserPreferences(context);
                prefs.addToCart(json, cantidad, context);

                reload(data);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The overlay is hidden after a valid save even if the JSON put failed and nothing
            // reached the cart.
            sombraView.setVisibility(View.GONE);
            combinaPopup.setVisibility(View.GONE);
        }
    }

    /**
     * The overlay becomes visible before any parsing. COMBINA_TEXTO is optional, but a missing
     * COMBINA_CANT or COMBINACIONES throws and leaves the list and labels with their earlier
     * content. For example, COMBINA_CANT 6 shows "1 promoción = 6 unidades".
     */
    public void abrirCombina(JSONObject product, int cantidad){
        sombraView.setVisibility(View.VISIBLE);
        combinaPopup.setVisibility(View.VISIBLE);

        try {
            if(product.has("COMBINA_TEXTO")){
                combinaLbl.setText(product.getString("COMBINA_TEXTO"));
            }
            combinaCant = product.getInt("COMBINA_CANT");
            combinaUnitsLbl.setText(String.format("1 promoción = %d unidades", combinaCant));

            JSONArray array = product.getJSONArray("COMBINACIONES");
            // The JSONArray is copied into a plain JSONObject array because that is the form
            // CombinaAdapter takes.
            JSONObject[] productsArray = new JSONObject[array.length()];

            for (int i = 0; i < array.length(); i++){
                productsArray[i] = array.getJSONObject(i);
            }

            // The adapter receives the quantity and price labels so it can update them itself, and
            // it receives the product and the starting quantity that guardarCombina later reads
            // back.
            combinaAdapter = new CombinaAdapter(this, productsArray, combinaCantLbl, combinaPrecioLbl, product, cantidad);
            combinaListView.setAdapter(combinaAdapter);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the cart total from preferences, loads the title image and replaces the grid
     * adapter and layout manager, using a new three-column vertical grid on each call.
     */
    private void reload(JSONObject data){

        // asegura los montos
        DecimalFormat formatter = (DecimalFormat)NumberFormat.getInstance(Locale.US);
        // With US grouping and at most two decimals, 1234.567 shows as "1,234.57" and 1000.0 as
        // "1,000".
        formatter.applyPattern("#,###,###,###.#");
        formatter.setMaximumFractionDigits(2);

        if(prefs.isCartEmpty()){

            carritoBtn.setImageResource(R.drawable.btn_carrito_off);

            // An empty cart shows the currency followed by "0" without formatting.
            carritoTotal.setText(moneda + "0");
        }else{
            carritoBtn.setImageResource(R.drawable.btn_carrito_off);

            formatter = (DecimalFormat)NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###,###,###.#");
            formatter.setMaximumFractionDigits(2);

            carritoTotal.setText(moneda + formatter.format(prefs.getCartTotal()));
        }

        // The grid starts from an empty array, so a missing TITULO or PRODUCTOS key still sets an
        // adapter with no items.
        JSONObject[] productsJSON = new JSONObject[0];

        // Carga el listado de Productos
        try {
            imagenTitulo.url = data.getString("TITULO");
            UiUtils.loadImageUrl(imageCache, imagenTitulo, data.getString("TITULO"));
            JSONArray items = data.getJSONArray("PRODUCTOS");
            // One slot per product, filled in the server's order.
            productsJSON = new JSONObject[items.length()];
            if(items != null && items.length() > 0) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    productsJSON[i] = item;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ProductosListAdapter adapter = new ProductosListAdapter(this, productsJSON, imageCache);
        productosView.setAdapter(adapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        productosView.setLayoutManager(gridLayoutManager);
    }

    // Date Picker implementation
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        /**
         * The button that shows the picked date; the no-argument constructor leaves it null, and
         * onDateSet then only builds the text.
         */
        Button btnDate;

        public DatePickerFragment(){
        }

        public DatePickerFragment(Button btnDate){
            this.btnDate = btnDate;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Shows the chosen date as dd/MM/yyyy on the button
            String strMonth = String.valueOf(month+1);
            // DatePicker months start at zero, so one is added, and the zero-based check month < 9
            // pads months 1 to 9. For example, month 2 and day 5 give "05/03/" followed by the
            // year.
            strMonth = month < 9 ? "0" + strMonth : strMonth;
            String strDay = String.valueOf(day);
            strDay = day < 10 ? "0" + strDay : strDay;
            String selectedDate = strDay + "/" + strMonth + "/" + year;
            if (btnDate != null) {
                btnDate.setText(selectedDate);
            }
        }
    }
}
