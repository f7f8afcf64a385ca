/*
 * Checks how the dashboard's CMS entry gathers the agent's location before opening cms_page. setUp
 * grants both location permissions and keeps the LocationManager, so each test can seed its shadow
 * with either a last known GPS fix or a live network fix. openBiller logs in, waits for the stored
 * BC id and chooses the biller in the CMS dialog. The page then shows the BC id, mobile and
 * coordinates it was opened with.
 */
package com.app.bmddigital.Activity;

import static com.app.bmddigital.TestSupport.started;
import static com.app.bmddigital.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.app.bmddigital.R;
import com.app.bmddigital.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.DashboardFragment;
import app.utils.PrefKeys;

@RunWith(RobolectricTestRunner.class)
public class CmsTest {
    Application app;
    LocationManager locationManager;

    @Before
    public void setUp() {
        TestSupport.freshBackend();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Tests seed this manager's shadow with the fixes the dashboard will read.
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void cmsTileOpensThePageWithTheLastLocation() {
        // Seeded before the tile is used, so the dashboard finds a last known fix at once and
        // starts the page without waiting.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER));
        Dashboard home = openBiller();
        cms_page page = Robolectric.buildActivity(cms_page.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The four lines are BC id, mobile, latitude and longitude, in the order shown builds
        // them.
        assertEquals("BC10101\n9876543210\n12.9716\n77.5946", shown(page));
    }

    @Test
    public void withNoLastLocationTheNetworkFixOpensThePage() {
        Dashboard home = openBiller();
        // There is no last known fix, so nothing is started until a location update arrives.
        assertNull(shadowOf(home).getNextStartedActivity());
        // A network-provider update is enough. The page then opens with the coordinates as string
        // extras.
        shadowOf(locationManager).simulateLocation(fix(LocationManager.NETWORK_PROVIDER));
        Intent opened = started(home);
        assertEquals(cms_page.class.getName(), opened.getComponent().getClassName());
        assertEquals("12.9716", opened.getStringExtra("latitude"));
    }

    /** Logs in, waits for the BC id the balance call stores, and picks the biller in the CMS dialog. */
    Dashboard openBiller() {
        Dashboard home = Robolectric.buildActivity(Dashboard.class, TestSupport.login("retailer1", "pass123")).setup().get();
        // The BC id is read from the Mypreference file, and the CMS tile is tapped only once it is
        // set.
        waitFor(() -> app.getSharedPreferences("Mypreference", Context.MODE_PRIVATE).getString(PrefKeys.BC_ID, null) != null);
        home.findViewById(R.id.cms).performClick();
        // The biller control is reached through the dialog class's static field.
        DashboardFragment.CmsDialog.billerLayout.performClick();
        // Idling the main looper runs the work the click posted before the test looks for a
        // started activity.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static Location fix(String provider) {
        // Both providers get the same coordinates, so the expected 12.9716 and 77.5946 do not
        // depend on which fix was used.
        Location fix = new Location(provider);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    static String shown(cms_page page) {
        int[] ids = {R.id.cms_bcid, R.id.cms_mobile, R.id.cms_latitude, R.id.cms_longitude};
        StringBuilder out = new StringBuilder();
        // A newline goes only between values, so four values give three newlines and no trailing
        // one.
        for (int id : ids) out.append(out.length() > 0 ? "\n" : "").append(((TextView) page.findViewById(id)).getText());
        return out.toString();
    }
}
