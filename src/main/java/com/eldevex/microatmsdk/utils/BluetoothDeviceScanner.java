/*
 * Finds a card reader over Bluetooth and reports back to the screen that asked for it. The
 * constructor keeps the caller's context and casts it to the activity type that activityType
 * selects. It then logs the bonded devices, starts discovery and registers a receiver for found
 * devices. The receiver takes the first device whose address begins with "04:23", stops discovery
 * and passes the address to s_2.E. When the result's b is true, it copies s_2.t() values into
 * SessionData and calls returnResult, which unregisters the receiver and calls onDeviceConnected
 * on the chosen activity.
 */
package com.eldevex.microatmsdk.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import c7.c_2;
import c7.p_2;

import com.eldevex.microatmsdk.ClearCapkActivity;
import com.eldevex.microatmsdk.DecryptAndLoadKekActivity;
import com.eldevex.microatmsdk.DownloadAidActivity;
import com.eldevex.microatmsdk.DownloadPukActivity;
import com.eldevex.microatmsdk.EmvAidParamsActivity;
import com.eldevex.microatmsdk.GetKeysActivity;
import com.eldevex.microatmsdk.InputPinActivity;
import com.eldevex.microatmsdk.LoadDukptActivity;
import com.eldevex.microatmsdk.LoadMainKeyActivity;
import com.eldevex.microatmsdk.MosambeeStartProcessActivity;
import com.eldevex.microatmsdk.ReadCardActivity;
import com.eldevex.microatmsdk.SavePosTxnActivity;
import com.eldevex.microatmsdk.SetEmvTagActivity;
import com.eldevex.microatmsdk.SwipeCardActivity;
import com.eldevex.microatmsdk.VendorVerifyActivity;
import com.mf.mpos.pub.s_2;

import java.util.Set;

public class BluetoothDeviceScanner {
    /**
     * The default adapter is null on hardware without Bluetooth. Once the permission check passes,
     * startDiscovery would then throw; the catch in initialize logs it, and the receiver is never
     * registered.
     */
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothReceiver receiver;
    /**
     * Only the field that matches activityType is set. The others stay null, and returnResult
     * reads just that one.
     */
    private SwipeCardActivity swipeCardActivity;
    private ClearCapkActivity clearCapkActivity;
    private DecryptAndLoadKekActivity decryptAndLoadKekActivity;
    private DownloadAidActivity downloadAidActivity;
    private DownloadPukActivity downloadPukActivity;
    private GetKeysActivity getKeysActivity;
    private InputPinActivity inputPinActivity;
    private LoadDukptActivity loadDukptActivity;
    private LoadMainKeyActivity loadMainKeyActivity;
    private MosambeeStartProcessActivity mosambeeStartProcessActivity;
    private SetEmvTagActivity setEmvTagActivity;
    private ReadCardActivity readCardActivity;
    private VendorVerifyActivity vendorVerifyActivity;
    private SavePosTxnActivity savePosTxnActivity;
    private EmvAidParamsActivity emvAidParamsActivity;
    Context context;
    /**
     * Codes 1 to 15 pick the activity; for example, 6 casts the context to GetKeysActivity. Any
     * other value sets no field, yet discovery and the receiver still start, and a found device
     * then notifies no one.
     */
    int activityType;

    public BluetoothDeviceScanner(Context context, int activityType) {
        this.context = context;
        this.activityType = activityType;
        initialize(context, activityType);
    }

    /**
     * If the context is not the activity the code names, the cast throws ClassCastException. The
     * catch logs it, and neither discovery nor the receiver is started.
     */
    private void initialize(Context context, int activityType) {
        try {
            if (activityType == 1) {
                swipeCardActivity = (SwipeCardActivity) context;
            }
            else if (activityType == 2) {
                clearCapkActivity = (ClearCapkActivity) context;
            }
            else if (activityType == 3) {
                decryptAndLoadKekActivity = (DecryptAndLoadKekActivity) context;
            }
            else if (activityType == 4) {
                downloadAidActivity = (DownloadAidActivity) context;
            }
            else if (activityType == 5) {
                downloadPukActivity = (DownloadPukActivity) context;
            }
            else if (activityType == 6) {
                getKeysActivity = (GetKeysActivity) context;
            }
            else if (activityType == 7) {
                inputPinActivity = (InputPinActivity) context;
            }
            else if (activityType == 8) {
                loadDukptActivity = (LoadDukptActivity) context;
            }
            else if (activityType == 9) {
                loadMainKeyActivity = (LoadMainKeyActivity) context;
            }
            else if (activityType == 10) {
                mosambeeStartProcessActivity = (MosambeeStartProcessActivity) context;
            }
            else if (activityType == 11) {
                setEmvTagActivity = (SetEmvTagActivity) context;
            }
            else if (activityType == 12) {
                vendorVerifyActivity = (VendorVerifyActivity) context;
            }
            else if (activityType == 13) {
                readCardActivity = (ReadCardActivity) context;
            }
            else if (activityType == 14) {
                savePosTxnActivity = (SavePosTxnActivity) context;
            }
            else if (activityType == 15) {
                emvAidParamsActivity = (EmvAidParamsActivity) context;
            }

            // Discovery runs asynchronously and reports each device through an ACTION_FOUND
            // broadcast, which the receiver registered next handles.
            startDiscovery();
            LogUtils.log("registerReceiver method called in getkeys");

            receiver = new BluetoothReceiver();
            IntentFilter filter = new IntentFilter();

            filter.addAction(BluetoothDevice.ACTION_FOUND);

            LogUtils.log("before registerReceiver(br, filter)");
            // The receiver stays registered on this context until returnResult removes it. That
            // happens only after a matching device gives a true ret.b.
            context.registerReceiver(receiver, filter);
            LogUtils.log("After registerReceiver(br, filter)");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError(String.valueOf(e));
        }
    }




