package app.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a short message to the user on the screen's anchor view (its root layout) as a Snackbar.
 */
public class MessageUtils {

    /** With no anchor (its screen not built yet) the message goes out as a Toast instead. */
    public static void showMessage(View anchor, String message, Context context) {
        if (anchor == null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return;
        }
        Snackbar.make(anchor, message, Snackbar.LENGTH_SHORT).show();
    }

    public static void show(View anchor, String message, Context context) {
        showMessage(anchor, message, context);
    }
}
