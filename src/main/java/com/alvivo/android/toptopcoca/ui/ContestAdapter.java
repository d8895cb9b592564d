/*
 * Backs the user's contest list and maps each list position to one of several row kinds. Optional
 * leading action rows come first (ordering for ventas, bottles for envases, level-up for
 * subiNivel), then one row per contest object, then an optional notifications row for admins.
 * getCount adds one row per enabled flag, and getView subtracts one from the position for each
 * leading row it passes, so the two must stay in step. Each row's button starts a screen through
 * an Intent that carries JSON as a string. Some routes first require the user to accept a policy
 * that is stored in UserPreferences. The ventas terms dialog shares the prefs, dialogTYC and
 * termsAcept fields with the adapter's own onClick, which completes that flow.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.BodegaHomeActivity;
import com.alvivo.android.toptopcoca.CheckInActivity;
import com.alvivo.android.toptopcoca.ContestActivity;
import com.alvivo.android.toptopcoca.EjecucionActivity;
import com.alvivo.android.toptopcoca.EnvasesHomeActivity;
import com.alvivo.android.toptopcoca.FemsaMainActivity;
import com.alvivo.android.toptopcoca.HomeLinkActivity;
import com.alvivo.android.toptopcoca.NotifsActivity;
import com.alvivo.android.toptopcoca.PedidosHomeActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.SubiNivelActivity;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.JsonContentScrollView;
import com.alvivo.android.toptopcoca.utils.MyLocation;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clase que muestra los concursos que tiene el usuario en un listview.
 */
public class ContestAdapter extends ArrayAdapter<JSONObject> implements OnClickListener {

    Activity context;
    private JSONObject[] data;
    /**
     * Full response object, passed whole to the check-in, ordering, bodega and notification
     * screens; getView also checks it for CHECKIN_TYPES, so it must not be null.
     */
    private JSONObject rawData;
    private ImageCache imageCache;
    private int layoutResourceId;
    /**
     * subiNivel, hasVentas and hasEnvases each add one leading row, and isAdmin adds one trailing
     * row; see getCount.
     */
    private boolean subiNivel;
    private boolean isAdmin;
    private boolean hasVentas;
    private boolean isBodeguero;
    private boolean hasEnvases;
    /**
     * Created inside click handlers. onClick reads it after the ordering button has set it, so the
     * ventas terms dialog must be opened from that button.
     */
    private UserPreferences prefs;
    /**
     * Address of the ordering terms page; the first constructor leaves it empty.
     */
    private String urlTycVentas;
    /**
     * Holds the terms dialog most recently shown by showPolicyWithUrl, so the cancel button and
     * onClick can dismiss it.
     */
    private AlertDialog dialogTYC;
    private Button termsAcept;
    private ProgressBar termsBar;
    private WebView webViewTerms;

    /**
     * Used for a contest list that may have a level-up row; the admin, ventas and bodeguero flags
     * are false.
     */
    public ContestAdapter(Activity context, JSONObject[] data, ImageCache imageCache, boolean subiNivel, JSONObject rawData) {

        super(context, R.layout.row_contests, data);
        this.context = context;
        this.data = data;
        this.rawData = rawData;
        this.imageCache = imageCache;
        this.layoutResourceId = R.layout.row_contests;
        this.subiNivel = subiNivel;
        this.isAdmin = false;
        this.hasVentas = false;
        this.isBodeguero = false;
        this.hasEnvases = hasEnvases;
        this.urlTycVentas = "";
    }

    /**
     * Used where ordering, bottle and admin rows can appear; subiNivel stays false, so no level-up
     * row is added.
     */
    public ContestAdapter(Activity context, JSONObject[] data, ImageCache imageCache, boolean isAdmin, boolean hasVentas, boolean isBodeguero, boolean hasEnvases, String urlTycVentas, JSONObject rawData) {
        super(context, R.layout.row_contests, data);
        this.context = context;
        this.data = data;
        this.imageCache = imageCache;
        this.layoutResourceId = R.layout.row_contests;
        this.isAdmin = isAdmin;
        this.hasVentas = hasVentas;
        this.isBodeguero = isBodeguero;
        this.hasEnvases = hasEnvases;
        this.rawData = rawData;
        this.urlTycVentas = urlTycVentas;
        Log.e("DEBUG - DATA", Arrays.toString(data));
    }

