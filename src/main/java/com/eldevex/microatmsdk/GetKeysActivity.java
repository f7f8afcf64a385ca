/*
 * Runs the shared ReaderActivity flow with activityType 6; nothing else is overridden.
 */
package com.eldevex.microatmsdk;

public class GetKeysActivity extends ReaderActivity {
    @Override
    int activityType() {
        return 6;
    }
}
