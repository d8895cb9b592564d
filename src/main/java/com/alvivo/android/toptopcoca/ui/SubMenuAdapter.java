/*
 * Builds a row-per-button submenu for ConsumidorActivity2, where each row is a single image button
 * and tapping it starts another activity. The string tipoMenu picks one of eight fixed icon lists,
 * which sets both how many rows getCount reports and which icon each position gets. The claridad
 * flag picks between the parallel "on" and "off" lists. getView puts the chosen drawable id on the
 * button and then switches on that same id in the click listener, so the icon resource doubles as
 * the action key. The backing JSONObject list is never filled or read.
 */
package com.alvivo.android.toptopcoca.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;

import com.alvivo.android.toptopcoca.ConsumidorActivity2;
import com.alvivo.android.toptopcoca.CuponesActivity;
import com.alvivo.android.toptopcoca.FormasPagoActivity;
import com.alvivo.android.toptopcoca.HomeLinkActivity;
import com.alvivo.android.toptopcoca.PerfilActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ReferidoActivity;
import com.alvivo.android.toptopcoca.SelectIngresoActivity;
import com.alvivo.android.toptopcoca.VideoInvYGanActivity;
import com.alvivo.android.toptopcoca.VideoPuntosActivity;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import org.json.JSONObject;

public class SubMenuAdapter extends ArrayAdapter<JSONObject>
{
    /**
     * Read in getView to choose the "on" or "off" icon lists; fixed at construction.
     */
    boolean claridad;
    /**
     * Each list's order is the on-screen row order, and each drawable id must also appear as a
     * case in the click switch in getView, otherwise its row does nothing when tapped. Every "on"
     * list has the same length as its "off" twin below, which matters because getCount only
     * measures the "on" lists.
     */
    public int[] elementos = { R.drawable.btnsubmenu_perfil_on, R.drawable.btnsubmenu_mispuntos_on, R.drawable.btnsubmenu_invitarganar_on, R.drawable.btnsubmenu_ruleta_on, R.drawable.btnsubmenu_cupones_on, R.drawable.btnsubmenu_formaspago_on };
    public int[] elementosR = { R.drawable.btnsubmenu_perfil_on, R.drawable.btnsubmenu_invitarganar_on, R.drawable.btnsubmenu_ruleta_on, R.drawable.btnsubmenu_formaspago_on };
    public int[] elementosP = { R.drawable.btnsubmenu_perfil_on, R.drawable.btnsubmenu_mispuntos_on, R.drawable.btnsubmenu_invitarganar_on, R.drawable.btnsubmenu_formaspago_on };
    public int[] elementosC = { R.drawable.btnsubmenu_perfil_on, R.drawable.btnsubmenu_invitarganar_on,  R.drawable.btnsubmenu_cupones_on, R.drawable.btnsubmenu_formaspago_on };
    public int[] elementosRP = { R.drawable.btnsubmenu_perfil_on, R.drawable.btnsubmenu_mispuntos_on, R.drawable.btnsubmenu_invitarganar_on,  R.drawable.btnsubmenu_ruleta_on, R.drawable.btnsubmenu_formaspago_on };
    public int[] elementosRC = { R.drawable.btnsubmenu_perfil_on, R.drawable.btnsubmenu_invitarganar_on,  R.drawable.btnsubmenu_ruleta_on, R.drawable.btnsubmenu_cupones_on, R.drawable.btnsubmenu_formaspago_on };
    public int[] elementosPC = { R.drawable.btnsubmenu_perfil_on, R.drawable.btnsubmenu_mispuntos_on, R.drawable.btnsubmenu_invitarganar_on, R.drawable.btnsubmenu_cupones_on, R.drawable.btnsubmenu_formaspago_on };
    public int[] elementosS = { R.drawable.btnsubmenu_perfil_on, R.drawable.btnsubmenu_invitarganar_on, R.drawable.btnsubmenu_formaspago_on };
    /**
     * "off" twins of the lists above, same order and length; for example elementos2RP[3] and
     * elementosRP[3] are both the roulette icon.
     */
    public int[] elementos2 = { R.drawable.btnsubmenu_perfil_off, R.drawable.btnsubmenu_mispuntos_off, R.drawable.btnsubmenu_invitarganar_off, R.drawable.btnsubmenu_ruleta_off, R.drawable.btnsubmenu_cupones_off, R.drawable.btnsubmenu_formaspago_off };
    public int[] elementos2R = { R.drawable.btnsubmenu_perfil_off, R.drawable.btnsubmenu_invitarganar_off, R.drawable.btnsubmenu_ruleta_off, R.drawable.btnsubmenu_formaspago_off };
    public int[] elementos2P = { R.drawable.btnsubmenu_perfil_off, R.drawable.btnsubmenu_mispuntos_off, R.drawable.btnsubmenu_invitarganar_off, R.drawable.btnsubmenu_formaspago_off };
    public int[] elementos2C = { R.drawable.btnsubmenu_perfil_off, R.drawable.btnsubmenu_invitarganar_off,  R.drawable.btnsubmenu_cupones_off, R.drawable.btnsubmenu_formaspago_off };
    public int[] elementos2RP = { R.drawable.btnsubmenu_perfil_off, R.drawable.btnsubmenu_mispuntos_off, R.drawable.btnsubmenu_invitarganar_off,  R.drawable.btnsubmenu_ruleta_off, R.drawable.btnsubmenu_formaspago_off };
    public int[] elementos2RC = { R.drawable.btnsubmenu_perfil_off, R.drawable.btnsubmenu_invitarganar_off,  R.drawable.btnsubmenu_ruleta_off, R.drawable.btnsubmenu_cupones_off, R.drawable.btnsubmenu_formaspago_off };
    public int[] elementos2PC = { R.drawable.btnsubmenu_perfil_off, R.drawable.btnsubmenu_mispuntos_off, R.drawable.btnsubmenu_invitarganar_off, R.drawable.btnsubmenu_cupones_off, R.drawable.btnsubmenu_formaspago_off };
    public int[] elementos2S = { R.drawable.btnsubmenu_perfil_off, R.drawable.btnsubmenu_invitarganar_off, R.drawable.btnsubmenu_formaspago_off };

