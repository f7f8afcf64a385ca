/*
 * Runs the shared ReaderActivity flow with activityType 1; nothing else is overridden.
 */
package com.eldevex.microatmsdk;

public class SwipeCardActivity extends ReaderActivity {
    @Override
    int activityType() {
        return 1;
    }
}
