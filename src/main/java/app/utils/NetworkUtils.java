/*
 * Static helpers with no state beyond the provider authority. Sharing a receipt takes two steps.
 * First, saveBitmap (or getImageUri) writes the image into the app cache and returns a content
 * Uri. Then shareImage sends that Uri, with read permission, to the app the user picks in the
 * chooser. The connectivity check and the keyboard and device-id helpers stand alone.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Device helpers the screens share: the connectivity check (called under four names), the
 * keyboard, the device id, and sharing a receipt image through the app's FileProvider.
 */
public class NetworkUtils {
    /** The FileProvider declared in the manifest; its paths must cover cache/images/. */
    private static final String AUTHORITY = "com.app.bmddigital.provider";

    /** True when the active network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline. isConnected
        // reports the link state only, not whether a server can be reached.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * isOnline, isConnected and isNetworkConnected each return exactly what isNetworkAvailable
     * returns.
     */
    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is done.
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The device's ANDROID_ID, sent with money transfers. */
    public static String getDeviceId(Context context) {
        // The value is read from Settings.Secure on every call and is not cached here.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Writes the bitmap as a PNG to cache/images/receipt.png (replacing the last one) and returns
     * its content Uri from the FileProvider, which other apps may read.
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap) throws IOException {
        File dir = new File(context.getCacheDir(), "images");
        // mkdirs is tried only when the directory is missing, and a failure is reported as an
        // IOException naming the directory.
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        // The fixed name means each call overwrites the last receipt, so a Uri returned earlier
        // now shows the new image.
        File file = new File(dir, "receipt.png");
        // try-with-resources closes the stream even if compress throws, before any Uri is built.
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so compress ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for the provider.
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }

    public static Uri getImageUri(Context context, Bitmap bitmap) throws IOException {
        return saveBitmap(context, bitmap);
    }

    /** Opens the share sheet for the image with the text beside it. */
    public static void shareImage(Context context, Uri imageUri, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        share.putExtra(Intent.EXTRA_TEXT, text);
        // This grants the chosen app read access to the content Uri; without it the target could
        // not open the image.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(share, "Share via");
        // Starting an activity from a non-Activity context requires NEW_TASK, while an Activity
        // context does not.
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