    /**
     * This is an inner class so it can reach the adapter and returnResult of the scanner that
     * created it.
     */
    class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                LogUtils.log("Scanning Devices... in getkeys");

                LogUtils.log("in BluetoothReceiver");
                if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                        LogUtils.log("BluetoothDevice.ACTION_FOUND.equals(intent.getAction()) :" + BluetoothDevice.ACTION_FOUND.equals(intent.getAction()));
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                    if (device != null) {
                        // Without BLUETOOTH_CONNECT the device is skipped; the receiver stays in
                        // place until returnResult drops it once the reader is connected.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        LogUtils.log(device.getAddress()+" - "+device.getName());
                        // Only addresses with this fixed prefix are accepted. Every other found
                        // device is logged and ignored while discovery goes on.
                        if (device.getAddress().startsWith("04:23")) {

                            LogUtils.log("Morefun device found in getkeys");

                            // Discovery stops at the first matching address. If ret.b then comes
                            // back false, no more devices are reported and the receiver stays
                            // registered, so nothing further happens unless discovery is started
                            // again.
                            bluetoothAdapter.cancelDiscovery();

                            c_2 ret = s_2.E(device.getAddress());
                            LogUtils.log("ret.bConnected = " + ret.b);
                            LogUtils.log("ret.errmsg = " + ret.c);
                            if (ret.b) {
                                LogUtils.log("Device Connected in getkeys");

                                p_2 deviceInfo = s_2.t();
                                // The status fields are written before returnResult so the
                                // activity can read them in onDeviceConnected.
                                SessionData.statusMessage = deviceInfo.b;
                                SessionData.status = deviceInfo.e;

                                returnResult();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Unregistering and then clearing the field keeps unregisterReceiver from running twice. A
     * second call would throw IllegalArgumentException for a receiver that is no longer
     * registered.
     */
    private void returnResult() {
        LogUtils.log("returnResult method called");
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        // Each branch calls back only when its activity was set in initialize, so a mismatched
        // code does nothing here.
        if (activityType == 1) {
            if(swipeCardActivity != null) { swipeCardActivity.onDeviceConnected(); }
        }
        if (activityType == 2) {
            if(clearCapkActivity != null) { clearCapkActivity.onDeviceConnected(); }
        }
        if (activityType == 3) {
            if(decryptAndLoadKekActivity != null) { decryptAndLoadKekActivity.onDeviceConnected(); }
        }
        if (activityType == 4) {
            if(downloadAidActivity != null) { downloadAidActivity.onDeviceConnected(); }
        }
        if (activityType == 5) {
            if(downloadPukActivity != null) { downloadPukActivity.onDeviceConnected(); }
        }
        if (activityType == 6) {
            if(getKeysActivity != null) { getKeysActivity.onDeviceConnected(); }
        }
        if (activityType == 7) {
            if(inputPinActivity != null) { inputPinActivity.onDeviceConnected(); }
        }
        if (activityType == 8) {
            if(loadDukptActivity != null) { loadDukptActivity.onDeviceConnected(); }
        }
        if (activityType == 9) {
            if(loadMainKeyActivity != null) { loadMainKeyActivity.onDeviceConnected(); }
        }
        if (activityType == 10) {
            if(mosambeeStartProcessActivity != null) { mosambeeStartProcessActivity.onDeviceConnected(); }
        }
        if (activityType == 11) {
            if(setEmvTagActivity != null) { setEmvTagActivity.onDeviceConnected(); }
            }
        if (activityType == 12) {
            if(vendorVerifyActivity != null) { vendorVerifyActivity.onDeviceConnected(); }
        }
        if (activityType == 13) {
            if(readCardActivity != null) { readCardActivity.onDeviceConnected(); }
        }
        if (activityType == 14) {
            if(savePosTxnActivity != null) { savePosTxnActivity.onDeviceConnected(); }
        }
        if (activityType == 15) {
            if(emvAidParamsActivity != null) { emvAidParamsActivity.onDeviceConnected(); }
        }
    }

    /**
     * Without BLUETOOTH_CONNECT this returns before discovery starts, though initialize still
     * registers the receiver afterwards.
     */
    private void startDiscovery() {
        LogUtils.log("startDiscovery in getkeysActivity");

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return ;
        }
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        int count = 0;
        // The bonded-device loop only logs each device and counts those with the prefix. The count
        // goes to the log and is used nowhere else.
        for (BluetoothDevice device : pairedDevices) {
            if (device.getAddress().startsWith("04:23")) {
               count++;
                LogUtils.log("Morefun Device - " + "device.getName() : " + device.getName() + ", device.getAddress() : " + device.getAddress());
            }
            else {
                LogUtils.log("NOT Morefun Device - " + "device.getName() : " + device.getName() + ", device.getAddress() : " + device.getAddress());
            }
        }
        LogUtils.log("Count of Morefun devices found in search is " + count);

        // startDiscovery returns at once; results arrive later as broadcasts.
        bluetoothAdapter.startDiscovery();
    }
}
