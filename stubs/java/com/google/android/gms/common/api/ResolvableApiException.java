// Stand-in for Google Play services (com.google.android.gms.common.api.ResolvableApiException),
// which cannot run here. Own code with only the member Dashboard calls: the resolution opens the
// system location settings screen for a result.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class ResolvableApiException extends Exception {
    private final Intent resolution;

    public ResolvableApiException(String message, Intent resolution) {
        super(message);
        this.resolution = resolution;
    }

    /**
     * Starts a plain intent; Play services launches a PendingIntent through
     * startIntentSenderForResult instead.
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startActivityForResult(resolution, requestCode);
    }
}
