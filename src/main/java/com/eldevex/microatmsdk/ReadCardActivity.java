/*
 * Runs the shared ReaderActivity flow with activityType 13; nothing else is overridden.
 */
package com.eldevex.microatmsdk;

public class ReadCardActivity extends ReaderActivity {
    @Override
    int activityType() {
        return 13;
    }
}
