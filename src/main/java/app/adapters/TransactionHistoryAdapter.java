/*
 * Lists transaction records as rows showing the transaction id, operator, date and time, account
 * number, amount, a coloured status badge and an operator icon. Tapping a row fills one shared
 * receipt dialog from that record, remembers its position and copies its fields into static
 * strings. From the receipt the user can file a dispute, open the receipt screen or share a text
 * summary. onCreateViewHolder must run before any bind, because it creates the dialogs and the
 * loader and reads the stored credentials. onBindViewHolder then wires the dialog buttons, and the
 * buttons read back the state that showTransactionDetails left behind.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Activity.Banking_receipt;
import com.app.bmddigital.Dto.Request.getadddispute_dto;
import com.app.bmddigital.Dto.Response.getadddisputeres_dto;
import com.app.bmddigital.Dto.Response.aeps_transaction_res;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import app.api.ApiService;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.NetworkUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.TransactionViewHolder> {
    /**
     * Static, so every instance shares one list and each constructor replaces it; all row and
     * dialog code indexes into it.
     */
    public static List<aeps_transaction_res.Record> records;
    /**
     * Copied from the last record opened by showTransactionDetails, openReceiptAt or openReceipt;
     * shareTransaction reads them, so a share reflects whichever of these ran last.
     */
    public static String aadhaarNumber, operatorName, formattedDate, transactionAmount, endCustMobile, transactionNumber, transactionStatus;
    Context context;
    SharedPreferences sharedPreferences;
    /**
     * The first three are read from the "Mypreference" store in onCreateViewHolder and are null
     * when no value was saved; message is passed unchanged to the receipt screen.
     */
    String authorizationKey, userId, tokenNumber, message;
    /**
     * All three are rebuilt on each call to onCreateViewHolder, so these fields point at the most
     * recently created instances.
     */
    ReceiptDialog receiptDialog;
    DisputeDialog disputeDialog;
    LoadingDialog loadingDialog;
    /**
     * Set only by showTransactionDetails and stays 0 until a row is tapped; setUp, openReceiptAt
     * and openReceipt all index records with it.
     */
    int selectedPosition;

    public TransactionHistoryAdapter(Context context, List<aeps_transaction_res.Record> records, String message) {
        this.context = context;
        this.records = records;
        this.message = message;
    }

    /**
     * Sends the dispute typed in the dispute dialog for the row last opened, then closes the loader
     * and shows the backend's message on the receipt dialog.
     */
    private void setUp() {
        HashMap<String, String> headers = new HashMap<>();
        // The stored key travels in a header named "Authentication"; when nothing was saved it is
        // null.
        headers.put("Authentication", authorizationKey);
        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        // The request carries the user id, the selected row's transaction number, the text typed
        // into the dispute dialog and the stored token.
        getadddispute_dto.MOBILEAPPLICATION mobileapplication = new getadddispute_dto.MOBILEAPPLICATION(userId, records.get(selectedPosition).getTransactionNumber(), disputeDialog.messageInput.getText().toString(), tokenNumber);
        api.addDispute(headers, new getadddispute_dto(mobileapplication)).enqueue(new Callback<getadddisputeres_dto>() {
            @Override
            public void onFailure(Call<getadddisputeres_dto> call, Throwable t) {
                // A failed call only closes the loader; nothing is shown to the user.
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<getadddisputeres_dto> call, Response<getadddisputeres_dto> response) {
                loadingDialog.cancel();
                // The snackbar is anchored on the receipt dialog because sendDispute has already
                // dismissed the dispute dialog. response.body() is used without a check, so an
                // error response with no body reaches getMOBILEAPPLICATION on null.
                Snackbar.make(receiptDialog.rlLayout, response.body().getMOBILEAPPLICATION().getMessage(), Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * mobileNumber and providername are the account number and operator name read when the row was
     * bound. The method first records the position and copies the record into the static fields,
     * then fills and shows the shared receipt dialog.
     */
    private void showTransactionDetails(int position, String mobileNumber, String providername, View view) {
        selectedPosition = position;
        operatorName = records.get(position).getOperatorName();
        transactionNumber = records.get(position).getTransactionNumber();
        transactionStatus = records.get(position).getTransactionStatus();
        transactionAmount = records.get(position).getTransactionAmount();
        endCustMobile = records.get(position).getEndCustMobile();
        aadhaarNumber = records.get(position).getAadhaarNumber();
        formattedDate = formatDate(records.get(position).getAddDate());

        // otype is checked for null before it is compared, unlike the status, which is compared
        // directly.
        String otype = records.get(position).getOperatorType();

        receiptDialog.transactionIdText.setText("Trans ID : " + records.get(position).getTransactionNumber());
        receiptDialog.dateText.setText(formattedDate);
        receiptDialog.balanceText.setText("₹ " + records.get(position).getTransactionAmount());

        // mobileNumber is the account number read in onBindViewHolder, so this tests the same
        // value it writes. The dialog is reused, so these fields are emptied first and a record
        // without a value shows none rather than the previously shown record's.
        receiptDialog.mobileText.setText("");
        receiptDialog.aadhaarText.setText("");
        receiptDialog.rrnText.setText("");
        receiptDialog.operatorText.setText("");
        if (!mobileNumber.isEmpty()) {
            receiptDialog.mobileText.setText("" + records.get(position).getAccountNumber());
        }
        if (!aadhaarNumber.isEmpty()) {
            receiptDialog.aadhaarText.setText("" + records.get(position).getAadhaarNumber());
        }
        if (!records.get(position).getRrn().isEmpty()) {
            receiptDialog.rrnText.setText("" + records.get(position).getRrn());
        }
        if ((providername != null) && (!providername.isEmpty())) {
            receiptDialog.operatorText.setText("" + records.get(position).getOperatorName());
        }
        // Unlike the fields above, the balance is written on every call, even when it is empty.
        receiptDialog.userBalanceText.setText("₹ " + records.get(position).getAccountBalance());
        // Only the three known operator types set an icon; any other value keeps the icon of the
        // record shown before.
        if (otype != null) {
            if (records.get(position).getOperatorType().contentEquals("mATM")) {
                receiptDialog.operatorImage.setImageDrawable(context.getDrawable(R.drawable.ic_matm));
            } else if (records.get(position).getOperatorType().contentEquals("AePS")) {
                receiptDialog.operatorImage.setImageDrawable(context.getDrawable(R.drawable.aeps_logo));
            } else if (records.get(position).getOperatorType().contentEquals("Payout")) {
                receiptDialog.operatorImage.setImageDrawable(context.getDrawable(R.drawable.ic_bank));
            }
        }
        // Labels the number row: "Card Number" for mATM, "Aadhar Number" for AePS and blank for
        // Payout. Other values keep the previous label.
        if (otype != null) {
            if (!otype.isEmpty()) {
                if (otype.contentEquals("mATM")) {
                    receiptDialog.operatorTypeText.setText("Card Number");
                } else if (otype.contentEquals("AePS")) {
                    receiptDialog.operatorTypeText.setText("Aadhar Number");
                } else if (otype.contentEquals("Payout")) {
                    receiptDialog.operatorTypeText.setText("");
                }
            }
        }
        // Only a Success record makes the dispute option visible. Each status gets its own text
        // colour and icon, and a status outside the three keeps the last values shown.
        if (records.get(position).getTransactionStatus().contentEquals("Success")) {
            receiptDialog.disputeLayout.setVisibility(View.VISIBLE);
            receiptDialog.statusText.setText(records.get(position).getTransactionStatus());
            receiptDialog.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
            receiptDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check));
        } else if (records.get(position).getTransactionStatus().contentEquals("Pending")) {
            receiptDialog.statusText.setText(records.get(position).getTransactionStatus());
            receiptDialog.statusText.setTextColor(context.getResources().getColor(R.color.yellow));
            receiptDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_clock_));
        } else if (records.get(position).getTransactionStatus().contentEquals("Failed")) {
            receiptDialog.statusText.setText(records.get(position).getTransactionStatus());
            receiptDialog.statusText.setTextColor(context.getResources().getColor(R.color.red));
            receiptDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cancel_));
        }
        receiptDialog.show();
    }

    private void closeReceipt(View view) {
        receiptDialog.dismiss();
    }

    private void closeDispute(View view) {
        disputeDialog.dismiss();
    }

    /**
     * An empty message keeps the dispute dialog open with a prompt. Otherwise, when the network is
     * available, the dialog is dismissed and the loader shown before the request starts, and the
     * request callback cancels the loader. With no connection, the notice appears on the receipt
     * dialog.
     */
    private void sendDispute(View view) {
        if (disputeDialog.messageInput.getText().toString().isEmpty()) {
            Snackbar.make(disputeDialog.rlLayout, "Enter a message", Snackbar.LENGTH_SHORT).show();
        } else {
            if (NetworkUtils.isNetworkAvailable(context)) {
                disputeDialog.dismiss();
                loadingDialog.show();
                setUp();
            } else {
                Snackbar.make(receiptDialog.rlLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    private void openReceiptAt(int position, View view) {
        // Reads the row at selectedPosition, not the position argument. Each value is turned into
        // a string with toString(), so bank name, RRN, transaction id, balance, account number and
        // operator type must all be non-null.
        String bankName = records.get(selectedPosition).getBankName().toString();
        String rrn = records.get(selectedPosition).getRrn().toString();
        String transid = records.get(selectedPosition).getTransactionId().toString();
        String userbal = records.get(selectedPosition).getAccountBalance().toString();
        String mobile = records.get(selectedPosition).getAccountNumber().toString();
        String otype = records.get(selectedPosition).getOperatorType().toString();
        operatorName = records.get(selectedPosition).getOperatorName();
        transactionNumber = records.get(selectedPosition).getTransactionNumber();
        transactionStatus = records.get(selectedPosition).getTransactionStatus();
        transactionAmount = records.get(selectedPosition).getTransactionAmount();
        endCustMobile = records.get(selectedPosition).getEndCustMobile();
        aadhaarNumber = records.get(selectedPosition).getAadhaarNumber();
        formattedDate = formatDate(records.get(selectedPosition).getAddDate());


        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
        // Activity.
        Intent intent = new Intent(context, Banking_receipt.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The receipt screen receives the record through these extra keys; "adhaar" carries the
        // Aadhaar number, "type" the operator name and "otype" the operator type.
        intent.putExtra("status", String.valueOf(transactionStatus));
        intent.putExtra("adhaar", aadhaarNumber);
        intent.putExtra("message", message);
        intent.putExtra("bank", bankName);
        intent.putExtra("txnnum", transactionNumber);
        intent.putExtra("txnamt", transactionAmount);
        intent.putExtra("mobile", mobile);
        intent.putExtra("time", formattedDate);
        intent.putExtra("rrn", rrn);
        intent.putExtra("type", operatorName);
        intent.putExtra("otype", otype);
        intent.putExtra("txnid", transid);
        intent.putExtra("userbal", userbal);
        context.startActivity(intent);
    }

    private void openReceipt(View view) {
        // Builds the same receipt intent as openReceiptAt from the row at selectedPosition, but it
        // is wired to the card view, not the print button. Here the operator name also goes
        // through toString(), so it must be non-null too.
        String bankName = records.get(selectedPosition).getBankName().toString();
        String rrn = records.get(selectedPosition).getRrn().toString();
        String transid = records.get(selectedPosition).getTransactionId().toString();
        String userbal = records.get(selectedPosition).getAccountBalance().toString();
        String mobile = records.get(selectedPosition).getAccountNumber().toString();
        operatorName = records.get(selectedPosition).getOperatorName().toString();
        transactionNumber = records.get(selectedPosition).getTransactionNumber();
        transactionStatus = records.get(selectedPosition).getTransactionStatus();
        transactionAmount = records.get(selectedPosition).getTransactionAmount();
        endCustMobile = records.get(selectedPosition).getEndCustMobile();
        String otype = records.get(selectedPosition).getOperatorType().toString();
        aadhaarNumber = records.get(selectedPosition).getAadhaarNumber();
        formattedDate = formatDate(records.get(selectedPosition).getAddDate());

        Intent intent = new Intent(context, Banking_receipt.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("status", String.valueOf(transactionStatus));
        intent.putExtra("adhaar", aadhaarNumber);
        intent.putExtra("message", message);
        intent.putExtra("bank", bankName);
        intent.putExtra("txnnum", transactionNumber);
        intent.putExtra("txnamt", transactionAmount);
        intent.putExtra("mobile", mobile);
        intent.putExtra("time", formattedDate);
        intent.putExtra("rrn", rrn);
        intent.putExtra("type", operatorName);
        intent.putExtra("otype", otype);
        intent.putExtra("txnid", transid);
        intent.putExtra("userbal", userbal);
        context.startActivity(intent);
    }

    private void shareTransaction(View view) {
        // Built from the static fields, so the summary is only filled after a receipt has been
        // opened. Any value that is still null prints as "null".
        String shareBody = context.getResources().getString(R.string.app_name) + "\n" +
                "Operator Name - " + operatorName +
                "\n" +
                "Transaction ID - " + transactionNumber +
                "\n" +
                "Aadhaar Number - " + aadhaarNumber +
                "\n" +
                "Status - " + transactionStatus +
                "\n" +
                "Recharge Amount - ₹ " + transactionAmount +
                "\n" +
                "Date - " + formattedDate;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        Intent chooser = Intent.createChooser(sharingIntent, "Share via");
        // The chooser needs FLAG_ACTIVITY_NEW_TASK for the same reason as the receipt intent,
        // because it is started from the adapter's context.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView transactionIdText, statusText, operatorText, dateText, balanceText, mobileText;
        RelativeLayout statusLayout;
        ImageView operatorImage;


        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl);
            transactionIdText = itemView.findViewById(R.id.tid);
            balanceText = itemView.findViewById(R.id.bal);
            dateText = itemView.findViewById(R.id.date);
            mobileText = itemView.findViewById(R.id.mob);
            operatorText = itemView.findViewById(R.id.operator);
            statusText = itemView.findViewById(R.id.status);
            statusLayout = itemView.findViewById(R.id.status_rl);
            operatorImage = itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * Treats the timestamp as seconds since the epoch and multiplies by 1000 for the calendar, so
     * "90" becomes 90000 ms. Long.parseLong also throws NumberFormatException for null, so a null
     * timestamp is caught as well and falls back to the current time.
     */
    public String formatDate(String timestamp) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try {
            long timestampInSeconds = Long.parseLong(timestamp);
            cal.setTimeInMillis(timestampInSeconds * 1000);
        } catch (NumberFormatException e) {
            // a non-numeric timestamp leaves the current time in place
        }
        String date = DateFormat.format("MMM dd yyyy,HH:mm:ss", cal).toString();
        return date;
    }

    /**
     * Uses the same seconds-to-milliseconds step as formatDate but has no catch, so a non-numeric
     * or null value throws. The pattern gives a 12-hour time with an AM/PM marker and a trailing
     * space.
     */
    public String formatTime(CharSequence time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) time) * 1000);
        String date = DateFormat.format("hh:mm a ", cal).toString();
        return date;
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        Log.d("Banking Reportresponse", "" + records.get(position).getTransactionNumber());
        String tnumber = records.get(position).getTransactionNumber();
        if ((tnumber != null) && (!tnumber.isEmpty())) {
            holder.transactionIdText.setText("Trans ID : " + tnumber);
        }
        String operator = records.get(position).getOperatorName();
        if ((operator != null) && (!operator.isEmpty())) {
            holder.operatorText.setText("" + operator);
        }
        holder.dateText.setText(formatDate(records.get(position).getAddDate()) + " | " + formatTime(records.get(position).getAddDate()));
        Log.d("Banking Reportresponse", records.get(position).getTransactionNumber() + "2");
        // getAccountNumber() must not be null here. The same value is captured for
        // showTransactionDetails, which tests it before filling the receipt's number row.
        String mobile = records.get(position).getAccountNumber();
        if (!mobile.isEmpty()) {
            holder.mobileText.setText(mobile);
        }
        String amount = records.get(position).getTransactionAmount();
        if ((amount != null) && (!amount.isEmpty())) {
            holder.balanceText.setText(amount);
        }

        // The badge background follows the status; a status outside these three keeps the recycled
        // holder's previous text and background.
        if (records.get(position).getTransactionStatus().contentEquals("Success")) {
            holder.statusText.setText(records.get(position).getTransactionStatus());
            holder.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_bttongreen));
        } else if (records.get(position).getTransactionStatus().contentEquals("Pending")) {
            holder.statusText.setText(records.get(position).getTransactionStatus());
            holder.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_bttonyellow));
        } else if (records.get(position).getTransactionStatus().contentEquals("Failed")) {
            holder.statusText.setText(records.get(position).getTransactionStatus());
            holder.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_bttonred));
        }

        if (records.get(position).getOperatorType() != null) {
            if (records.get(position).getOperatorType().contentEquals("mATM")) {
                holder.operatorImage.setImageDrawable(context.getDrawable(R.drawable.ic_matm));
            } else if (records.get(position).getOperatorType().contentEquals("AePS")) {
                holder.operatorImage.setImageDrawable(context.getDrawable(R.drawable.aeps_logo));
            } else if (records.get(position).getOperatorType().contentEquals("Payout")) {
                holder.operatorImage.setImageDrawable(context.getDrawable(R.drawable.ic_bank));
            }
        }

        Log.d("Banking Reportresponse", records.get(position).getTransactionNumber() + "1");

        // The lambda captures this row's position and values when the row is bound; tapping the
        // row is the only path that sets selectedPosition.
        holder.rootLayout.setOnClickListener(view -> showTransactionDetails(position, mobile, operator, view));
        // The dialogs are shared, so every bind replaces these listeners, and the handlers from
        // the last bound row are the ones in effect. Apart from openReceiptAt's unused position,
        // the handlers depend on selectedPosition or the static fields, not on the row bound last.
        receiptDialog.backLayout.setOnClickListener(view -> closeReceipt(view));
        receiptDialog.disputeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message box is cleared each time, so text from an earlier dispute never
                // carries over.
                disputeDialog.messageInput.setText("");
                disputeDialog.show();

            }
        });
        disputeDialog.backLayout.setOnClickListener(view -> closeDispute(view));
        disputeDialog.sendButton.setOnClickListener(view -> sendDispute(view));
        receiptDialog.printLayout.setOnClickListener(view -> openReceiptAt(position, view));
        receiptDialog.cardView.setOnClickListener(view -> openReceipt(view));
        receiptDialog.shareLayout.setOnClickListener(view -> shareTransaction(view));
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aepstransaction_historycustom, parent, false);
        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        sharedPreferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authorizationKey = sharedPreferences.getString("authoKey", null);
        userId = sharedPreferences.getString("userId", null);
        tokenNumber = sharedPreferences.getString("tokenNumber", null);
        receiptDialog = new ReceiptDialog(parent.getContext(), R.style.ThemeDialogCustom);
        disputeDialog = new DisputeDialog(parent.getContext(), R.style.ThemeDialogCustom);
        // The enter and exit animation is applied to the receipt dialog's window only.
        receiptDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return new TransactionViewHolder(view);
    }

    /**
     * The dialog inflates dialog_aeps and keeps its views in static fields. Each construction
     * therefore repoints those fields for every instance, and the adapter reaches the views
     * through the fields of whichever dialog was built last.
     */
    public static class ReceiptDialog extends Dialog {
        public static ImageView statusImage, operatorImage;
        public static TextView transactionIdText, statusText, operatorText, dateText, balanceText, mobileText,
                aadhaarText, rrnText, userBalanceText, operatorTypeText;
        public static CardView cardView;
        public static RelativeLayout backLayout, disputeLayout, rlLayout;
        public static LinearLayout printLayout, shareLayout, pdfLayout;

        public ReceiptDialog(@NonNull Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_aeps);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) this.findViewById(R.id.back);
            disputeLayout = (RelativeLayout) this.findViewById(R.id.dispute);
            rlLayout = (RelativeLayout) this.findViewById(R.id.rl);
            transactionIdText = (TextView) this.findViewById(R.id.tid);
            operatorTypeText = (TextView) this.findViewById(R.id.tv_otype);
            statusText = (TextView) this.findViewById(R.id.status);
            operatorText = (TextView) this.findViewById(R.id.operator);
            mobileText = (TextView) this.findViewById(R.id.mob);
            dateText = (TextView) this.findViewById(R.id.date);
            balanceText = (TextView) this.findViewById(R.id.bal);
            rrnText = (TextView) this.findViewById(R.id.RRNTextView);
            aadhaarText = (TextView) this.findViewById(R.id.adrTv);
            cardView = (CardView) this.findViewById(R.id.cview);
            printLayout = (LinearLayout) this.findViewById(R.id.print);
            shareLayout = (LinearLayout) this.findViewById(R.id.share);
            pdfLayout = (LinearLayout) this.findViewById(R.id.llpdf);
            statusImage = (ImageView) this.findViewById(R.id.stimg);
            operatorImage = (ImageView) this.findViewById(R.id.imageView);
            userBalanceText = (TextView) this.findViewById(R.id.userbal);
        }
    }

    /**
     * Inflates dialog_dispute and stores its back area, root layout, send button and message box
     * in static fields, which each new instance overwrites.
     */
    public static class DisputeDialog extends Dialog {
        public static RelativeLayout backLayout, rlLayout;
        public static Button sendButton;
        public static TextInputEditText messageInput;

        public DisputeDialog(@NonNull Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_dispute);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) this.findViewById(R.id.back);
            rlLayout = (RelativeLayout) this.findViewById(R.id.rl);
            sendButton = (Button) this.findViewById(R.id.send);
            messageInput = (TextInputEditText) this.findViewById(R.id.msg);
        }
    }

}
