// Stand-in for Google Play services tasks (com.google.android.gms.tasks.OnFailureListener), which
// cannot run here. Own code with only what Dashboard calls.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
