// Stand-in for Google Play services location (com.google.android.gms.location.LocationRequest),
// which cannot run here. Own code with only the members Dashboard calls; it holds the values set.
package com.google.android.gms.location;

public class LocationRequest {
    long interval;
    long fastestInterval;
    int numUpdates;
    int priority;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /**
     * Keeps any count; Play services throws IllegalArgumentException for a count below 1.
     */
    public LocationRequest setNumUpdates(int numUpdates) {
        this.numUpdates = numUpdates;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
