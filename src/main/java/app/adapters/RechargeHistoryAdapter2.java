/*
 * Lists recharge transactions and lets the user act on one. Tapping a row fills a detail dialog
 * with that record; from the dialog the user can save it as a PDF, share a text summary, or file a
 * dispute through a second dialog that posts to the API. onCreateViewHolder must run before
 * binding, because it loads the stored credentials and builds both dialogs, whose constructors
 * assign the static view fields that onBindViewHolder wires listeners to. The tap handler writes
 * the static transaction fields that the share text and sendDispute read later.
 */
package app.adapters;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Request.getadddispute_dto;
import com.app.bmddigital.Dto.Response.getadddisputeres_dto;
import com.app.bmddigital.Dto.Response.getrechargereportres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.google.android.material.textfield.TextInputEditText;
import com.app.bmddigital.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Response;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

public class RechargeHistoryAdapter2 extends RecyclerView.Adapter<RechargeHistoryAdapter2.RechargeViewHolder> {
    /**
     * Static, so every instance reads the list passed to the most recently constructed adapter.
     */
    public static List<getrechargereportres_dto.Record> records;
    Context context;
    SharedPreferences prefs;
    String authKey, userId, token;
    /**
     * Shown just before a dispute request and cancelled from sendDispute's callbacks.
     */
    LoadingDialog progressDialog;

    RechargeDetailDialog detailDialog;
    DisputeDialog disputeDialog;


    /**
     * pdfPath and screenshot carry state from saveReceipt into createPdf, so both must be set
     * before createPdf runs.
     */
    private String pdfPath;
    private Bitmap screenshot;

    public RechargeHistoryAdapter2(Context context, List<getrechargereportres_dto.Record> reslist) {
        this.context = context;
        records = reslist;
    }

