/*
 * Collects the input fields an operator's bill lookup needs, validates them, and requests the bill
 * from the server before moving on to a confirmation screen. onCreateView builds one text field
 * per operator parameter from OperatorAdapter2.records at Dynamic_operator.selectedPosition. The
 * submit listener checks required fields against Dynamic_operator.operatorParams, copies each
 * field's text into the static option values by its tag, and calls fetchBill once the network is
 * up. On a "Success" reply fetchBill stores the balance in preferences, fills the public static
 * bill fields and has the hosting Mobile_Recharge load BillConfirmFragment2.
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

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

import app.adapters.OperatorAdapter2;
import app.api.ApiService;

import com.app.bmddigital.Activity.Dynamic_operator;
import com.app.bmddigital.Activity.Mobile_Recharge;
import com.app.bmddigital.Dto.Request.bill_fetch_req;
import com.app.bmddigital.Dto.Response.get_billFetch_res;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import java.util.HashMap;

public class ElectricityFragment2 extends Fragment {
    View rootView;
    LoadingDialog loadingDialog;
    TextView operatorText, planText, offerText;
    RelativeLayout operatorLayout, rootLayout;

    /**
     * These public statics are filled only by a successful bill fetch, and they keep the last
     * fetched bill until the next success overwrites them.
     */
    public static String isTransferPin;
    public static String customerName, dueDate, dueAmount, referenceId, billDate, billNumber;

    /**
     * Each option value is set only when a field carries the matching tag. An option the current
     * operator lacks keeps whatever an earlier submission stored, and all five go into every
     * request.
     */
    public static String option1Value = "";
    public static String option2Value = "";
    public static String option3Value = "";
    public static String option4Value = "";
    public static String option5Value = "";
    /**
     * These static view references are set in onCreateView and used by buildInputFields and the
     * submit listener; they point at the views of the most recently created instance.
     */
    public static LinearLayout dynamicLayout;

    public static Button submitButton;

    /**
     * These are parallel arrays of length count from buildInputFields, and index i in each belongs
     * to the same parameter.
     */
    TextInputLayout[] textInputLayouts;
    TextInputEditText[] textInputEditTexts;
    TextView[] validationTvs;
    Mobile_Recharge rechargeActivity;
    SharedPreferences prefs;
    String userId, tokenNumber, authKey;

    private void fetchBill() {
        // The request is built from the static option values and the preference values as they
        // stand at call time; "0" is passed as a fixed argument.
        bill_fetch_req.MOBILEAPPLICATION requestModel = new bill_fetch_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId, option1Value, option2Value, option3Value, option4Value, option5Value, "0", tokenNumber);
        HashMap<String, String> headers = new HashMap<>();
        // authKey comes from the "authoKey" preference and is null if that key was never stored.
        headers.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        // enqueue runs the request off the main thread and delivers the callbacks on the main
        // thread, which is why they touch the dialog and views directly.
        Call<get_billFetch_res> call = apiService.fetchLoanRepaymentBill(headers, new bill_fetch_req(requestModel));
        call.enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {
                get_billFetch_res billResponse = response.body();
                // Only an exact "Success" or "Fail" takes a branch; any other value only cancels
                // the dialog.
                if (billResponse.getMobileApplication().getResponse().equals("Success")) {
                    // commit writes synchronously, so the balance is saved before the next screen
                    // is loaded.
                    prefs.edit().putString("currentBalance", billResponse.getMobileApplication().getCurrentBalance().toString()).commit();
                    customerName = billResponse.getMobileApplication().getCustomername();
                    dueDate = billResponse.getMobileApplication().getDuedate();
                    dueAmount = billResponse.getMobileApplication().getDueamount();
                    referenceId = billResponse.getMobileApplication().getReferenceId();
                    billDate = billResponse.getMobileApplication().getBillDate();
                    billNumber = billResponse.getMobileApplication().getBillNumber();
                    referenceId = billResponse.getMobileApplication().getReferenceId();
                    // All statics are assigned before loadFragment, so they already hold this bill
                    // when the confirmation screen appears.
                    isTransferPin = billResponse.getMobileApplication().getIsTransferPin();
                    loadingDialog.cancel();
                    Fragment frag = new BillConfirmFragment2();
                    rechargeActivity.loadFragment(frag);
                } else if (billResponse.getMobileApplication().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String failureMessage = billResponse.getMobileApplication().getMessage();
                    try {
                        // Any exception thrown while showing the server's failure message is
                        // dropped; the dialog is already cancelled either way.
                        MessageUtils.showMessage(rootLayout, failureMessage, getActivity());

                    } catch (Exception e) {
                    }

                } else {
                    loadingDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                // A transport failure only hides the dialog; no message is shown and the fields
                // keep their text for another attempt.
                loadingDialog.cancel();
            }
        });
    }

    /**
     * Adds a field box, then a hidden validation text, for each of count parameters, so
     * dynamicLayout gains 2 * count children. operatorPosition must index
     * OperatorAdapter2.records, and that operator needs at least count parameters.
     */
    private void buildInputFields(int count, int operatorPosition) {
        // The arrays are replaced on each call, so only fields from the latest build are validated
        // and read.
        textInputLayouts = new TextInputLayout[count];
        textInputEditTexts = new TextInputEditText[count];
        validationTvs = new TextView[count];
        // for dynamic InputFields using Linearlayout and TextInputLayout, TextInputEditText, TextView
        int height = (int) (getResources().getDimension(com.app.bmddigital.R.dimen._50sdp));
        int topmargin = (int) (getResources().getDimension(com.app.bmddigital.R.dimen._15sdp));
        int sidemargin = (int) (getResources().getDimension(com.app.bmddigital.R.dimen._8sdp));

        for (int i = 0; i < count; i++) {
            // The wrapper applies the style to the box layout as it is constructed; the edit text
            // below uses the plain context.
            textInputLayouts[i] = new com.google.android.material.textfield.TextInputLayout(new ContextThemeWrapper((getContext()), com.app.bmddigital.R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams layoutParams;
            layoutParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, height);
            layoutParams.setMargins(0, topmargin, 0, 0);
            textInputLayouts[i].setLayoutParams(layoutParams);
            textInputLayouts[i].setHintTextAppearance(com.app.bmddigital.R.style.mytext);
            // Each box is added before its validation text, so dynamicLayout holds box0, text0,
            // box1, text1 and so on.
            dynamicLayout.addView(textInputLayouts[i]);


            textInputEditTexts[i] = new com.google.android.material.textfield.TextInputEditText(getContext());
            LinearLayout.LayoutParams layoutParamsForEditText = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParamsForEditText.setMargins(sidemargin, topmargin, sidemargin, 0);
            textInputEditTexts[i].setLayoutParams(layoutParamsForEditText);
            textInputEditTexts[i].setSingleLine(true);
            String maxLength = OperatorAdapter2.records.get(operatorPosition).getOperatorParams().get(i).getMaxLength();
            // maxLength must parse as an integer: "10" caps the field at ten characters, while a
            // non-numeric value throws NumberFormatException here.
            textInputEditTexts[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(maxLength))});
            textInputEditTexts[i].setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The submit listener later compares this field id tag with "option1" to "option5" to
            // decide where the text goes.
            textInputEditTexts[i].setTag(OperatorAdapter2.records.get(operatorPosition).getOperatorParams().get(i).getFieldId());
            textInputEditTexts[i].setHint(OperatorAdapter2.records.get(operatorPosition).getOperatorParams().get(i).getFieldName());
            textInputEditTexts[i].setTextSize(getContext().getResources().getDimension(com.app.bmddigital.R.dimen._6sdp));
            textInputEditTexts[i].setHintTextColor(getContext().getResources().getColor(com.app.bmddigital.R.color.grey));
            // mutate gives this field its own drawable state, so the black tint does not spread to
            // other views sharing the same background.
            textInputEditTexts[i].getBackground().mutate().setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), com.app.bmddigital.R.color.black), PorterDuff.Mode.SRC_ATOP);
            textInputLayouts[i].addView(textInputEditTexts[i]);


            // Now create TextView for validation like if condition is required then we create textview with null value and then change that value after clicking on button if condition is fill or not fill
            validationTvs[i] = new TextView(new ContextThemeWrapper(getContext(), com.app.bmddigital.R.style.textview));
            LinearLayout.LayoutParams layoutParamsForValidation = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsForValidation.setMargins(20, 12, 0, 0);
            validationTvs[i].setLayoutParams(layoutParamsForValidation);
            // It carries the same field id as its edit text, linking the pair.
            validationTvs[i].setTag(OperatorAdapter2.records.get(operatorPosition).getOperatorParams().get(i).getFieldId());
            validationTvs[i].setTextSize(getContext().getResources().getDimension(com.app.bmddigital.R.dimen._5sdp));
            validationTvs[i].setTextColor(getContext().getResources().getColor(com.app.bmddigital.R.color.red));
            dynamicLayout.addView(validationTvs[i]);
            // The validation text stays hidden until the submit listener finds this required field
            // empty.
            validationTvs[i].setVisibility(View.GONE);
        }
        // The button is shown even when count is 0; submitting then skips validation and fetches
        // with the stored option values.
        submitButton.setVisibility(View.VISIBLE);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FontUtils.applyFonts((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.app.bmddigital.R.layout.electricity, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        operatorText = rootView.findViewById(com.app.bmddigital.R.id.operator);
        operatorLayout = rootView.findViewById(com.app.bmddigital.R.id.oprl);
        planText = rootView.findViewById(com.app.bmddigital.R.id.plan);
        offerText = rootView.findViewById(com.app.bmddigital.R.id.offer);
        rootLayout = rootView.findViewById(com.app.bmddigital.R.id.rl);

        // dynamicLayout and submitButton must be assigned before buildInputFields runs, since it
        // adds children to one and shows the other.
        dynamicLayout = rootView.findViewById(com.app.bmddigital.R.id.dyn_ll);
        submitButton = rootView.findViewById(com.app.bmddigital.R.id.login);
        operatorText = rootView.findViewById(com.app.bmddigital.R.id.operator);
        operatorLayout = rootView.findViewById(com.app.bmddigital.R.id.oprl);
        // The cast assumes the host activity is Mobile_Recharge; any other host throws
        // ClassCastException.
        rechargeActivity = (Mobile_Recharge) getActivity();
        operatorText.setText(Dynamic_operator.operatorName);
        operatorText.setSelected(true);
        Mobile_Recharge.titleText.setText("Loan Repayment");

        //  **  Use Dynamic Textfield Which Values for Submission After Filling the Information  ** //

        buildInputFields(Dynamic_operator.paramCount, Dynamic_operator.selectedPosition);

        // Preferences are read after the fields are built but before any click can reach
        // fetchBill, which needs them.
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        // stored login token
        authKey = prefs.getString("authoKey", null);

        // stored userId
        userId = prefs.getString("userId", null);

        // stored tokenNumber
        tokenNumber = prefs.getString("tokenNumber", null);

        // Textinput Value onclick
        submitButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtils.hideKeyboard(getActivity());

                int validationError = 0;
                /* for Validation error: first check condition is present or not or dynamic textview Count
                 * after that Check Text is fill or not if not then give error otherwise null error
                 */
                if (dynamicLayout.getChildCount() > 0) {

                    // Entry i of Dynamic_operator.operatorParams must describe the same field as
                    // index i in the arrays built from OperatorAdapter2.records.
                    for (int i = 0; i < textInputEditTexts.length; i++) {
                        // Only the exact value "on" marks a field required; any other value skips
                        // the empty check.
                        if (Dynamic_operator.operatorParams.get(i).getIsRequired().contentEquals("on")) {
                            // Take three fields with the second required and empty. Field 0 passes
                            // or is cleared, field 1 raises validationError to 1 and shows "Enter
                            // the " plus its name, and the loop breaks before field 2.
                            if (textInputEditTexts[i].getText().toString().length() == 0) {
                                validationError++;
                                validationTvs[i].setVisibility(View.VISIBLE);
                                textInputLayouts[i].setBoxStrokeColor(Color.rgb(230, 106, 106));
                                textInputEditTexts[i].clearFocus();
                                // Clearing and then requesting focus moves the cursor to the empty
                                // field.
                                textInputEditTexts[i].requestFocus();
                                validationTvs[i].setText("Enter the " + Dynamic_operator.operatorParams.get(i).getFieldName());
                                String fieldName = Dynamic_operator.operatorParams.get(i).getFieldName();
                                if (!fieldName.matches(Dynamic_operator.operatorParams.get(i).getFieldName())) {
                                    validationTvs[i].setText("");
                                }
                                // This resets the stroke and message text of every field that now
                                // has text, including ones flagged on an earlier click; their
                                // validation views stay visible with empty text.
                                for (int clear = 0; clear < validationTvs.length; clear++) {

                                    if (textInputEditTexts[clear].getText().toString().length() != 0) {
                                        textInputLayouts[clear].setBoxStrokeColor(Color.rgb(169, 169, 169));
                                        validationTvs[clear].setText("");
                                    }
                                }
                            } else {
                                validationTvs[i].setText("");
                                textInputLayouts[i].setBoxStrokeColor(Color.rgb(169, 169, 169));
                            }

                        }
                        // Stopping at the first error means only one empty required field is
                        // flagged per click.
                        if (validationError > 0) {
                            break;
                        }
                    }


                }
                /* No validation Error means inputted value correct
                 * then copy each field's text into the option value matching its tag
                 * and send it for submission to server
                 * */
                if (validationError == 0) {
                    // The loop runs over operatorParams.size(), so that size must not exceed the
                    // number of built fields, or indexing the arrays throws.
                    for (int k = 0; k < Dynamic_operator.operatorParams.size(); k++) {
                        // A tag outside option1 to option5 leaves every option value unchanged.
                        if (textInputEditTexts[k].getTag().toString().contentEquals("option1")) {
                            option1Value = textInputEditTexts[k].getText().toString();
                        } else if (textInputEditTexts[k].getTag().toString().contentEquals("option2")) {
                            option2Value = textInputEditTexts[k].getText().toString();
                        } else if (textInputEditTexts[k].getTag().toString().contentEquals("option3")) {
                            option3Value = textInputEditTexts[k].getText().toString();
                        } else if (textInputEditTexts[k].getTag().toString().contentEquals("option4")) {
                            option4Value = textInputEditTexts[k].getText().toString();
                        } else if (textInputEditTexts[k].getTag().toString().contentEquals("option5")) {
                            option5Value = textInputEditTexts[k].getText().toString();
                        }


                    }
                    // Without a network only a message is shown; no dialog appears and no request
                    // is sent.
                    if (!(NetworkUtils.isNetworkAvailable(getContext())))

                    {
                        MessageUtils.showMessage(rootLayout, "No Internet Connection", getActivity());

                    } else {  //   ** Calling The Http Fetch Bill method Which fetches Data and Match Condition true and Route the Fragment  **    //

                        // The dialog is shown before the request, and each callback branch cancels
                        // it.
                        loadingDialog.show();
                        fetchBill();


                    }
                }

            }
        });

        return rootView;
    }
}
