/*
 * Runs the prepaid mobile recharge screen: it looks up the operator and circle for a typed
 * 10-digit number, checks the form, shows a confirmation dialog and then sends the recharge
 * request. Typing the tenth digit calls fetchOperatorDetails, which refills Mobile_Recharge's
 * shared operator and circle lists, opid, sopid and pinStatus, and updates the operator and circle
 * labels. The recharge button checks fields through validateField in a fixed order, copies the
 * values into the static selected fields and opens PaymentConfirmationDialog. The dialog's proceed
 * button calls submitRecharge, which opens Thankyou_recharge on success. The auth key, user id and
 * token are read from preferences once per view, sent with both requests, and both replies store
 * the returned balance back in preferences.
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

import androidx.fragment.app.Fragment;

import com.app.bmddigital.Activity.Browse_plan;
import com.app.bmddigital.Activity.Mobile_Recharge;
import com.app.bmddigital.Activity.Thankyou_recharge;
import com.app.bmddigital.Activity.offers;
import com.app.bmddigital.Activity.operator;
import com.app.bmddigital.Dto.Request.get_opreq;
import com.app.bmddigital.Dto.Request.getmobilerecharge_dto;
import com.app.bmddigital.Dto.Response.getmobilerechargeres_dto;
import com.app.bmddigital.Dto.Response.getmoboperatorres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.utils.DebouncedClickListener;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

public class PrepaidRechargeFragment extends Fragment {
    /**
     * Snapshot of the form taken just before the confirmation dialog is shown. These are static,
     * so the values outlive this fragment instance until the next confirmation overwrites them.
     */
    public static String selectedMobile;
    public static String selectedAmount;
    public static String selectedState;
    public static String selectedOperator;
    View rootView;
    LoadingDialog progressDialog;
    SharedPreferences pref;
    RelativeLayout opeRLayout;
    RelativeLayout planRLayout;
    RelativeLayout rootLayout;
    /**
     * Static like the field views below, so each onCreateView replaces the reference with the view
     * from the newest inflated layout.
     */
    public static RelativeLayout pinLayout;
    String auth;
    /**
     * Set only when a lookup matches an operator. A lookup that reports no preselected operator
     * leaves the previous value in place.
     */
    public static String operatorIcon;
    public static TextView operatorTextView;
    public static TextView stateTextView;
    Button rechargeButton;
    String uid, token;
    /**
     * When the server reports the PIN as off, etpin holds "0", and submitRecharge sends that text
     * as the PIN.
     */
    public static TextInputEditText etmobile, etamount, etpin;
    TextInputLayout tilmobile;
    TextInputLayout tilamount;
    TextInputLayout tilpin;
    TextView planTextView;
    TextView offerTextView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateView has returned the root view, so getView() here is the
        // inflated layout that FontUtils walks.
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFonts((ViewGroup) getView());
    }

    /**
     * Dialog that shows the number, operator, circle and amount before payment. Its views live in
     * static fields filled by the constructor, so the fragment reaches them through the class
     * name. They stay null until one instance is built, and each new instance overwrites them.
     */
    public static class PaymentConfirmationDialog extends Dialog {
        public static Button proceedButton;
        public static RelativeLayout backButton;
        public static ImageView operatorImage;
        public static TextView mobileNumberText, operatorNameText, circleText, amountText;

        @SuppressLint("MissingInflatedId")
        public PaymentConfirmationDialog(Context context, int themeResId) {
            super(context, themeResId);
            // Asks for the keyboard when the dialog gains focus and resizes the dialog window
            // around it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setContentView(R.layout.dialog_payment_confirmation);
            setCancelable(true);

            // These lookups depend on setContentView having run just above. Without it they would
            // find no views.
            proceedButton = findViewById(R.id.proceedpay);
            backButton = findViewById(R.id.back_confirm);
            operatorImage = findViewById(R.id.operator_img);
            mobileNumberText = findViewById(R.id.mobile_number1);
            operatorNameText = findViewById(R.id.operator1);
            amountText = findViewById(R.id.amount1);
            circleText = findViewById(R.id.circle1);
        }
    }

    /**
     * One error label per form field. validateField shows the label for the failing field and
     * blanks the others.
     */
    TextView mobileErrorTextView, operatorErrorTextView, circleErrortv, amountErrorTextView, pinErrorTextView;
    PaymentConfirmationDialog confirmDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.prepaid_recharge, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Built here, before any listener is set, because its constructor fills the static
        // proceedButton and backButton fields that the listeners further down attach to.
        confirmDialog = new PaymentConfirmationDialog(getContext(), R.style.ThemeDialogCustom);

        operatorTextView = (TextView) rootView.findViewById(R.id.operator);
        stateTextView = (TextView) rootView.findViewById(R.id.statetv);
        opeRLayout = (RelativeLayout) rootView.findViewById(R.id.oprl);
        planRLayout = (RelativeLayout) rootView.findViewById(R.id.state);
        planTextView = (TextView) rootView.findViewById(R.id.plan);
        offerTextView = (TextView) rootView.findViewById(R.id.offer);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl);
        rechargeButton = (Button) rootView.findViewById(R.id.login);
        etmobile = (TextInputEditText) rootView.findViewById(R.id.mobile);
        etamount = (TextInputEditText) rootView.findViewById(R.id.amt);
        etpin = (TextInputEditText) rootView.findViewById(R.id.pin);
        pinLayout = (RelativeLayout) rootView.findViewById(R.id.pinrl);
        mobileErrorTextView = (TextView) rootView.findViewById(R.id.edit_mobile);
        operatorErrorTextView = (TextView) rootView.findViewById(R.id.edit_op);
        circleErrortv = (TextView) rootView.findViewById(R.id.edit_circle);
        amountErrorTextView = (TextView) rootView.findViewById(R.id.edit_amt);
        pinErrorTextView = (TextView) rootView.findViewById(R.id.edit_pin);
        tilmobile = (TextInputLayout) rootView.findViewById(R.id.layout_mob);
        tilamount = (TextInputLayout) rootView.findViewById(R.id.layout_amt);
        tilpin = (TextInputLayout) rootView.findViewById(R.id.layout_pin);

        // Credentials are read once per view creation. With the null defaults, a missing key
        // reaches the request headers and bodies as null.
        pref = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth = pref.getString("authoKey", null);
        uid = pref.getString("userId", null);
        token = pref.getString("tokenNumber", null);

        // Mobile_Recharge.titleText is a static view of the hosting activity. The title is set
        // again each time this view is created.
        Mobile_Recharge.titleText.setText("Prepaid Recharge");

        // Applies the PIN mode left by an earlier lookup. While pinStatus is null neither branch
        // runs, and the PIN row keeps the visibility set in the layout.
        if (Mobile_Recharge.pinStatus != null) {
            if (Mobile_Recharge.pinStatus.contentEquals("on")) {
                pinLayout.setVisibility(View.VISIBLE);
                etpin.setText("");
            }
            if (Mobile_Recharge.pinStatus.contentEquals("off")) {
                pinLayout.setVisibility(View.GONE);
                // With the PIN off, the field is filled with "0", so it is never empty and that
                // value goes into the recharge request.
                etpin.setText("0");
            }
        }

        etmobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A complete 10-digit number triggers the operator lookup
                if (s.length() == 10) {
                    // Only an exact length of 10 fires the lookup. Typing an eleventh digit does
                    // not, and deleting back to ten digits fires a new lookup. Any exception in
                    // this block is swallowed, and fetchOperatorDetails runs only if the steps
                    // before it finish without throwing.
                    try {
                        // The loading dialog stays up until a callback in fetchOperatorDetails
                        // cancels it.
                        progressDialog.show();
                        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden only while an editor is connected to the input
                        // method.
                        if (inputManager.isAcceptingText()) {
                            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                        }
                        fetchOperatorDetails();

                    } catch (Exception e) {
                    }
                }
            }
        });

        opeRLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the typed number to the operator picker, even when it is empty or short.
                // from_ is "Prepaid" here, with a capital letter, while the plan and offer links
                // send "prepaid".
                Intent intent = new Intent(getContext(), operator.class);
                intent.putExtra("cstNumber", etmobile.getText().toString());
                intent.putExtra("from_", "Prepaid");
                startActivity(intent);

            }
        });

        planRLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;

                // With no operator name yet, the operator picker opens in place of the plan
                // screen. Neither intent carries extras.
                if (operatorTextView.getText().toString().isEmpty()) {

                    intent = new Intent(getContext(), operator.class);
                } else {
                    intent = new Intent(getContext(), Browse_plan.class);

                }
                startActivity(intent);
            }
        });


        planTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkUtils.hideKeyboard(getActivity());

                // Checks run in order and only the first failure is shown. For example, "98765" is
                // not empty but is shorter than 10, so the user sees "Enter a valid mobile number"
                // and the operator and circle checks are skipped.
                if (etmobile.getText().toString().isEmpty()) {
                    MessageUtils.showMessage(rootLayout, "Enter mobile number", getActivity());
                } else if (etmobile.getText().toString().length() < 10) {
                    MessageUtils.showMessage(rootLayout, "Enter a valid mobile number", getActivity());
                } else if (Mobile_Recharge.opid.length() == 0) {
                    MessageUtils.showMessage(rootLayout, "Select Operator", getActivity());
                } else if (Mobile_Recharge.sopid.length() == 0) {
                    MessageUtils.showMessage(rootLayout, "Select Circle Code", getActivity());
                }
                // Handle plan selection based on network connectivity
                else if (NetworkUtils.isConnected(getContext())) {
                    Intent intent = new Intent(getContext(), Browse_plan.class);
                    // Browse_plan receives the number under "mobile", plus the keys plan and from_
                    // with exactly these strings.
                    intent.putExtra("plan", "plan_pre");
                    intent.putExtra("mobile", etmobile.getText().toString());
                    intent.putExtra("from_", "prepaid");
                    startActivity(intent);
                } else {
                    MessageUtils.showMessage(rootLayout, "No Internet Connection", getActivity());
                }
            }
        });
        offerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkUtils.hideKeyboard(getActivity());
                // Same four checks as the plan link. offers then opens with the number, but only
                // while the device is online.
                if (etmobile.getText().toString().isEmpty()) {
                    MessageUtils.showMessage(rootLayout, "Enter mobile number", getActivity());
                } else if (etmobile.getText().toString().length() < 10) {
                    MessageUtils.showMessage(rootLayout, "Enter a valid mobile number", getActivity());
                } else if (Mobile_Recharge.opid.length() == 0) {
                    MessageUtils.showMessage(rootLayout, "Select Operator", getActivity());
                } else if (Mobile_Recharge.sopid.length() == 0) {
                    MessageUtils.showMessage(rootLayout, "Select circle Code", getActivity());
                }
                // Handle offer selection based on network connectivity
                else if (NetworkUtils.isConnected(getContext())) {
                    Intent intent = new Intent(getContext(), offers.class);
                    intent.putExtra("mobile", etmobile.getText().toString());
                    intent.putExtra("from_", "prepaid");
                    startActivity(intent);
                } else {
                    MessageUtils.showMessage(rootLayout, "No Internet Connection", getActivity());
                }
            }
        });

        // Validation, the snapshot and the dialog display all run inside the click callback of
        // DebouncedClickListener, which is built with 1500L.
        rechargeButton.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View view) {
                NetworkUtils.hideKeyboard(getActivity());

                // An empty number is reported through validateField, which marks the mobile field.
                // Its false result is not needed because nothing else runs in this branch.
                if (etmobile.getText().toString().isEmpty()) {
                    validateField("mobile", etmobile.getText().toString());
                } else {
                    // Mobile_Recharge.pinStatus must be non-null here, because contentEquals is called
                    // on it. A successful operator lookup sets it to "on" or "off".
                    if (Mobile_Recharge.pinStatus.contentEquals("on")) {

                        // Validate fields when PIN is required
                        if (!validateField("mobile", etmobile.getText().toString())) return;
                        // Each check returns at its first failure, so only that field's error
                        // shows. A passing mobile check leaves older labels as they were; the
                        // non-empty oid check that follows clears them all and resets the borders.
                        if (!validateField("oid", Mobile_Recharge.opid.toString())) return;
                        if (!validateField("sid", Mobile_Recharge.sopid.toString())) return;
                        if (!validateField("amt", etamount.getText().toString())) return;
                        // The PIN must have at least 4 characters: "123" fails and "1234" passes.
                        // No upper limit or digit check is applied here.
                        if (!validateField("pin", etpin.getText().toString())) return;
                        // All fields are valid, show the confirmation dialog

                        // Set values to global static variables
                        selectedMobile = etmobile.getText().toString();
                        selectedAmount = etamount.getText().toString();
                        selectedState = stateTextView.getText().toString();
                        selectedOperator = operatorTextView.getText().toString();

                        // Load data into dialog views
                        confirmDialog.show();
                        PaymentConfirmationDialog.mobileNumberText.setText(selectedMobile);
                        PaymentConfirmationDialog.operatorNameText.setText(selectedOperator);
                        PaymentConfirmationDialog.amountText.setText(selectedAmount);
                        PaymentConfirmationDialog.circleText.setText(selectedState);
                        // Use Picasso to load the image into ImageView
                        Picasso.get().load("" + operatorIcon).into(PaymentConfirmationDialog.operatorImage);

                    } else {
                        // Validate fields when PIN is not required
                        if (!validateField("mobile", etmobile.getText().toString())) return;
                        // Reached for any pinStatus other than "on". The PIN is not checked here;
                        // with "off", etpin already holds "0" for the request.
                        if (!validateField("oid", Mobile_Recharge.opid)) return;
                        if (!validateField("sid", Mobile_Recharge.sopid)) return;
                        if (!validateField("amt", etamount.getText().toString())) return;


                        // Set values to global static variables
                        selectedMobile = etmobile.getText().toString();
                        selectedAmount = etamount.getText().toString();
                        selectedState = stateTextView.getText().toString();
                        selectedOperator = operatorTextView.getText().toString();

                        // Load data into dialog views
                        confirmDialog.show();
                        PaymentConfirmationDialog.mobileNumberText.setText(selectedMobile);
                        PaymentConfirmationDialog.operatorNameText.setText(selectedOperator);
                        PaymentConfirmationDialog.amountText.setText(selectedAmount);
                        PaymentConfirmationDialog.circleText.setText(selectedState);
                        // Use Picasso to load the image into ImageView
                        Picasso.get().load("" + operatorIcon).into(PaymentConfirmationDialog.operatorImage);

                    }
                }
            }
        });

        // The listener is attached to the static button set by the confirmDialog constructor. That
        // is why the dialog has to be created before this line.
        PaymentConfirmationDialog.proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submitRecharge only enqueues the call, so the dialog closes at once. The loading
                // dialog stays up until the response callback cancels it.
                if (NetworkUtils.isConnected(getContext())) {
                    progressDialog.show();
                    submitRecharge();
                    confirmDialog.dismiss();
                } else {
                    MessageUtils.showMessage(rootLayout, "No Internet Connection", getActivity());
                }
            }
        });

        PaymentConfirmationDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing leaves the form as it was, and no request is sent.
                confirmDialog.dismiss();
            }
        });


        return rootView;
    }

    /**
     * Asks the server for the operator and circle of the typed number. On Success, it rebuilds
     * Mobile_Recharge's shared lists and selection from the reply. The body carries uid, the
     * current number and token, and the auth key goes in an Authentication header.
     */
    private void fetchOperatorDetails() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", auth);
        ApiService service = RetrofitClientInstance.getClient().create(ApiService.class);
        get_opreq.MOBILEAPPLICATION lookupDetails = new get_opreq.MOBILEAPPLICATION(uid, etmobile.getText().toString(), token);
        get_opreq opreq = new get_opreq(lookupDetails);

        // enqueue returns at once. On Android, Retrofit delivers the callbacks below on the main
        // thread, so they may touch views.
        service.checkOperator(header, opreq)
                .enqueue(new Callback<getmoboperatorres_dto>() {
                    @Override
                    public void onFailure(Call<getmoboperatorres_dto> call, Throwable t) {
                        // A transport failure only closes the loading dialog. No message is shown,
                        // and the previous selection stays.
                        progressDialog.cancel();
                    }

                    @Override
                    public void onResponse(Call<getmoboperatorres_dto> call, Response<getmoboperatorres_dto> response) {
                        final getmoboperatorres_dto operatorResponse = response.body();
                        if (operatorResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                            // Clearing first stops a repeated lookup from appending to the lists
                            // left by the previous one.
                            if ((Mobile_Recharge.operators != null)) {
                                Mobile_Recharge.operators.clear();
                            }
                            if ((Mobile_Recharge.circles != null)) {
                                Mobile_Recharge.circles.clear();
                            }
                            // commit writes synchronously, so the stored balance is the one this
                            // reply reports before anything below runs.
                            pref.edit().putString("currentBalance", operatorResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                            // pinStatus changes only for "on" or "off". Any other value keeps the
                            // old mode and leaves the PIN field as it was.
                            if (operatorResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
                                Mobile_Recharge.pinStatus = operatorResponse.getMOBILEAPPLICATION().getIsTransferPin();
                                pinLayout.setVisibility(View.VISIBLE);
                                etpin.setText("");
                            }
                            if (operatorResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")) {
                                Mobile_Recharge.pinStatus = operatorResponse.getMOBILEAPPLICATION().getIsTransferPin();
                                pinLayout.setVisibility(View.GONE);
                                etpin.setText("0");
                            }
                            // Only operators whose type equals Mobile_Recharge.operatorType are kept; the
                            // circle list is copied in full.
                            for (int i = 0; i < operatorResponse.getMOBILEAPPLICATION().getRecord().size(); i++) {
                                if (operatorResponse.getMOBILEAPPLICATION().getRecord().get(i).getOperatorType().contentEquals(Mobile_Recharge.operatorType)) {
                                    Mobile_Recharge.operators.add(operatorResponse.getMOBILEAPPLICATION().getRecord().get(i));
                                }
                            }
                            for (int i = 0; i < operatorResponse.getMOBILEAPPLICATION().getStateList().size(); i++) {
                                Mobile_Recharge.circles.add(operatorResponse.getMOBILEAPPLICATION().getStateList().get(i));

                            }

                            // A selectOperator of "0" means no preselection: opid and the label
                            // are blanked, and the plan, offer and recharge checks then catch
                            // that. Otherwise every kept operator whose selectOperator matches is
                            // applied. The loop does not stop early, so with two matches the later
                            // one wins.
                            if (operatorResponse.getMOBILEAPPLICATION().getSelectOperator().contentEquals("0")) {
                                Mobile_Recharge.opid = "";
                                operatorTextView.setText("");
                            } else {
                                for (int i = 0; i < Mobile_Recharge.operators.size(); i++) {
                                    if (operatorResponse.getMOBILEAPPLICATION().getSelectOperator().contentEquals(Mobile_Recharge.operators.get(i).getSelectOperator())) {
                                        Mobile_Recharge.opid = Mobile_Recharge.operators.get(i).getOperatorId();
                                        operatorTextView.setText(Mobile_Recharge.operators.get(i).getOperatorName());
                                        operatorIcon = Mobile_Recharge.operators.get(i).getOperatorIcon();
                                    }
                                }
                            }
                            // The circle follows the same rule. "0" blanks sopid and the label;
                            // otherwise the last matching circle sets sopid and its name.
                            if (operatorResponse.getMOBILEAPPLICATION().getSelectState().contentEquals("0")) {
                                Mobile_Recharge.sopid = "";
                                stateTextView.setText("");
                            } else {
                                for (int i = 0; i < Mobile_Recharge.circles.size(); i++) {
                                    if (operatorResponse.getMOBILEAPPLICATION().getSelectState().contentEquals(Mobile_Recharge.circles.get(i).getSelectState())) {
                                        Mobile_Recharge.sopid = Mobile_Recharge.circles.get(i).getStateId();
                                        stateTextView.setText(Mobile_Recharge.circles.get(i).getStateName());
                                    }
                                }

                            }
                            // The loading dialog closes only after the lists and labels are
                            // filled.
                            progressDialog.cancel();

                        } else if (operatorResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                            // On Fail, the server message is shown. A response value other than
                            // Success or Fail takes neither branch.
                            progressDialog.cancel();
                            String msg = operatorResponse.getMOBILEAPPLICATION().getMessage();
                            MessageUtils.showMessage(rootLayout, msg, getActivity());

                        }
                    }
                });
    }


    /**
     * Sends the recharge with the current text of the number, amount and PIN fields and the opid
     * and sopid from the last lookup or picker. These are read at call time, not taken from the
     * selected snapshot. On Success, it opens Thankyou_recharge with details from the reply.
     */
    private void submitRecharge() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", auth);
        ApiService service = RetrofitClientInstance.getClient().create(ApiService.class);
        getmobilerecharge_dto.MOBILEAPPLICATION rechargeDetails = new getmobilerecharge_dto.MOBILEAPPLICATION(uid, etmobile.getText().toString(), Mobile_Recharge.opid,
                etamount.getText().toString(), Mobile_Recharge.sopid, etpin.getText().toString(), token);
        getmobilerecharge_dto recharge = new getmobilerecharge_dto(rechargeDetails);
        service.rechargeMobile(header, recharge)
                .enqueue(new Callback<getmobilerechargeres_dto>() {
                    @Override
                    public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                        progressDialog.cancel();
                    }

                    @Override
                    public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                        final getmobilerechargeres_dto rechargeResponse = response.body();
                        // As with the lookup, only the Success and Fail values are handled.
                        if (rechargeResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                            // The new balance is stored before the activity check, so it is saved
                            // even when the receipt screen is not opened.
                            pref.edit().putString("currentBalance", rechargeResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                            progressDialog.cancel();
                            // A screen left before the answer has no context to open the receipt from.
                            if (getActivity() == null) return;
                            Intent intent = new Intent(getContext(), Thankyou_recharge.class);
                            intent.putExtra("currentBalance", rechargeResponse.getMOBILEAPPLICATION().getCurrentBalance());
                            intent.putExtra("RequestAmount", rechargeResponse.getMOBILEAPPLICATION().getTransactionAmount());
                            intent.putExtra("PaymentStatus", rechargeResponse.getMOBILEAPPLICATION().getRechargeStatus());
                            intent.putExtra("TransactionId", rechargeResponse.getMOBILEAPPLICATION().getTransactionNumber());
                            intent.putExtra("Mobile Number", rechargeResponse.getMOBILEAPPLICATION().getAccountNumber());
                            // The receipt's date is the device clock when the reply arrived, in
                            // milliseconds since the epoch, not a time taken from the server.
                            intent.putExtra("date", System.currentTimeMillis());
                            intent.putExtra("Message", rechargeResponse.getMOBILEAPPLICATION().getMessage());
                            intent.putExtra("Crdr", rechargeResponse.getMOBILEAPPLICATION().getCrDrAmountt());
                            startActivity(intent);

                        } else if (rechargeResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                            progressDialog.cancel();
                            String msg = rechargeResponse.getMOBILEAPPLICATION().getMessage();
                            // Any exception raised while showing the failure message is caught and
                            // ignored.
                            try {
                                MessageUtils.showMessage(rootLayout, msg, getActivity());
                            } catch (Exception e) {

                            }
                        }
                    }
                });
    }

    /**
     * Checks one field by its type key (mobile, oid, sid, amt or pin), marks the error label and
     * border, and blanks the other labels; it returns true only when the value passes. An empty
     * value always fails, even for an unknown key. A non-empty mobile needs at least 10 characters
     * and a pin at least 4. Any other non-empty key passes and resets every label and the three
     * input borders to grey.
     */
    public boolean validateField(String type, String value) {
        // value must not be null, since isEmpty is called on it directly.
        if (value.isEmpty()) {
            // Handle different field types
            if (type.contentEquals("mobile")) {
                mobileErrorTextView.setTextColor(Color.RED);
                mobileErrorTextView.setVisibility(View.VISIBLE);
                mobileErrorTextView.setText("Enter the mobile number");
                // This reddish stroke is the shared error colour. The passing path at the end
                // resets strokes to rgb(169, 169, 169).
                tilmobile.setBoxStrokeColor(Color.rgb(230, 106, 106));
                // Focus is cleared and then requested again, so the failing field ends up focused.
                etmobile.clearFocus();
                etmobile.requestFocus();
                amountErrorTextView.setText("");
                circleErrortv.setText("");
                operatorErrorTextView.setText("");
                pinErrorTextView.setText("");
                return false;
            } else if (type.contentEquals("oid")) {
                operatorErrorTextView.setTextColor(Color.RED);
                operatorErrorTextView.setText("Select operator");
                operatorErrorTextView.setVisibility(View.VISIBLE);
                // The operator and circle rows are not text inputs, so they get a red border
                // drawable in place of a stroke colour.
                opeRLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                mobileErrorTextView.setText("");
                amountErrorTextView.setText("");
                circleErrortv.setText("");
                pinErrorTextView.setText("");
                return false;
            } else if (type.contentEquals("sid")) {
                circleErrortv.setTextColor(Color.RED);
                circleErrortv.setVisibility(View.VISIBLE);
                circleErrortv.setText("Select state");
                planRLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                mobileErrorTextView.setText("");
                amountErrorTextView.setText("");
                operatorErrorTextView.setText("");
                pinErrorTextView.setText("");
                return false;
            } else if (type.contentEquals("amt")) {
                amountErrorTextView.setText("Enter Amount");
                amountErrorTextView.setVisibility(View.VISIBLE);
                amountErrorTextView.setTextColor(Color.RED);
                etamount.clearFocus();
                etamount.requestFocus();
                tilamount.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobileErrorTextView.setText("");
                pinErrorTextView.setText("");
                circleErrortv.setText("");
                operatorErrorTextView.setText("");
                return false;
            } else if (type.contentEquals("pin")) {
                pinErrorTextView.setText("Enter PIN");
                pinErrorTextView.setVisibility(View.VISIBLE);
                pinErrorTextView.setTextColor(Color.RED);
                etpin.clearFocus();
                etpin.requestFocus();
                tilpin.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobileErrorTextView.setText("");
                amountErrorTextView.setText("");
                circleErrortv.setText("");
                operatorErrorTextView.setText("");
                return false;
            } else {
                // An empty value with an unrecognised key clears every label and still returns
                // false.
                mobileErrorTextView.setText("");
                amountErrorTextView.setText("");
                operatorErrorTextView.setText("");
                circleErrortv.setText("");
                pinErrorTextView.setText("");
                return false;
            }
        } else {
            // Non-empty input: check length of mobile number and PIN, otherwise clear error messages
            if (type.contentEquals("mobile")) {
                // For example, "98765" has 5 characters and fails, while "9876543210" passes. Only
                // the length is checked, and a passing number leaves the other labels untouched.
                if (value.length() < 10) {
                    mobileErrorTextView.setText("Enter valid mobile number");
                    tilmobile.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    etmobile.clearFocus();
                    etmobile.requestFocus();
                    mobileErrorTextView.setTextColor(Color.RED);
                    amountErrorTextView.setText("");
                    circleErrortv.setText("");
                    operatorErrorTextView.setText("");
                    pinErrorTextView.setText("");
                    return false;
                } else {
                    return true;
                }
            } else if (type.contentEquals("pin")) {
                // For example, "123" fails with "Enter valid PIN", while "1234" or longer returns
                // true without touching any label.
                if (value.length() < 4) {
                    pinErrorTextView.setText("Enter valid PIN");
                    pinErrorTextView.setTextColor(Color.RED);
                    etpin.clearFocus();
                    etpin.requestFocus();
                    amountErrorTextView.setText("");
                    operatorErrorTextView.setText("");
                    circleErrortv.setText("");
                    mobileErrorTextView.setText("");
                    tilpin.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    return false;
                } else {
                    return true;
                }
            } else {
                // Reached for non-empty oid, sid and amt values. For amt, any non-empty text
                // passes, with no numeric or range check here. The reset clears errors raised by
                // earlier calls in the same click.
                amountErrorTextView.setText("");
                circleErrortv.setText("");
                operatorErrorTextView.setText("");
                mobileErrorTextView.setText("");
                pinErrorTextView.setText("");
                tilmobile.setBoxStrokeColor(Color.rgb(169, 169, 169));
                tilamount.setBoxStrokeColor(Color.rgb(169, 169, 169));
                tilpin.setBoxStrokeColor(Color.rgb(169, 169, 169));
                return true;
            }
        }
    }


}
