/*
 * An intro screen whose buttons open the info, login or registration screens. Each starts its
 * target with FLAG_ACTIVITY_NEW_TASK and leaves this screen in place, so returning from the target
 * comes back here.
 */
package com.alvivo.android.toptopcoca;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.utils.UiUtils;

public class Intro2Activity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro2);
        UiUtils.setActionBar(getSupportActionBar() , getLayoutInflater() , true , this);
    }

    public void masInfo(View v){
        Intent intent = new Intent(this ,InfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Finishes this screen, returning to whatever launched it.
     */
    public void back(View v){
        finish();
    }

    public void loginAction(View v){
        Intent intent = new Intent(this ,LogInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void registerAction(View v){
        Intent intent = new Intent(this ,RegisterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }



}
