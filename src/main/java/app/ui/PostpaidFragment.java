/*
 * Runs the postpaid bill screen: typing a ten-digit number starts an operator lookup, the bill
 * button fetches the current bill into a dialog, and the pay button validates the form, fills a
 * confirmation dialog and, on proceed, sends the payment. The three network calls share state
 * through the static fields of Mobile_Recharge. fetchOperators fills operators and circles and
 * sets opid, sopid and pinStatus, which validation, fetchBillDetails and payBill then read.
 * fetchBillDetails keeps referenceId for payBill, so a payment sent without a bill fetch carries
 * the empty initial value. Each successful reply writes the returned balance to the preferences
 * under currentBalance.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.bmddigital.Activity.Browse_plan;
import com.app.bmddigital.Activity.Mobile_Recharge;
import com.app.bmddigital.Activity.Thankyou_recharge;
import com.app.bmddigital.Activity.operator;
import com.app.bmddigital.Dto.Request.get_opreq;
import com.app.bmddigital.Dto.Request.postpaid_billPay_req;
import com.app.bmddigital.Dto.Request.postpaidbill_fetch_req;
import com.app.bmddigital.Dto.Response.get_billFetch_res;
import com.app.bmddigital.Dto.Response.getmobilerechargeres_dto;
import com.app.bmddigital.Dto.Response.getmoboperatorres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import app.api.ApiService;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import app.utils.DebouncedClickListener;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import java.util.HashMap;

/**
 * Fragment holding the form and both dialogs; the input views, PIN layout, operator and state
 * texts and confirm values are public static, so each new view creation repoints them at the
 * newest views.
 */
public class PostpaidFragment extends Fragment {

