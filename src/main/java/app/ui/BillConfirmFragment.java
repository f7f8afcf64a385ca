/*
 * Confirms and pays a bill. readBill copies the bill out of ElectricityFragment's static fields,
 * and onCreateView builds the details text, pre-fills the amount and shows or hides the PIN row.
 * The pay button checks the inputs before calling pay, which picks the API call from
 * Mobile_Recharge.rechargeType. send runs that call asynchronously, stores the returned balance
 * and opens the receipt on success. Subclasses change only where the bill comes from (readBill)
 * and which call pays it (pay); onCreateView calls readBill right after inflating, before any of
 * its fields are read.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.bmddigital.Activity.Dynamic_operator;
import com.app.bmddigital.Activity.Mobile_Recharge;
import com.app.bmddigital.Activity.Thankyou_recharge;
import com.app.bmddigital.Dto.Request.bill_payment_req;
import com.app.bmddigital.Dto.Request.electricity_billPay_req;
import com.app.bmddigital.Dto.Request.fastag_billPay_req;
import com.app.bmddigital.Dto.Request.gas_billPay_req;
import com.app.bmddigital.Dto.Request.get_dthconn_dto;
import com.app.bmddigital.Dto.Request.insurance_billPay_req;
import com.app.bmddigital.Dto.Response.getmobilerechargeres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import java.util.HashMap;

import app.api.ApiService;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the bill ElectricityFragment fetched (or only the typed fields when the amount is typed by
 * hand), takes the amount and the PIN when it is on, and pays it through the service's pay call.
 */
public class BillConfirmFragment extends Fragment {
    /**
     * Copies of the bill fields, refilled by readBill on every onCreateView, so a later change to
     * the source statics is seen only when the view is rebuilt.
     */
    String customerName, dueDate, dueAmount, referenceId, billDate, billNumber, pinFlag;
    /**
     * Up to five typed fields; null or empty ones are left out of the details text but are still
     * sent as they are in the payment request.
     */
    String option1, option2, option3, option4, option5;
    /**
     * Read from the "Mypreference" preferences in onCreateView and sent in every payment request;
     * null when not stored.
     */
    String userId, tokenNumber;
    EditText amountInput, pinInput;
    RelativeLayout rootLayout;
    LoadingDialog loadingDialog;
    SharedPreferences preferences;

    /** The bill this confirmation shows. */
    protected void readBill() {
        customerName = ElectricityFragment.customerName;
        dueDate = ElectricityFragment.dueDate;
        dueAmount = ElectricityFragment.dueAmount;
        referenceId = ElectricityFragment.referenceId;
        billDate = ElectricityFragment.billDate;
        billNumber = ElectricityFragment.billNumber;
        // May be null or empty when no fetch happened; onCreateView then falls back to
        // DashboardFragment.transferPin.
        pinFlag = ElectricityFragment.transferPinFlag;
        option1 = ElectricityFragment.option1Value;
        option2 = ElectricityFragment.option2Value;
        option3 = ElectricityFragment.option3Value;
        option4 = ElectricityFragment.option4Value;
        option5 = ElectricityFragment.option5Value;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bill_confirm, container, false);
        // Must run before the details and amount below are built from its fields; subclasses
        // override it to read from a different source.
        readBill();
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        rootLayout = rootView.findViewById(R.id.rl);
        amountInput = rootView.findViewById(R.id.amt);
        pinInput = rootView.findViewById(R.id.pin);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        ((TextView) rootView.findViewById(R.id.operator)).setText(Dynamic_operator.operatorName);
        // Example: option1 "1234", option2 "" and no customer name give the details "1234"; the
        // trailing newline is dropped by the trim below.
        StringBuilder details = new StringBuilder();
        for (String value : new String[]{option1, option2, option3, option4, option5}) {
            if (value != null && !value.isEmpty()) details.append(value).append("\n");
        }
        // The bill block is added only when a fetch filled in a name; a hand-typed bill shows just
        // its option values.
        if (customerName != null && !customerName.isEmpty()) {
            details.append("Name: ").append(customerName)
                    .append("\nBill Number: ").append(billNumber)
                    .append("\nBill Date: ").append(billDate)
                    .append("\nDue Date: ").append(dueDate)
                    .append("\nDue Amount: \u20B9 ").append(dueAmount);
        }
        ((TextView) rootView.findViewById(R.id.details)).setText(details.toString().trim());

