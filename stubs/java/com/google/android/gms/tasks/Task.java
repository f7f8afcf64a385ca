// Stand-in for Google Play services tasks (com.google.android.gms.tasks.Task), which cannot run
// here. Own code with only the members Dashboard calls. The stand-in's tasks are already complete
// when they are handed out; as with the real Task, listeners are called later on the main thread,
// and a listener tied to an activity is dropped once that activity is destroyed.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(null, listener);
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            post(activity, () -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (exception != null) {
            post(activity, () -> listener.onFailure(exception));
        }
        return this;
    }

    private static void post(Activity activity, Runnable call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only destruction drops the call here; Play services removes an activity-scoped
            // listener already at onStop.
            if (activity == null || !activity.isDestroyed()) {
                call.run();
            }
        });
    }
}