    /**
     * Matched exactly against "P", "R", "C", "RP", "RC", "PC" and "S"; any other non-null value
     * falls back to the full six-button list, while null makes both string switches throw
     * NullPointerException.
     */
    String tipoMenu;
    /**
     * Typed as the concrete activity so getView can call getLayoutInflater on it; it is also the
     * context for every started Intent and for UserPreferences.
     */
    ConsumidorActivity2 context;
    int layoutResourceId = R.layout.row_elemento_submenu;
    /**
     * A single field shared by all rows, reassigned on every getView call before use, so it only
     * ever refers to the row currently being bound.
     */
    SubMenuHolder holder = null;



    /**
     * The super call passes no item list, so the adapter's own data stays empty and row count
     * comes only from the getCount override.
     */
    public SubMenuAdapter(ConsumidorActivity2 context, boolean claridad, String tipoMenu) {
        super(context, R.layout.row_elemento_submenu);
        this.claridad = claridad;
        this.tipoMenu = tipoMenu;
        this.context = context;

    }

    /**
     * Called for positions 0 to getCount() - 1. With the same tipoMenu, that range is valid for
     * both the "on" and "off" lists, since each pair has equal length.
     */
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        LayoutInflater layoutInflater = context.getLayoutInflater();

        // Inflates and tags a new holder only for a fresh row; a recycled convertView already
        // carries its holder from an earlier call.
        if (convertView==null)
        {

            row = layoutInflater.inflate(layoutResourceId, parent, false);

            holder = new SubMenuHolder();
            holder.btn = row.findViewById(R.id.imageButton);

            row.setTag(holder);
        }
        else
        {
            holder = (SubMenuHolder)convertView.getTag();
        }

        // Icon set depends on the menu type; claridad selects the "on" or "off" variants
        int elemento2;
        if(claridad){
            switch (tipoMenu) {
                case "P":
                    elemento2 = elementosP[position];
                    break;
                case "R":
                    elemento2 = elementosR[position];
                    break;
                case "C":
                    elemento2 = elementosC[position];
                    break;
                case "RP":
                    elemento2 = elementosRP[position];
                    break;
                case "RC":
                    elemento2 = elementosRC[position];
                    break;
                case "PC":
                    elemento2 = elementosPC[position];
                    break;
                case "S":
                    elemento2 = elementosS[position];
                    break;
                default:
                    elemento2 = elementos[position];
                    break;

            }

        }else{
            switch (tipoMenu) {
                case "P":
                    elemento2 = elementos2P[position];
                    break;
                case "R":
                    elemento2 = elementos2R[position];
                    break;
                case "C":
                    elemento2 = elementos2C[position];
                    break;
                case "RP":
                    elemento2 = elementos2RP[position];
                    break;
                case "RC":
                    elemento2 = elementos2RC[position];
                    break;
                case "PC":
                    elemento2 = elementos2PC[position];
                    break;
                case "S":
                    elemento2 = elementos2S[position];
                    break;
                default:
                    elemento2 = elementos2[position];
                    break;

            }

        }

        // Runs on every call, recycled or not, so a reused row never keeps the icon of the
        // position it showed before.
        holder.btn.setImageResource(elemento2);