        // A fetched bill fills the amount; the DTH services charge the operator's service amount.
        if (dueAmount != null && !dueAmount.isEmpty()) {
            // The fetched amount is only a starting value, and the user can still edit it before
            // paying.
            amountInput.setText(dueAmount);
        } else if (Mobile_Recharge.rechargeType.contentEquals("DTHService") || Mobile_Recharge.rechargeType.contentEquals("DTHConnection")) {
            amountInput.setText(Dynamic_operator.serviceAmount);
        }
        // Without a fetch, the PIN setting is the one the home screen got.
        if (pinFlag == null || pinFlag.isEmpty()) pinFlag = DashboardFragment.transferPin;
        // Only the exact string "on" shows the PIN row; any other value, including "ON" or null,
        // hides it.
        if ("on".equals(pinFlag)) {
            rootView.findViewById(R.id.pinrl).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.pinrl).setVisibility(View.GONE);
            // A hidden PIN row still sends "0" as the PIN, and the length check on click is
            // skipped because pinFlag is not "on".
            pinInput.setText("0");
        }

        rootView.findViewById(R.id.login).setOnClickListener(view -> {
            NetworkUtils.hideKeyboard(getActivity());
            if (amountInput.getText().toString().isEmpty()) {
                MessageUtils.showMessage(rootLayout, "Enter Amount", getActivity());
            } else if (pinInput.getText().toString().length() < 4 && "on".equals(pinFlag)) {
                MessageUtils.showMessage(rootLayout, "Enter valid PIN", getActivity());
            } else if (!NetworkUtils.isNetworkAvailable(getContext())) {
                MessageUtils.showMessage(rootLayout, "No Internet Connection", getActivity());
            } else {
                // send's callback cancels the dialog on both an answer and a failure, so every
                // path after this show must end in send.
                loadingDialog.show();
                HashMap<String, String> header = new HashMap<>();
                // The auth key is read again from preferences on each click, unlike userId and
                // tokenNumber, which were cached when the view was built.
                header.put("Authentication", preferences.getString("authoKey", null));
                pay(RetrofitClientInstance.getClient().create(ApiService.class), header,
                        amountInput.getText().toString(), pinInput.getText().toString());
            }
        });
        return rootView;
    }

    /** Sends the payment through the pay call of the service on show. */
    protected void pay(ApiService api, HashMap<String, String> header, String amount, String pin) {
        // One payload is built the same way for every service and then wrapped in the request type
        // that each call takes.
        bill_payment_req.MOBILEAPPLICATION payment = new bill_payment_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId,
                option1, option2, option3, option4, option5, amount, referenceId, pin, tokenNumber);
        // contentEquals makes the match exact and case-sensitive; any type not listed, such as
        // Water or DTHService, falls through to billPayment.
        String service = Mobile_Recharge.rechargeType;
        if (service.contentEquals("Insurance")) {
            send(api.insurance(header, new insurance_billPay_req(payment)));
        } else if (service.contentEquals("Electricity")) {
            send(api.electricity_billpay(header, new electricity_billPay_req(payment)));
        } else if (service.contentEquals("Landline")) {
            // Landline reuses the electricity request wrapper but goes to its own call.
            send(api.landline(header, new electricity_billPay_req(payment)));
        } else if (service.contentEquals("GAS")) {
            send(api.gas(header, new gas_billPay_req(payment)));
        } else if (service.contentEquals("FASTag")) {
            send(api.fastag(header, new fastag_billPay_req(payment)));
        } else if (service.contentEquals("DTHConnection")) {
            send(api.dth_conn(header, new get_dthconn_dto(payment)));
        } else {
            // Water and DTH service: the generic bill payment
            send(api.billPayment(header, new bill_payment_req(payment)));
        }
    }

    /** On "Success" stores the new balance and opens the receipt; on "Fail" shows the message. */
    protected <T extends getmobilerechargeres_dto> void send(Call<T> call) {
        // Retrofit on Android delivers both callbacks on the main thread, so the views and dialog
        // can be touched here.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                loadingDialog.cancel();
                getmobilerechargeres_dto.MOBILEAPPLICATION r = response.body().getMOBILEAPPLICATION();
                // An answer other than "Success" or "Fail" only closes the dialog and shows no
                // message.
                if (r.getResponse().equals("Success")) {
                    // commit writes the balance synchronously before the receipt opens, so
                    // anything that reads currentBalance there sees the new value.
                    preferences.edit().putString("currentBalance", r.getCurrentBalance()).commit();
                    startActivity(receipt(getContext(), r));
                } else if (r.getResponse().equals("Fail")) {
                    MessageUtils.showMessage(rootLayout, r.getMessage(), getActivity());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A network failure only closes the dialog; no message is shown and the user can
                // press pay again.
                loadingDialog.cancel();
            }
        });
    }

    /** The receipt screen for a payment answer, with the extras the prepaid and postpaid forms send. */
    public static Intent receipt(Context context, getmobilerechargeres_dto.MOBILEAPPLICATION r) {
        // Static so that DthRechargeFields builds the same receipt after a DTH recharge.
        Intent intent = new Intent(context, Thankyou_recharge.class);
        intent.putExtra("currentBalance", r.getCurrentBalance());
        intent.putExtra("RequestAmount", r.getTransactionAmount());
        intent.putExtra("PaymentStatus", r.getRechargeStatus());
        intent.putExtra("TransactionId", r.getTransactionNumber());
        intent.putExtra("Mobile Number", r.getAccountNumber());
        // The date is the device clock in milliseconds when the answer arrived, not a time from
        // the server.
        intent.putExtra("date", System.currentTimeMillis());
        intent.putExtra("Message", r.getMessage());
        intent.putExtra("Crdr", r.getCrDrAmountt());
        return intent;
    }
}
