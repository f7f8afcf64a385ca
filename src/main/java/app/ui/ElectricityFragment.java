/*
 * Builds an electricity bill form whose input rows come from the selected operator's parameter
 * list, then checks and collects what the user typed. The submit handler checks required rows in
 * order and stops at the first empty one, then copies each row's text into a static option slot
 * chosen by the row's tag. Depending on the activity's bill-fetch mode it either asks the server
 * for bill details or opens the confirmation screen directly. Static fields carry the entered
 * values and the fetched bill details, so the confirmation screen can read them from this class.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.adapters.OperatorAdapter2;
import app.api.ApiService;

import com.app.bmddigital.Activity.Dynamic_operator;
import com.app.bmddigital.Activity.Mobile_Recharge;
import com.app.bmddigital.Dto.Request.bill_fetch_req;
import com.app.bmddigital.Dto.Response.get_billFetch_res;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

/**
 * Hosted only by Mobile_Recharge, since onCreateView casts the activity to that type; any other
 * host throws ClassCastException.
 */
public class ElectricityFragment extends Fragment {

    View rootView;

    TextView operatorText;
    RelativeLayout operatorLayout, snackbarParent;
    LoadingDialog progressDialog;
    TextView planText, offerText;
    Mobile_Recharge host;
    /**
     * These three arrays are parallel: index i of each belongs to the same dynamic row, and all
     * are sized by buildDynamicFields.
     */
    TextInputLayout[] inputLayouts;
    TextInputEditText[] inputFields;
    TextView[] errorViews;
    String authKey, userId, tokenNumber;
    /**
     * Static so other classes can reach the form container and button; they point at the views of
     * the most recent onCreateView.
     */
    public static LinearLayout dynamicLayout;
    public static Button submitButton;
    /**
     * Static values shared with later screens; onCreateView resets them to empty each time the
     * view is created, so a new form never shows a previous bill.
     */
    public static String
            option1Value = "", option2Value = "", option3Value = "", option4Value = "", option5Value = "",
            customerName, dueDate, dueAmount, referenceId, billDate, billNumber, transferPinFlag;
    SharedPreferences preferences;

