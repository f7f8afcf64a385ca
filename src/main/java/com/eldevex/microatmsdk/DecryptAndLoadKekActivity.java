/*
 * Runs the shared ReaderActivity flow with activityType 3; nothing else is overridden.
 */
package com.eldevex.microatmsdk;

public class DecryptAndLoadKekActivity extends ReaderActivity {
    @Override
    int activityType() {
        return 3;
    }
}