    View rootView;
    SharedPreferences preferences;
    LoadingDialog loadingDialog;
    ConfirmPaymentDialog confirmDialog;
    PostpaidBillDialog billDialog;
    /**
     * Static, so every onCreateView replaces these with the views of the layout it just inflated.
     */
    public static TextInputEditText pinInput,amountInput,mobileInput;
    Button payButton;
    public static TextView operatorText,stateText;
    TextInputLayout mobileLayout, amountLayout,pinInputLayout;
    TextView mobileError, amountError, operatorError,stateError,pinError;
    public static RelativeLayout pinLayout;
    /**
     * Read from preferences when the view is created and sent with every request; authKey goes in
     * the Authentication header, userId and tokenNumber in the body.
     */
    String authKey,userId,tokenNumber;
    /**
     * Snapshot of the form taken just before the confirmation dialog opens; operatorIconUrl is set
     * only when fetchOperators matches a suggested operator.
     */
    public static String operatorIconUrl,confirmMobile,confirmAmount,confirmState,confirmOperator;
    RelativeLayout operatorLayout,stateLayout,rootLayout;
    TextView billButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyToViews((ViewGroup) getView());

    }
    /**
     * referenceId comes from the latest successful bill fetch and is sent with the payment;
     * billMobileNumber is the number read when the bill button was tapped.
     */
    String spareText1 = "",referenceId = "",billMobileNumber ="",spareText2 = "",spareText3 = "",spareText4 = "",spareText5 = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.postpaidnew, container, false);

        FontUtils.applyFontFamily(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Both dialogs are built anew for each created view, and their constructors reset the
        // dialogs' own static view fields.
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        confirmDialog = new ConfirmPaymentDialog(getContext(), R.style.ThemeDialogCustom);
        operatorText = rootView.findViewById(R.id.operator);
        billButton = rootView.findViewById(R.id.bill);
        operatorLayout = rootView.findViewById(R.id.oprl);
        rootLayout = rootView.findViewById(R.id.rl);
        payButton = rootView.findViewById(R.id.login);
        mobileInput = rootView.findViewById(R.id.mobile);
        amountInput = rootView.findViewById(R.id.amt);
        stateText = rootView.findViewById(R.id.statetv);
        stateLayout = rootView.findViewById(R.id.state);
        pinInput = rootView.findViewById(R.id.pin);
        pinLayout = rootView.findViewById(R.id.pinrl);
        mobileError = rootView.findViewById(R.id.edit_mobile);
        operatorError = rootView.findViewById(R.id.edit_op);
        stateError = rootView.findViewById(R.id.edit_circle);
        amountError = rootView.findViewById(R.id.edit_amt);
        pinError = rootView.findViewById(R.id.edit_pin);
        mobileLayout = rootView.findViewById(R.id.layout_mob);
        amountLayout = rootView.findViewById(R.id.layout_amt);
        pinInputLayout = rootView.findViewById(R.id.layout_pin);
        billDialog = new PostpaidBillDialog(getContext(), R.style.ThemeDialogCustom);
        // Retitles the host activity's header through its static title view.
        Mobile_Recharge.titleText.setText("Postpaid Bill");
        // A missing key reads as null, and that null is then sent in the header or body as it is.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        // Before any operator lookup the status is Mobile_Recharge's "off". A null status would take
        // neither branch. With "off" the PIN is set to "0", the value payBill sends.
        if(Mobile_Recharge.pinStatus != null)
        {
            if (Mobile_Recharge.pinStatus.contentEquals("on"))
            {
                pinLayout.setVisibility(View.VISIBLE);
                pinInput.setText("");
            }
            if (Mobile_Recharge.pinStatus.contentEquals("off")){
                pinLayout.setVisibility(View.GONE);
                pinInput.setText("0");

            }
        }

        operatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), operator.class);
                intent.putExtra("cstNumber",mobileInput.getText().toString());
                startActivity(intent);
            }
        });
        // Opens the operator picker with the typed number and a from_ extra of Postpaid.
        operatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent  i = new Intent(getContext(), operator.class);
                i.putExtra("cstNumber",mobileInput.getText().toString());
                i.putExtra("from_","Postpaid");
                startActivity(i);
            }
        });
        // With no operator chosen yet, tapping the state row opens the operator picker first; once
        // an operator name is shown, it opens Browse_plan.
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String operatorName = operatorText.getText().toString();
                Intent  i;
                if(operatorName.isEmpty())
                {
                     i = new Intent(getContext(), operator.class);
                }
                else
                {
                     i = new Intent(getContext(), Browse_plan.class);
                }
                startActivity(i);
            }
        });
        billButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A bill fetch needs only a number; the operator id it sends is whatever opid
               // currently holds.
               if(mobileInput.getText().toString().isEmpty())
               {
                   MessageUtils.showMessage(rootLayout,"Enter mobile number",getActivity());
               }
               else
               {
                   if(NetworkUtils.isNetworkAvailable(getContext())) {

                       loadingDialog.show();
                       // fetchBillDetails builds its request from this field, not from the input
                       // view.
                       billMobileNumber = mobileInput.getText().toString();
                       fetchBillDetails();
                   }
                   else
                   {
                       MessageUtils.showMessage(rootLayout,"No Internet Connection",getActivity());

                   }
               }
            }
        });
        payButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                // An empty number goes through validateField only to show its error; the result is
                // not needed here.
                if(mobileInput.getText().toString().isEmpty()){
                    validateField("mobile", mobileInput.getText().toString());
                } else {
                    // The PIN check joins the chain only when the PIN is on; in the off mode the
                    // field holds "0", which would fail the four-character rule.
                    if(Mobile_Recharge.pinStatus.contentEquals("on")){
                        // The && chain stops at the first failing field, so only that field's
                        // error is shown. For example, mobile "98765" fails the length rule, and
                        // operator, state, amount and PIN are not checked.
                        if (validateField("mobile", mobileInput.getText().toString()) &&
                                validateField("oid", Mobile_Recharge.opid.toString()) &&
                                validateField("sid", Mobile_Recharge.sopid.toString()) &&
                                validateField("amt", amountInput.getText().toString()) &&
                                validateField("pin", pinInput.getText().toString())) {
                            // The confirmation shows these copies, but payBill reads the input
                            // fields again when proceed is tapped, so what gets sent is their
                            // content at that moment.
                            confirmMobile = mobileInput.getText().toString();
                            confirmAmount = amountInput.getText().toString();
                            confirmState = stateText.getText().toString();
                            confirmOperator = operatorText.getText().toString();
                            confirmDialog.show();
                            confirmDialog.mobileNumberText.setText(confirmMobile);
                            confirmDialog.operatorNameText.setText(confirmOperator);
                            confirmDialog.amountText.setText(confirmAmount);
                            confirmDialog.circleText.setText(confirmState);
                            // Loads the icon URL that fetchOperators stored for the suggested
                            // operator into the dialog's image.
                            Picasso.get().load("" + operatorIconUrl).into(confirmDialog.operatorImage);
                        }
                    } else {
                        if (validateField("mobile", mobileInput.getText().toString()) &&
                                validateField("oid", Mobile_Recharge.opid.toString()) &&
                                validateField("sid", Mobile_Recharge.sopid.toString()) &&
                                validateField("amt", amountInput.getText().toString())){
                            confirmMobile = mobileInput.getText().toString();
                            confirmAmount = amountInput.getText().toString();
                            confirmState = stateText.getText().toString();
                            confirmOperator = operatorText.getText().toString();
                            confirmDialog.show();
                            confirmDialog.mobileNumberText.setText(confirmMobile);
                            confirmDialog.operatorNameText.setText(confirmOperator);
                            confirmDialog.amountText.setText(confirmAmount);
                            confirmDialog.circleText.setText(confirmState);
                            Picasso.get().load("" + operatorIconUrl).into(confirmDialog.operatorImage);
                        }
                    }
                }
            }
        });

        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The lookup fires only when the text is exactly ten characters long. Typing the
                // tenth digit triggers it; deleting back to nine, or a change that leaves eleven,
                // does not.
                if(editable.length() == 10) {
                    try {
                        loadingDialog.show();
                        // The keyboard is hidden only while it accepts text, using the focused
                        // view's window token; the loading dialog is already showing when
                        // fetchOperators starts.
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isAcceptingText()) {
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                        }
                        fetchOperators();
                    }
                    catch(Exception e){}
                }
            }
        });

        billDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billDialog.dismiss();
            }
        });
        // Proceed starts the payment and closes the confirmation at once; the loading dialog stays
        // up until payBill's callback cancels it. Offline, the confirmation stays open and a
        // message is shown.
        confirmDialog.proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    loadingDialog.show();
                    payBill();
                    confirmDialog.dismiss();
                } else {
                    MessageUtils.showMessage(rootLayout, "No Internet Connection",
                            getActivity());
                }
            }
        });
        // Back only closes the confirmation; the form keeps its values.
        confirmDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        // Copies the fetched due amount into the amount field as a whole number, then closes the
        // bill dialog.
        billDialog.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dueAmount = billDialog.dueAmountText.getText().toString();

                // Step 1: Split the string on "₹".
                String[] parts = dueAmount.split("₹");

                // The last part holds the amount.
                String amountPart = parts[parts.length - 1];

                // Step 2: Parse the numerical part to a float.
                float originalNumber = Float.parseFloat(amountPart);

                // Step 3: Round off the number.
                int roundedNumber = Math.round(originalNumber);

                // Step 4: Convert back to a string.
                String roundedString = String.valueOf(roundedNumber);

                amountInput.setText(roundedString);
                billDialog.dismiss();
            }
        });

                return rootView;
    }
    /**
     * Looks up the typed number. It refills the shared operator and state lists, sets the PIN mode
     * from the server flag, and preselects the operator and state the reply names.
     */
    private void fetchOperators() {
        // Each request builds a fresh header map and service; the header carries authKey and the
        // body carries userId, the number and tokenNumber.
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);

        get_opreq.MOBILEAPPLICATION request = new get_opreq.MOBILEAPPLICATION(userId,mobileInput.getText().toString(),tokenNumber);
        Call<getmoboperatorres_dto> call = apiService.checkOperator(headersMap,new get_opreq(request));

        call.enqueue(new Callback<getmoboperatorres_dto>() {
            @Override
            public void onResponse(@NonNull Call<getmoboperatorres_dto> call, @NonNull Response<getmoboperatorres_dto> response) {
                // Handle the response
                getmoboperatorres_dto operatorResponse = response.body();
                // Only "Success" and "Fail" replies are handled. The lists are cleared before
                // refilling, so a second lookup does not add duplicate entries.
                if (operatorResponse.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    if(Mobile_Recharge.operators != null){
                        Mobile_Recharge.operators.clear();
                    }
                    if(Mobile_Recharge.circles != null){
                        Mobile_Recharge.circles.clear();
                    }
                    String balance = operatorResponse.getMOBILEAPPLICATION().getCurrentBalance();
                    // commit writes synchronously, so the stored balance is updated before the
                    // callback goes on.
                    preferences.edit().putString("currentBalance",balance).commit();
                    // Same PIN handling as at view creation, now driven by the reply's
                    // transfer-PIN flag. It also updates Mobile_Recharge.pinStatus, which the pay
                    // button reads to decide whether to check the PIN.
                    if(operatorResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")){
                        Mobile_Recharge.pinStatus = operatorResponse.getMOBILEAPPLICATION().getIsTransferPin();
                        pinLayout.setVisibility(View.VISIBLE);
                        pinInput.setText("");
                    }
                    if(operatorResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")){
                        Mobile_Recharge.pinStatus = operatorResponse.getMOBILEAPPLICATION().getIsTransferPin();
                        pinLayout.setVisibility(View.GONE);
                        pinInput.setText("0");
                    }
                    // Keeps only records whose operator type equals Mobile_Recharge.operatorType,
                    // so other operator types in the same reply are left out of the list.
                    for (int i = 0; i < operatorResponse.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        if(operatorResponse.getMOBILEAPPLICATION().getRecord().get(i).getOperatorType().contentEquals(Mobile_Recharge.operatorType))
                        {
                            Mobile_Recharge.operators.add(operatorResponse.getMOBILEAPPLICATION().getRecord().get(i));
                        }

                    }
                    // All states from the reply are copied without filtering.
                    for (int i = 0; i < operatorResponse.getMOBILEAPPLICATION().getStateList().size(); i++) {
                        Mobile_Recharge.circles.add(operatorResponse.getMOBILEAPPLICATION().getStateList().get(i));
                    }
                    // A selectOperator of "0" clears the operator text and sets opid empty, so the
                    // oid check in validateField fails until an operator is chosen.
                    if( operatorResponse.getMOBILEAPPLICATION().getSelectOperator().contentEquals("0"))
                    {
                        operatorText.setText("");
                        Mobile_Recharge.opid="";
                    }
                    else
                    {
                        // Otherwise the reply's code is compared with each kept operator's own
                        // code. The loop does not break, so with duplicate codes the last match
                        // wins; with no match, opid, the text and the icon URL keep their earlier
                        // values.
                        for (int i = 0; i < Mobile_Recharge.operators.size(); i++) {
                            if(operatorResponse.getMOBILEAPPLICATION().getSelectOperator().contentEquals(Mobile_Recharge.operators.get(i).getSelectOperator())) {
                                Mobile_Recharge.opid=Mobile_Recharge.operators.get(i).getOperatorId();
                                operatorText.setText(Mobile_Recharge.operators.get(i).getOperatorName());
                                operatorIconUrl = Mobile_Recharge.operators.get(i).getOperatorIcon();
                            }
                        }
                    }
                    // State selection follows the same rule: "0" clears the state text and sopid.
                    if( operatorResponse.getMOBILEAPPLICATION().getSelectState().contentEquals("0"))
                    {
                        stateText.setText("");
                        Mobile_Recharge.sopid="";
                    }
                    else
                    {
                        // The reply's state code is matched against each state's code to set sopid
                        // and the shown name; the last match wins, and with no match the earlier
                        // values stay.
                        for (int i = 0; i < Mobile_Recharge.circles.size(); i++) {
                            if(operatorResponse.getMOBILEAPPLICATION().getSelectState().contentEquals(Mobile_Recharge.circles.get(i).getSelectState())) {
                                Mobile_Recharge.sopid=Mobile_Recharge.circles.get(i).getStateId();
                                stateText.setText(Mobile_Recharge.circles.get(i).getStateName());
                            }
                        }
                    }
                    loadingDialog.cancel();
                }  else if (operatorResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loadingDialog.cancel();
                    MessageUtils.showMessage(rootLayout, operatorResponse.getMOBILEAPPLICATION().getMessage(),
                            getActivity());
                }
            }

            // On a transport failure only the loading dialog closes; no message is shown.
            @Override
            public void onFailure(Call<getmoboperatorres_dto> call, Throwable t) {
               loadingDialog.cancel();
            }
        });
    }

    /**
     * Sends the payment with opid, sopid, the typed number and amount, referenceId from any
     * earlier bill fetch, the PIN text and the token. A success opens the receipt screen.
     */
    private void payBill() {
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);

        postpaid_billPay_req.MOBILEAPPLICATION request = new postpaid_billPay_req.MOBILEAPPLICATION(userId, Mobile_Recharge.opid,Mobile_Recharge.sopid,mobileInput.getText().toString(),amountInput.getText().toString(),referenceId,pinInput.getText().toString(),tokenNumber);
        Call<getmobilerechargeres_dto> call = apiService.payPostpaidBill(headersMap,new postpaid_billPay_req(request));

        call.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(@NonNull Call<getmobilerechargeres_dto> call, @NonNull Response<getmobilerechargeres_dto> response) {
                // Handle the response
                getmobilerechargeres_dto billResponse = response.body();
                if (billResponse.getMOBILEAPPLICATION().getResponse().equals("Success")){

                    String balance = billResponse.getMOBILEAPPLICATION().getCurrentBalance();
                    preferences.edit().putString("currentBalance",balance).commit();
                    loadingDialog.cancel();
                    // A screen left before the answer has no context to open the receipt from.
                    if (getActivity() == null) return;
                    // The receipt gets the server's amount, status, transaction number and account
                    // number rather than the typed values, plus the device time in milliseconds as
                    // its date.
                    Intent i = new Intent(getContext(), Thankyou_recharge.class);
                    i.putExtra("currentBalance", billResponse.getMOBILEAPPLICATION().getCurrentBalance());
                    i.putExtra("RequestAmount", billResponse.getMOBILEAPPLICATION().getTransactionAmount());
                    i.putExtra("PaymentStatus", billResponse.getMOBILEAPPLICATION().getRechargeStatus());
                    i.putExtra("TransactionId", billResponse.getMOBILEAPPLICATION().getTransactionNumber());
                    i.putExtra("Mobile Number", billResponse.getMOBILEAPPLICATION().getAccountNumber());
                    i.putExtra("date", System.currentTimeMillis());
                    i.putExtra("Message", billResponse.getMOBILEAPPLICATION().getMessage());
                    i.putExtra("Crdr", billResponse.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(i);

                }  else if (billResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loadingDialog.cancel();
                    String message = billResponse.getMOBILEAPPLICATION().getMessage();
                    try {
                        MessageUtils.showMessage(rootLayout, message,
                                getActivity());
                    } catch (Exception e) {

                    }
                }
            }

            // A transport failure closes the loading dialog without a message; the form keeps its
            // values for another try.
            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                loadingDialog.cancel();
            }
        });
    }
    /**
     * Fetches the bill for billMobileNumber under the current opid and shows it in the bill
     * dialog; the reply's referenceId is kept for payBill.
     */
    private void fetchBillDetails() {
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);

        postpaidbill_fetch_req.MOBILEAPPLICATION request = new postpaidbill_fetch_req.MOBILEAPPLICATION(userId, Mobile_Recharge.opid,billMobileNumber,"0",tokenNumber);
        Call<get_billFetch_res> call = apiService.fetchPostpaidBill(headersMap,new postpaidbill_fetch_req(request));

        call.enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onResponse(@NonNull Call<get_billFetch_res> call, @NonNull Response<get_billFetch_res> response) {
                // Handle the response
                get_billFetch_res billResponse = response.body();
                if (billResponse.getMobileApplication().getResponse().equals("Success")){

                    // The balance from the bill reply is converted with toString before being
                    // stored, unlike the other two calls.
                    String balance = billResponse.getMobileApplication().getCurrentBalance().toString();
                    preferences.edit().putString("currentBalance",balance).commit();
                   billDialog.customerNameText.setText(billResponse.getMobileApplication().getCustomername());
                   billDialog.billNumberText.setText(billResponse.getMobileApplication().getBillNumber());
                   billDialog.billDateText.setText(billResponse.getMobileApplication().getBillDate());
                   // The "₹ " prefix added here is what the send button later splits off before
                   // parsing.
                   billDialog.dueAmountText.setText("₹ "+billResponse.getMobileApplication().getDueamount());
                   // Replaced on every successful fetch, so a payment uses the reference of the
                   // latest bill shown.
                   referenceId = billResponse.getMobileApplication().getReferenceId();
                   billDialog.show();
                   loadingDialog.cancel();

                }  else if (billResponse.getMobileApplication().getResponse().equals("Fail")){
                    loadingDialog.cancel();
                    String message = billResponse.getMobileApplication().getMessage();
                    try {
                        MessageUtils.showMessage(rootLayout, message,
                                getActivity());
                    } catch (Exception e) {

                    }
                }
            }

            // A transport failure closes the loading dialog, and the bill dialog does not open.
            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                loadingDialog.cancel();
            }
        });
    }
    /**
     * Returns false and shows an error for an empty value of any field. Among non-empty values,
     * only mobile (at least ten characters) and pin (at least four) have further rules; every
     * other name passes.
     */
    public boolean validateField(String fieldName, String value) {
        if (value.isEmpty()) {
            // Each branch sets one red message and blanks the other four error texts, so at most
            // one error is visible at a time.
            if (fieldName.contentEquals("mobile")) {
                mobileError.setTextColor(Color.RED);
                mobileError.setText("Enter the mobile number");
                mobileLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobileInput.clearFocus();
                mobileInput.requestFocus();
                amountError.setText("");
                stateError.setText("");
                operatorError.setText("");
                pinError.setText("");
            } else if (fieldName.contentEquals("oid")) {
                operatorError.setTextColor(Color.RED);
                operatorError.setText("Select operator");
                // The operator and state rows are plain layouts, so their error is shown with a
                // red border drawable instead of a box stroke colour.
                operatorLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));

                mobileError.setText("");
                amountError.setText("");
                stateError.setText("");
                pinError.setText("");
            }
            else if (fieldName.contentEquals("sid")) {
                stateError.setTextColor(Color.RED);
                stateError.setText("Select state");
                stateLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));

                mobileError.setText("");
                amountError.setText("");
                operatorError.setText("");
                pinError.setText("");
            } else if (fieldName.contentEquals("amt")) {
                amountError.setText("Enter Amount");
                amountError.setTextColor(Color.RED);
                amountInput.clearFocus();
                amountInput.requestFocus();
                amountLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));

                mobileError.setText("");
                pinError.setText("");
                stateError.setText("");
                operatorError.setText("");
            }
            else if (fieldName.contentEquals("pin")) {
                pinError.setText("Enter PIN");
                pinError.setTextColor(Color.RED);
                pinInput.clearFocus();
                pinInput.requestFocus();
                pinInputLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));

                mobileError.setText("");
                amountError.setText("");
                stateError.setText("");
                operatorError.setText("");
            }else {
                mobileError.setText("");
                amountError.setText("");
                operatorError.setText("");
                stateError.setText("");
                pinError.setText("");
            }
            return false;
        } else {
            if (fieldName.contentEquals("mobile")) {
                // Only the length is checked: "98765" fails, while any value of ten or more
                // characters passes.
                if(value.length()<10)
                {
                    mobileError.setText("Enter valid mobile number");
                    mobileLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    mobileInput.clearFocus();
                    mobileInput.requestFocus();
                    mobileError.setTextColor(Color.RED);
                    amountError.setText("");
                    stateError.setText("");
                    operatorError.setText("");
                    pinError.setText("");
                    return false;
                }
                else
                {
                    return true;
                }

            } else if (fieldName.contentEquals("pin")) {
                // A PIN shorter than four characters fails, so "123" fails and "1234" passes.
                if(value.length()<4)
                {
                    pinError.setText("Enter valid PIN");
                    pinError.setTextColor(Color.RED);
                    pinInput.clearFocus();
                    pinInput.requestFocus();

                    amountError.setText("");
                    stateError.setText("");
                    operatorError.setText("");
                    mobileError.setText("");
                    pinInputLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    return false;
                }
                else
                {
                    return true;
                }

            }  else {
                // Non-empty oid, sid and amt values land here. All error texts are cleared and the
                // three text-box strokes return to grey before the check passes.
                amountError.setText("");
                stateError.setText("");
                operatorError.setText("");
                mobileError.setText("");
                pinError.setText("");
                mobileLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                amountLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                pinInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                return true;
            }
        }
    }
    /**
     * Dialog showing a fetched bill. Its view references are static, so building a new one
     * repoints them, and the fragment reaches them through its instance to fill the texts and wire
     * back and send.
     */
    public static class PostpaidBillDialog extends Dialog {
        public static RelativeLayout backButton,contentLayout;
        public static TextView customerNameText,billDateText,dueAmountText,billNumberText;

        public static Button sendButton;
        public PostpaidBillDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_postpaid_bill);
            FontUtils.applyFontFamily(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backButton = findViewById(R.id.back);
            contentLayout = findViewById(R.id.rl);
            customerNameText = findViewById(R.id.amountRangeTv);
            billDateText = findViewById(R.id.date);
            dueAmountText = findViewById(R.id.Dueamount);
            billNumberText = findViewById(R.id.BillNumber);
            sendButton = findViewById(R.id.send);
        }
    }
    /**
     * Confirmation dialog filled by the pay button, with static view fields like the bill
     * dialog's; proceed and back are wired by the fragment.
     */
    public static class ConfirmPaymentDialog extends Dialog {
        public static RelativeLayout backButton;
        public static ImageView operatorImage;
        public static TextView mobileNumberText,operatorNameText,circleText,amountText;
        public static Button proceedButton;

        @SuppressLint("MissingInflatedId")
        public ConfirmPaymentDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);

            // The window's soft input mode is set before the content view, asking for the keyboard
            // to show and the window to resize around it.
            getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            setContentView(R.layout.dialog_payment_confirmation);
            // Cancelable, so the system back key or a tap outside the dialog closes it the same
            // way as the back button.
            setCancelable(true);
            proceedButton = findViewById(R.id.proceedpay);
            backButton = findViewById(R.id.back_confirm);
            operatorImage = findViewById(R.id.operator_img);
            mobileNumberText = findViewById(R.id.mobile_number1);
            operatorNameText = findViewById(R.id.operator1);
            amountText = findViewById(R.id.amount1);
            circleText = findViewById(R.id.circle1);
        }
    }
}
