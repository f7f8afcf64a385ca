/*
 * Fills four text views of the cms_page layout from the string extras of the starting intent.
 * Nothing is fetched or saved, so the screen shows only what its caller passed in.
 */
package com.app.bmddigital.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bmddigital.R;

/**
 * The CMS biller page: shows the BC id, mobile and coordinates it was opened with.
 */
public class cms_page extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls below, or they return null. A
        // missing extra gives null, which a TextView shows as empty text.
        setContentView(R.layout.cms_page);
        ((TextView) findViewById(R.id.cms_bcid)).setText(getIntent().getStringExtra("bcid"));
        ((TextView) findViewById(R.id.cms_mobile)).setText(getIntent().getStringExtra("mob"));
        ((TextView) findViewById(R.id.cms_latitude)).setText(getIntent().getStringExtra("latitude"));
        ((TextView) findViewById(R.id.cms_longitude)).setText(getIntent().getStringExtra("longitude"));
    }
}
