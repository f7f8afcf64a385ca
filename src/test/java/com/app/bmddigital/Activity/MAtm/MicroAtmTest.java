/*
 * Exercises the Micro ATM card-reader connection under Robolectric's Bluetooth shadows. Each
 * activity that talks to the reader is expected to be discovering once set up. playReader then
 * broadcasts ACTION_FOUND for the device at READER and idles the main looper, so the screen's
 * receiver runs and updates reader_status. The first test reaches GetKeysActivity through the
 * dashboard tile and Activity_mATM, while the second builds the two other reader activities
 * directly.
 */
package com.app.bmddigital.Activity.MAtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.R;
import com.app.bmddigital.TestSupport;
import com.eldevex.microatmsdk.GetKeysActivity;
import com.eldevex.microatmsdk.ReadCardActivity;
import com.eldevex.microatmsdk.VendorVerifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MicroAtmTest {
    /**
     * Must be a well-formed Bluetooth address, since getRemoteDevice rejects anything else. The
     * status line echoes it back.
     */
    static final String READER = "04:23:11:22:33:44";

    @Before
    public void grantBluetooth() {
        // Both scan and connect permissions are granted before each test, so the activities can
        // start discovery when set up.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    @Test
    public void microAtmTileConnectsTheCardReader() {
        // Only this test needs the backend and a login, because it goes through the dashboard.
        TestSupport.freshBackend();
        Dashboard home = Robolectric.buildActivity(Dashboard.class, TestSupport.login("retailer1", "pass123")).setup().get();
        home.findViewById(R.id.microatm).performClick();
        Activity_mATM matm = Robolectric.buildActivity(Activity_mATM.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        matm.findViewById(R.id.matm_connect).performClick();
        Intent next = shadowOf(matm).getNextStartedActivity();
        // Connecting hands off to GetKeysActivity instead of finding the reader in Activity_mATM
        // itself.
        assertEquals(GetKeysActivity.class.getName(), next.getComponent().getClassName());
        GetKeysActivity keys = Robolectric.buildActivity(GetKeysActivity.class, next).setup().get();

        playReader(READER);
        assertEquals("Connected\nDevice " + READER + " connected", status(keys));
    }

    @Test
    public void vendorVerifyAndReadCardAreEachCalledBack() {
        // A raw Class array, so assigning its elements to the loop variable is an unchecked
        // conversion. Each step is built without an intent.
        for (Class<? extends Activity> step : new Class[]{VendorVerifyActivity.class, ReadCardActivity.class}) {
            Activity activity = Robolectric.buildActivity(step).setup().get();
            playReader(READER);
            // The simple class name is the assertion message, so a failure says which step broke.
            assertEquals(step.getSimpleName(), "Connected\nDevice " + READER + " connected", status(activity));
        }
    }

    /** The Robolectric Bluetooth adapter plays the reader: once discovery runs, the reader is found. */
    static void playReader(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Checking for discovery first fails early if the activity never started scanning, since a
        // found broadcast would then prove nothing.
        assertTrue(adapter.isDiscovering());
        Intent found = new Intent(BluetoothDevice.ACTION_FOUND);
        found.putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice(address));
        RuntimeEnvironment.getApplication().sendBroadcast(found);
        // sendBroadcast only queues delivery, and idling the main looper delivers it to the
        // registered receivers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String status(Activity activity) {
        return ((TextView) activity.findViewById(R.id.reader_status)).getText().toString();
    }
}
