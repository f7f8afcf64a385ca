/*
 * Shares one screen and one status flow across the micro-ATM step activities; each subclass only
 * chooses the number passed to BluetoothDeviceScanner.
 */
package com.eldevex.microatmsdk;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bmddigital.R;
import com.eldevex.microatmsdk.utils.BluetoothDeviceScanner;
import com.eldevex.microatmsdk.utils.SessionData;

/**
 * A micro-ATM step: on opening it starts the card reader search through BluetoothDeviceScanner
 * under its own activityType, and shows the reader's status once the scanner calls back.
 */
abstract class ReaderActivity extends AppCompatActivity {
    TextView statusText;

    /** The activityType BluetoothDeviceScanner casts this activity by. */
    abstract int activityType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.microatm_reader);
        // statusText is assigned before the scanner starts, so a callback into onDeviceConnected
        // finds it already set.
        statusText = findViewById(R.id.reader_status);
        statusText.setText(R.string.reader_searching);
        // The scanner is not stored; it receives this activity so that it can call back into it.
        new BluetoothDeviceScanner(this, activityType());
    }

    /**
     * Called by BluetoothDeviceScanner once the reader is connected; status and statusMessage
     * were stored by the scanner just before.
     */
    public void onDeviceConnected() {
        // Reads shared static SessionData and joins status and message with a newline, so they
        // show on two lines.
        statusText.setText(SessionData.status + "\n" + SessionData.statusMessage);
    }
}
