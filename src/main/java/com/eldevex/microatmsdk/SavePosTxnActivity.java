/*
 * Runs the shared ReaderActivity flow with activityType 14; nothing else is overridden.
 */
package com.eldevex.microatmsdk;

public class SavePosTxnActivity extends ReaderActivity {
    @Override
    int activityType() {
        return 14;
    }
}
