/*
 * Hosts the profile tabs and receives the photos of KYC documents. onCreate copies the mode extra
 * and the dashboard's location into statics and adds ProfileTabsFragment once. When the camera
 * returns with request code 0, onActivityResult turns the stored file URI into a path and calls
 * uploadDocument for the document chosen in KycDocumentAdapter. uploadDocument downsamples and
 * compresses the picture and sends it. On success it stores the returned balance and restarts this
 * screen in upload mode.
 */
package com.app.bmddigital.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bmddigital.Dto.Response.upires_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import app.adapters.KycDocumentAdapter;
import app.api.ApiService;
import app.ui.ProfileTabsFragment;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The profile screen opened by the dashboard's KYC tile: tabs (R.id.tab) over the profile, KYC and
 * shop pages of ProfileTabsFragment. A KYC document row opens the camera with request code 0 and
 * the picture comes back here to be uploaded; the face document goes through EyedetectorMain,
 * which uploads the same way.
 */
public class Edit_profile extends AppCompatActivity {
    /**
     * imagePath is the picture to upload (the dashboard empties it before opening this screen).
     * currentPhotoPath is the camera's output file with a "file:" prefix, set by KycDocumentAdapter.
     * latitude and longitude are the dashboard's last location fix, sent with a profile update, and
     * stay empty without one. mode "upload" (the "mode" extra after an upload) turns the pager to
     * the KYC page once the profile is loaded. rootLayout carries the screen's messages.
     */
    public static String imagePath = "", currentPhotoPath, latitude = "", longitude = "", mode = "";
    public static View rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rootLayout = findViewById(R.id.edit_profile_root);
        // A missing extra becomes empty, so comparisons on mode later need no null check.
        mode = getIntent().getStringExtra("mode");
        if (mode == null) {
            mode = "";
        }
        // Copied only at creation, so a newer fix on the dashboard is seen only when this screen
        // is opened again.
        latitude = Dashboard.latitude;
        longitude = Dashboard.longitude;

        findViewById(R.id.edit_profile_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed rather than finish, so the activity's normal back
                // handling applies.
                onBackPressed();
            }
        });

        // After a recreation the fragment manager puts the pages back itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.edit_profile_frame, new ProfileTabsFragment()).commit();
        }
    }

    /**
     * The camera wrote the picture into the file KycDocumentAdapter made for the tapped document.
     * A cancelled capture changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold; any other request code or result is left to the superclass
        // call above.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Removes every occurrence of file: to leave a plain path, e.g. file:/data/x.jpg
            // becomes /data/x.jpg.
            imagePath = currentPhotoPath.replace("file:", "");
            // Uses the record last selected in KycDocumentAdapter, with messages anchored on this
            // screen.
            uploadDocument(this, rootLayout, KycDocumentAdapter.selectedRecordId);
        }
    }

    /**
     * Uploads the picture at imagePath as the KYC document recordId. The picture is scaled to at
     * most 800 px on its longer side and sent as JPEG in URL-safe Base64 in the upload URL (postToUrl
     * has no body). On success this screen opens anew in upload mode, in place of the screens above
     * an earlier one, and shows the document's new status on the KYC page; a Fail shows its message
     * on anchor.
     */
    public static void uploadDocument(final Activity activity, final View anchor, String recordId) {
        // This first decode only reads the size, without allocating pixels, so the sample size can
        // be chosen before the real decode.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bounds);
        int sample = 1;
        // Doubles the sample until the longer side divided by it is at most 800; e.g. 4000x3000
        // goes 4000, 2000, 1000, 500, giving sample 8 and a 500x375 picture. A file that cannot be
        // read reports sizes of -1 and keeps sample 1.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > 800) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap picture = BitmapFactory.decodeFile(imagePath, options);
        // Null when the file is missing or not an image; nothing is sent then, and no dialog has
        // been shown yet.
        if (picture == null) {
            MessageUtils.showMessage(anchor, "Could not read the picture, please take it again", activity);
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Quality 60 of 100 keeps the JPEG small, since the whole encoded picture travels inside
        // the URL.
        picture.compress(Bitmap.CompressFormat.JPEG, 60, jpeg);

        final SharedPreferences preferences = activity.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", preferences.getString("authoKey", null));
        // appendQueryParameter percent-encodes each value; URL-safe Base64 without padding or line
        // breaks keeps the image text to characters that need no escaping. Missing userId or
        // tokenNumber here become empty strings, not null.
        String uploadUrl = Uri.parse(RetrofitClientInstance.getBaseurl() + "UploadKyc").buildUpon()
                .appendQueryParameter("userId", preferences.getString("userId", ""))
                .appendQueryParameter("tokenNumber", preferences.getString("tokenNumber", ""))
                .appendQueryParameter("recordId", recordId)
                .appendQueryParameter("image", Base64.encodeToString(jpeg.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING))
                .build().toString();

        // A new dialog for each call, bound to the calling activity, so any activity passed in can
        // use this method.
        final LoadingDialog loadingDialog = new LoadingDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        loadingDialog.show();
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        Call<upires_dto> uploadCall = apiService.postToUrl(headers, uploadUrl);
        uploadCall.enqueue(new Callback<upires_dto>() {
            @Override
            public void onResponse(Call<upires_dto> call, Response<upires_dto> response) {
                loadingDialog.cancel();
                upires_dto uploadResponse = response.body();
                if (uploadResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes to disk synchronously, so the new balance is saved before this
                    // screen is restarted.
                    preferences.edit().putString("currentBalance", uploadResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    Toast.makeText(activity, uploadResponse.getMOBILEAPPLICATION().getMessage(), Toast.LENGTH_SHORT).show();
                    Intent reload = new Intent(activity, Edit_profile.class);
                    reload.putExtra("mode", "upload");
                    // finish below also closes the calling activity, whether that is this screen
                    // or another one.
                    reload.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(reload);
                    activity.finish();
                } else if (uploadResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    MessageUtils.showMessage(anchor, uploadResponse.getMOBILEAPPLICATION().getMessage(), activity);
                }
            }

            @Override
            public void onFailure(Call<upires_dto> call, Throwable t) {
                // A network failure closes the dialog without a message; imagePath still points at
                // the picture.
                loadingDialog.cancel();
            }
        });
    }
}
