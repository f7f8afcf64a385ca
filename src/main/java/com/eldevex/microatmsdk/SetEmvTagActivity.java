/*
 * Runs the shared ReaderActivity flow with activityType 11; nothing else is overridden.
 */
package com.eldevex.microatmsdk;

public class SetEmvTagActivity extends ReaderActivity {
    @Override
    int activityType() {
        return 11;
    }
}
