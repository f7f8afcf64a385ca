/*
 * Runs the shared ReaderActivity flow with activityType 15; nothing else is overridden.
 */
package com.eldevex.microatmsdk;

public class EmvAidParamsActivity extends ReaderActivity {
    @Override
    int activityType() {
        return 15;
    }
}
