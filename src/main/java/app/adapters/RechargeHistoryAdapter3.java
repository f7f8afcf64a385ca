/*
 * Shows a list of transaction records as rows and, when a row is tapped, fills one shared detail
 * dialog with that record, alongside dispute and OTP dialogs. showTransactionDetails copies the
 * tapped record into static fields, and the dialog button handlers, receipt builders and requests
 * read those fields, so each button acts on the row opened last. Requests go through Retrofit with
 * the stored auth key and post their results to the dialogs' static views. Receipts are either
 * fetched as a URL and downloaded, with a completion broadcast opening the file, or rendered
 * locally from a layout into a bitmap that is saved as a PDF or shared.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;

import com.app.bmddigital.Dto.Request.RefundPayment_dto;
import com.app.bmddigital.Dto.Request.RefundPaymentotp_dto;
import com.app.bmddigital.Dto.Request.downloadreceipt_dto;
import com.app.bmddigital.Dto.Request.get_refreshdto;
import com.app.bmddigital.Dto.Request.getadddispute_dto;
import com.app.bmddigital.Dto.Request.order_detailreq_dto;
import com.app.bmddigital.Dto.Response.GetCertificateRes;
import com.app.bmddigital.Dto.Response.GetOrderdetailRes;
import com.app.bmddigital.Dto.Response.get_refresh_res;
import com.app.bmddigital.Dto.Response.getadddisputeres_dto;
import com.app.bmddigital.Dto.Response.refundotp_res_dto;
import com.app.bmddigital.Dto.Response.transaction_historyres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class RechargeHistoryAdapter3 extends RecyclerView.Adapter<RechargeHistoryAdapter3.HistoryViewHolder> {
    /**
     * outletName, tokenNumber, authKey and userId are loaded from preferences in
     * onCreateViewHolder, so they stay null until the first row view exists. Every request body
     * here carries userId and tokenNumber, and the Authentication header carries authKey.
     * outletName is printed on the locally rendered receipt.
     */
    String outletName;
    String tokenNumber;
    /**
     * Replaced on every onCreateViewHolder call, so the click handlers that show it and the
     * callbacks that cancel it use the most recently created instance.
     */
    LoadingDialog loadingDialog;
    Context context;
    /**
     * Static, so the constructor's assignment replaces the list for every instance of this
     * adapter. getItemCount, binding and showTransactionDetails all index into it.
     */
    public static List<transaction_historyres_dto.Record> list;
    String authKey, userId;
    /**
     * The row last opened in the detail dialog, written by showTransactionDetails. Because they
     * are static, they are shared across adapter instances and keep their values after the dialog
     * closes. createReceiptBitmap prints them, refresh and dispute send transactionId, and the
     * print and share handlers branch on operatorName.
     */
    public static String transactionId, status, amount, accountNumber, operatorIcon,liveId,dateTime,operatorName,operatorType,transactionTime;
    /**
     * Set to the same id as transactionId on each row tap. The receipt download and both refund
     * requests send this copy.
     */
    public static String selectedTransactionId;

    SharedPreferences preferences;
    /**
     * Rebuilt together with loadingDialog in every onCreateViewHolder. The dialog classes keep
     * their views in static fields, so the listeners set during binding land on the views of the
     * newest dialogs, which are also the instances these fields show.
     */
    RechargeDetailDialog detailDialog;
    DisputeDialog disputeDialog;
    OtpDialog otpDialog;

    /**
     * Only stores the list. The context given here is used for preferences, resources, toasts,
     * downloads and starting viewers, while the dialogs get the RecyclerView's context instead.
     */
    public RechargeHistoryAdapter3(Context context, List<transaction_historyres_dto.Record> list) {
        this.context = context;
        this.list = list;

    }
    /**
     * Launches a viewer for uri with mimeType and does nothing for a null uri. A file: URI is
     * first converted through FileProvider under a fixed authority, because recent Android
     * versions reject file: URIs handed to other apps in intents. The content URI together with
     * the read grant lets the viewer open the file. Objects.requireNonNull stops a null context
     * early with a NullPointerException.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private void openDownloadedFile(Context context, Uri uri, String mimeType) {
        // Open the downloaded file
        if (uri != null) {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                // If the file URI scheme is "file", use FileProvider to get a content URI
                File file = new File(uri.getPath());
                Objects.requireNonNull(context);
                uri = FileProvider.getUriForFile(context, "com.app.bmddigital.provider", file);
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
            // setFlags replaces any flags already on the intent with the read grant for this URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // When no installed app handles the type, only a toast appears; the file itself is
            // left where DownloadManager put it.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Handle the case when no suitable app is found to open the file
                Toast.makeText(context, " unable_to_open_file", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Opens the file only when the download succeeded and has a local URI. The cursor is closed
     * and the loading dialog cancelled in every case. loadingDialog exists only after
     * onCreateViewHolder has run at least once.
     */
    private void handleDownloadComplete(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        // Filtering by the broadcast's id yields at most one row. An empty cursor, as for an
        // unknown id, skips straight to closing the cursor and cancelling the dialog.
        Cursor cursor = downloadManager.query(query);

        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String mimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            if (status == DownloadManager.STATUS_SUCCESSFUL && uriString != null) {
                // Download is successful, and the file is available
                Uri uri = Uri.parse(uriString);

                // Open the downloaded file
                openDownloadedFile(context, uri, mimeType);
            }
        }

        cursor.close();
        loadingDialog.cancel();
    }
    /**
     * Receives ACTION_DOWNLOAD_COMPLETE once startDownload registers it on the adapter's context.
     * The action check ignores any other intent reaching the receiver. The download id from the
     * extra selects the row that handleDownloadComplete reads.
     */
    BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                // Defaults to 0 when the extra is missing.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                handleDownloadComplete(context, downloadId);
            }
        }
    };

    /**
     * Row views. rootLayout is the clickable row and mobileView shows the account number.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView transIdView, mobileView, operatorView, amountView;
        TextView dateView;
        TextView statusView;

        ImageView iconView;

        /**
         * Looks up each child once, so binding only sets text, colour and image. The casts assume
         * the row layout gives these ids these widget types: a mismatch throws ClassCastException
         * here, and a missing id leaves the field null.
         */
        public HistoryViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rl);
            transIdView = (TextView) itemView.findViewById(R.id.tid);
            amountView = (TextView) itemView.findViewById(R.id.bal);
            dateView = (TextView) itemView.findViewById(R.id.date);
            mobileView = (TextView) itemView.findViewById(R.id.mob);
            operatorView = (TextView) itemView.findViewById(R.id.operator);
            statusView = (TextView) itemView.findViewById(R.id.status);
            iconView = (ImageView) itemView.findViewById(R.id.imageView);

        }
    }

    /**
     * Runs once per created holder, not once per adapter. Each run also reloads the session values
     * from preferences and builds new loading, detail, dispute and OTP dialogs. The dialog
     * constructors repoint their static view fields to the new instances.
     */
    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_history_customlist_, parent, false);
        FontUtils.overrideFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Preferences are read through the adapter's context, while the dialogs use the parent's
        // context. A missing key yields null for that field.
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        outletName = preferences.getString("outletName", null);
        detailDialog = new RechargeDetailDialog(parent.getContext(),R.style.ThemeDialogCustom);
        disputeDialog = new DisputeDialog(parent.getContext(), R.style.ThemeDialogCustom);
        otpDialog = new OtpDialog(parent.getContext(), R.style.ThemeDialogCustom);
        // Only the detail dialog's window gets the enter and exit animation; the dispute and OTP
        // dialogs keep their theme's default.
        detailDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return new HistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reads the static list, so the count follows whichever list the latest constructor
        // stored. A null list throws here.
        return list.size();
    }

    /**
     * Enqueues a PDF download of url into the public Downloads folder under fileName; a null or
     * empty url does nothing. The completion receiver is registered before enqueue so the
     * broadcast of a quick download is not missed. That receiver later opens the file and cancels
     * loadingDialog. setDestinationInExternalPublicDir throws IllegalStateException when external
     * storage is unavailable, and that exception becomes the SD card toast.
     */
    public void startDownload(String url, String fileName) {
        try {
            if (url != null && !url.isEmpty()) {
                Uri uri = Uri.parse(url);
                context.registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setMimeType("application/pdf");
                request.setTitle(fileName);
                request.setDescription("Downloading Receipt..");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // fileName is used unchanged inside Downloads; downloadReceipt makes it distinct
                // with the current milliseconds.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // enqueue returns the download id, which is not kept here; the receiver recovers
                // it from the completion broadcast.
                manager.enqueue(request);
            }
        } catch (IllegalStateException e) {
            Toast.makeText(context, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the whole number of days between the calendar date of input and today, whichever
     * comes first. input must be a String of epoch seconds. Both moments are formatted to
     * month/day/year and parsed back, which drops the time of day, so late yesterday and early
     * today differ by 1. Example: noon three days ago gives 3 × 86,400,000 ms, which converts to
     * 3. Across a daylight-saving change the span can be an hour short and truncate to one day
     * less. Only ParseException is caught, returning 0. A non-numeric input throws
     * NumberFormatException, and any other CharSequence type throws ClassCastException.
     */
    public Long getDaysSince(CharSequence input) {
        Long difference = 0L;
        try {
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            // Converts epoch seconds to milliseconds; for example "120" becomes 120,000.
            cal.setTimeInMillis(Long.parseLong((String) input) * 1000L);
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            String date = DateFormat.format("MM/dd/yyyy", cal).toString();

            Calendar today = Calendar.getInstance(Locale.ENGLISH);
            String todayDate = DateFormat.format("MM/dd/yyyy", today).toString();

            Date parsedDate = format.parse(date);
            Date parsedToday = format.parse(todayDate);

            difference = Math.abs(parsedToday.getTime() - parsedDate.getTime());


            // convert truncates, so a span a few hours short of a full day counts as one day
            // fewer.
            difference = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return difference;
    }

    /**
     * Formats input, a String of epoch seconds, in the device time zone as a two-digit day, the
     * full month name and a four-digit year joined by hyphens. Nothing is caught: a null or
     * non-numeric value throws NumberFormatException. onBindViewHolder catches that exception, but
     * showTransactionDetails does not.
     */
    public String formatDate(CharSequence input) {


        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) input) * 1000L);
        return DateFormat.format("dd-MMMM-yyyy", cal).toString();

    }

    /**
     * Gives the time of the same epoch-seconds input on a 12-hour clock as hours, minutes and the
     * AM/PM marker. The space at the end of the pattern stays in the result. It throws the same
     * way formatDate does.
     */
    public String formatTime(CharSequence input) {


        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) input) * 1000L);
        return DateFormat.format("hh:mm a ", cal).toString();

    }

    /**
     * Fills the row from the record at position, then re-attaches every dialog button listener on
     * each bind. Those listeners sit on the dialogs' static views, so each bind replaces the
     * previous set. Apart from the row click, they read the static fields from
     * showTransactionDetails rather than position. As a result, every dialog button acts on the
     * row opened last, whichever row was bound last.
     */
    @Override
    public void onBindViewHolder(final RechargeHistoryAdapter3.HistoryViewHolder holder, int position) {
        holder.transIdView.setText("Trans ID : " + list.get(position).getTransactionNumber());
        try {
            // A missing or non-numeric time is caught here and only logged. dateView then keeps
            // the text of whatever record this recycled holder showed before.
            holder.dateView.setText(formatDate(list.get(position).getTransactionTime()) + " | " + formatTime(list.get(position).getTransactionTime()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        holder.operatorView.setText(list.get(position).getOperatorName());
        holder.mobileView.setText(list.get(position).getAccountNumber());
        holder.amountView.setText("₹ " + list.get(position).getTransactionAmount());
        // Only these three statuses set text and colour. Any other value leaves the view as it was, and a
        // null status throws.
        if (list.get(position).getStatus().contentEquals("Success")) {

            holder.statusView.setText(list.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.dgreen));

        } else if (list.get(position).getStatus().contentEquals("Pending")) {

            holder.statusView.setText(list.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.yellow));

        } else if (list.get(position).getStatus().contentEquals("Failed")) {

            holder.statusView.setText(list.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
        }
        // fit() sizes the image to the ImageView's measured size, so the request waits until the
        // view is laid out. Both callback methods are empty, so a failed icon load raises no
        // message.
        Picasso.get()
                .load(list.get(position).getOperatorIcon())
                .fit()
                .into(holder.iconView, new com.squareup.picasso.Callback() {


                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError(Exception e) {

                    }
                });
        // The view argument is ignored; back only dismisses the detail dialog.
        RechargeDetailDialog.backLayout.setOnClickListener(view -> closeDetailDialog(view));
        // Only this lambda captures position. The row click is what loads a record into the static
        // fields and opens the detail dialog.
        holder.rootLayout.setOnClickListener(view -> showTransactionDetails(position, view));
        // Refresh API integration
        RechargeDetailDialog.refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh icon is swapped for the small loader. Both refreshStatus callbacks swap
                // them back.
                RechargeDetailDialog.refreshIcon.setVisibility(View.GONE);
                RechargeDetailDialog.refreshLoader.setVisibility(View.VISIBLE);
                // Sends the static transactionId, which is the row currently open in the detail
                // dialog, not the row being bound.
                refreshStatus(transactionId);
            }
        });
        RechargeDetailDialog.refundLayout.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          // loadingDialog is shown here and cancelled by
                                                          // requestRefundOtp's callbacks, and the OTP dialog
                                                          // opens only after a Success reply. The OTP field is
                                                          // cleared in both the online and the offline branch,
                                                          // so each opening of the OTP dialog starts with an
                                                          // empty field.
                                                          if (NetworkUtils.isNetworkConnected(context)) {
                                                              loadingDialog.show();
                                                              requestRefundOtp();
                                                          } else
                                                              MessageUtils.showMessage(RechargeDetailDialog.rootLayout, "No Internet Connection", context);
                                                          OtpDialog.otpInput.setText("");
                                                      }
                                                  }
        );
        OtpDialog.backLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes only the OTP dialog; the detail dialog beneath it stays open.
                        otpDialog.dismiss();
                    }
                }
        );


        OtpDialog.transferButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // An empty code is reported inside the OTP dialog, while the offline
                        // message goes to the detail dialog's root. Otherwise the typed code is
                        // sent for selectedTransactionId, and verifyRefundOtp's callbacks cancel
                        // loadingDialog.
                        if (OtpDialog.otpInput.getText().toString().isEmpty()) {
                            MessageUtils.showMessage(OtpDialog.rootLayout, "Enter OTP", context);
                        } else {
                            if (NetworkUtils.isNetworkConnected(context)) {
                                loadingDialog.show();
                                verifyRefundOtp(OtpDialog.otpInput.getText().toString());
                            } else
                                MessageUtils.showMessage(RechargeDetailDialog.rootLayout, "No Internet Connection", context);
                        }

                    }
                }
        );
        RechargeDetailDialog.disputeLayout.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          // The field is cleared before the dialog shows, so
                                                          // each dispute starts empty. submitDispute later
                                                          // reads the text straight from this static field.
                                                          DisputeDialog.messageInput.setText("");
                                                          disputeDialog.show();

                                                      }
                                                  }
        );
        DisputeDialog.backLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        disputeDialog.dismiss();
                    }
                }
        );
        // disputeDialog.sendButton is static, so this is the same button as DisputeDialog's.
        disputeDialog.sendButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (disputeDialog.messageInput.getText().toString().isEmpty()) {
                            MessageUtils.showMessage(DisputeDialog.rootLayout, "Enter a message", context);
                        } else {
                            if (NetworkUtils.isNetworkConnected(context)) {
                                // The dialog is dismissed before the request starts. submitDispute
                                // still reads messageInput, whose text survives the dismiss until
                                // the next open clears it.
                                disputeDialog.dismiss();
                                loadingDialog.show();
                                submitDispute();
                            } else
                                MessageUtils.showMessage(RechargeDetailDialog.rootLayout, "No Internet Connection", context);
                        }

                    }
                }
        );
        RechargeDetailDialog.printLayout.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          // Money Transfer rows get a server-built receipt
                                                          // that is downloaded and opened as a PDF; all other
                                                          // rows are rendered locally. backLayout is hidden
                                                          // before generateReceipt and made visible again only
                                                          // at the end of savePdf.
                                                          if (operatorName.contentEquals("Money Transfer")) {

                                                              downloadReceipt(selectedTransactionId);
                                                          } else {
                                                              RechargeDetailDialog.backLayout.setVisibility(View.GONE);

                                                              generateReceipt();
                                                          }
                                                      }
                                                  }
        );
        RechargeDetailDialog.shareLayout.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          // Money Transfer rows download the same server PDF
                                                          // as print instead of sharing an image. Other rows
                                                          // are rendered to a bitmap, which
                                                          // NetworkUtils.getImageUri turns into a URI, and
                                                          // shared with the fixed caption. An IOException from
                                                          // either call is only logged.
                                                          if (operatorName.contentEquals("Money Transfer")) {
                                                              downloadReceipt(selectedTransactionId);
                                                          } else {
                                                              Bitmap shareBitmap = createReceiptBitmap();
                                                              try {
                                                                  NetworkUtils.shareImage(context, NetworkUtils.getImageUri(context, shareBitmap), "I have completed a transaction!");
                                                              } catch (IOException e) {
                                                                  e.printStackTrace();
                                                              }
                                                          }
                                                      }
                                                  }
        );
    }

    private void closeDetailDialog(View view) {
        detailDialog.dismiss();
    }

    /**
     * Copies the tapped record into the static fields, decides which optional buttons appear,
     * fills the shared detail dialog and shows it. One dialog serves every row, so each optional
     * section is first reset and then re-enabled by the type and status checks. Without that
     * reset, buttons from the previously opened row would remain.
     */
    private void showTransactionDetails(int position, View view) {
        // Refresh starts hidden and is shown only for DTH rows within the age limit below; dispute
        // and refund start hidden too and are shown for successful rows below.
        RechargeDetailDialog.refreshLayout.setVisibility(View.GONE);
        RechargeDetailDialog.disputeLayout.setVisibility(View.GONE);
        RechargeDetailDialog.refundLayout.setVisibility(View.GONE);
        Log.d("kok---", "tid:  " + list.get(position).getTransactionId());
        selectedTransactionId = list.get(position).getTransactionId();
        operatorName = list.get(position).getOperatorName();
        operatorType = list.get(position).getOperatorType();
        transactionId = list.get(position).getTransactionId();
        status = list.get(position).getStatus();
        amount = list.get(position).getTransactionAmount();
        accountNumber = list.get(position).getAccountNumber();
        operatorIcon = list.get(position).getOperatorIcon();
        liveId = list.get(position).getLiveId();
        transactionTime=list.get(position).getTransactionTime();
        // Uses the same format as the row, but here a missing or non-numeric time is not caught,
        // and the dialog does not open.
        dateTime= formatDate(list.get(position).getTransactionTime()) + " | " + formatTime(list.get(position).getTransactionTime());

        // Shopping rows with a non-zero service id show the order card and start its shimmer while
        // loadOrderDetail fetches the order. Cancel and tracker stay hidden until the reply picks
        // one. serviceId must parse as an int: "0" hides the card, while a non-numeric or null
        // value throws NumberFormatException before the dialog opens.
        if (list.get(position).getOperatorType().contentEquals("Shopping")) {
            if(Integer.parseInt(list.get(position).getServiceId())!=0) {

                RechargeDetailDialog.orderCard.setVisibility(View.VISIBLE);
                RechargeDetailDialog.cancelLayout.setVisibility(View.GONE);
                RechargeDetailDialog.trackerLayout.setVisibility(View.GONE);
                RechargeDetailDialog.orderShimmer.startShimmer();
                loadOrderDetail(list.get(position).getServiceId());
            }else{
                RechargeDetailDialog.orderCard.setVisibility(View.GONE);
            }
        }else{
            RechargeDetailDialog.orderCard.setVisibility(View.GONE);
        }
        // DTH rows get refresh only while getDaysSince is at most 5. A transaction 5 days from
        // today shows it, and one 6 days away hides it. Other types keep refresh hidden from the
        // reset above.
        if (operatorType.contentEquals("DTH")) {
            if (getDaysSince(transactionTime) > 5) {
                RechargeDetailDialog.refreshLayout.setVisibility(View.GONE);
            } else {
                RechargeDetailDialog.refreshLayout.setVisibility(View.VISIBLE);
            }
        }
        RechargeDetailDialog.transIdView.setText("Trans ID : " + list.get(position).getTransactionNumber());
        RechargeDetailDialog.operatorView.setText(list.get(position).getOperatorName());
        RechargeDetailDialog.balanceView.setText("₹ " + list.get(position).getTransactionAmount());
        RechargeDetailDialog.mobileView.setText(list.get(position).getAccountNumber());
        RechargeDetailDialog.liveIdView.setText(list.get(position).getLiveId());
        // The icon load reports to ImageLoadCallback, whose methods are empty.
        Picasso.get()
                .load(operatorIcon)
                .fit()
                .into(RechargeDetailDialog.operatorIconView, new ImageLoadCallback(this));

        // Only Success rows offer dispute, and only Success Money Transfer rows also offer refund.
        // A status other than the three listed leaves the status text, colour and icon of the
        // previously opened row.
        if (list.get(position).getStatus().contentEquals("Success")) {
            RechargeDetailDialog.disputeLayout.setVisibility(View.VISIBLE);
            if (operatorName.contentEquals("Money Transfer")) {
                RechargeDetailDialog.refundLayout.setVisibility(View.VISIBLE);
            }
            RechargeDetailDialog.statusView.setText(list.get(position).getStatus());
            RechargeDetailDialog.statusView.setTextColor(context.getResources().getColor(R.color.dgreen));
            RechargeDetailDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check));

        } else if (list.get(position).getStatus().contentEquals("Pending")) {
            RechargeDetailDialog.statusView.setText(list.get(position).getStatus());
            RechargeDetailDialog.statusView.setTextColor(context.getResources().getColor(R.color.yellow));
            RechargeDetailDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_clock_));
        } else if (list.get(position).getStatus().contentEquals("Failed")) {
            RechargeDetailDialog.statusView.setText(list.get(position).getStatus());
            RechargeDetailDialog.statusView.setTextColor(context.getResources().getColor(R.color.red));
            RechargeDetailDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cancel_));
        }
        // Shown last, after every view is filled, so the dialog appears with this row's data.
        detailDialog.show();

    }

    /**
     * Each construction inflates dialog_recharge and overwrites every static view field with the
     * new dialog's views. cancelView points at the same cancel view as cancelLayout.
     */
    public static class RechargeDetailDialog extends Dialog {
        /**
         * Set on cartList once per dialog so the items adapter that loadOrderDetail sets can lay
         * out its rows; a RecyclerView without a layout manager shows nothing.
         */
        LinearLayoutManager layoutManager;
        public static RelativeLayout rootLayout, backLayout, disputeLayout, cancelView, refundLayout, refreshLayout, cancelLayout;
        public static ImageView statusIcon, operatorIconView,orderedIcon,packedIcon,shippedIcon,deliveredIcon,refreshIcon;
        public static LinearLayout printLayout, pdfLayout, shareLayout,orderedLayout,packedLayout,shippedLayout,deliveredLayout;
        public static TextView transIdView, statusView, operatorView, balanceView, mobileView,liveIdView;
        public static CardView orderCard;
        public static ShimmerFrameLayout orderShimmer;

        public static RecyclerView cartList;

        public static ProgressBar refreshLoader;
        public static RelativeLayout trackerLayout;

        public static View packedLine,shippedLine,deliveredLine;

        /**
         * Everything runs in the constructor, so the views exist and the static fields point at
         * them before the adapter binds any listeners.
         */
        public RechargeDetailDialog(Context context, int theme) {
            super(context, theme);

            this.setContentView(com.app.bmddigital.R.layout.dialog_recharge);
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(com.app.bmddigital.R.id.back);
            disputeLayout = (RelativeLayout) findViewById(com.app.bmddigital.R.id.dispute);
            refundLayout = (RelativeLayout) findViewById(com.app.bmddigital.R.id.refund);
            cancelLayout = (RelativeLayout) findViewById(com.app.bmddigital.R.id.cancel);
            refreshLayout = (RelativeLayout) findViewById(com.app.bmddigital.R.id.refresh);
            rootLayout = (RelativeLayout) findViewById(com.app.bmddigital.R.id.rl);
            refreshLoader = (ProgressBar) findViewById(com.app.bmddigital.R.id.loaderSmall);
            transIdView = (TextView) findViewById(com.app.bmddigital.R.id.tid);
            cartList = (RecyclerView) findViewById(com.app.bmddigital.R.id.cart_list);

            statusView = (TextView) findViewById(com.app.bmddigital.R.id.status);
            operatorView = (TextView) findViewById(com.app.bmddigital.R.id.operator);
            mobileView = (TextView) findViewById(com.app.bmddigital.R.id.mob);
            liveIdView = (TextView) findViewById(com.app.bmddigital.R.id.lid);
            balanceView = (TextView) findViewById(com.app.bmddigital.R.id.bal);
            printLayout = (LinearLayout) findViewById(com.app.bmddigital.R.id.print);
            shareLayout = (LinearLayout) findViewById(com.app.bmddigital.R.id.share);
            pdfLayout = (LinearLayout) findViewById(com.app.bmddigital.R.id.llpdf);
            statusIcon = (ImageView) findViewById(com.app.bmddigital.R.id.stimg);
            operatorIconView = (ImageView) findViewById(com.app.bmddigital.R.id.imageView);
            refreshIcon = (ImageView) findViewById(com.app.bmddigital.R.id.refimg);
            orderCard = (CardView) findViewById(com.app.bmddigital.R.id.cv2);
            orderShimmer = (ShimmerFrameLayout) findViewById(com.app.bmddigital.R.id.shimmer_view_container);
            orderedLayout = (LinearLayout) findViewById(com.app.bmddigital.R.id.ord_ll);
            packedLayout = (LinearLayout) findViewById(com.app.bmddigital.R.id.pack_ll);
            shippedLayout = (LinearLayout) findViewById(com.app.bmddigital.R.id.ship_ll);
            deliveredLayout = (LinearLayout) findViewById(com.app.bmddigital.R.id.del_ll);
            trackerLayout = (RelativeLayout) findViewById(com.app.bmddigital.R.id.rll_);
            cancelView = (RelativeLayout) findViewById(com.app.bmddigital.R.id.cancel);
            orderedIcon = (ImageView) findViewById(com.app.bmddigital.R.id.icon1);
            packedIcon = (ImageView) findViewById(com.app.bmddigital.R.id.icon2);
            shippedIcon = (ImageView) findViewById(com.app.bmddigital.R.id.icon3);
            deliveredIcon = (ImageView) findViewById(com.app.bmddigital.R.id.icon4);
            packedLine = (View) findViewById(com.app.bmddigital.R.id.vw1);
            shippedLine = (View) findViewById(com.app.bmddigital.R.id.vw2);
            deliveredLine = (View) findViewById(com.app.bmddigital.R.id.vw3);

            layoutManager = new LinearLayoutManager(context);
            cartList.setLayoutManager(layoutManager);
        }
    }

    /**
     * Sends the opened row's transactionId with the text still in the dispute field. On Success it
     * stores the reply's current balance in preferences and then shows the server message. On Fail
     * it shows the message, and any other reply only cancels the loading dialog. onFailure cancels
     * the dialog without a message. Replies are compared exactly and case-sensitively, and a null
     * body throws inside the callback.
     */
    private void submitDispute() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);

        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        getadddispute_dto.MOBILEAPPLICATION  mobileapplication = new getadddispute_dto.MOBILEAPPLICATION (userId, transactionId,DisputeDialog.messageInput.getText().toString(),tokenNumber);
        getadddispute_dto req = new getadddispute_dto(mobileapplication);
        Call<getadddisputeres_dto> call = api.addDispute(headers, req);
        call.enqueue(new Callback<getadddisputeres_dto>() {
            @Override
            public void onFailure(Call<getadddisputeres_dto> call, Throwable t) {
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<getadddisputeres_dto> call, Response<getadddisputeres_dto> response) {
                getadddisputeres_dto getadddisputeres_dto = response.body();
                if (getadddisputeres_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit() writes the balance synchronously on the main thread, where Retrofit
                    // delivers this callback on Android, before the message is shown. A null
                    // balance throws at toString().
                    preferences.edit().putString("currentBalance", getadddisputeres_dto.getMOBILEAPPLICATION().getCurrentBalance().toString())
                            .commit();

                    loadingDialog.cancel();
                    String respMessage = getadddisputeres_dto.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(RechargeDetailDialog.rootLayout, respMessage, context);
                } else if (getadddisputeres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();

                    String respMessage = getadddisputeres_dto.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(RechargeDetailDialog.rootLayout, respMessage, context);

                } else {
                    loadingDialog.cancel();
                }
            }
        });

    }

    /**
     * The static fields are repointed each time a dispute dialog is built.
     */
    public static class DisputeDialog extends Dialog {
        public static RelativeLayout backLayout, rootLayout;
        public static Button sendButton;

        public static TextInputEditText messageInput;

        /**
         * Inflates the dispute layout and repoints the four static fields at its views. The
         * handlers set in onBindViewHolder and the text submitDispute reads therefore belong to
         * the newest dispute dialog.
         */
        public DisputeDialog(Context context, int theme) {
            super(context, theme);

            this.setContentView(R.layout.dialog_dispute);
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            rootLayout = (RelativeLayout) findViewById(R.id.rl);
            sendButton = (Button) findViewById(R.id.send);
            messageInput = (TextInputEditText) findViewById(R.id.msg);
        }

    }

    /**
     * Same static pattern as DisputeDialog. transferButton submits and otpInput holds the code.
     */
    public static class OtpDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static RelativeLayout rootLayout;
        public static Button transferButton;
        public static TextInputEditText otpInput;

        /**
         * Like DisputeDialog, each construction repoints the static fields. The OTP field that the
         * refund button clears and the submit handler reads is therefore always the newest OTP
         * dialog's field.
         */
        public OtpDialog(Context context, int theme) {
            super(context, theme);

            this.setContentView(R.layout.dialog_otp_dmt);
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            rootLayout = (RelativeLayout) findViewById(R.id.rl);
            transferButton = (Button) findViewById(R.id.transferBtn);
            otpInput = (TextInputEditText) findViewById(R.id.otp);
        }
    }

    /**
     * Asks the server for the receipt URL of the given transaction and passes it to startDownload,
     * whose receiver opens the PDF when it arrives. The parameter hides the static field of the
     * same name, though both callers pass that field. The request JSON, the URL and the reply are
     * logged under the kok--- tag.
     */
    private void downloadReceipt(String selectedTransactionId) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);

        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        downloadreceipt_dto.MOBILEAPPLICATION mobileapplication = new downloadreceipt_dto.MOBILEAPPLICATION(userId, selectedTransactionId,tokenNumber);
        downloadreceipt_dto req=new downloadreceipt_dto(mobileapplication);
        Call<GetCertificateRes> call = api.downloadReceipt(headers,req);

        Log.d("kok---", "------   " + new Gson().toJson(req));
        Log.d("kok---", "---url   " + call.request().url());
        call.enqueue(new Callback<GetCertificateRes>() {
            @Override
            public void onFailure(Call<GetCertificateRes> call, Throwable t) {
                Log.d("kok---", "---err---   " + t.getMessage());

            }

            @Override
            public void onResponse(Call<GetCertificateRes> call, Response<GetCertificateRes> response) {
                GetCertificateRes res = response.body();
                Log.d("kok---", "------   " + new Gson().toJson(res));
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    String certurl=res.getMobileApplication().getCertUrl();
                    Log.d("kok---", "---rcpt url   " + certurl);
                    // The millisecond timestamp keeps successive receipt names distinct.
                    String filename="Receipt_"+ System.currentTimeMillis()+".pdf";
                    startDownload(certurl,filename);
                } else {
                    loadingDialog.cancel();
                    String msg = res.getMobileApplication().getMessage();
                    MessageUtils.showMessage(RechargeDetailDialog.rootLayout, msg, context);
                }
            }
        });

    }

    /**
     * Fills the order card for shopping rows. Each status shows the icon of its step, and the
     * lines between steps turn green as steps are passed. Canceled hides the tracker and shows
     * the cancel view. The shimmer is hidden after every outcome.
     */
    private void loadOrderDetail(String serviceId) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);

        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        order_detailreq_dto.MOBILEAPPLICATION mobileapplication = new order_detailreq_dto.MOBILEAPPLICATION(userId, serviceId,tokenNumber);
        order_detailreq_dto order_detailreqdto = new order_detailreq_dto(mobileapplication);
        Call<GetOrderdetailRes> call = api.fetchOrderDetail(headers, order_detailreqdto);
        call.enqueue(new Callback<GetOrderdetailRes>() {
            // A transport failure hides the shimmer without showing any message.
            @Override
            public void onFailure(Call<GetOrderdetailRes> call, Throwable t) {
                RechargeDetailDialog.orderShimmer.stopShimmer();
                RechargeDetailDialog.orderShimmer.setVisibility(View.GONE);

            }

            @Override
            public void onResponse(Call<GetOrderdetailRes> call, Response<GetOrderdetailRes> response) {
                GetOrderdetailRes res = response.body();
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    // Statuses are matched exactly. The tracker views are shared with previously
                    // opened orders, so each branch sets the backgrounds of the three other steps
                    // plus every connector colour and icon. The current step's own background is
                    // left untouched.
                    if(res.getMobileApplication().getOrderStatus().contentEquals("Ordered")){
                        RechargeDetailDialog.orderedIcon.setVisibility(View.VISIBLE);
                        RechargeDetailDialog.deliveredLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.packedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.shippedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.packedLine.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        RechargeDetailDialog.shippedLine.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        RechargeDetailDialog.deliveredLine.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        RechargeDetailDialog.packedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.shippedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.deliveredIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.cancelLayout.setVisibility(View.GONE);
                        RechargeDetailDialog.trackerLayout.setVisibility(View.VISIBLE);

                    }else if(res.getMobileApplication().getOrderStatus().contentEquals("Packed")){
                        // Here and in the later branches, steps before the current one get the
                        // filled background and steps after it the outline, and only the current
                        // step's icon is shown.
                        RechargeDetailDialog.orderedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.deliveredLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.shippedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.packedIcon.setVisibility(View.VISIBLE);
                        // At Packed only the first connector is green.
                        RechargeDetailDialog.packedLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.shippedLine.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        RechargeDetailDialog.deliveredLine.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        RechargeDetailDialog.orderedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.shippedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.deliveredIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.cancelLayout.setVisibility(View.GONE);
                        RechargeDetailDialog.trackerLayout.setVisibility(View.VISIBLE);


                    }else if(res.getMobileApplication().getOrderStatus().contentEquals("Shipped")){
                        RechargeDetailDialog.orderedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.packedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.deliveredLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.shippedIcon.setVisibility(View.VISIBLE);
                        RechargeDetailDialog.packedLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.shippedLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.deliveredLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.orderedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.packedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.deliveredIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.cancelLayout.setVisibility(View.GONE);
                        RechargeDetailDialog.trackerLayout.setVisibility(View.VISIBLE);

                    }else if(res.getMobileApplication().getOrderStatus().contentEquals("Delivered")||res.getMobileApplication().getOrderStatus().contentEquals("Delivered")){
                        RechargeDetailDialog.orderedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.packedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.shippedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.deliveredIcon.setVisibility(View.VISIBLE);
                        RechargeDetailDialog.packedLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.shippedLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.deliveredLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.orderedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.shippedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.packedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.cancelLayout.setVisibility(View.GONE);
                        RechargeDetailDialog.trackerLayout.setVisibility(View.VISIBLE);

                    }else if(res.getMobileApplication().getOrderStatus().contentEquals("Canceled")){
                        RechargeDetailDialog.trackerLayout.setVisibility(View.GONE);
                        RechargeDetailDialog.cancelLayout.setVisibility(View.VISIBLE);
                    }
                    // The items adapter receives the whole reply and is set for every Success
                    // reply, including Canceled and unlisted statuses, before the shimmer is
                    // hidden.
                    OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(context, res);
                    RechargeDetailDialog.cartList.setAdapter(orderDetailAdapter);
                    RechargeDetailDialog.orderShimmer.stopShimmer();
                    RechargeDetailDialog.orderShimmer.setVisibility(View.GONE);


                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    RechargeDetailDialog.orderShimmer.stopShimmer();
                    RechargeDetailDialog.orderShimmer.setVisibility(View.GONE);
                    String msg = res.getMobileApplication().getMessage();
                    MessageUtils.showMessage(RechargeDetailDialog.rootLayout, msg, context);

                }

            }
        });

    }

    /**
     * Renders the receipt off-screen. It inflates the layout into a detached RelativeLayout and
     * fills it from the static row fields and outletName. It then measures and lays out the layout
     * at its natural size and draws it into an ARGB_8888 bitmap of exactly that size. The result
     * feeds both the PDF path and the share path.
     */
    private Bitmap createReceiptBitmap() {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        inflater.inflate(R.layout.dialog_invoiceshare, relativeLayout, true);
        TextView mobileView = relativeLayout.findViewById(R.id.mob);
        TextView operatorView = relativeLayout.findViewById(R.id.op);
        TextView amountView = relativeLayout.findViewById(R.id.amt);
        TextView transactionIdView = relativeLayout.findViewById(R.id.tid);
        TextView liveIdView = relativeLayout.findViewById(R.id.lid);
        TextView date = relativeLayout.findViewById(R.id.date);
        TextView status = relativeLayout.findViewById(R.id.status);
        TextView nameView = relativeLayout.findViewById(R.id.oname);
        TextView liveIdLabel = relativeLayout.findViewById(R.id.lidtv);

        mobileView.setText(accountNumber);
        operatorView.setText(operatorName);
        amountView.setText("₹ " + amount);
        transactionIdView.setText(transactionId);
        liveIdView.setText(liveId);
        date.setText(dateTime);
        nameView.setText(outletName);
        // RechargeHistoryAdapter3.status names the static field because the local TextView called
        // status hides it. Statuses other than the three listed keep the layout's default text and
        // colour, and a null status throws.
        if (RechargeHistoryAdapter3.status.contentEquals("Success")) {
            status.setText(RechargeHistoryAdapter3.status);
            status.setTextColor(context.getResources().getColor(R.color.dgreen));

        } else if (RechargeHistoryAdapter3.status.contentEquals("Pending")) {
            status.setText(RechargeHistoryAdapter3.status);
            status.setTextColor(context.getResources().getColor(R.color.yellow));

        } else if (RechargeHistoryAdapter3.status.contentEquals("Failed")) {
            status.setText(RechargeHistoryAdapter3.status);
            status.setTextColor(context.getResources().getColor(R.color.red));

        }
        // measure with UNSPECIFIED lets each side take its natural size, and layout then places
        // the view at that size. Without both passes the measured width and height stay 0, and
        // createBitmap would throw IllegalArgumentException.
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        relativeLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        relativeLayout.layout(0, 0, relativeLayout.getMeasuredWidth(),
                relativeLayout.getMeasuredHeight());

        final Bitmap bitmap = Bitmap.createBitmap(
                relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // draw renders the whole detached hierarchy onto the bitmap; the view is never attached to
        // a window.
        relativeLayout.draw(c);
        return bitmap;
    }



    /**
     * Builds a path in a Payments folder under the public Documents directory and creates the
     * folder if absent; mkdir creates only that last level. It then renders the receipt into
     * receiptBitmap and hands off to savePdf, which writes and opens the file.
     */
    private void generateReceipt() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator + "Payments");

        if (!file.exists()) {
            file.mkdir();
        }
        filePath = file.getAbsolutePath();
        // file is the folder here; its path is joined with the current milliseconds and .pdf to
        // name the receipt.
        filePath = file + File.separator + System.currentTimeMillis() + ".pdf";

        receiptBitmap = createReceiptBitmap();
        savePdf();


    }

    /**
     * Set by generateReceipt just before savePdf, which reads both; they hold the most recently
     * generated receipt.
     */
    private String filePath;
    private Bitmap receiptBitmap;


    /**
     * Builds a one-page PDF sized to the receipt bitmap, fills the page white, draws the bitmap at
     * the origin and writes the document to filePath. Afterwards it restores the detail dialog's
     * back button and opens the file. An IOException is only logged, and the document is still
     * closed.
     */
    private void savePdf() {
        PdfDocument document = new PdfDocument();

        // PdfDocument sizes are in points, and the bitmap is drawn one pixel per point, so a 720 ×
        // 1280 bitmap gives a 720 × 1280-point page numbered 1.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(receiptBitmap.getWidth(), receiptBitmap.getHeight(), 1).create();

        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));

        // Fills the whole page first so transparent pixels in the receipt bitmap come out white.
        canvas.drawPaint(paint);

        Bitmap bitmap = Bitmap.createScaledBitmap(receiptBitmap, receiptBitmap.getWidth(), receiptBitmap.getHeight(), true);

        paint.setColor(Color.BLUE);


        canvas.drawBitmap(bitmap, 0, 0, null);
        // The page must be finished before writeTo; writing while a page is still open throws.
        document.finishPage(page);

        // write the document content
        File f = new File(filePath);

        try {
            OutputStream out = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

            document.writeTo(new FileOutputStream(f));
            out.flush();
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // close the document
        document.close();
        RechargeDetailDialog.backLayout.setVisibility(View.VISIBLE);

        openPdfFile(filePath);

    }


    /**
     * Opens the PDF through a content URI whose authority is the app's package name plus
     * .provider, granting the viewer read access. Nothing happens if the file does not exist, and
     * a toast appears when no PDF viewer is installed.
     */
    private void openPdfFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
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
    /**
     * Asks the server to refresh the DTH transaction and shows its message. A transport failure, a
     * Success reply and a Fail reply each restore the refresh icon and hide the loader. A reply
     * that is neither Success nor Fail leaves the loader showing, and a null body throws inside
     * the callback.
     */
    private void refreshStatus(String transactionId) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);

        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        get_refreshdto.MOBILEAPPLICATION mobileapplication = new get_refreshdto.MOBILEAPPLICATION(userId, transactionId, tokenNumber);
        get_refreshdto get_refreshdto = new get_refreshdto(mobileapplication);
        Call<get_refresh_res> call = api.refreshDth(headers, get_refreshdto);
        call.enqueue(new Callback<get_refresh_res>() {
            @Override
            public void onFailure(Call<get_refresh_res> call, Throwable t) {

                RechargeDetailDialog.refreshIcon.setVisibility(View.VISIBLE);
                RechargeDetailDialog.refreshLoader.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<get_refresh_res> call, Response<get_refresh_res> response) {
                get_refresh_res get_refresh_res = response.body();

                if (get_refresh_res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    String respMessage = get_refresh_res.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(RechargeDetailDialog.rootLayout, respMessage, context);
                    RechargeDetailDialog.refreshIcon.setVisibility(View.VISIBLE);
                    RechargeDetailDialog.refreshLoader.setVisibility(View.GONE);


                } else if (get_refresh_res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    String respMessage = get_refresh_res.getMOBILEAPPLICATION().getMessage();
                    RechargeDetailDialog.refreshIcon.setVisibility(View.VISIBLE);
                    RechargeDetailDialog.refreshLoader.setVisibility(View.GONE);

                    MessageUtils.showMessage(RechargeDetailDialog.rootLayout, respMessage, context);

                }
            }
        });
    }


    /**
     * Asks the server to send a refund OTP for selectedTransactionId. On Success it saves the
     * reply's balance, toasts the message and opens the OTP dialog. On Fail it shows the message
     * in the detail dialog. onFailure only cancels the loading dialog, and a reply that is neither
     * Success nor Fail leaves it showing.
     */
    private void requestRefundOtp() {

        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authentication", authKey);
        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);

        RefundPayment_dto.MOBILEAPPLICATION mobileapplication = new RefundPayment_dto.MOBILEAPPLICATION(userId, selectedTransactionId,tokenNumber);
        RefundPayment_dto req = new RefundPayment_dto(mobileapplication);
        Call<refundotp_res_dto> call = api.refundPayment(headers, req);

        Log.d("kok---", "-otp--" + new Gson().toJson(req));

        Log.d("kok---", "-otp--" + call.request().url());
        call.enqueue(new Callback<refundotp_res_dto>() {
            @Override
            public void onFailure(Call<refundotp_res_dto> call, Throwable t) {
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<refundotp_res_dto> call, Response<refundotp_res_dto> response) {

                refundotp_res_dto refundotpResDto = response.body();
                Log.d("kok---", "--otp-" + new Gson().toJson(refundotpResDto));
                if (refundotpResDto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", refundotpResDto.getMOBILEAPPLICATION().getCurrentBalance().toString())
                            .commit();
                    loadingDialog.cancel();
                    String msg = refundotpResDto.getMOBILEAPPLICATION().getMessage();
                    // Prefixing "" turns a null message into the text "null".
                    Toast.makeText(context, ""+msg, Toast.LENGTH_SHORT).show();
                    otpDialog.show();


                } else if (refundotpResDto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String msg = refundotpResDto.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(RechargeDetailDialog.rootLayout, msg, context);

                }
            }
        });
    }

    /**
     * Submits the typed OTP for selectedTransactionId. On Success it saves the new balance, closes
     * the OTP dialog and shows the message on the detail dialog, which stays open. On Fail it
     * keeps the OTP dialog open for another code and toasts the message. A reply that is neither
     * Success nor Fail leaves the loading dialog showing.
     */
    private void verifyRefundOtp(String otp) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authentication", authKey);
        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);

        RefundPaymentotp_dto.MOBILEAPPLICATION mobileapplication = new RefundPaymentotp_dto.MOBILEAPPLICATION(userId,selectedTransactionId,otp,tokenNumber);
        RefundPaymentotp_dto req = new RefundPaymentotp_dto(mobileapplication);
        Call<refundotp_res_dto> call = api.verifyRefundOtp(headers, req);
        Log.d("kok---", "-verify--" + new Gson().toJson(req));

        Log.d("kok---", "-verify--" + call.request().url());
        call.enqueue(new Callback<refundotp_res_dto>() {
            @Override
            public void onFailure(Call<refundotp_res_dto> call, Throwable t) {
                loadingDialog.cancel();
                // A transport failure toasts the throwable's message, shown as "null" when it has
                // none.
                Toast.makeText(context, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<refundotp_res_dto> call, Response<refundotp_res_dto> response) {

                refundotp_res_dto refundOtpResDto = response.body();
                Log.d("kok---", "-verify--" + new Gson().toJson(refundOtpResDto));
                if (refundOtpResDto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", refundOtpResDto.getMOBILEAPPLICATION().getCurrentBalance().toString())
                            .commit();
                    loadingDialog.cancel();
                    otpDialog.dismiss();
                    String respMessage = refundOtpResDto.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(RechargeDetailDialog.rootLayout, respMessage, context);

                } else if (refundOtpResDto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String respMessage = refundOtpResDto.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(context, ""+respMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

}
