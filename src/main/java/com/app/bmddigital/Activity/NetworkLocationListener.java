/*
 * Fallback for Dashboard.openCmsPage when the fused client has no cached fix; LocationManager's
 * network provider delivers updates to it. On every non-null fix it stores the coordinates in
 * Dashboard's static latitude and longitude and tints the CmsDialog images. It then starts
 * cms_page with the same extras the direct path uses.
 */
package com.app.bmddigital.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.bmddigital.R;

import app.ui.DashboardFragment;

// Opens the CMS page once the network provider delivers a location.
class NetworkLocationListener implements LocationListener {
    /**
     * Captured when the listener is registered, so a later fix opens the page for the same
     * activity and bcid.
     */
    private final Context context;
    private final FragmentActivity activity;
    private final String bcid;
    NetworkLocationListener(Context context, FragmentActivity activity, String bcid) {
        this.context = context;
        this.activity = activity;
        this.bcid = bcid;
    }
    @Override
    public void onLocationChanged(Location location) {
        // Null fixes are ignored, so the page waits for the next update.
        if (location != null) {
            Dashboard.longitude = String.valueOf(location.getLongitude());
            Dashboard.latitude = String.valueOf(location.getLatitude());

            // Perform actions to open CMS page with location data
            DashboardFragment.CmsDialog.billerImage.setColorFilter(context.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
            DashboardFragment.CmsDialog.refImage.setColorFilter(context.getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
            Intent intent = new Intent(activity, cms_page.class);
            intent.putExtra("bcid", bcid);
            intent.putExtra("mob", DashboardFragment.mobileNumber);
            intent.putExtra("latitude", Dashboard.latitude);
            intent.putExtra("longitude", Dashboard.longitude);
            context.startActivity(intent);
        }
    }

    /**
     * Empty on purpose, because only location fixes matter here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
