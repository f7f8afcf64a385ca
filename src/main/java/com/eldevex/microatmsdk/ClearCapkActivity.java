/*
 * Runs the shared ReaderActivity flow with activityType 2; nothing else is overridden.
 */
package com.eldevex.microatmsdk;

public class ClearCapkActivity extends ReaderActivity {
    @Override
    int activityType() {
        return 2;
    }
}
