// Stand-in for Google Play services location
// (com.google.android.gms.location.LocationSettingsResponse), which cannot run here. Dashboard only
// receives it; it carries nothing.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
