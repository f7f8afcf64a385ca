/*
 * Follows the insurance tile from the dashboard to WebView_aeps and checks the partner page twice.
 * The url extra of the started intent must be the URL the WebView loaded last. Fetching that same
 * URL must return a page naming the logged-in retailer's shop.
 */
package com.app.bmddigital.Activity;

import static com.app.bmddigital.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.app.bmddigital.R;
import com.app.bmddigital.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class InsurancePageTest {
    @Before
    public void setUp() {
        TestSupport.freshBackend();
    }

    @Test
    public void insuranceTileLoadsThePartnerPage() throws Exception {
        Dashboard home = Robolectric.buildActivity(Dashboard.class, TestSupport.login("retailer1", "pass123")).setup().get();
        home.findViewById(R.id.insurance_new).performClick();
        Intent opened = started(home);
        WebView_aeps page = Robolectric.buildActivity(WebView_aeps.class, opened).setup().get();
        String url = opened.getStringExtra("url");
        // The shadow records loadUrl calls, so this compares what was requested, not a rendered
        // page.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        // Opens a real connection to the URL. The try block closes the stream even when the
        // assertion fails.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Partner page for Ravi Mobile Point"));
        }
    }
}
