/*
 * Searches container exchange points by province, canton and district using three cascading
 * spinners. onCreate requests the site tree for the user's country; rh_getSectores stores its
 * RESULT object in sitios and fills the province spinner. Spinner listeners are set in onStart and
 * act only after a spinner has been touched. Each choice clears the levels below it and refills
 * the next spinner from sitios. buscar sends the current three values with the user id, and
 * responseHandler fills the list from PUNTOS.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivo.android.toptopcoca.ui.EnvasesPuntosAdapter;
import com.alvivo.android.toptopcoca.utils.JSONParser;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnvasesPuntosActivity extends AppCompatActivity {
    private Activity context;
    private ConstraintLayout root;
    private RelativeLayout loading;
    private ListView listView;
    /**
     * Nested tree read by the getters: province keys map to objects whose canton keys map to
     * arrays of district strings; it stays null until rh_getSectores parses a valid response.
     */
    private JSONObject sitios;
    /**
     * These lists back the spinner adapters, so a spinner position indexes them directly; index 0
     * is always the placeholder label.
     */
    private ArrayList provinciasSet;
    private ArrayList cantonesSet;
    private ArrayList distritosSet;
    /**
     * An empty string means no filter chosen at that level; buscar sends the values exactly as
     * held here.
     */
    private String provincia;
    private String canton;
    private String distrito;
    /**
     * Stays false until any spinner is touched, so selections reported when adapters are set are
     * not treated as user choices; it is never reset.
     */
    private boolean started;
    private Spinner spinnerProvincias;
    private Spinner spinnerCanton;
    private Spinner spinnerDistrito;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_envases_puntos);
        getSupportActionBar().hide();
        context = this;
        root = findViewById(R.id.contentLayout);
        listView = findViewById(R.id.listView);
        spinnerProvincias = findViewById(R.id.field_provincia);
        spinnerCanton = findViewById(R.id.field_canton);
        spinnerDistrito = findViewById(R.id.field_distrito);

        // Starting empty means a search made before any choice sends three empty filters.
        provincia = "";
        canton = "";
        distrito = "";

        loading = UiUtils.showLoadingDataDialog(context,root,"Cargando...");
        UserPreferences prefs = new UserPreferences(context);
        // The spinners stay empty until this request returns and setProvincias runs.
        ServerClient.getSitiosEnvases(prefs.getPais(),rh_getSectores);

        // Hides the keyboard on any touch of the background; if no view has focus the call throws,
        // and the exception is only printed. Returning false leaves the touch to normal handling.
        findViewById(R.id.contentLayout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // To hide when touching outside the edittext
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(EnvasesPuntosActivity.this.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {e.printStackTrace();}
                return false;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.onTouchEvent(event);
                started = true;
                return false;
            }
        };
        spinnerProvincias.setOnTouchListener(touchListener);
        spinnerCanton.setOnTouchListener(touchListener);
        spinnerDistrito.setOnTouchListener(touchListener);

        spinnerProvincias.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing position 0, the Provincia placeholder, clears the province and removes
                // both lower spinners' adapters. Any other choice clears canton and district and
                // refills the canton spinner for that province.
                if(started) {
                    provincia = (String) provinciasSet.get(position);
                    canton = "";
                    distrito = "";
                    if(provincia.equals("Provincia")) {
                        provincia = "";
                        spinnerCanton.setAdapter(null);
                        spinnerDistrito.setAdapter(null);
                    } else {
                        setCantones(provincia);
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerCanton.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(started) {
                    // Picking the Canton placeholder empties the canton and drops the district
                    // spinner; otherwise districts are loaded for the current province and canton.
                    canton = (String) cantonesSet.get(position);
                    distrito = "";
                    if(canton.equals("Canton")) {
                        canton = "";
                        spinnerDistrito.setAdapter(null);
                    } else {
                        setDistritos(provincia,canton);
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerDistrito.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(started) {
                    // The Distrito placeholder maps back to an empty filter.
                    distrito = (String) distritosSet.get(position);
                    if(distrito.equals("Distrito")) {
                        distrito = "";
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void goBack(View v) {
        finish();
    }

    /**
     * Sends code 0 so the menu screen also finishes, then closes this one. If the menu was never
     * created, the static handler is null; the resulting exception is only printed.
     */
    public void goHome(View v) {
        try {
            EnvasesMenuActivity.handler.sendEmptyMessage(0);
        } catch (Exception e) {e.printStackTrace();}
        finish();
    }

    /**
     * The new overlay replaces the reference in loading, and responseHandler removes it when the
     * search returns.
     */
    public void buscar(View v) {
        loading = UiUtils.showLoadingDataDialog(context,root,"Buscando...");
        UserPreferences prefs = new UserPreferences(context);
        ServerClient.getPuntosCanjeEnvases(prefs.getUserId(), provincia, canton, distrito,responseHandler);
    }

    private void setProvincias() {
        provinciasSet = getProvincias();
        ArrayAdapter<String> adapterProv = new ArrayAdapter<>(context,R.layout.spinner_item_registro, provinciasSet);
        spinnerProvincias.setAdapter(adapterProv);
    }

    /**
     * Placeholder first, then the province keys in sitios' iteration order; for example, keys A
     * and B give Provincia, A, B.
     */
    private ArrayList<String> getProvincias() {
        Iterator<String> iterator = sitios.keys();
        ArrayList<String> result = new ArrayList<>();
        result.add("Provincia");
        while(iterator.hasNext()) {
            try {
                String key = iterator.next();
                result.add(key);
            } catch (Exception e) {e.printStackTrace();}
        }
        return result;
    }

    private void setCantones(String prov) {
        cantonesSet = getCantones(prov);
        ArrayAdapter<String> adapterProv = new ArrayAdapter<>(context,R.layout.spinner_item_registro, cantonesSet);
        spinnerCanton.setAdapter(adapterProv);
    }

    /**
     * If the province key is missing, the exception fires before the placeholder is added, so the
     * canton spinner gets an empty list.
     */
    private ArrayList<String> getCantones(String prov) {
        ArrayList<String> result = new ArrayList<>();
        try {
            Iterator<String> iterator = sitios.getJSONObject(prov).keys();
            result.add("Canton");
            while (iterator.hasNext()) {
                result.add(iterator.next());
            }
        }catch (JSONException e) {e.printStackTrace();}
        return result;
    }

    private void setDistritos(String prov, String cant) {
        distritosSet = getDistritos(prov,cant);
        ArrayAdapter<String> adapterProv = new ArrayAdapter<>(context,R.layout.spinner_item_registro, distritosSet);
        spinnerDistrito.setAdapter(adapterProv);
    }

    /**
     * A missing province or canton likewise yields an empty list; each district is read as a
     * string by position.
     */
    private ArrayList<String> getDistritos(String prov, String cant) {
        ArrayList<String> result = new ArrayList<>();
        try {
            JSONArray array = sitios.getJSONObject(prov).getJSONArray(cant);
            result.add("Distrito");
            for(int i=0;i<array.length();i++) {
                result.add(array.getString(i));
            }
        }catch (JSONException e) {e.printStackTrace();}
        return result;
    }

    /**
     * Looks up PUNTOS again on each pass; if it is missing, the JSONException propagates to
     * responseHandler, which only prints it.
     */
    private void reload(JSONObject response) throws JSONException {
        JSONObject[] array = new JSONObject[response.getJSONArray("PUNTOS").length()];
        for(int i=0;i<response.getJSONArray("PUNTOS").length();i++) {
            array[i] = response.getJSONArray("PUNTOS").getJSONObject(i);
        }

        EnvasesPuntosAdapter adapter = new EnvasesPuntosAdapter(context,array);
        listView.setAdapter(adapter);
    }

    AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            root.removeView(loading);

            // A rejected response leaves the previous results in the list.
            if(!ServerClient.validateResponse(context,response)) return;

            try {
                String responseContent = new String(response,"UTF-8");
                JSONObject respObj = new JSONObject(responseContent);
                reload(respObj);
            } catch (Exception e) {e.printStackTrace();}
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            root.removeView(loading);
            UiUtils.showErrorAlert(context,R.string.error_label,R.string.server_error_msg);
        }
    };

    /**
     * Loads the site tree the form depends on, so both the invalid and the failed cases show a
     * non-cancelable alert whose OK button closes the screen.
     */
    AsyncHttpResponseHandler rh_getSectores = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            root.removeView(loading);

            if(!ServerClient.validateResponse(context,response)) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.error_label)
                        .setMessage("Ha ocurrido un problema al traer datos importantes para este formulario.\nRevise su conexión a internet y vuelva a intentarlo.")
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setNeutralButton(R.string.ok_label,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                context.finish();
                            }
                        })
                        .show();
                return;
            }

            try {
                String responseContent = new String(response,"UTF-8");
                JSONObject respObj = new JSONObject(responseContent);
                // Escaping is applied to the whole response before RESULT is read, so the spinner
                // labels and the later search filters use the escaped strings.
                respObj = JSONParser.escapedJSON(respObj);
                sitios = respObj.getJSONObject("RESULT");
                setProvincias();

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            root.removeView(loading);
            new AlertDialog.Builder(context)
                    .setTitle(R.string.error_label)
                    .setMessage("Ha ocurrido un problema al traer datos importantes para este formulario.\nRevise su conexión a internet y vuelva a intentarlo.")
                    .setCancelable(false)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setNeutralButton(R.string.ok_label,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            context.finish();
                        }
                    })
                    .show();
        }
    };
}
