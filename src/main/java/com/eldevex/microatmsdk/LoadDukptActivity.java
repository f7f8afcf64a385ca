/*
 * Runs the shared ReaderActivity flow with activityType 8; nothing else is overridden.
 */
package com.eldevex.microatmsdk;

public class LoadDukptActivity extends ReaderActivity {
    @Override
    int activityType() {
        return 8;
    }
}
