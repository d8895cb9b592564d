/*
 * Plays an introductory video picked by the user's country, then opens ReferidoActivity and closes
 * itself. Three exits lead there: the video finishing, the continue button, and the do-not-show
 * button. The do-not-show button also stores "true" in this video's preference flag before
 * leaving. Each exit calls finish(), so Back doesn't return to the video.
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

import com.alvivo.android.toptopcoca.utils.UserPreferences;

public class VideoInvYGanActivity extends AppCompatActivity {

    public Context context;
    public ImageButton continuar;
    public ImageButton noMostrar;
    public UserPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_inv_ygan);
        getSupportActionBar().hide();

        context = this;
        prefs = new UserPreferences(context);

        VideoView videoView = findViewById(R.id.videoView);

        // Only a country id of exactly "PAN" gets the alternate clip; any other value plays the
        // default one. The clip is addressed through an android.resource URI built from the
        // package name and the raw resource id.
        if (prefs.getPaisId().equals("PAN")) {
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video_inv_ygan_pan);
            videoView.setVideoPath(uri.toString());
        } else {
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video_inv_ygan);
            videoView.setVideoPath(uri.toString());
        }

        videoView.start();

        // The completion listener is attached right after start(). It does the same as pressing
        // continue.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Intent intent = new Intent(getApplicationContext(), ReferidoActivity.class);
                startActivity(intent);
                finish();
            }
        });

        continuar = findViewById(R.id.continuarButton);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ReferidoActivity.class);
                startActivity(intent);
                finish();
            }
        });

        noMostrar = findViewById(R.id.noMostrarButton);
        noMostrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored as the string "true", not as a boolean.
                prefs.setBloqVideoInvYGan("true");
                Intent intent = new Intent(getApplicationContext(), ReferidoActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
