/*
 * Menu of container information that opens the points, history and rules screens, and shows the
 * guide banner named in the preferences. The static handler lets other screens close this menu: a
 * message with what equal to 0 makes it finish. On destroy, the handler drops any pending
 * messages. If the static field still points to this instance's handler, it is replaced with a
 * fresh main-looper handler, so later sends never reach a destroyed menu.
 */
package com.alvivo.android.toptopcoca;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

public class EnvasesMenuActivity extends AppCompatActivity {
    public static Handler handler;

    private Handler ownHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_envases_menu);
        getSupportActionBar().hide();

        // Both fields hold the same handler; ownHandler lets onDestroy tell whether a newer
        // instance has already replaced the static one.
        handler = ownHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Any other message code is ignored.
                if(msg.what==0) finish();
            }
        };
    }

    @Override
    protected void onDestroy() {
        ownHandler.removeCallbacksAndMessages(null);
        if (handler == ownHandler) handler = new Handler(Looper.getMainLooper());
        ownHandler = null;
        super.onDestroy();
    }

    public void goBack(View v) {
        finish();
    }

    public void goToPuntos(View v) {
        Intent i = new Intent(this,EnvasesPuntosActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    public void goToHistorial(View v) {
        Intent i = new Intent(this,EnvasesHistoryActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    public void goToReglamento(View v) {
        Intent i = new Intent(this,EnvasesReglamentoActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    public void goToGuia(View v) {
        UserPreferences prefs = new UserPreferences(this);
        UiUtils.showBannerDialog(this,prefs.getEnvasesGuia(), new ImageCache(this), getLayoutInflater());
    }
}