        // Copied to a final local so the anonymous listener can capture the drawable id chosen for
        // this position.
        final int elemento = elemento2;
        // Setting a listener replaces the previous one, so a recycled row's button always launches
        // the action of its current icon. Example: tipoMenu "RP" and position 3 give
        // btnsubmenu_ruleta_on (or _off), and a tap opens HomeLinkActivity on the roulette page.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Preferences are read at tap time, not at bind time, so changes made after the
                // menu was built still pick the branch.
                UserPreferences settings = new UserPreferences(context);

                switch (elemento){
                    case R.drawable.btnsubmenu_perfil_on:
                    case R.drawable.btnsubmenu_perfil_off:
                        UserPreferences pref = new UserPreferences(context);
                        // A user id of exactly "0" sends the profile button to
                        // SelectIngresoActivity instead of PerfilActivity.
                        if(pref.getUserId().equals("0")){
                            Intent intentPerfil = new Intent(context, SelectIngresoActivity.class);
                            intentPerfil.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intentPerfil);
                        }else{
                            Intent intentPerfil = new Intent(context, PerfilActivity.class);
                            intentPerfil.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intentPerfil);
                        }
                        break;
                    case R.drawable.btnsubmenu_mispuntos_on:
                    case R.drawable.btnsubmenu_mispuntos_off:
                        // When getBloqVideoPuntos is true the points page opens in
                        // HomeLinkActivity with a URL built from RestClient.BASE_URL; otherwise
                        // VideoPuntosActivity is started instead.
                        if(settings.getBloqVideoPuntos()){
                            Intent intentMisPuntos = new Intent(context, HomeLinkActivity.class);
                            intentMisPuntos.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intentMisPuntos.putExtra("url", RestClient.BASE_URL + "puntos/misPuntos.jsp");
                            // zoom and gps are passed as the strings "1" and "0", not as numbers
                            // or booleans; the roulette branch below passes the same values.
                            intentMisPuntos.putExtra("zoom","1");
                            intentMisPuntos.putExtra("gps","0");
                            context.startActivity(intentMisPuntos);
                        }else{
                            Intent intentMisPuntos2 = new Intent(context, VideoPuntosActivity.class);
                            intentMisPuntos2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intentMisPuntos2);
                        }

                        break;
                    case R.drawable.btnsubmenu_invitarganar_on:
                    case R.drawable.btnsubmenu_invitarganar_off:
                        Intent intentLink;
                        // The same preference-driven choice as the points button: ReferidoActivity
                        // when getBloqVideoInvYGan is true, otherwise VideoInvYGanActivity.
                        if(settings.getBloqVideoInvYGan()){
                            intentLink = new Intent(context, ReferidoActivity.class);
                            intentLink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        }else{
                            intentLink = new Intent(context, VideoInvYGanActivity.class);
                            intentLink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        }
                        context.startActivity(intentLink);
                        break;
                    case R.drawable.btnsubmenu_ruleta_on:
                    case R.drawable.btnsubmenu_ruleta_off:
                        Intent intentRuleta = new Intent(context, HomeLinkActivity.class);
                        intentRuleta.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentRuleta.putExtra("url", RestClient.BASE_URL + "ruleta/ruleta.jsp");
                        intentRuleta.putExtra("zoom", "1");
                        intentRuleta.putExtra("gps", "0");
                        context.startActivity(intentRuleta);
                        break;
                    case R.drawable.btnsubmenu_cupones_on:
                    case R.drawable.btnsubmenu_cupones_off:
                        Intent intentCupones = new Intent(context, CuponesActivity.class);
                        intentCupones.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentCupones);
                        break;
                    case R.drawable.btnsubmenu_formaspago_on:
                    case R.drawable.btnsubmenu_formaspago_off:
                        Intent intentFormas = new Intent(context, FormasPagoActivity.class);
                        intentFormas.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentFormas);
                        break;
                }
            }
        });

        return row;
    }

    private class SubMenuHolder
    {
        ImageButton btn;
    }

    /**
     * Counts rows from the "on" list for the current type, so the "off" lists must be kept the
     * same length or getView would index past their end. Example: "S" gives 3 rows, and an
     * unmatched type keeps the initial 6 from elementos.
     */
    @Override
    public int getCount() {
        int tamano = elementos.length;
        switch (tipoMenu) {
            case "P":
                tamano = elementosP.length;
                break;
            case "R":
                tamano = elementosR.length;
                break;
            case "C":
                tamano = elementosC.length;
                break;
            case "RP":
                tamano = elementosRP.length;
                break;
            case "RC":
                tamano = elementosRC.length;
                break;
            case "PC":
                tamano = elementosPC.length;
                break;
            case "S":
                tamano = elementosS.length;
                break;
        }
        return tamano;
    }
}
