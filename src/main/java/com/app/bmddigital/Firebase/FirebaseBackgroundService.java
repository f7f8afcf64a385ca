/*
 * Turns an incoming broadcast into a system notification. onReceive copies the message, title and
 * image extras into fields and loads the stored notification count. It then starts a worker thread
 * that reads those same fields: the thread calls downloadBitmap, passes the result to
 * showNotification, and writes the count back increased by one. The fields are instance state
 * shared by onReceive and the thread, so they must be set before the thread starts. Nothing
 * happens when the user has turned off notifications for the app or the intent has no extras.
 */
package com.app.bmddigital.Firebase;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.app.bmddigital.Activity.Lockscreen;
import com.app.bmddigital.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.utils.PrefKeys;

public class FirebaseBackgroundService extends WakefulBroadcastReceiver {
    SharedPreferences preferences;
    int notificationCount;
    Bitmap image;
    String imageUrl;
    String message;
    String title;

    /**
     * Any failure is caught and gives null, including a null or malformed URL or a refused
     * connection. decodeStream also yields null for data that is not an image. Callers treat null
     * as meaning there is no picture.
     */
    public Bitmap downloadBitmap(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint("WrongConstant")
    public void showNotification(Context context, String message, String title, Bitmap image) {
        Uri defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/swiftly");
        int color = Color.parseColor("#032968");

        // The builder starts with the id "default", but setChannelId replaces it with "10001".
        // That is the id of the channel created below, so both must be changed together.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "default")
                .setContentTitle(title)
                .setLargeIcon(image) //largeIcon
                .setContentText(message)
                .setSmallIcon(R.mipmap.logo)
                .setColor(color)
                .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setChannelId("10001");
        if (image != null)
            mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image)); //bigPicture

        Intent notificationIntent = new Intent(context, Lockscreen.class);
        notificationIntent.putExtra("noti", "notification");

        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with the same intent makes every notification share one PendingIntent.
        // FLAG_ONE_SHOT lets it fire only once, and a mutability flag is required when targeting
        // Android 12 or later.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
        mBuilder.setContentIntent(resultPendingIntent);
        Notification notification = mBuilder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0. Creating a channel whose id already exists does
        // not replace it, so the importance set here takes effect only on the first call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH; //Set the importance level
            NotificationChannel notificationChannel = new NotificationChannel("10001", "PAYMENT", importance);
            notificationChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The fixed id 1 makes each new notification replace the one still shown.
        notificationManager.notify(1, notification);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            if (intent.getExtras() != null) {
                for (String key : intent.getExtras().keySet()) {
                    // A missing "message" or "title" extra makes toString throw here, so onReceive
                    // fails before the thread starts. The picture is optional: no "image" gives null.
                    message = intent.getExtras().get("message").toString();
                    title = intent.getExtras().get("title").toString();
                    imageUrl = intent.getExtras().getString("image");
                }
                preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
                // The count is read here on the receiving thread and increased in the worker. A
                // missing entry starts the count at 0.
                notificationCount = preferences.getInt(String.valueOf(PrefKeys.NOTIFICATION_COUNT), 0);
                // The image download is network I/O, which Android forbids on the main thread
                // where onReceive runs, so the rest of the work moves to a new thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            image = downloadBitmap(imageUrl);
                            showNotification(context, message, title, image);
                            notificationCount++;
                            // commit writes synchronously, which is acceptable because this runs
                            // off the main thread. It is reached only if showNotification did not
                            // throw.
                            preferences.edit().putInt(String.valueOf(PrefKeys.NOTIFICATION_COUNT), notificationCount).commit();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }


}
