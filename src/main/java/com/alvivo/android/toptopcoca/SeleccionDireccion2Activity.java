/*
 * Lists the user's saved delivery addresses, fetched together with the device position, and stores
 * the chosen one as the shipping address before opening payment. The ubicado flag makes the first
 * fetch wait for a location result. After that, onResume fetches again on every return, for
 * example from the address form. Each reply rebuilds the adapter and its swipe-to-delete helper.
 * The adapter calls deleteDireccion, which either removes the address on the server and reloads,
 * or draws the row back.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivo.android.toptopcoca.adapters.DireccionesAdapter;
import com.alvivo.android.toptopcoca.databinding.ActivitySeleccionDireccion2Binding;
import com.alvivo.android.toptopcoca.ui.SwipeToDeleteCallback;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.MyLocation;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Delivery address step of checkout: lists the user's saved addresses (getUserAddresses), lets one
 * be chosen, deleted by swiping left, or a new one added through FormularioDireccion2Activity. The
 * chosen address is saved as the shipping address and the payment screen opens.
 */
public class SeleccionDireccion2Activity extends AppCompatActivity {

    /**
     * The activity itself, used by anonymous handlers for dialogs, intents and runOnUiThread.
     */
    private Activity context;
    private ActivitySeleccionDireccion2Binding binding;
    private UserPreferences prefs;
    private ImageCache imageCache;
    private ProgressDialog progress;

    private DireccionesAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Replaced by the RESULTS array of each reply. The adapter is built from this same array, so
     * the positions passed to deleteDireccion index into it.
     */
    private JSONArray direcciones = new JSONArray();

    /**
     * The current position is sent with the address request. Until a fix arrives (or when none
     * can be had) 0,0 is sent.
     */
    private double lat = 0;
    private double lon = 0;
    /**
     * Stays false until the first location result arrives, or until getLocation reports no
     * provider; onResume fetches only once it is true.
     */
    private boolean ubicado = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySeleccionDireccion2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        context = this;
        prefs = new UserPreferences(context);
        imageCache = new ImageCache(context);

        binding.listaDirecciones.setLayoutManager(new LinearLayoutManager(context));

        binding.btnAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(v);
            }
        });
        binding.btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome(v);
            }
        });
        binding.cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCart(v);
            }
        });
        binding.btnAgregarDireccion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agregarDireccion(v);
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continuar(v);
            }
        });

        // The list is requested once the position is known. Without a location provider (or
        // permission) it is requested with 0,0.
        MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
            @Override
            public void gotLocation(final Location location) {
                // A null result leaves lat and lon as they were, which is 0,0 on the first call.
                if (location != null) {
                    lat = location.getLatitude();
                    lon = location.getLongitude();
                }
                // Switches to the UI thread, where ubicado is also set and read. Only the first
                // result starts a fetch; later results just update lat and lon for the next fetch.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ubicado) {
                            ubicado = true;
                            cargarDirecciones();
                        }
                    }
                });
            }
        };

        MyLocation myLocation = new MyLocation();
        boolean hayUbicacion = myLocation.getLocation(context, locationResult);
        // Without a provider onResume requests the list; otherwise the wait for the fix shows the
        // same dialog as the request.
        if (!hayUbicacion) {
            // onResume runs right after onCreate, so this flag makes it do the first fetch, with
            // 0,0.
            ubicado = true;
        } else if (!ubicado) {
            progress = UiUtils.showGettingDataDialog(context);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs when coming back from the address form, so a new address shows.
        if (ubicado) {
            // On the first start this follows onCreate directly, so a fetch begins here only when
            // onCreate has already set ubicado.
            cargarDirecciones();
        }
    }

    public void goBack(View view) {
        finish();
    }

    public void goHome(View view) {
        Intent intent = new Intent(context, ConsumidorActivity2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        finish();
    }

    public void goCart(View view) {
        Intent intent = new Intent(context, CarritoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        finish();
    }

    public void agregarDireccion(View view) {
        Intent intent = new Intent(context, FormularioDireccion2Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This screen is not finished, so coming back triggers onResume and the list is reloaded.
        context.startActivity(intent);
    }

    /**
     * The address marked in the list becomes the shipping address of the order.
     */
    public void continuar(View view) {
        // The adapter is null until the first reply, and getActive is null while no row is chosen.
        if (adapter == null || adapter.getActive() == null) {
            UiUtils.showErrorAlert(context, "Alerta", "Debes seleccionar una dirección de envío para continuar.");
            return;
        }

        // ResumenPedidoActivity.setDireccion later reads this JSON to build its address label.
        prefs.saveDireccionEnvio(adapter.getActive());

        Intent intent = new Intent(context, FormaDePagoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void cargarDirecciones() {
        // Reuses the dialog shown while waiting for a location instead of stacking a second one.
        if (progress == null || !progress.isShowing()) {
            progress = UiUtils.showGettingDataDialog(context);
        }
        ServerClient.getDireccionesUser(prefs.getUserId(), lat, lon, direccionesResponseHandler);
    }

    AsyncHttpResponseHandler direccionesResponseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // cargarDirecciones always sets progress before sending, so it is there to dismiss.
            progress.dismiss();
            if (!ServerClient.validateResponse(context, responseBody)) {
                return;
            }
            try {
                JSONObject res = new JSONObject(new String(responseBody, StandardCharsets.UTF_8));
                // A reply without RESULTS throws; the error is logged and the old list stays on
                // screen.
                direcciones = res.getJSONArray("RESULTS");
                setLista();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            progress.dismiss();
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };

    /**
     * A new adapter is built for every reply, so the swipe helper is moved from the old adapter to
     * the new one.
     */
    private void setLista() {
        // A fresh adapter for each reply, so any row chosen before the reload is no longer marked.
        adapter = new DireccionesAdapter(direcciones, imageCache, context);
        binding.listaDirecciones.setAdapter(adapter);

        if (itemTouchHelper != null) {
            // Detached first, so two helpers never act on the same list after a reload.
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(new SwipeToDeleteCallback(adapter));
        itemTouchHelper.attachToRecyclerView(binding.listaDirecciones);
    }

    /**
     * Called by DireccionesAdapter once the user confirms the swipe. On any failure the row is
     * drawn back in place.
     */
    public void deleteDireccion(final int position) {
        int id;
        try {
            // If the row has no Id, nothing is sent and the swiped row is drawn back.
            id = direcciones.getJSONObject(position).getInt("Id");
        } catch (JSONException e) {
            e.printStackTrace();
            // Redraws the row at this position, putting it back in place after the swipe.
            adapter.notifyItemChanged(position);
            return;
        }

        // Replaces the reference. Since this dialog is dismissed before cargarDirecciones runs,
        // that method opens a new one.
        progress = UiUtils.showSendingDataDialog(context);
        ServerClient.deleteUserAddress(id, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                progress.dismiss();
                if (!ServerClient.validateResponse(context, responseBody)) {
                    adapter.notifyItemChanged(position);
                    return;
                }
                // After a delete the whole list is fetched again instead of the row being removed
                // locally, which also rebuilds the adapter and its helper.
                cargarDirecciones();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                progress.dismiss();
                adapter.notifyItemChanged(position);
                UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
            }
        });
    }
}
