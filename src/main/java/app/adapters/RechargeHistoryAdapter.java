/*
 * Shows a recharge history list, and a tap on a row opens a detail dialog for that transaction.
 * From the dialog the user can raise a dispute, export the dialog as a PDF or share a drawn
 * invoice image. The tapped transaction is copied into static fields (operatorName, transactionId,
 * status and others) and into RechargeDialog's static views, and sendDispute and
 * buildInvoiceBitmap read those statics. A row must therefore be tapped before a dispute is sent
 * or an invoice is shared. The dispute request runs asynchronously through Retrofit, and its
 * message is shown on the detail dialog through MessageUtils.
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

import app.api.ApiService;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import com.app.bmddigital.Dto.Request.getadddispute_dto;
import com.app.bmddigital.Dto.Response.getadddisputeres_dto;
import com.app.bmddigital.Dto.Response.getchildrecrepres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class RechargeHistoryAdapter extends RecyclerView.Adapter<RechargeHistoryAdapter.RechargeViewHolder> {

    Context context;
    /**
     * The list is static, so each new adapter replaces the records that every instance counts and
     * binds.
     */
    public static List<getchildrecrepres_dto.Record> records;
    String authKey, userId, tokenNumber, customerName;
    SharedPreferences preferences;
    /**
     * Both dialogs are rebuilt on each onCreateViewHolder call. Their widgets are static fields,
     * so they always refer to the most recently built dialogs, which are also the ones these
     * fields hold.
     */
    RechargeDialog rechargeDialog;
    DisputeDialog disputeDialog;
    LoadingDialog loadingDialog;
    /**
     * exportPdf sets pageBitmap and filePath, and savePdf and openPdf then read them.
     */
    private Bitmap pageBitmap;
    private String filePath;

    /**
     * Snapshot of the last tapped transaction. A row click writes it, and sendDispute
     * (transactionId) and buildInvoiceBitmap read it. Because the fields are static, all adapter
     * instances share them.
     */
    public static String operatorName, transactionId, status, amount, dateTime, accountNumber, liveId;

    public RechargeHistoryAdapter(Context context, List<getchildrecrepres_dto.Record> recordList) {
        this.context = context;
        records = recordList;
    }

    @Override
    public RechargeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recharge_history_customlist_, viewGroup, false);
        FontUtils.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        loadingDialog = new LoadingDialog(viewGroup.getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        rechargeDialog = new RechargeDialog(viewGroup.getContext(), R.style.ThemeDialogCustom);
        disputeDialog = new DisputeDialog(viewGroup.getContext(), R.style.ThemeDialogCustom);
        // Only the detail dialog gets the DialogAnimation window style; the dispute dialog keeps
        // its theme's default.
        rechargeDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        return new RechargeViewHolder(v);
    }

    @Override
    public int getItemCount() {

        return records.size();
    }


    public static class RechargeDialog extends Dialog {

        /**
         * The views are static, so each new RechargeDialog overwrites them. The adapter reaches
         * them through the class name, without holding a dialog reference.
         */
        public static RelativeLayout backLayout, rootLayout, disputeLayout;
        public static TextView balanceView, operatorView, liveIdView, transactionIdView, mobileView, statusView;
        public static LinearLayout printLayout, shareLayout,pdfLayout;
        public static ImageView statusImage;

        public RechargeDialog(Context context, int style) {
            super(context, style);
            setContentView(R.layout.dialog_recharge);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            disputeLayout = findViewById(R.id.dispute);
            rootLayout = findViewById(R.id.rl);
            transactionIdView = findViewById(R.id.tid);
            statusView = findViewById(R.id.status);
            operatorView = findViewById(R.id.operator);
            mobileView = findViewById(R.id.mob);
            liveIdView = findViewById(R.id.lid);
            balanceView = findViewById(R.id.bal);
            printLayout = findViewById(R.id.print);
            shareLayout = findViewById(R.id.share);
            pdfLayout = findViewById(R.id.llpdf);
            statusImage = findViewById(R.id.stimg);

        }
    }

    public static class DisputeDialog extends Dialog {

        /**
         * Static like RechargeDialog's views: the send button and message input always refer to
         * the latest DisputeDialog built.
         */
        public static RelativeLayout backLayout, rootLayout;
        public static Button sendButton;
        public static TextInputEditText messageInput;


        public DisputeDialog(Context context, int style) {
            super(context, style);
            setContentView(R.layout.dialog_dispute);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            sendButton = findViewById(R.id.send);
            messageInput = findViewById(R.id.msg);

        }
    }

    /**
     * Treats the value as Unix time in seconds and multiplies by 1000 to get milliseconds, so
     * "1700000000" becomes 1,700,000,000,000 ms. The result is formatted as day, full month name
     * and four-digit year. The argument must be a String: any other CharSequence fails the cast,
     * and text that is not digits makes parseLong throw.
     */
    public String formatDate(CharSequence c) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong((String) c) * 1000L);
        String date = DateFormat.format("dd-MMMM-yyyy", calendar).toString();
        return date;
    }

    /**
     * Uses the same seconds-to-milliseconds conversion as formatDate and formats the result as
     * 12-hour time with AM/PM and a trailing space.
     */
    public String formatTime(CharSequence c) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong((String) c) * 1000L);
        String date = DateFormat.format("hh:mm a ", calendar).toString();
        return date;
    }

    @Override
    public void onBindViewHolder(RechargeViewHolder holder, final int position) {

        // fit() scales the operator icon to the ImageView's measured size; the empty callbacks do
        // nothing on success or failure.
        Picasso.get().load(records.get(position).getOperatorIcon()).fit().into(holder.iconView, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
        holder.transactionIdView.setText("Trans ID : " + records.get(position).getTransactionNumber());
        holder.dateView.setText(formatDate(records.get(position).getTransactionTime()) + " | " + formatTime(records.get(position).getTransactionTime()));
        holder.operatorView.setText(records.get(position).getOperatorName());
        holder.mobileView.setText(records.get(position).getAccountNumber());
        holder.amountView.setText("₹ " + records.get(position).getTransactionAmount());

        // Only the exact strings Success, Pending and Failed set the status text and colour; any
        // other value leaves the status view untouched.
        if (records.get(position).getStatus().contentEquals("Success")) {
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.dgreen));

        } else if (records.get(position).getStatus().contentEquals("Pending")) {
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.yellow));

        } else if (records.get(position).getStatus().contentEquals("Failed")) {
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.red));

        }

        // Rebuilt on every bind. The credentials are reread here, so sendDispute uses the values
        // stored at the time of the latest bind.
        loadingDialog = new LoadingDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // Copies the tapped record into the static snapshot and into the detail dialog's views,
        // then shows the dialog. The position used is the one captured when this row was bound.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorName = records.get(position).getOperatorName();
                transactionId = records.get(position).getTransactionId();
                status = records.get(position).getStatus();
                amount = records.get(position).getTransactionAmount();
                accountNumber = records.get(position).getAccountNumber();
                liveId = records.get(position).getLiveId();
                // Date and time are joined with no separator, unlike the row's " | " form, so the
                // string ends with the time's trailing space.
                dateTime = formatDate(records.get(position).getTransactionTime()) + formatTime(records.get(position).getTransactionTime());

                RechargeDialog.transactionIdView.setText("Trans ID : " + records.get(position).getTransactionNumber());
                RechargeDialog.operatorView.setText(records.get(position).getOperatorName());
                RechargeDialog.balanceView.setText("₹ " + records.get(position).getTransactionAmount());
                RechargeDialog.mobileView.setText(records.get(position).getAccountNumber());
                RechargeDialog.liveIdView.setText(records.get(position).getLiveId());

                // The dispute button is hidden, then shown again only in the Success branch.
                RechargeDialog.disputeLayout.setVisibility(View.GONE);
                // Each known status sets the text, colour and icon together: a check for Success,
                // a clock for Pending and a cancel mark for Failed.
                if (records.get(position).getStatus().contentEquals("Success")) {
                    RechargeDialog.disputeLayout.setVisibility(View.VISIBLE);
                    RechargeDialog.statusView.setText(records.get(position).getStatus());
                    RechargeDialog.statusView.setTextColor(context.getResources().getColor(R.color.dgreen));
                    RechargeDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check));

                } else if (records.get(position).getStatus().contentEquals("Pending")) {
                    RechargeDialog.statusView.setText(records.get(position).getStatus());
                    RechargeDialog.statusView.setTextColor(context.getResources().getColor(R.color.yellow));
                    RechargeDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_clock_));

                } else if (records.get(position).getStatus().contentEquals("Failed")) {
                    RechargeDialog.statusView.setText(records.get(position).getStatus());
                    RechargeDialog.statusView.setTextColor(context.getResources().getColor(R.color.red));
                    RechargeDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cancel_));

                }

                rechargeDialog.show();
            }
        });

        // These listeners are attached again on every bind. Each call replaces the listener on the
        // same static view, so the handlers read the adapter's fields as they are at click time.
        rechargeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeDialog.dismiss();
            }
        });

        rechargeDialog.disputeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The message box is cleared each time the dispute dialog opens, so earlier text
                // is not carried into a new dispute.
                DisputeDialog.messageInput.setText("");
                disputeDialog.show();

            }
        });

        disputeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disputeDialog.dismiss();
            }
        });

        disputeDialog.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty message only shows a prompt. With text and a connection, the dispute
                // dialog closes, the loading dialog appears and sendDispute starts; sendDispute's
                // callbacks cancel the loading dialog.
                if (DisputeDialog.messageInput.getText().toString().isEmpty()) {
                    MessageUtils.showMessage(DisputeDialog.rootLayout, "Enter a message", context);
                } else {
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        disputeDialog.dismiss();
                        loadingDialog.show();
                        sendDispute();
                    } else {
                        MessageUtils.showMessage(RechargeDialog.rootLayout, "No Internet Connection", context);
                    }
                }
            }
        });
        rechargeDialog.printLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide the back button while the page is captured
                RechargeDialog.backLayout.setVisibility(View.GONE);
                // exportPdf captures pdfLayout while the back button is hidden, and savePdf makes
                // the button visible again after writing the file.
                exportPdf();
            }
        });
        rechargeDialog.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The invoice is drawn from the static snapshot, not from the dialog's views.
                // NetworkUtils saves the bitmap to a file and shares it with a fixed caption; an
                // IOException there is only printed.
                Bitmap bitmap = buildInvoiceBitmap();
                try {
                    NetworkUtils.shareImage(context, NetworkUtils.saveBitmap(context, bitmap), "I have completed a transaction!");

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Posts a dispute for transactionId with the typed message, sending authKey in an
     * Authentication header and userId and tokenNumber in the body. A Success response stores the
     * returned balance under currentBalance. Success and Fail both cancel the loading dialog and
     * show the server's message on the detail dialog; any other response value only cancels it.
     */
    private void sendDispute() {


        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        getadddispute_dto.MOBILEAPPLICATION mobileApplication = new getadddispute_dto.MOBILEAPPLICATION(userId, transactionId, DisputeDialog.messageInput.getText().toString(), tokenNumber);
        final getadddispute_dto body = new getadddispute_dto(mobileApplication);

        Call<getadddisputeres_dto> call = api.addDispute(headers, body);
        call.enqueue(new retrofit2.Callback<getadddisputeres_dto>() {
            @Override
            public void onResponse(Call<getadddisputeres_dto> call, Response<getadddisputeres_dto> response) {

                getadddisputeres_dto res = response.body();

                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes the balance synchronously, so it is saved before the message
                    // is shown.
                    preferences.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                } else {
                    loadingDialog.cancel();
                    return;
                }
                loadingDialog.cancel();
                String message = res.getMOBILEAPPLICATION().getMessage();
                MessageUtils.showMessage(RechargeDialog.rootLayout, message, context);

            }

            @Override
            public void onFailure(Call<getadddisputeres_dto> call, Throwable t) {
                // A network or conversion failure only closes the loading dialog; no message is
                // shown.
                loadingDialog.cancel();
            }
        });
    }

    /**
     * Finds the row's container, text views and operator icon by id once per inflated row.
     */
    public class RechargeViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        TextView transactionIdView, amountView, dateView, mobileView, operatorView, statusView;
        ImageView iconView;

        public RechargeViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.rl);
            transactionIdView = itemView.findViewById(R.id.tid);
            amountView = itemView.findViewById(R.id.bal);
            dateView = itemView.findViewById(R.id.date);
            mobileView = itemView.findViewById(R.id.mob);
            operatorView = itemView.findViewById(R.id.operator);
            statusView = itemView.findViewById(R.id.status);
            iconView = itemView.findViewById(R.id.imageView);

        }


    }

    /**
     * Inflates the invoice layout off-screen into a new RelativeLayout and fills it from the
     * static snapshot and customerName. It then measures the layout with UNSPECIFIED specs so it
     * takes its natural size, lays it out at that size and draws it into an ARGB_8888 bitmap of
     * exactly those pixels. Without the measure and layout steps the sizes would be zero, and
     * createBitmap rejects a zero width or height.
     */
    private Bitmap buildInvoiceBitmap() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = new RelativeLayout(context);
        inflater.inflate(R.layout.dialog_invoiceshare, layout, true);
        TextView mobileView = layout.findViewById(R.id.mob);
        TextView operatorView = layout.findViewById(R.id.op);
        TextView amountView = layout.findViewById(R.id.amt);
        TextView transactionIdView = layout.findViewById(R.id.tid);
        TextView liveIdView = layout.findViewById(R.id.lid);
        TextView dateView = layout.findViewById(R.id.date);
        TextView statusView = layout.findViewById(R.id.status);
        TextView nameView = layout.findViewById(R.id.oname);

        mobileView.setText(RechargeHistoryAdapter.accountNumber);
        operatorView.setText(RechargeHistoryAdapter.operatorName);
        amountView.setText("₹ " + RechargeHistoryAdapter.amount);
        transactionIdView.setText(RechargeHistoryAdapter.transactionId);
        liveIdView.setText(RechargeHistoryAdapter.liveId);
        dateView.setText(RechargeHistoryAdapter.dateTime);
        nameView.setText(customerName);

        // status is set by an earlier row click; the same three known values set the text and
        // colour as in the list rows.
        if (status.contentEquals("Success")) {
            statusView.setText(status);
            statusView.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (status.contentEquals("Pending")) {
            statusView.setText(status);
            statusView.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (status.contentEquals("Failed")) {
            statusView.setText(status);
            statusView.setTextColor(context.getResources().getColor(R.color.red));

        }

        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());


        Bitmap bitmap = Bitmap.createBitmap(layout.getMeasuredWidth(), layout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        return bitmap;
    }


    /**
     * Writes pageBitmap to filePath as a one-page PDF on a white background, with the page's size
     * in points equal to the bitmap's size in pixels. It then restores the back button and opens
     * the file. An IOException while writing is only printed, and openPdf then acts only if the
     * file exists.
     */
    private void savePdf() {
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageBitmap.getWidth(), pageBitmap.getHeight(), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);

        // you are adding bitmap to pdf here
        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint); // Fill background

        // Scaling to the bitmap's own width and height gives a copy of the same size, which is
        // drawn at the page's top-left corner.
        Bitmap scaledbmp = Bitmap.createScaledBitmap(pageBitmap, pageBitmap.getWidth(), pageBitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(scaledbmp, 0, 0, null);
        document.finishPage(page);

        // write the document content
        File pdfFile = new File(filePath);
        try {
            document.writeTo(new FileOutputStream(pdfFile));
        } catch (IOException e) {
            e.printStackTrace();
        }

        document.close();

        RechargeDialog.backLayout.setVisibility(View.VISIBLE);
        openPdf(filePath);


    }

    /** Capture view into bitmap */
    public static Bitmap captureView(View view, int width, int height) {
        // The view draws in its current state into a bitmap of the given size. exportPdf passes
        // the view's own width and height, which are zero until the view has been laid out.
        Bitmap b = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);
        return b;
    }

    /**
     * Opens the PDF through a content URI from the FileProvider whose authority is the package
     * name plus ".provider", and grants the viewer read permission. A missing file does nothing,
     * and when no app can show PDFs a toast says so.
     */
    private void openPdf(String filePath) {

        File file = new File(filePath);

        if (file.exists()) {
            // Get URI and MIME type of file
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider",
                    file);
            String mime = "application/pdf";

            // Open file with user selected app
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mime);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Makes sure a folder named after the app exists at the top of external storage. The file is
     * named with the app name plus the current milliseconds and the .pdf suffix, for example app
     * name then 1712345678901 then .pdf. The dialog's pdfLayout is captured into pageBitmap before
     * savePdf runs, since savePdf reads both fields.
     */
    private void exportPdf() {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name) + "/");
        if (!file.exists()) {
            file.mkdir();
        }

        filePath = file.getAbsolutePath();
        filePath = filePath + "/" + context.getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".pdf";

        // Creating a bitmap from the layout

        pageBitmap = captureView(RechargeDialog.pdfLayout, RechargeDialog.pdfLayout.getWidth(), RechargeDialog.pdfLayout.getHeight());
        savePdf();
    }
}
