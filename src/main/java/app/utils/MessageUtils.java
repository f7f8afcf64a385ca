/*
 * Both methods end in a single Snackbar call, and show is simply another name for showMessage.
 */
package app.utils;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a short message to the user on the screen's anchor view (its root layout) as a Snackbar.
 */
public class MessageUtils {

    public static void showMessage(View anchor, String message, Context context) {
        // Snackbar.make searches up from anchor for a parent to show in, so anchor must be a view
        // that is on screen.
        Snackbar.make(anchor, message, Snackbar.LENGTH_SHORT).show();
    }

    public static void show(View anchor, String message, Context context) {
        showMessage(anchor, message, context);
    }
}
