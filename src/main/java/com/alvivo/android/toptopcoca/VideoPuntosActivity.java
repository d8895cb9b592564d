/*
 * Plays a points video picked by the user's country, then opens HomeLinkActivity on the points
 * page and closes itself. The same intent is built in three places: on video completion, on the
 * continue button, and on the do-not-show button. The last also stores "true" in this video's
 * preference flag first.
 */
package com.alvivo.android.toptopcoca;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

public class VideoPuntosActivity extends AppCompatActivity {

    public Context context;
    public UserPreferences prefs;
    public ImageButton continuar;
    public ImageButton noMostrar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_puntos);
        getSupportActionBar().hide();

        context = this;
        prefs = new UserPreferences(this);

        VideoView videoView = findViewById(R.id.videoView);
        // Only a country id of exactly "PAN" selects the alternate clip; every other value plays
        // the default one.
        if (prefs.getPaisId().equals("PAN")) {
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video_puntos_pan);
            videoView.setVideoPath(uri.toString());
        } else {
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video_puntos);
            videoView.setVideoPath(uri.toString());
        }

        videoView.start();

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The page URL is built from RestClient.BASE_URL. "zoom" and "gps" are passed as
                // the strings "1" and "0", not as numbers, so the receiver must read them with
                // getStringExtra.
                Intent intent = new Intent(context, HomeLinkActivity.class);
                // FLAG_ACTIVITY_NEW_TASK asks for the activity to start in a new task when none
                // exists for it. finish() then removes this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", RestClient.BASE_URL + "puntos/misPuntos.jsp");
                intent.putExtra("zoom", "1");
                intent.putExtra("gps", "0");
                startActivity(intent);
                finish();
            }
        });

        continuar = findViewById(R.id.continuarButton);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HomeLinkActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", RestClient.BASE_URL + "puntos/misPuntos.jsp");
                intent.putExtra("zoom", "1");
                intent.putExtra("gps", "0");
                startActivity(intent);
                finish();
            }
        });

        noMostrar = findViewById(R.id.noMostrarButton);
        noMostrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved as the string "true" before navigating. The navigation that
                // follows is identical to the continue button's.
                prefs.setBloqVideoPuntos("true");
                Intent intent = new Intent(context, HomeLinkActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", RestClient.BASE_URL + "puntos/misPuntos.jsp");
                intent.putExtra("zoom", "1");
                intent.putExtra("gps", "0");
                startActivity(intent);
                finish();
            }
        });
    }
}
