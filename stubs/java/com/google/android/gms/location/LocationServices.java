// Stand-in for Google Play services location (com.google.android.gms.location.LocationServices),
// which cannot run here. Own code with only the members Dashboard calls.
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity.getApplicationContext());
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity.getApplicationContext());
    }
}
