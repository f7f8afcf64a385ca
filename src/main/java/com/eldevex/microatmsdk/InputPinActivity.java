/*
 * Runs the shared ReaderActivity flow with activityType 7; nothing else is overridden.
 */
package com.eldevex.microatmsdk;

public class InputPinActivity extends ReaderActivity {
    @Override
    int activityType() {
        return 7;
    }
}
