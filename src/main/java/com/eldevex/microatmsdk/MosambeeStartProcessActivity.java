/*
 * Runs the shared ReaderActivity flow with activityType 10; nothing else is overridden.
 */
package com.eldevex.microatmsdk;

public class MosambeeStartProcessActivity extends ReaderActivity {
    @Override
    int activityType() {
        return 10;
    }
}
