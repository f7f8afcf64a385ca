/*
 * Runs the shared ReaderActivity flow with activityType 5; nothing else is overridden.
 */
package com.eldevex.microatmsdk;

public class DownloadPukActivity extends ReaderActivity {
    @Override
    int activityType() {
        return 5;
    }
}
