/*
 * A routing screen that never stays on show: it picks the next activity by whether an auth key is
 * stored, starts it and finishes itself, so Back never returns here.
 */
package com.app.bmddigital.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bmddigital.R;

/**
 * Where a tapped push notification lands. With a session stored it opens Dashboard and passes the
 * "noti" extra on, so Dashboard shows the notification list; without one it opens Login.
 */
public class Lockscreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lockscreen);

        // Login writes authoKey on success; only its being non-null is checked.
        String authKey = getSharedPreferences("Mypreference", Context.MODE_PRIVATE).getString("authoKey", null);
        Intent go;
        if (authKey != null) {
            go = new Intent(Lockscreen.this, Dashboard.class);
            // Forwarded as is, even when the incoming intent has no noti extra.
            go.putExtra("noti", getIntent().getStringExtra("noti"));
        } else {
            go = new Intent(Lockscreen.this, Login.class);
        }
        startActivity(go);
        finish();
    }
}
