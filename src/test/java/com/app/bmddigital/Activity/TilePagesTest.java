/*
 * Taps four dashboard tiles in turn and checks each opened page's page_title. tiles and titles are
 * parallel arrays, so index i of one must match index i of the other. The page class is read from
 * each started intent rather than named in the test.
 */
package com.app.bmddigital.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.app.bmddigital.R;
import com.app.bmddigital.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TilePagesTest {
    @Test
    public void payoutScanGooglePlayAndPanOpenFromTheirTilesWithTheirTitles() throws Exception {
        TestSupport.freshBackend();
        Dashboard home = Robolectric.buildActivity(Dashboard.class, TestSupport.login("retailer1", "pass123")).setup().get();
        int[] tiles = {R.id.payout, R.id.scanll, R.id.googleplay, R.id.pan};
        String[] titles = {"Payout", "Scan QR Code", "Google Play", "PAN Card"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // getNextStartedActivity consumes the intent, so each pass sees only the page its own
            // tap started.
            Intent opened = shadowOf(home).getNextStartedActivity();
            // asSubclass fails fast if a tile starts a component that is not an Activity.
            Class<? extends Activity> page = Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class);
            Activity shown = Robolectric.buildActivity(page, opened).setup().get();
            assertEquals(titles[i], ((TextView) shown.findViewById(R.id.page_title)).getText().toString());
        }
    }
}