    /**
     * Resets the row, adds check-in on row 0, then checks the leading rows in the order ventas,
     * envases, subiNivel, decrementing position past each enabled one before indexing data.
     * Example with hasVentas and subiNivel true and three contests: position 0 is ordering;
     * position 1 becomes 0 after the ventas step and shows level-up; position 2 becomes 0 and
     * shows data[0]; position 4 becomes 2 and shows data[2].
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ContestHolder holder = null;

        // A recycled row keeps its holder in the view tag, so views are looked up only when a row
        // is first inflated.
        if (row == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ContestHolder();
            holder.button = (UrlImageButton) row.findViewById(R.id.contestButton);
            holder.notifButton = (UrlImageButton) row.findViewById(R.id.notifButton);
            holder.checkInButton = (UrlImageButton) row.findViewById(R.id.checkInButton);
            holder.updatedLabel = (TextView) row.findViewById(R.id.updatedLabel);
            holder.pedidosButton = (UrlImageButton) row.findViewById(R.id.pedidosButton);

            row.setTag(holder);
        } else {
            holder = (ContestHolder) row.getTag();
        }

        // A recycled row may still show the widgets of another row kind, so every widget is reset
        // to the plain contest state before the row kind is chosen.
        holder.button.setVisibility(View.VISIBLE);
        holder.updatedLabel.setVisibility(View.GONE);
        holder.notifButton.setVisibility(View.GONE);
        holder.checkInButton.setVisibility(View.GONE);
        holder.pedidosButton.setVisibility(View.GONE);

        holder.updatedLabel.setText("");

        // The first row also offers the check-in when the company has check-in types.
        if (position == 0 && rawData.has("CHECKIN_TYPES")) {
            // This test uses the raw position, before any decrement, so the check-in button sits
            // on row 0 whatever that row shows, an action row included.
            holder.checkInButton.setImageResource(R.drawable.ph_aceptar_hacer_check_in);
            holder.checkInButton.setVisibility(View.VISIBLE);
            holder.checkInButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CheckInActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("data", rawData.toString());
                    context.startActivity(intent);
                }
            });
        }

        if (hasVentas && position == 0) {
            holder.button.setVisibility(View.GONE);
            holder.updatedLabel.setVisibility(View.GONE);

            // The same button opens the bodega screen for bodegueros and the order screen for
            // everyone else.
            holder.pedidosButton.setImageResource(isBodeguero ? R.drawable.btn_ingresobodega : R.drawable.btn_hacerpedido);
            holder.pedidosButton.setVisibility(View.VISIBLE);
            holder.pedidosButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    prefs = new UserPreferences(context);
                    // Ordering requires the VENTAS policy. Until its acceptance is stored, the
                    // terms page is shown instead, and its accept button, handled in onClick,
                    // opens the screen.
                    if (!prefs.isAccPolitica("VENTAS")) {
                        showPolicyWithUrl(urlTycVentas);
                    } else {
                        // The class check is exact, so a subclass of FemsaMainActivity does not
                        // get logBCP called.
                        if (context.getClass() == FemsaMainActivity.class) {
                            ((FemsaMainActivity) context).logBCP();
                        }
                        Intent intent = new Intent(context, isBodeguero ? BodegaHomeActivity.class : PedidosHomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("data", rawData.toString());
                        context.startActivity(intent);
                    }

                }
            });
            return row;
        } else if (hasVentas) {
            // Step past the ordering row, so the later checks and the data index count from zero.
            position--;
        }

        if (hasEnvases && position == 0) {
            holder.button.setVisibility(View.GONE);
            holder.updatedLabel.setVisibility(View.GONE);

            // Reuses pedidosButton with a bottle image; the bottle screen gets no data extra.
            holder.pedidosButton.setImageResource(R.drawable.btnmenu_botellavvirt);
            holder.pedidosButton.setVisibility(View.VISIBLE);
            holder.pedidosButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context.getClass() == FemsaMainActivity.class) {
                        ((FemsaMainActivity) context).logBCP();
                    }
                    Intent intent = new Intent(context, EnvasesHomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            return row;
        } else if (hasEnvases) {
            position--;
        }

        if (subiNivel && position == 0) {
            holder.button.setVisibility(View.GONE);
            holder.updatedLabel.setVisibility(View.GONE);

            holder.pedidosButton.setImageResource(R.drawable.btn_subinivel);
            holder.pedidosButton.setVisibility(View.VISIBLE);
            holder.pedidosButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SubiNivelActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            return row;
        } else if (subiNivel) {
            position--;
        }

        // Once all leading rows have been subtracted, data.length is one past the last contest,
        // which is the trailing notifications row that getCount adds for admins.
        if (isAdmin && position == data.length) {
            holder.button.setVisibility(View.GONE);
            holder.updatedLabel.setVisibility(View.GONE);

            holder.notifButton.setVisibility(View.VISIBLE);
            //Notifications
            holder.notifButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NotifsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("data", rawData.toString());
                    context.startActivity(intent);
                }
            });

            return row;
        }

        // position is a valid index into data only while getCount and the decrements above agree.
        final JSONObject contest = data[position];

        try {

            // A LINK contest needs LOGO, URL, ZOOM and GPS. If one is missing, the outer catch
            // hides the button and removes its listener.
            if (contest.has("TIPO") && contest.getString("TIPO").equals("LINK")) {
                String logoUrl = contest.getString("LOGO");
                final String URL = contest.getString("URL");
                // ZOOM and GPS count as on only when they hold the string 1; any other value means
                // off.
                final boolean ZOOM = contest.getString("ZOOM").equals("1");
                final boolean GPS = contest.getString("GPS").equals("1");

                UiUtils.loadImageUrl(imageCache, holder.button, logoUrl);
                holder.updatedLabel.setText("");
                holder.button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A contest with EJECUCION set to 1 opens the execution screen instead
                            // of the link. A JSON error here falls through to the normal link
                            // handling.
                            if (contest.has("EJECUCION") && contest.getString("EJECUCION").equals("1")) {
                                Intent intent = new Intent(context, EjecucionActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("contest", contest.getString("CONTESTID"));
                                intent.putExtra("logo", contest.getString("LOGOCONTEST"));
                                context.startActivity(intent);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        boolean hasLocation = false;

                        if (GPS) {
                            MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
                                @Override
                                public void gotLocation(Location l) {
                                }
                            };

                            MyLocation myLocation = new MyLocation();
                            // hasLocation takes the value getLocation returns; when it is false,
                            // the link screen is not opened and an alert asks for location access.
                            hasLocation = myLocation.getLocation(context, locationResult);
                        }

                        if (!GPS || hasLocation) {

                            Intent intent = new Intent(context, HomeLinkActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Zoom and GPS are sent to the link screen as the strings 1 or 0.
                            intent.putExtra("url", URL);
                            intent.putExtra("zoom", ZOOM ? "1" : "0");
                            intent.putExtra("gps", GPS ? "1" : "0");

                            context.startActivity(intent);

                        } else if (GPS && !hasLocation) {
                            UiUtils.showErrorAlert(context, "ERROR", "No se puede acceder a este componente porque requiere acceso a la ubicaci\u00f3n, ingresa a la configuraci\u00f3n de t\u00fa tel\u00e9fono y activa el gps y el permiso de acceso a la ubicaci\u00f3n para la aplicaci\u00f3n Fifco Club.");
                        }
                    }
                });
            } else {
                String logoUrl = contest.getString("LOGO");
                String lastUpdate = contest.getString("UPDATED");

                // The updated label appears only when UPDATED is non-empty; the reset above hid
                // it.
                if (!lastUpdate.isEmpty()) {
                    holder.updatedLabel.setVisibility(View.VISIBLE);
                    holder.updatedLabel.setText("Updated: " + lastUpdate);
                }

                UiUtils.loadImageUrl(imageCache, holder.button, logoUrl);

                UiUtils.loadImageUrl(imageCache, holder.button, logoUrl);

                holder.button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (context.getClass() == FemsaMainActivity.class) {
                                ((FemsaMainActivity) context).logBCP();
                            }

                            // If ACCEPT_POLITICA or ID is missing, a JSONException is thrown and
                            // only logged, so the tap does nothing.
                            String acceptPolitica = contest.getString("ACCEPT_POLITICA");
                            String contestId = contest.getString("ID");
                            prefs = new UserPreferences(context);
                            // A contest that requires a policy shows it until acceptance is stored
                            // under the contest ID. ACEPTO only records that acceptance, so the
                            // user taps the contest again to open it.
                            if (acceptPolitica.equals("1") && !prefs.isAccPolitica(contestId)) {
                                LayoutInflater inflater = context.getLayoutInflater();
                                View dialogLayout = inflater.inflate(R.layout.alert_dialog_json, null);
                                ScrollView sc = (ScrollView) dialogLayout.findViewById(R.id.scrollView);
                                JsonContentScrollView jscv = new JsonContentScrollView(context, sc, imageCache);
                                // POLITICA is an array of content blocks, rendered into the
                                // dialog's scroll view.
                                jscv.loadContent(contest.getJSONArray("POLITICA"));

                                new AlertDialog.Builder(context)
                                        .setTitle("Política del Concurso")
                                        .setPositiveButton("ACEPTO", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                prefs.setAccPolitica(contestId);
                                            }
                                        })
                                        .setNegativeButton("CANCELAR", null)
                                        .setView(dialogLayout)
                                        .create()
                                        .show();

                            } else {

                                Intent intent = new Intent(context, ContestActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The contest screen receives only this contest's JSON, not
                                // rawData.
                                intent.putExtra("data", contest.toString());
                                context.startActivity(intent);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while binding, such as a missing LOGO or UPDATED key, leaves the row
            // with no visible button and no listener instead of a half-built one.
            holder.button.setOnClickListener(null);
            holder.button.setVisibility(View.GONE);
        }
        return row;

    }

    /**
     * Views of one row, kept in its tag so that recycled rows skip the lookups.
     */
    private static class ContestHolder {
        UrlImageButton button;
        UrlImageButton notifButton;
        UrlImageButton checkInButton;
        UrlImageButton pedidosButton;
        TextView updatedLabel;
    }