    /**
     * getView() is non-null here because onCreateView has already returned rootView, so fonts
     * reach the dynamic rows too.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFonts((ViewGroup) getView());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.electricity, container, false);
        FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);


        operatorText = rootView.findViewById(R.id.operator);
        operatorLayout = rootView.findViewById(R.id.oprl);
        planText = (TextView) rootView.findViewById(R.id.plan);
        offerText = (TextView) rootView.findViewById(R.id.offer);
        snackbarParent = rootView.findViewById(R.id.rl);
        dynamicLayout = rootView.findViewById(R.id.dyn_ll);
        submitButton = rootView.findViewById(R.id.login);

        operatorText = rootView.findViewById(R.id.operator);
        operatorLayout = rootView.findViewById(R.id.oprl);

        // Kept for loading the next fragment and for making the bill-fetch call through the
        // activity.
        host = (Mobile_Recharge) getActivity();

        operatorText.setText(Dynamic_operator.operatorName);
        operatorText.setSelected(true);

        // Sets the title through the activity's static views, so that activity must have filled
        // them before this fragment is created.
        Mobile_Recharge.titleText.setText(Mobile_Recharge.billTitle);

        customerName = "";
        dueAmount = "";
        dueDate = "";
        referenceId = "";
        billDate = "";
        billNumber = "";
        transferPinFlag = "";
        option1Value = "";
        option2Value = "";
        option3Value = "";
        option4Value = "";
        option5Value = "";

        // Must run after dynamicLayout and submitButton are assigned, because it adds rows to the
        // first and makes the second visible.
        buildDynamicFields(Dynamic_operator.paramCount, Dynamic_operator.selectedPosition);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Any of these may be null if never saved; they are passed as they are to the fetch
        // request.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtils.hideKeyboard(getActivity());

                // Validate required fields; stops at the first empty one
                int childCount = dynamicLayout.getChildCount();
                // Counts empty required rows; because of the break below it never gets past 1.
                int missingCount = 0;
                // With no rows built, missingCount stays 0 and the values are collected without
                // any validation.
                if (childCount > 0) {
                    missingCount = 0;
                    // Row i is checked against Dynamic_operator.operatorParams.get(i), so that
                    // list must have the same order and at least as many entries as the rows built
                    // from OperatorAdapter2.records.
                    for (int i = 0; i < inputFields.length; i++) {
                        if (Dynamic_operator.operatorParams.get(i).getIsRequired().contentEquals("on")) {
                            if (inputFields[i].getText().toString().length() == 0) {
                                errorViews[i].setVisibility(View.VISIBLE);
                                // A red outline marks the empty row; grey (169,169,169) is the
                                // normal outline restored elsewhere.
                                inputLayouts[i].setBoxStrokeColor(Color.rgb(230, 106, 106));
                                inputFields[i].clearFocus();
                                inputFields[i].requestFocus();
                                errorViews[i].setText("Enter the " + Dynamic_operator.operatorParams.get(i).getFieldName());
                                if (Dynamic_operator.operatorParams.get(i).getFieldName().matches(Dynamic_operator.operatorParams.get(i).getFieldName())) {
                                } else {
                                    errorViews[i].setText("");
                                }

                                // Clears the red outline and error text on every row that now has
                                // text, so marks left from earlier attempts disappear; the error
                                // view itself stays visible with empty text.
                                for (int j = 0; j < errorViews.length; j++) {
                                    if (inputFields[j].getText().toString().length() != 0) {
                                        inputLayouts[j].setBoxStrokeColor(Color.rgb(169, 169, 169));
                                        errorViews[j].setText("");
                                    }
                                }
                                missingCount++;
                            } else {
                                errorViews[i].setText("");
                                inputLayouts[i].setBoxStrokeColor(Color.rgb(169, 169, 169));
                            }

                        }
                        // Example: with three required rows where the second is empty, row one is
                        // cleared, row two is flagged, and row three is not checked on this click.
                        if (missingCount > 0) {
                            break;
                        }
                    }
                }
                if (missingCount == 0) {
                    // Collect the entered values by their field tag
                    for (int k = 0; k < Dynamic_operator.operatorParams.size(); k++) {
                        if (inputFields[k].getTag().toString().contentEquals("option1")) {
                            option1Value = inputFields[k].getText().toString();
                        } else if (inputFields[k].getTag().toString().contentEquals("option2")) {
                            option2Value = inputFields[k].getText().toString();
                        } else if (inputFields[k].getTag().toString().contentEquals("option3")) {
                            option3Value = inputFields[k].getText().toString();
                        } else if (inputFields[k].getTag().toString().contentEquals("option4")) {
                            option4Value = inputFields[k].getText().toString();
                        } else if (inputFields[k].getTag().toString().contentEquals("option5")) {
                            option5Value = inputFields[k].getText().toString();
                        }
                    }
                    // "off": fetch the bill first; "on": go straight to confirmation
                    if (Mobile_Recharge.billFetchMode.contentEquals("off")) {
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            // The dialog is shown before the call; the callback cancels it on
                            // failure, on a null body, and on every response value.
                            progressDialog.show();
                            fetchBill();
                        } else
                            MessageUtils.showMessage(snackbarParent, "No Internet Connection", getActivity());
                    } else {
                        // Any mode other than "off" or "on" makes the click do nothing after
                        // collecting values.
                        if (Mobile_Recharge.billFetchMode.contentEquals("on")) {
                            Fragment fragment = new BillConfirmFragment();
                            host.loadFragment(fragment);
                        }
                    }
                }
            }
        });


        return rootView;
    }

    /**
     * Sends the collected option values with the stored user id and token, and handles the reply
     * on Retrofit's callback; on Android this runs on the main thread, so views can be touched
     * directly.
     */
    private void fetchBill() {

        HashMap<String, String> header = new HashMap<>();

        // The stored auth key goes in a header named "Authentication"; if none was saved the value
        // is null.
        header.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        // Reads the static option values, so it must run after the submit handler has collected
        // them.
        bill_fetch_req.MOBILEAPPLICATION mobileapplication = new bill_fetch_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId, option1Value, option2Value, option3Value, option4Value, option5Value, "0", tokenNumber);
        host.fetchBill(apiService, header, new bill_fetch_req(mobileapplication)).enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {
                // A reply with no body (an HTTP error status goes to onFailure) also just closes
                // the dialog.
                get_billFetch_res billResponse = response.body();
                if (billResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                // Only "Success" and "Fail" are handled; any other response text just closes the
                // dialog with no message.
                if (billResponse.getMobileApplication().getResponse().equals("Success")) {
                    // commit() writes the new balance synchronously, so it is saved before the
                    // confirmation screen opens.
                    preferences.edit().putString("currentBalance", billResponse.getMobileApplication().getCurrentBalance().toString()).commit();
                    // These statics are what the confirmation screen receives; they are set before
                    // loadFragment so they are ready when it is created.
                    customerName = billResponse.getMobileApplication().getCustomername();
                    dueDate = billResponse.getMobileApplication().getDuedate();
                    dueAmount = billResponse.getMobileApplication().getDueamount();
                    referenceId = billResponse.getMobileApplication().getReferenceId();
                    billDate = billResponse.getMobileApplication().getBillDate();
                    billNumber = billResponse.getMobileApplication().getBillNumber();
                    transferPinFlag = billResponse.getMobileApplication().getIsTransferPin();
                    progressDialog.cancel();

                    Fragment fragment = new BillConfirmFragment();

                    host.loadFragment(fragment);
                } else if (billResponse.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String msg = billResponse.getMobileApplication().getMessage();
                    // Any exception thrown while showing the failure message is ignored, so the
                    // callback ends quietly.
                    try {
                        MessageUtils.showMessage(snackbarParent, msg, getActivity());
                    } catch (Exception e) {
                    }
                } else {
                    progressDialog.cancel();
                }
            }
        });
    }

    /**
     * Adds two views per parameter to dynamicLayout, an input box and then its error line, so
     * three parameters give six children. Row settings come from OperatorAdapter2.records at
     * operatorPosition.
     */
    private void buildDynamicFields(int numFields, int operatorPosition) {
        inputLayouts = new TextInputLayout[numFields];
        inputFields = new TextInputEditText[numFields];
        errorViews = new TextView[numFields];

        // Sizes are read from dimension resources in pixels; every input box gets the same fixed
        // height.
        int desiredHeight = (int) getResources().getDimension(R.dimen._50sdp);
        int topMargin = (int) getResources().getDimension(R.dimen._15sdp);
        int horizontalMargin = (int) getResources().getDimension(R.dimen._8sdp);

        for (int i = 0; i < numFields; i++) {
            // The themed context gives the outlined input box its login style.
            inputLayouts[i] = new TextInputLayout(new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, desiredHeight);
            layoutParams.setMargins(0, topMargin, 0, 0);
            inputLayouts[i].setLayoutParams(layoutParams);
            inputLayouts[i].setHintTextAppearance(R.style.mytext);
            dynamicLayout.addView(inputLayouts[i]);

            inputFields[i] = new TextInputEditText(getContext());
            LinearLayout.LayoutParams layoutParamsField = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParamsField.setMargins(horizontalMargin, topMargin, horizontalMargin, 0);
            inputFields[i].setLayoutParams(layoutParamsField);
            inputFields[i].setSingleLine(true);
            // The server-supplied maximum length must be an integer string, or parseInt throws
            // NumberFormatException and the form is not built.
            int maxLength = Integer.parseInt(OperatorAdapter2.records.get(operatorPosition).getOperatorParams().get(i).getMaxLength());
            InputFilter[] inputFilters = new InputFilter[1];
            inputFilters[0] = new InputFilter.LengthFilter(maxLength);
            inputFields[i].setFilters(inputFilters);
            // This input type turns off keyboard suggestions and autocorrect for account-style
            // entries.
            inputFields[i].setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // The field id set as tag is what the submit handler matches against "option1" to
            // "option5".
            inputFields[i].setTag(OperatorAdapter2.records.get(operatorPosition).getOperatorParams().get(i).getFieldId());
            inputFields[i].setHint(OperatorAdapter2.records.get(operatorPosition).getOperatorParams().get(i).getFieldName());
            inputFields[i].setTextSize(getContext().getResources().getDimension(R.dimen._6sdp));
            inputFields[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));
            // mutate() gives this field its own background drawable, so tinting it black does not
            // change other views sharing that drawable.
            inputFields[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);
            inputLayouts[i].addView(inputFields[i]);


            errorViews[i] = new TextView(new ContextThemeWrapper(getContext(), R.style.textview));
            LinearLayout.LayoutParams layoutParamsError = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, unlike the resource dimensions used above.
            layoutParamsError.setMargins(20, 12, 0, 0);
            errorViews[i].setLayoutParams(layoutParamsError);
            errorViews[i].setTag(OperatorAdapter2.records.get(operatorPosition).getOperatorParams().get(i).getFieldId());
            errorViews[i].setTextSize(getContext().getResources().getDimension(R.dimen._5sdp));
            errorViews[i].setTextColor(getContext().getResources().getColor(R.color.red));
            dynamicLayout.addView(errorViews[i]);
            // Error lines start hidden; the submit handler makes a line visible only when its
            // required row is empty.
            errorViews[i].setVisibility(View.GONE);
        }
        // The submit button is shown only once the rows exist; with zero parameters it still
        // appears and the form submits with no checks.
        submitButton.setVisibility(View.VISIBLE);

    }


}
