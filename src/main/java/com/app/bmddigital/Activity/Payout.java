/*
 * Loads the shared plain_page layout and sets its page_title text to the activity's own label;
 * there is no other behaviour.
 */
package com.app.bmddigital.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bmddigital.R;

/**
 * Opened from its home tile; shows its title only.
 */
public class Payout extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_page);
        ((TextView) findViewById(R.id.page_title)).setText(getTitle());
    }
}
