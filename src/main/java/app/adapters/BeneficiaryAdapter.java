/*
 * A RecyclerView adapter that lists a remitter's beneficiaries and, from each row, starts one of
 * three server calls: a money transfer, a paid account verification, or a deletion. A row tap
 * fills the shared transfer dialog and stores the row index in the position field. The submit,
 * verify-yes and delete-yes handlers, and the transferMoney, verifyBeneficiary and
 * deleteBeneficiary calls with their callbacks, read that field rather than an index captured at
 * bind time. The dialogs keep their widgets in static fields, so each new dialog rebinds them, and
 * every handler and validateFields acts on the most recently built one. Each request is a Retrofit
 * call that carries an Authentication header and session values read from static fields of
 * Beneficiary_list and Remitter_number; that activity's progress dialog is shown before the call
 * and cancelled by its callback. Amounts above 5000 are sent as several parts that share one
 * reference id, and a timer then opens the thank-you screen.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.utils.DebouncedClickListener;
import app.utils.FontUtils;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import com.app.bmddigital.Activity.Beneficiary_list;
import com.app.bmddigital.Activity.Remitter_number;
import com.app.bmddigital.Activity.Thankyou_moneyTransfer;
import com.app.bmddigital.Dto.Request.delete_benef_dto;
import com.app.bmddigital.Dto.Request.paymenttransfer_dto;
import com.app.bmddigital.Dto.Request.verifybeneficiary_dto;
import com.app.bmddigital.Dto.Response.delete_benefres_dto;
import com.app.bmddigital.Dto.Response.paymnet_transferres_dto;
import com.app.bmddigital.Dto.Response.remitter_detailsres_dto;
import com.app.bmddigital.Dto.Response.verify_benefres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeneficiaryAdapter extends RecyclerView.Adapter<BeneficiaryAdapter.BeneficiaryViewHolder> {

    /**
     * The rows shown, kept by reference rather than copied; a successful delete removes an entry
     * from this same list.
     */
    List<remitter_detailsres_dto.BeneficiaryList> beneficiaries;
    Context context;
    /**
     * The four dialogs are rebuilt each time a view holder is created, so these fields always
     * point at the latest set.
     */
    TransferDialog transferDialog;
    DeleteDialog deleteDialog;
    VerifyDialog verifyDialog;
    PinDialog pinDialog;
    /**
     * Sent with every transfer; it keeps its previous value unless Beneficiary_list.pinStatus is
     * "on" at submit time, and starts out empty.
     */
    String pin = "";
    /**
     * Index of the row last tapped (row, verify or delete). The request methods and the 9000 ms
     * timer read it when they run, not when they were queued.
     */
    int position;
    Beneficiary_list beneficiaryActivity;
    /**
     * Read on each row tap and sent with every transfer part.
     */
    String deviceId;
    /**
     * Text of the spinner item last selected; sent with each transfer and passed to the thank-you
     * screen after a split transfer.
     */
    String transferMode;
    /**
     * The last transfer body received; each part of a split transfer overwrites it.
     */
    paymnet_transferres_dto transferResponse = null;
    // The sum of the parts of a split transfer that answered Success so far.
    int sentAmount;

    /**
     * act is finished once a transfer opens the thank-you screen, and it is handed to
     * Beneficiary_list.refreshBeneficiaries after a verification succeeds.
     */
    public BeneficiaryAdapter(Context context, List<remitter_detailsres_dto.BeneficiaryList> beneficiaries,Beneficiary_list act) {
        this.context = context;
        this.beneficiaries = beneficiaries;
        this.beneficiaryActivity = act;
    }

    @Override
    public BeneficiaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beneficiary_customlist_, parent, false);
        FontUtils.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        pinDialog = new PinDialog(parent.getContext(),R.style.ThemeDialogCustom);
        transferDialog = new TransferDialog(parent.getContext(),R.style.ThemeDialogCustom);
        // Sets the open/close animation and forces the soft keyboard to show with the dialog, so
        // the amount field can be typed into at once.
        transferDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        transferDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        deleteDialog = new DeleteDialog(parent.getContext(),R.style.ThemeDialogCustom);
        verifyDialog = new VerifyDialog(parent.getContext(),R.style.ThemeDialogCustom);
        return new BeneficiaryAdapter.BeneficiaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BeneficiaryViewHolder holder, final int position) {

        holder.nameView.setText(beneficiaries.get(position).getName());
        holder.accountView.setText(beneficiaries.get(position).getAccount());
        holder.ifscView.setText(beneficiaries.get(position).getIfsc());

        holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
        holder.accountView.setTextColor(context.getResources().getColor(R.color.black));
        holder.ifscView.setTextColor(context.getResources().getColor(R.color.txtgrey));
        holder.arrowImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_next));

        // A verified flag whose text is "0" shows the verify button; any other value, for example
        // "1", hides it.
        if (beneficiaries.get(position).getIsVerified().toString().contentEquals("0"))
            holder.verifyButton.setVisibility(View.VISIBLE);
        else
            holder.verifyButton.setVisibility(View.GONE);


        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the tapped index so that the submit handler and transferMoney work on
                // this beneficiary.
                BeneficiaryAdapter.this.position = position;
                deviceId = NetworkUtils.getDeviceId(context);
                // The pin row is shown only when pinStatus is exactly "on"; the submit handler
                // uses the same test to decide whether a pin is required.
                if (Beneficiary_list.pinStatus.contentEquals("on"))
                    TransferDialog.pinLayout.setVisibility(View.VISIBLE);
                else
                    TransferDialog.pinLayout.setVisibility(View.GONE);

                TransferDialog.nameText.setText(beneficiaries.get(position).getName());
                TransferDialog.mobileText.setText(beneficiaries.get(position).getMobile());
                TransferDialog.accountText.setText(beneficiaries.get(position).getAccount());
                TransferDialog.ifscText.setText(beneficiaries.get(position).getIfsc());
                transferDialog.show();


                // Focus is requested after show(), so the keyboard forced visible above opens on
                // the amount field.
                TransferDialog.amountEdit.requestFocus();
            }
        });

        holder.verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeneficiaryAdapter.this.position = position;
                // The confirmation text shows the charge from Beneficiary_list.verificationCharge;
                // the call is made only after yes.
                verifyDialog.messageText.setText("An amount of ₹ "+Beneficiary_list.verificationCharge+" will be charged for verifying this account. Do you want to continue?");
                verifyDialog.show();
            }
        });

        verifyDialog.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyDialog.dismiss();
                // The network is checked before the progress dialog is shown, so when there is no
                // connection only a toast appears.
                if(NetworkUtils.isNetworkAvailable(context))
                {
                    Beneficiary_list.progressDialog.show();
                    // Uses the index stored by the verify button tap.
                    verifyBeneficiary(beneficiaries.get(BeneficiaryAdapter.this.position).getAccount(),
                            beneficiaries.get(BeneficiaryAdapter.this.position).getIfsc(),
                            beneficiaries.get(BeneficiaryAdapter.this.position).getBankId(),
                            beneficiaries.get(BeneficiaryAdapter.this.position).getMobile());
                }
                else
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });

        verifyDialog.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyDialog.dismiss();
            }
        });

        verifyDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyDialog.dismiss();
            }
        });


        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeneficiaryAdapter.this.position = position;
                deleteDialog.show();
            }
        });

        // Here position is the spinner item index, which shadows both the bind-time index and the
        // field.
        TransferDialog.modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                transferMode = parent.getItemAtPosition(position).toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        TransferDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferDialog.dismiss();
            }
        });

        // Submit goes through DebouncedClickListener with 1500 ms. With pin status "on", both
        // amount and pin must pass validateFields; otherwise only the amount is checked.
        TransferDialog.submitButton.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {
                // The amount is validated and parsed from its trimmed value. The pin is only
                // trimmed for validation; it is read again, untrimmed, further down.
                TransferDialog.amountValue = TransferDialog.amountEdit.getText().toString().trim();
                TransferDialog.pinValue = TransferDialog.pinEdit.getText().toString().trim();

                if (Beneficiary_list.pinStatus.contentEquals("on"))
                {
                    Log.d("kok---","---1");
                    // The && short-circuits, so the pin is checked, and its error shown, only
                    // after the amount has passed.
                    if(validateFields("amount",TransferDialog.amountValue) && validateFields("pin",TransferDialog.pinValue))
                    {
                        if(NetworkUtils.isNetworkAvailable(context))
                        {
                            if (Beneficiary_list.pinStatus.contentEquals("on"))
                                pin = TransferDialog.pinEdit.getText().toString();
                            // The progress dialog is cancelled by a transfer callback, on either
                            // Success or Fail.
                            Beneficiary_list.progressDialog.show();
                            // validateFields has checked that the amount is a whole number
                            // within the int range.
                            int amount = Integer.parseInt(TransferDialog.amountValue);
                            // A zero amount also takes this single-call path, with a
                            // fresh timestamp as reference. The thank-you screen is opened from
                            // that call's response, not from a timer.
                            if(amount <= 5000)
                                transferMoney(pin,amount,System.currentTimeMillis());
                            else
                            {
                                // Larger amounts are sent as several transfers of at most 5000 sharing one reference id
                                Long referenceID = System.currentTimeMillis();
                                // Reset before any part is queued; each Success response adds its
                                // part. Example: 12000 is queued as 5000, 5000 and 2000; if only
                                // the first two succeed within 9000 ms, the screen shows 10000.
                                sentAmount = 0;
                                while(amount > 0)
                                {
                                    // Each part is the smaller of 5000 and what remains, so only
                                    // the last part can be below 5000.
                                    int partAmount = Math.min(5000, amount);
                                    amount -= partAmount;
                                    transferMoney(pin,partAmount,referenceID);
                                }
                                // For split transfers, the thank-you screen is opened 9000 ms
                                // after the calls are queued, with the sum of the parts that
                                // answered Success by then and the selected mode instead of a
                                // response object. When no part went, it is not opened: each
                                // failed part has shown its message.
                                Handler handler = new Handler();
                                // A Handler built without a Looper uses the current thread's, here
                                // the main thread of the click, so run() executes on the UI
                                // thread.
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        if (sentAmount == 0)
                                            return;
                                        Intent intent = new Intent(context, Thankyou_moneyTransfer.class);
                                        // The beneficiary details come from the position field as
                                        // it stands when the timer fires.
                                        intent.putExtra("name", beneficiaries.get(BeneficiaryAdapter.this.position).getName());
                                        intent.putExtra("acc", beneficiaries.get(BeneficiaryAdapter.this.position).getAccount());
                                        intent.putExtra("mob", beneficiaries.get(BeneficiaryAdapter.this.position).getMobile());
                                        intent.putExtra("ifsc", beneficiaries.get(BeneficiaryAdapter.this.position).getIfsc());
                                        intent.putExtra("mode",transferMode);
                                        intent.putExtra("amt",String.valueOf(sentAmount));
                                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a
                                        // context that may not be an Activity.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                        // Finishes the list screen, so pressing back from the
                                        // thank-you screen does not return to it.
                                        beneficiaryActivity.finish();
                                    }
                                }, 9000);
                            }
                        }
                        else
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // Pin status is not "on", so only the amount is validated and the pin field
                    // keeps its earlier value.
                    Log.d("kok---","---2");
                    if(validateFields("amount",TransferDialog.amountValue))
                    {
                        if(NetworkUtils.isNetworkAvailable(context))
                        {
                            if (Beneficiary_list.pinStatus.contentEquals("on"))
                                pin = TransferDialog.pinEdit.getText().toString();
                            Beneficiary_list.progressDialog.show();
                            // Same split rule as the pin branch: at most 5000 per call, all parts
                            // sharing one reference id.
                            int amount = Integer.parseInt(TransferDialog.amountValue);
                            if(amount <= 5000)
                                transferMoney(pin,amount,System.currentTimeMillis());
                            else
                            {
                                Long referenceID = System.currentTimeMillis();
                                sentAmount = 0;
                                while(amount > 0)
                                {
                                    int partAmount = Math.min(5000, amount);
                                    amount -= partAmount;
                                    transferMoney(pin,partAmount,referenceID);
                                }
                                // Same 9000 ms thank-you timer as the pin branch, reading the same
                                // sentAmount.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        if (sentAmount == 0)
                                            return;
                                        Intent intent = new Intent(context, Thankyou_moneyTransfer.class);
                                        intent.putExtra("name", beneficiaries.get(BeneficiaryAdapter.this.position).getName());
                                        intent.putExtra("acc", beneficiaries.get(BeneficiaryAdapter.this.position).getAccount());
                                        intent.putExtra("mob", beneficiaries.get(BeneficiaryAdapter.this.position).getMobile());
                                        intent.putExtra("ifsc", beneficiaries.get(BeneficiaryAdapter.this.position).getIfsc());
                                        intent.putExtra("mode",transferMode);
                                        intent.putExtra("amt",String.valueOf(sentAmount));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                        beneficiaryActivity.finish();
                                    }
                                }, 9000);
                            }
                        }
                        else
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });


        // The delete dialog's back area and no button only close it, with no request.
        DeleteDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        DeleteDialog.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        DeleteDialog.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the confirmation and shows progress before the call; deleteBeneficiary
                // removes the row at the index stored by the delete tap.
                deleteDialog.dismiss();
                Beneficiary_list.progressDialog.show();
                deleteBeneficiary();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per beneficiary; after a successful delete the count drops by one.
        return beneficiaries.size();
    }

    /**
     * The row click opens the transfer dialog, deleteButton opens the delete dialog, and
     * verifyButton opens the verify dialog.
     */
    public class BeneficiaryViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        TextView nameView, accountView, ifscView, deleteButton, verifyButton;
        ImageView arrowImage;

        public BeneficiaryViewHolder(View itemView) {
            super(itemView);
            // The fields are bound to layout ids with differing names: nameView is
            // R.id.amountRangeTv and ifscView is R.id.mobile.
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rl);
            nameView = (TextView) itemView.findViewById(R.id.amountRangeTv);
            accountView = (TextView) itemView.findViewById(R.id.acc);
            ifscView = (TextView) itemView.findViewById(R.id.mobile);
            deleteButton = (TextView) itemView.findViewById(R.id.delete);
            verifyButton = (TextView) itemView.findViewById(R.id.verify);
            arrowImage = (ImageView) itemView.findViewById(R.id.img);
        }
    }

    /**
     * Sends a delete request for the beneficiary at the position field. On Success the row is
     * removed locally; on Fail the server message is shown. Any other response value ends the
     * callback with no message.
     */
    private void deleteBeneficiary()
    {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", Beneficiary_list.authToken);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        delete_benef_dto.MOBILEAPPLICATION mobileapplication = new delete_benef_dto.MOBILEAPPLICATION(
                Beneficiary_list.userId,
                Remitter_number.remitterMobile,
                beneficiaries.get(position).getId(),
                Beneficiary_list.sessionToken,
                Beneficiary_list.appVersion
        );
        delete_benef_dto request = new delete_benef_dto(mobileapplication);

        Call<delete_benefres_dto> call = apiService.deleteBeneficiary(headers, request);
        call.enqueue(new Callback<delete_benefres_dto>() {
            @Override
            public void onFailure(Call<delete_benefres_dto> call, Throwable t) {
                // A failed call only cancels the progress dialog; no message is shown.
                Beneficiary_list.progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<delete_benefres_dto> call, Response<delete_benefres_dto> response) {

                delete_benefres_dto deleteResponse = response.body();
                String msg;
                if (deleteResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    msg = deleteResponse.getMOBILEAPPLICATION().getMessage();
                    // Removes by the position field and then rebinds every row, which also
                    // reinstalls the shared dialog listeners.
                    BeneficiaryAdapter.this.beneficiaries.remove(position);
                    BeneficiaryAdapter.this.notifyDataSetChanged();
                }
                else if (deleteResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    msg = deleteResponse.getMOBILEAPPLICATION().getMessage();
                }
                else
                    return;

                Beneficiary_list.progressDialog.cancel();
                deleteDialog.dismiss();
                // Shows the server's message for both Success and Fail.
                MessageUtils.showMessage(Beneficiary_list.parentLayout, msg, context);
            }
        });
    }

    /**
     * The widgets are static, so each construction repoints them; the adapter reaches them through
     * its verifyDialog field.
     */
    public static class VerifyDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button yesButton,noButton;
        public static TextView messageText;
        public VerifyDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_verify);
            FontUtils.setDefaultFont(this.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            yesButton = (Button) findViewById(R.id.yes);
            noButton = (Button) findViewById(R.id.no);
            messageText = (TextView) findViewById(R.id.txt);
        }
    }

    public static class PinDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button transferButton;
        public static TextInputEditText amountEditText;

        public PinDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_pin);
            FontUtils.setDefaultFont(this.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            transferButton = (Button) findViewById(R.id.transferBtn);
            amountEditText = (TextInputEditText) findViewById(R.id.amount_edt);
        }
    }

    /**
     * Static widgets like the other dialogs; the adapter reads them as DeleteDialog.backLayout,
     * noButton and yesButton.
     */
    public static class DeleteDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button yesButton,noButton;

        public DeleteDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_delete);
            FontUtils.setDefaultFont(this.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            yesButton = (Button) findViewById(R.id.yes);
            noButton = (Button) findViewById(R.id.no);
        }
    }

    /**
     * All widgets and the last submitted values are static. The adapter, validateFields and the
     * transfer callback therefore reach them without holding the dialog. amountValue and pinValue
     * keep the trimmed text from the last submit.
     */
    public static class TransferDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static TextView nameText, mobileText, accountText, ifscText,amountError,pinError;
        public static EditText amountEdit,pinEdit;
        public static Button submitButton;
        public static Spinner modeSpinner;
        public static ArrayAdapter modeAdapter;
        public static LinearLayout pinLayout;
        public static TextInputLayout amountBox,pinBox;

        public static String amountValue,pinValue;

        public TransferDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_money_transfer);
            FontUtils.setDefaultFont(this.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            pinLayout = (LinearLayout) findViewById(R.id.pinrl);
            nameText = (TextView) findViewById(R.id.amountRangeTv);
            mobileText = (TextView) findViewById(R.id.mob);
            accountText = (TextView) findViewById(R.id.acc);
            ifscText = (TextView) findViewById(R.id.ifsc);
            modeSpinner = (Spinner) findViewById(R.id.mode);
            amountEdit = (EditText) findViewById(R.id.amt);
            pinEdit = (EditText) findViewById(R.id.pin);
            submitButton = (Button) findViewById(R.id.submit);
            pinError = (TextView) findViewById(R.id.pinT);
            pinBox = (TextInputLayout) findViewById(R.id.pinB);
            amountError = (TextView) findViewById(R.id.amountT);
            amountBox = (TextInputLayout) findViewById(R.id.amountB);
            // Spinner items come from the string array R.array.mode; the selected item's text
            // becomes transferMode.
            modeAdapter = new ArrayAdapter(this.getContext(), android.R.layout.simple_spinner_item, context.getResources().getStringArray(R.array.mode));
            modeAdapter.setDropDownViewResource(R.layout.outer_spinner);
            modeSpinner.setAdapter(modeAdapter);
        }
    }

    /**
     * An empty value, or an amount that is not a whole number of at most 9 digits (so it fits an
     * int), is marked as missing. An empty value for an unknown field name returns false without
     * touching the UI. A non-empty value of either field clears both error texts and resets both
     * boxes to the grey stroke.
     */
    public static boolean validateFields(String field,String value)
    {
        // && binds tighter than ||, so this reads as empty, or (an amount that is not 1 to 9
        // digits). Examples: "12.5" and "1234567890" fail as amounts, while a non-empty pin such
        // as "ab" passes, because only the amount is pattern-checked. Nine digits, at most
        // 999999999, stay below the int maximum of 2147483647.
        if(value.isEmpty() || field.contentEquals("amount") && !value.matches("\\d{1,9}"))
        {
            if(field.contentEquals("amount")) {
                TransferDialog.amountError.setTextColor(Color.RED);
                TransferDialog.amountError.setVisibility(View.VISIBLE);
                TransferDialog.amountError.setText("Enter the amount");
                // The failing box gets the red stroke, the other box goes back to grey, and the
                // other field's error text is cleared, so only one error shows at a time.
                TransferDialog.amountBox.setBoxStrokeColor(Color.rgb(230, 106, 106));
                TransferDialog.pinBox.setBoxStrokeColor(Color.rgb(169, 169, 169));
                TransferDialog.pinError.setText("");
                // Clearing focus before requesting it moves focus back to the failing field even
                // if it already had focus.
                TransferDialog.amountEdit.clearFocus();
                TransferDialog.amountEdit.requestFocus();
            }
            else if(field.contentEquals("pin")) {
                TransferDialog.pinError.setTextColor(Color.RED);
                TransferDialog.pinError.setVisibility(View.VISIBLE);
                TransferDialog.pinError.setText("Enter the pin");
                TransferDialog.pinBox.setBoxStrokeColor(Color.rgb(230, 106, 106));
                TransferDialog.amountBox.setBoxStrokeColor(Color.rgb(169, 169, 169));
                TransferDialog.amountError.setText("");
                TransferDialog.pinEdit.clearFocus();
                TransferDialog.pinEdit.requestFocus();
            }
            else
                return false;
            return false;
        }
        else
        {
            // Reached by any passing value; it clears both fields' errors, not only the one
            // checked.
            TransferDialog.amountError.setText("");
            TransferDialog.pinError.setText("");
            TransferDialog.pinBox.setBoxStrokeColor(Color.rgb(169, 169, 169));
            TransferDialog.amountBox.setBoxStrokeColor(Color.rgb(169, 169, 169));
        }
        return true;
    }

    /**
     * Sends one transfer of the given amount to the beneficiary at the position field. It uses
     * refID as the reference, the current transferMode, the pin and the deviceId. On Success the
     * balance is stored and the part is added to sentAmount; on Fail the server message is shown.
     * Other response values change nothing.
     */
    private void transferMoney(String pin,int amount,long refID)
    {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", Beneficiary_list.authToken);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        paymenttransfer_dto.MOBILEAPPLICATION mobileapplication = new paymenttransfer_dto.MOBILEAPPLICATION(
                Beneficiary_list.userId,
                Remitter_number.remitterMobile,
                String.valueOf(refID),
                beneficiaries.get(BeneficiaryAdapter.this.position).getId(),
                beneficiaries.get(BeneficiaryAdapter.this.position).getName(),
                beneficiaries.get(BeneficiaryAdapter.this.position).getIfsc(),
                beneficiaries.get(BeneficiaryAdapter.this.position).getAccount(),
                String.valueOf(amount),
                transferMode,
                pin,
                Beneficiary_list.sessionToken,
                Beneficiary_list.userMobile,
                beneficiaries.get(BeneficiaryAdapter.this.position).getMobile(),
                beneficiaries.get(BeneficiaryAdapter.this.position).getBankId(),
                Beneficiary_list.appVersion,
                deviceId
        );
        paymenttransfer_dto request = new paymenttransfer_dto(mobileapplication);
        Call<paymnet_transferres_dto> call = apiService.paymentTransfer(headers, request);

        call.enqueue(new Callback<paymnet_transferres_dto>() {
            @Override
            public void onFailure(Call<paymnet_transferres_dto> call, Throwable t) {
                // Cancels progress on every failed part, so in a split transfer the first failure
                // hides the progress dialog while other parts may still be pending.
                Beneficiary_list.progressDialog.cancel();
                // The request may have reached the server, so whether the money moved is not known.
                transferDialog.dismiss();
                MessageUtils.showMessage(Beneficiary_list.parentLayout, "No answer for this transfer, check the history before trying again", context);
            }

            @Override
            public void onResponse(Call<paymnet_transferres_dto> call, Response<paymnet_transferres_dto> response) {

                // This part's body replaces any earlier one in transferResponse.
                transferResponse = response.body();
                Log.d("kok---","---"+new Gson().toJson(transferResponse.getMOBILEAPPLICATION()));
                if (transferResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // Added for single transfers too, where only the split-transfer timer reads
                    // it.
                    sentAmount += amount;
                    // commit() writes the stored balance synchronously before the screen may
                    // change.
                    Beneficiary_list.preferences.edit().putString("currentBalance", transferResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    // Split transfers open the thank-you screen from the delayed handler instead
                    if(Integer.parseInt(TransferDialog.amountValue) <= 5000)
                    {
                        String msg = transferResponse.getMOBILEAPPLICATION().getMessage();
                        Beneficiary_list.progressDialog.cancel();
                        transferDialog.dismiss();
                        Intent intent = new Intent(context, Thankyou_moneyTransfer.class);
                        intent.putExtra("name", beneficiaries.get(position).getName());
                        intent.putExtra("acc", beneficiaries.get(position).getAccount());
                        intent.putExtra("mob", beneficiaries.get(position).getMobile());
                        intent.putExtra("ifsc", beneficiaries.get(position).getIfsc());
                        // The single transfer passes the whole response body as "details", while
                        // the timer path passes "mode" and "amt" instead.
                        intent.putExtra("details",transferResponse);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        beneficiaryActivity.finish();
                    }
                }
                else if (transferResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    // In a split transfer each failing part shows its own message and dismisses
                    // the transfer dialog.
                    String msg = transferResponse.getMOBILEAPPLICATION().getMessage();
                    Beneficiary_list.progressDialog.cancel();
                    transferDialog.dismiss();
                    MessageUtils.showMessage(Beneficiary_list.parentLayout, msg, context);
                }
            }
        });
    }

    /**
     * Sends a verification request for the given account, IFSC, bank id and beneficiary mobile. On
     * Success it stores the returned balance and refreshes the list through Beneficiary_list; on
     * Fail it shows the server message. Any other response value ends the callback with no
     * message.
     */
    private void verifyBeneficiary(String acc,String ifsc,String bbsid,String mob)
    {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", Beneficiary_list.authToken);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        verifybeneficiary_dto.MOBILEAPPLICATION mobileapplication = new verifybeneficiary_dto.MOBILEAPPLICATION(
                Beneficiary_list.userId,
                Remitter_number.remitterMobile,
                mob,
                acc,
                ifsc,
                bbsid,
                Beneficiary_list.sessionToken,
                "",
                Beneficiary_list.appVersion
        );
        verifybeneficiary_dto request = new verifybeneficiary_dto(mobileapplication);

        Call<verify_benefres_dto> call = apiService.verifyBeneficiary(headers, request);
        call.enqueue(new Callback<verify_benefres_dto>() {
            @Override
            public void onFailure(Call<verify_benefres_dto> call, Throwable t) {
                // As with delete, a failed call only cancels progress; the verify dialog was
                // already dismissed by the yes handler.
                Beneficiary_list.progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<verify_benefres_dto> call, Response<verify_benefres_dto> response) {

                verify_benefres_dto verifyResponse = response.body();
                String msg;
                if (verifyResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The verification charge changes the balance, so the returned current balance
                    // is stored, as after a transfer.
                    Beneficiary_list.preferences.edit()
                        .putString("currentBalance", verifyResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    msg = verifyResponse.getMOBILEAPPLICATION().getMessage();
                    Beneficiary_list.progressDialog.cancel();
                    Beneficiary_list.refreshBeneficiaries(beneficiaryActivity);
                }
                else if (verifyResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    msg = verifyResponse.getMOBILEAPPLICATION().getMessage();
                    Beneficiary_list.progressDialog.cancel();
                }
                else
                    return;

                // Shows the server message for both Success and Fail.
                MessageUtils.showMessage(Beneficiary_list.parentLayout, msg, context);
            }
        });
    }

}