    private void showDetails(String url, boolean zoom, String hash) {

        Log.e("DEBUG - showDetails", url);

        // Get the layout inflater
        LayoutInflater inflater = context.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.alert_dialog_terms, null);
        WebView myWebView = (WebView) dialogLayout.findViewById(R.id.termsWebView);
        WebSettings settings = myWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        progress = (ProgressBar) dialogLayout.findViewById(R.id.termsProgress);
        progress.setVisibility(View.VISIBLE);

        myWebView.loadUrl(String.format("%s?user=%s", url, hash));
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                progress.setVisibility(View.GONE);
            }
        });

        if (zoom) {
            settings.setSupportZoom(true);
            settings.setDisplayZoomControls(true);
            settings.setBuiltInZoomControls(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
        }


        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout

        new AlertDialog.Builder(context)
                .setPositiveButton(context.getString(R.string.ok_label), null)
                .setView(dialogLayout).create().show();

    }

    private ProgressBar progress;

    /**
     * One row per contest plus one for each enabled extra row. Example: three contests with
     * hasVentas and isAdmin give five rows, with ordering first and notifications last.
     */
    @Override
    public int getCount() {
        int count = this.data.length;
        if (this.subiNivel) count++;
        if (this.isAdmin) count++;
        if (this.hasVentas) count++;
        if (this.hasEnvases) count++;
        return count;
    }

    /**
     * Shows the terms page in a custom dialog and keeps its widgets in fields so the load callback
     * and onClick can reach them. The accept button is made visible when the page finishes
     * loading.
     */
    private void showPolicyWithUrl(String urlpolicy) {

        LayoutInflater inflater = context.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.show_terms, null);


        webViewTerms = (WebView) dialogLayout.findViewById(R.id.showTermsWebView);
        termsBar = (ProgressBar) dialogLayout.findViewById(R.id.showTermsProgress);
        termsBar.setVisibility(View.VISIBLE);
        termsAcept = (Button) dialogLayout.findViewById(R.id.btnAceptTerms);
        // The adapter itself handles accept in onClick; cancel gets its own listener that only
        // dismisses the dialog.
        termsAcept.setOnClickListener(this);
        Button termsCancel = (Button) dialogLayout.findViewById(R.id.btnCancelTerms);
        termsCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTYC.dismiss();
            }
        });

        webViewTerms.loadUrl(urlpolicy);
        webViewTerms.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                termsBar.setVisibility(View.GONE);
                termsAcept.setVisibility(View.VISIBLE);

            }
        });
        webViewTerms.setVerticalScrollBarEnabled(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(dialogLayout);
        dialogTYC = builder.create();
        dialogTYC.show();


    }

    /**
     * On the accept button, stores the VENTAS acceptance through prefs, which the ordering button
     * set before opening the dialog. It then closes the dialog and opens the same screen that
     * button would have opened.
     */
    @SuppressWarnings({"NullableProblems", "ConstantConditions"})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnAceptTerms:
                prefs.setAccPolitica("VENTAS");
                Intent intent = new Intent(context, isBodeguero ? BodegaHomeActivity.class : PedidosHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("data", rawData.toString());
                dialogTYC.dismiss();
                context.startActivity(intent);
                break;

            case R.id.btnCancelTerms:
                dialogTYC.dismiss();
                break;
        }

    }
}