    /**
     * Converts a String of seconds since the epoch to milliseconds and formats it as day, full
     * month name and year. A non-String argument fails the cast, and non-numeric text throws
     * NumberFormatException.
     */
    public String formatDate(CharSequence date) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) date) * 1000);
        return DateFormat.format("dd-MMMM-yyyy", cal).toString();
    }

    /**
     * Uses the same conversion as formatDate, but produces a 12-hour time with an AM/PM marker and
     * a trailing space.
     */
    public String formatTime(CharSequence date) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) date) * 1000);
        return DateFormat.format("hh:mm a ", cal).toString();
    }

    @Override
    public RechargeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(com.app.bmddigital.R.layout.recharge_history_customlist_, viewGroup, false);
        FontUtils.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Each time a holder is created, this rebuilds the progress dialog, reloads the stored
        // auth key, user id and token, and builds a new detail dialog and dispute dialog. The
        // dialog constructors repoint the static view fields, so afterwards those fields and the
        // two dialog references all belong to the pair made in this call.
        progressDialog = new LoadingDialog(viewGroup.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        token = prefs.getString("tokenNumber", null);
        detailDialog = new RechargeDetailDialog(viewGroup.getContext(),com.app.bmddigital.R.style.ThemeDialogCustom);
        disputeDialog = new DisputeDialog(viewGroup.getContext(),com.app.bmddigital.R.style.ThemeDialogCustom);
        // Only the detail dialog gets the custom window animation.
        detailDialog.getWindow().getAttributes().windowAnimations = com.app.bmddigital.R.style.DialogAnimation;
        return new RechargeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RechargeViewHolder holder, int position) {
        holder.transIdView.setText("Trans ID : " + records.get(position).getTransactionNumber());
        holder.dateView.setText(formatDate(records.get(position).getTransactionTime()) + " | " + formatTime(records.get(position).getTransactionTime()));
        holder.operatorView.setText(records.get(position).getOperatorName());
        holder.mobileView.setText(records.get(position).getAccountNumber());
        holder.balanceView.setText("₹ " + records.get(position).getTransactionAmount());
        // Status matching is exact and case-sensitive. A value other than these three leaves the
        // status text and colour as the recycled holder last had them.
        if (records.get(position).getStatus().contentEquals("Success")) {
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(com.app.bmddigital.R.color.dgreen));
        } else if (records.get(position).getStatus().contentEquals("Pending")) {
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(com.app.bmddigital.R.color.yellow));
        } else if (records.get(position).getStatus().contentEquals("Failed")) {
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(com.app.bmddigital.R.color.red));
        }
        // Both callbacks are empty, so a successful or failed icon load triggers nothing further.
        Picasso.get().load(records.get(position).getOperatorIcon()).fit().into(holder.iconView, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures position as it was at bind time. It first copies the
                // record into the static transaction fields used by the share text and
                // sendDispute, then fills the shared detail dialog views.
                operatorName = records.get(position).getOperatorName();
                transactionId = records.get(position).getTransactionId();
                status = records.get(position).getStatus();
                transactionAmount =records.get(position).getTransactionAmount();
                accountNumber = records.get(position).getAccountNumber();
                operatorIcon= records.get(position).getOperatorIcon();
                transactionDate =formatDate(records.get(position).getTransactionTime())+""+formatTime(records.get(position).getTransactionTime());
                RechargeDetailDialog.transIdView.setText("Trans ID : " + records.get(position).getTransactionNumber());
                RechargeDetailDialog.operatorView.setText(records.get(position).getOperatorName());
                RechargeDetailDialog.balanceView.setText("₹ " + records.get(position).getTransactionAmount());
                RechargeDetailDialog.mobileView.setText(records.get(position).getAccountNumber());
                RechargeDetailDialog.liveIdView.setText(records.get(position).getLiveId());
                Picasso.get().load(operatorIcon).fit().into(RechargeDetailDialog.operatorIconView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
                // The dispute entry is hidden, then made visible here, for successful recharges.
                RechargeDetailDialog.disputeLayout.setVisibility(View.GONE);
                // Each status also picks the dialog icon: a check for Success, a clock for
                // Pending, a cancel mark for Failed.
                if (records.get(position).getStatus().contentEquals("Success")) {
                    RechargeDetailDialog.disputeLayout.setVisibility(View.VISIBLE);
                    RechargeDetailDialog.statusView.setText(records.get(position).getStatus());
                    RechargeDetailDialog.statusView.setTextColor(context.getResources().getColor(com.app.bmddigital.R.color.dgreen));
                    RechargeDetailDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(com.app.bmddigital.R.drawable.ic_check));
                } else if (records.get(position).getStatus().contentEquals("Pending")) {
                    RechargeDetailDialog.statusView.setText(records.get(position).getStatus());
                    RechargeDetailDialog.statusView.setTextColor(context.getResources().getColor(com.app.bmddigital.R.color.yellow));
                    RechargeDetailDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(com.app.bmddigital.R.drawable.ic_clock_));
                } else if (records.get(position).getStatus().contentEquals("Failed")) {
                    RechargeDetailDialog.statusView.setText(records.get(position).getStatus());
                    RechargeDetailDialog.statusView.setTextColor(context.getResources().getColor(com.app.bmddigital.R.color.red));
                    RechargeDetailDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(com.app.bmddigital.R.drawable.ic_cancel_));
                }

                detailDialog.show();
            }
        });

        // These dialog listeners are set again on every bind, and each replaces the previous one.
        // They read only adapter and static fields, not position, so the latest assignment behaves
        // the same as any earlier one.
        RechargeDetailDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog.dismiss();
            }
        });

        RechargeDetailDialog.disputeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message box is cleared so a new dispute does not start with the previous
                // dispute's text.
                DisputeDialog. messageInput.setText("");
                disputeDialog.show();
            }
        });

        DisputeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disputeDialog.dismiss();
            }
        });

        DisputeDialog.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is reported inside the dispute dialog and nothing is sent, and being
                // offline is reported on the detail dialog. Otherwise the dispute dialog closes
                // and the progress dialog is shown before the request, so the callbacks can cancel
                // it.
                if (DisputeDialog.messageInput.getText().toString().isEmpty()) {
                    MessageUtils.showMessage(disputeDialog.rootLayout, "Enter a message", context);
                } else {
                    if (NetworkUtils.isConnected(context)) {
                        disputeDialog.dismiss();
                        progressDialog.show();
                        sendDispute();
                    } else
                        MessageUtils.showMessage( RechargeDetailDialog.rootLayout, "No Internet Connection", context);
                }
            }
        });

        RechargeDetailDialog.printLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back control is hidden so it is not drawn into the captured receipt;
                // createPdf makes it visible again after writing the file.
                RechargeDetailDialog.backLayout.setVisibility(View.GONE);
                saveReceipt();
            }
        });

        RechargeDetailDialog.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The summary comes from the static fields set by the last row tap, not from the
                // row whose bind set this listener.
                String shareBody = context.getResources().getString(R.string.app_name)+"\nOperator Name - " + operatorName+"\nTransaction ID - "+transactionId+"\nStatus - "+status+"\nRecharge Amount - ₹ "+transactionAmount+"\nConsumer ID - "+accountNumber+"\nDate - "+transactionDate;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                Intent i = Intent.createChooser(sharingIntent, "Share via");
                // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity, and
                // Android requires this flag to start an activity from a non-Activity context.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        });

    }

    private void saveReceipt() {
        // Receipts go to an app-named RechargeReport folder at the external storage root, and
        // mkdirs creates any missing parents. The file name is the app name, then
        // System.currentTimeMillis(), then ".pdf"; for example, a millisecond value of 123456789
        // gives "<app name>123456789.pdf".
        File rootDir = new File(Environment.getExternalStorageDirectory() + "/"+ context.getResources().getString(R.string.app_name)+"/RechargeReport/");
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        pdfPath = rootDir.getAbsolutePath();
        pdfPath = pdfPath + "/" +context.getResources().getString(R.string.app_name)+ System.currentTimeMillis() + ".pdf";
        // The capture uses pdfLayout's current size, so the detail dialog must already be laid
        // out; a zero width or height makes Bitmap.createBitmap throw IllegalArgumentException.
        screenshot = captureView(RechargeDetailDialog.pdfLayout, RechargeDetailDialog.pdfLayout.getWidth(), RechargeDetailDialog.pdfLayout.getHeight());
        createPdf();
    }

    private void createPdf() {
        PdfDocument document = new PdfDocument();
        // The document has one page, numbered 1 and sized exactly to the screenshot, so the bitmap
        // drawn at 0,0 fills it without scaling. The page is painted white first, so transparent
        // parts of the capture come out white.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(screenshot.getWidth(), screenshot.getHeight(), 1).create();
        // start a page
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);

        // Print the screen content on the PDF Canvas
        Bitmap newBmap = Bitmap.createScaledBitmap(screenshot, screenshot.getWidth(), screenshot.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(newBmap, 0, 0, null);
        document.finishPage(page);

        // The page is finished before writeTo, as PdfDocument requires. An IOException is only
        // printed; after it the document is still closed, the back control restored and openPdf
        // called.
        File f = new File(pdfPath);
        // write the document content
        try (FileOutputStream out = new FileOutputStream(f)) {
            document.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        document.close();
        RechargeDetailDialog.backLayout.setVisibility(View.VISIBLE);
        openPdf(pdfPath);
    }


    /**
     * Renders v through View.draw into a new ARGB_8888 bitmap of the given size, and uses no
     * adapter state.
     */
    public static Bitmap captureView(View v, int width, int height) {
        Bitmap bmp = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        v.draw(canvas);
        return bmp;
    }


    private void openPdf(String path) {
        File file = new File(path);
        // If the file does not exist, nothing is opened and no message is shown.
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app, or getUriForFile throws IllegalArgumentException. The read
            // grant lets the viewer app open the content URI.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void sendDispute() {
        HashMap<String, String> header = new HashMap();
        header.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        // The request carries the stored user id and token, the transactionId of the last tapped
        // record and the current dispute text, with authKey sent in the Authentication header.
        getadddispute_dto.MOBILEAPPLICATION mobileapplication = new getadddispute_dto.MOBILEAPPLICATION(userId, transactionId, DisputeDialog.messageInput.getText().toString(), token);
        Call<getadddisputeres_dto> call = apiService.addDispute(header, new getadddispute_dto(mobileapplication));
        // enqueue runs the call asynchronously; Retrofit on Android delivers these callbacks on
        // the main thread, so they can update views directly.
        call.enqueue(new retrofit2.Callback<getadddisputeres_dto>() {
            @Override
            public void onFailure(Call<getadddisputeres_dto> call, Throwable t) {
                // A failed call only closes the progress dialog; no message is shown.
                progressDialog.cancel();

            }

            @Override
            public void onResponse(Call<getadddisputeres_dto> call, Response<getadddisputeres_dto> response) {
                getadddisputeres_dto res = response.body();
                // On "Success", the returned balance is also stored under currentBalance with
                // commit, which writes synchronously. "Fail" falls through to show the server
                // message. Any other response cancels the progress dialog and returns without a
                // message.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                } else {
                    progressDialog.cancel();
                    return;
                }
                progressDialog.cancel();
                String msg = res.getMOBILEAPPLICATION().getMessage();
                MessageUtils.showMessage(detailDialog.rootLayout, msg, context);

            }
        });
    }

    public class RechargeViewHolder extends RecyclerView.ViewHolder {
        TextView transIdView, dateView, operatorView, mobileView, balanceView, statusView;
        LinearLayout rootLayout;
        ImageView iconView;

        /**
         * Looks up the row views once per holder, so onBindViewHolder only sets their content.
         */
        public RechargeViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(com.app.bmddigital.R.id.rl);
            transIdView = itemView.findViewById(com.app.bmddigital.R.id.tid);
            balanceView = itemView.findViewById(com.app.bmddigital.R.id.bal);
            dateView = itemView.findViewById(com.app.bmddigital.R.id.date);
            mobileView = itemView.findViewById(com.app.bmddigital.R.id.mob);
            operatorView = itemView.findViewById(com.app.bmddigital.R.id.operator);
            statusView = itemView.findViewById(com.app.bmddigital.R.id.status);
            iconView = itemView.findViewById(com.app.bmddigital.R.id.imageView);
        }
    }

    /**
     * The constructor sets the dialog layout and stores its views in static fields, so
     * constructing another instance repoints every field to the newest dialog's views. The adapter
     * reaches the views through these fields, not through an instance.
     */
    public static class RechargeDetailDialog extends Dialog {

        public static TextView transIdView, statusView, operatorView, mobileView, liveIdView, balanceView;
        public static RelativeLayout backLayout, rootLayout, disputeLayout;
        public static ImageView statusIcon, operatorIconView;
        public static LinearLayout printLayout, shareLayout, pdfLayout;



        public RechargeDetailDialog(Context context, int themeResId) {
            super(context, themeResId);
            // setContentView must come before the findViewById calls, which return null without an
            // attached layout.
            setContentView(com.app.bmddigital.R.layout.dialog_recharge);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout =  findViewById(com.app.bmddigital.R.id.back);
            disputeLayout =  findViewById(com.app.bmddigital.R.id.dispute);
            rootLayout = findViewById(com.app.bmddigital.R.id.rl);
            transIdView =  findViewById(com.app.bmddigital.R.id.tid);
            statusView = findViewById(com.app.bmddigital.R.id.status);
            operatorView =  findViewById(com.app.bmddigital.R.id.operator);
            mobileView = findViewById(com.app.bmddigital.R.id.mob);
            liveIdView =  findViewById(com.app.bmddigital.R.id.lid);
            balanceView = findViewById(com.app.bmddigital.R.id.bal);
            printLayout = findViewById(com.app.bmddigital.R.id.print);
            shareLayout =  findViewById(com.app.bmddigital.R.id.share);
            pdfLayout = findViewById(com.app.bmddigital.R.id.llpdf);
            statusIcon = findViewById(com.app.bmddigital.R.id.stimg);
            operatorIconView =  findViewById(com.app.bmddigital.R.id.imageView);

        }
    }


    /**
     * Uses the same pattern as RechargeDetailDialog: the constructor stores the back and root
     * layouts, the send button and the message field in static fields, which the adapter reads.
     */
    public static class DisputeDialog extends Dialog {

        public static RelativeLayout backLayout,rootLayout;
        public static Button sendButton;
        public static TextInputEditText messageInput;


        public DisputeDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(com.app.bmddigital.R.layout.dialog_dispute);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(com.app.bmddigital.R.id.back);
            rootLayout =  findViewById(com.app.bmddigital.R.id.rl);
            sendButton = findViewById(com.app.bmddigital.R.id.send);
            messageInput =findViewById(com.app.bmddigital.R.id.msg);
        }


    }

    // details of the last tapped record, used for sharing and disputes
    public static String operatorIcon, operatorName, transactionId,transactionAmount,status,accountNumber,transactionDate;

}
