/*
 * Puts the SDK's reader screen behind the Bluetooth runtime permissions. A tap starts
 * GetKeysActivity at once if BLUETOOTH_CONNECT is already granted. Otherwise both permissions are
 * requested, and the result callback starts the activity only if the first result is a grant.
 */
package com.app.bmddigital.Activity.MAtm;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.app.bmddigital.R;
import com.eldevex.microatmsdk.GetKeysActivity;

/**
 * Micro ATM: connects the card reader. The connect button asks for the Bluetooth permissions the
 * reader search needs, then opens the SDK's GetKeysActivity, which finds and connects the reader
 * through BluetoothDeviceScanner.
 */
public class Activity_mATM extends AppCompatActivity {
    /**
     * Request code that matches the permission result to this screen's request.
     */
    static final int BLUETOOTH_REQUEST = 31;
    static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matm);
        findViewById(R.id.matm_connect).setOnClickListener(v -> {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, GetKeysActivity.class));
            } else {
                ActivityCompat.requestPermissions(this, PERMISSIONS, BLUETOOTH_REQUEST);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, which is BLUETOOTH_CONNECT by the order of PERMISSIONS.
        // An empty array means the request was interrupted, and nothing opens.
        if (requestCode == BLUETOOTH_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, GetKeysActivity.class));
        }
    }
}
