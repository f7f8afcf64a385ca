/*
 * Runs the shared ReaderActivity flow with activityType 9; nothing else is overridden.
 */
package com.eldevex.microatmsdk;

public class LoadMainKeyActivity extends ReaderActivity {
    @Override
    int activityType() {
        return 9;
    }
}
