/*
 * Runs the shared ReaderActivity flow with activityType 12; nothing else is overridden.
 */
package com.eldevex.microatmsdk;

public class VendorVerifyActivity extends ReaderActivity {
    @Override
    int activityType() {
        return 12;
    }
}
