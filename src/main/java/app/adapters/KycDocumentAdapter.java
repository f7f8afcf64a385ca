/*
 * Shows one row per KYC document from a shared static list, with its name, whether it is
 * mandatory, its verification status and message, and the uploaded image loaded with Picasso.
 * Tapping a verified image opens a full-screen preview. Tapping an unverified image or the upload
 * area records the row in static fields, then either starts EyedetectorMain (record id "3") or
 * launches the camera. openCamera writes the photo to a new cache file exposed through a
 * FileProvider URI and returns the result to the Edit_profile activity, which must be this
 * adapter's context. Rows and dialogs share static fields, so the most recently created adapter or
 * dialog wins.
 */
package app.adapters;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Activity.Edit_profile;
import com.app.bmddigital.Activity.EyedetectorMain;
import com.app.bmddigital.Dto.Response.getprofiledetres_dto;
import com.app.bmddigital.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ui.KycScreen;
import app.utils.FontUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class KycDocumentAdapter extends RecyclerView.Adapter<KycDocumentAdapter.KycViewHolder> {

    /**
     * Static, so constructing another adapter replaces the list seen by every instance, including
     * the click handlers of rows already bound, which index into it by their captured position.
     */
    public static List<getprofiledetres_dto.Kyc> kycList;

    /**
     * Replaced on every onCreateViewHolder call, so the preview click and the close listener
     * always act on the newest dialog.
     */
    ImagePreviewDialog previewDialog;
    static CameraGalleryDialog pickerDialog;

    /**
     * Content URI of the last file created by openCamera, handed to the camera app as its output
     * target.
     */
    public Uri imageUri;

    /**
     * Set by each upload click or unverified-image click before the camera or EyedetectorMain
     * starts; static, so one value is shared by all instances and the last click wins.
     */
    public static int selectedPosition;
    /**
     * Also set by the verified-image preview click, which leaves selectedPosition unchanged.
     */
    public static String selectedRecordId;

    /**
     * Static and written by the constructor, so it holds the context of the most recently created
     * adapter; openCamera casts it to Edit_profile.
     */
    static Context context;
    public KycDocumentAdapter(Context context, List<getprofiledetres_dto.Kyc> kycList) {
        this.context = context;
        this.kycList = kycList;
    }

    /**
     * Looks up the row's views once so onBindViewHolder and the click listeners can set them
     * directly.
     */
    public class KycViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout uploadLayout;
        public TextView documentNameText, optionalText;
        ImageView documentImage, iconImage;
        ProgressBar progressBar;
        TextView statusText,messageText;

        public KycViewHolder(View view) {
            super(view);
            uploadLayout = (RelativeLayout) view.findViewById(R.id.upload);
            documentNameText = (TextView) view.findViewById(R.id.amountRangeTv);
            optionalText = (TextView) view.findViewById(R.id.optional);
            documentImage = (ImageView) view.findViewById(R.id.img);
            iconImage = (ImageView) view.findViewById(R.id.icon);
            progressBar = (ProgressBar) view.findViewById(R.id.loaderSmall);
            statusText = (TextView) view.findViewById(R.id.status);
            messageText = (TextView ) view.findViewById(R.id.msg);
        }
    }

    @NonNull
    @Override
    public KycViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kyc_custom, parent, false);
        // Runs for every new row, and so does the dialog creation below; because holders are not
        // recyclable, this happens once per row that is laid out.
        FontUtils.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Each call builds new dialogs, and since ImagePreviewDialog keeps closeLayout and
        // previewImage in static fields, those are replaced too, staying in step with
        // previewDialog.
        pickerDialog = new CameraGalleryDialog(parent.getContext(), R.style.ThemeDialogCustom);
        previewDialog = new ImagePreviewDialog(parent.getContext(), R.style.ThemeDialogCustom);

        KycViewHolder viewHolder = new KycViewHolder(view);
        // The holder is not returned to RecyclerView's pool, so each bound row keeps the icon,
        // spinner and status it was given.
        viewHolder.setIsRecyclable(false);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull final KycViewHolder holder, final int position) {

        holder.documentNameText.setText(kycList.get(position).getDocName());

        // Only "on" and "off" set the label; any other value leaves the layout's own text and
        // color.
        if(kycList.get(position).getIsOptional().contentEquals("on")){
            holder.optionalText.setText("Mandatory");
            holder.optionalText.setTextColor(context.getResources().getColor(R.color.red));
        }else if(kycList.get(position).getIsOptional().contentEquals("off")){
            holder.optionalText.setText("Optional");
            holder.optionalText.setTextColor(context.getResources().getColor(R.color.dgreen));
        }

        // Rows with a document URL start with the spinner in place of the icon; Picasso's
        // callbacks hide the spinner whether the load succeeds or fails.
        if(kycList.get(position).getDocUrl() != null){
            holder.iconImage.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
            // Only these three exact statuses set the status text and color; other values leave
            // the layout default.
            if(kycList.get(position).getVerifyStatus().contentEquals("Verified")){
                holder.statusText.setText(kycList.get(position).getVerifyStatus());
                holder.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
            }else if(kycList.get(position).getVerifyStatus().contentEquals("Pending")){
                holder.statusText.setText(kycList.get(position).getVerifyStatus());
                holder.statusText.setTextColor(context.getResources().getColor(R.color.yellow));
            }else if(kycList.get(position).getVerifyStatus().contentEquals("Rejected")){
                holder.statusText.setText(kycList.get(position).getVerifyStatus());
                holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder.messageText.setText(kycList.get(position).getMessage());
            Picasso.get().load(kycList.get(position).getDocUrl()).fit().into(holder.documentImage, new Callback() {
                @Override
                public void onSuccess() {
                    // The screen-wide shimmer is stopped by a successful load; a row whose load
                    // fails does not stop it.
                    KycScreen.loadingView.setVisibility(View.GONE);
                    KycScreen.loadingView.stopShimmer();

                    holder.progressBar.setVisibility(View.GONE);
                    holder.iconImage.setVisibility(View.GONE);
                }
                @Override
                public void onError(Exception e) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.iconImage.setVisibility(View.GONE);
                }
            });
        }

        holder.documentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Verified documents only open the preview; a null or other status takes the same
                // capture path as the upload area.
                if(kycList.get(position).getVerifyStatus() != null && kycList.get(position).getVerifyStatus().contentEquals("Verified")){
                    if(kycList.get(position).getVerifyStatus().contentEquals("Verified")){
                        selectedRecordId = kycList.get(position).getRecordId();
                        // The dialog is shown before Picasso fills its static image view, so the
                        // placeholder appears until the image arrives; both callbacks are empty.
                        previewDialog.show();
                        Picasso.get().load(kycList.get(position).getDocUrl()).placeholder(R.drawable.ic_picture).fit().into(ImagePreviewDialog.previewImage, new Callback() {
                            @Override
                            public void onSuccess() {}
                            @Override
                            public void onError(Exception e) {}
                        });
                    }
                }else {
                    selectedRecordId = kycList.get(position).getRecordId();
                    selectedPosition = position;

                    // Record id "3" starts EyedetectorMain with the row position as the "position"
                    // extra instead of the camera; any other id opens the camera.
                    if(selectedRecordId.contentEquals("3")) {

                        Intent intent = new Intent(holder.itemView.getContext(), EyedetectorMain.class);
                        intent.putExtra("position", position);
                        holder.itemView.getContext().startActivity(intent);
                    }else {
                        try {
                            openCamera();
                        } catch (IOException e) {
                            // A failure to create the photo file is only logged; no camera starts
                            // and the user sees nothing.
                            e.printStackTrace();
                        }
                    }
                    selectedPosition = position;
                }


            }
        });

        // Unlike the image tap, this path ignores the verification status, so a verified document
        // can be captured again.
        holder.uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRecordId = kycList.get(position).getRecordId();
                selectedPosition = position;

                if(selectedRecordId.contentEquals("3")) {

                    Intent intent = new Intent(holder.itemView.getContext(), EyedetectorMain.class);
                    intent.putExtra("position", position);
                    holder.itemView.getContext().startActivity(intent);
                }else {
                    try {
                        openCamera();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        // Set on every bind, replacing the previous listener on the same static close view.
        previewDialog.closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewDialog.dismiss();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the static list, so it reflects whichever list the newest adapter received.
        return kycList.size();
    }

    /**
     * Inflates the picker layout and exposes its back, camera and gallery areas through static
     * fields, which each new dialog overwrites; no listeners are attached in this class.
     */
    public static class CameraGalleryDialog extends Dialog {
        public static RelativeLayout backLayout,cameraLayout, galleryLayout;

        public CameraGalleryDialog(Context activity, int themeResId) {
            super(activity, themeResId);

            setContentView(R.layout.dialog_document);

            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);
            cameraLayout = (RelativeLayout) findViewById(R.id.camrl);
            galleryLayout = (RelativeLayout) findViewById(R.id.gallrl);
        }
    }

    /**
     * Inflates the preview layout; its close area and image view are static so the adapter's bind
     * code and Picasso can reach the newest dialog's views.
     */
    public static class ImagePreviewDialog extends Dialog {
        public static RelativeLayout closeLayout;
        public static ImageView previewImage;

        public ImagePreviewDialog(Context activity, int themeResId) {
            super(activity, themeResId);

            setContentView(R.layout.dialog_img);

            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            closeLayout = (RelativeLayout) findViewById(R.id.back);
            previewImage = (ImageView) findViewById(R.id.img);
        }
    }


    /**
     * Creates an empty file in the app's cache folder "images" (the file provider's "shared_images"
     * root, which needs no storage permission) named "JPEG_", then yyyyMMdd_HHmmss, "_", digits
     * added by createTempFile, and ".jpg". It throws IOException if the file cannot be created
     * there. The path is stored in Edit_profile.currentPhotoPath with a "file:" prefix.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = new File(context.getCacheDir(), "images");
        // The result of mkdirs is ignored: it returns false when the folder already exists, and
        // createTempFile throws IOException only if the folder is still missing.
        storageDir.mkdirs();
        File image = File.createTempFile(imageFileName,".jpg",storageDir);
        Edit_profile.currentPhotoPath = "file:" + image.getAbsolutePath();

        return image;
    }


    private static final String[] cameraPermissionsLegacy = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String[] cameraPermissionsMedia = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
    };
    /**
     * Precondition: context must be an Edit_profile activity, because the result is delivered
     * through its startActivityForResult with request code 0; any other context makes the cast
     * throw ClassCastException.
     */
    public void openCamera() throws IOException {

        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = createImageFile();

        // The authority must match a FileProvider declared in the app manifest, and the file must
        // lie under one of its configured roots, or getUriForFile throws IllegalArgumentException.
        imageUri = FileProvider.getUriForFile(context,
                "com.app.bmddigital.provider", photoFile);
        // With EXTRA_OUTPUT the camera app writes the full-size photo into the cache file rather
        // than returning a thumbnail, so the image lands at the path createImageFile stored.
        takePicture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        ((Edit_profile) context).startActivityForResult(takePicture, 0);

    }

}
