/*
 * Runs the shared ReaderActivity flow with activityType 4; nothing else is overridden.
 */
package com.eldevex.microatmsdk;

public class DownloadAidActivity extends ReaderActivity {
    @Override
    int activityType() {
        return 4;
    }
}
