/*
 * Takes a front-camera photo for one KYC row and hands it to the profile upload. The capture
 * button creates an empty JPEG under the cache's images folder and records its path in photoPath.
 * It then passes a content URI for that file to the camera app. When the camera returns RESULT_OK
 * for request 0, the path is copied into Edit_profile.imagePath, and uploadDocument is called with
 * the record id of the row at position.
 */
package com.app.bmddigital.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.app.bmddigital.R;

import java.io.File;
import java.io.IOException;

import app.adapters.KycDocumentAdapter;
import app.utils.FontUtils;
import app.utils.MessageUtils;

/**
 * The face capture for the KYC document that asks for the user's face (record id "3"), opened by
 * KycDocumentAdapter with the row's "position". Capture opens the front camera; the picture it
 * takes is uploaded as that document through Edit_profile.uploadDocument.
 */
public class EyedetectorMain extends AppCompatActivity {
    View rootLayout;
    /**
     * Index into KycDocumentAdapter.kycList of the row being captured; it is 0 when the extra is
     * missing.
     */
    int position;
    /** The camera's output file, in the cache folder the file provider shares ("images/"). */
    String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eyedetector);
        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rootLayout = findViewById(R.id.eye_root);
        position = getIntent().getIntExtra("position", 0);

        findViewById(R.id.eye_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.eye_capture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    openFrontCamera();
                } catch (IOException e) {
                    MessageUtils.showMessage(rootLayout, "Camera is not available", EyedetectorMain.this);
                }
            }
        });
    }

    private void openFrontCamera() throws IOException {
        File folder = new File(getCacheDir(), "images");
        // The mkdirs result is ignored: it returns false when the folder already exists, which is
        // the usual case after the first capture.
        folder.mkdirs();
        // createTempFile gives each capture a unique name, so an earlier photo is never
        // overwritten. If the folder cannot be written it throws IOException, which the click
        // handler reports as the camera being unavailable.
        File photo = File.createTempFile("FACE_", ".jpg", folder);
        photoPath = photo.getAbsolutePath();
        // The authority must match the provider the app declares, or getUriForFile throws. The
        // camera app writes through this URI rather than through a file path.
        Uri photoUri = FileProvider.getUriForFile(this, "com.app.bmddigital.provider", photo);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Asks the camera app for the front (selfie) camera.
        camera.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // Lets the camera app write into a URI it does not own.
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(camera, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves photoPath set but uploads nothing; the next capture makes a
        // new file.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Written before uploadDocument runs, so the static holds this capture's path during
            // the upload.
            Edit_profile.imagePath = photoPath;
            Edit_profile.uploadDocument(this, rootLayout, KycDocumentAdapter.kycList.get(position).getRecordId());
        }
    }
}
