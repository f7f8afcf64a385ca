/*
 * Sends one AEPS request at a time from a single form. The operator picks a service with the radio
 * group, which also shows or hides the amount field, picks a bank through SelectBank for a result,
 * and taps Scan to start the scanner's capture intent. Each capture result goes to send, which
 * builds the request from the current form, chooses the endpoint from the checked radio button and
 * shows the answer, with a mini-statement list when one comes back. Nothing is sent without a new
 * capture, and bankId stays null until a bank has been picked.
 */
package com.app.bmddigital.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Request.AepsBalReq;
import com.app.bmddigital.Dto.Response.AepsResponse;
import com.app.bmddigital.Network.RetrofitClientInstanceAeps;
import com.app.bmddigital.R;

import java.util.HashMap;

import app.adapters.MiniStatementAdapter;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * AEPS services for a customer's Aadhaar number, mobile and bank: balance enquiry, mini
 * statement, cash withdrawal and Aadhaar pay. The bank is picked in SelectBank; the customer's
 * fingerprint comes from the RD service of the attached scanner, and its PID data goes with the
 * request through the AEPS client.
 */
public class activity_aeps extends AppCompatActivity {
    /** The capture intent of a UIDAI registered-device fingerprint service. */
    public static final String CAPTURE_ACTION = "in.gov.uidai.rdservice.fp.CAPTURE";
    /**
     * Sent unchanged as the PID_OPTIONS extra of every capture request; the capture service, not
     * this class, reads the XML fields.
     */
    static final String PID_OPTIONS = "<?xml version=\"1.0\"?><PidOptions ver=\"1.0\">"
            + "<Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\""
            + " timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\" /></PidOptions>";
    /**
     * Request codes that onActivityResult uses to tell a returned bank pick from a fingerprint
     * capture.
     */
    static final int PICK_BANK = 1, CAPTURE = 2;

    RadioGroup serviceGroup;
    EditText aadhaarEdit, mobileEdit, amountEdit;
    TextView bankText, resultText;
    Button scanButton;
    RecyclerView statementList;
    /** Set when a bank comes back from SelectBank. */
    String bankId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps);
        serviceGroup = findViewById(R.id.aeps_service);
        aadhaarEdit = findViewById(R.id.aeps_aadhaar);
        mobileEdit = findViewById(R.id.aeps_mobile);
        amountEdit = findViewById(R.id.aeps_amount);
        bankText = findViewById(R.id.aeps_bank);
        resultText = findViewById(R.id.aeps_result);
        scanButton = findViewById(R.id.aeps_scan);
        statementList = findViewById(R.id.aeps_statement);
        statementList.setLayoutManager(new LinearLayoutManager(this));

        // Only cash withdrawal and Aadhaar pay move money, so only they ask for an amount.
        serviceGroup.setOnCheckedChangeListener((group, checkedId) -> amountEdit.setVisibility(
                checkedId == R.id.aeps_withdrawal || checkedId == R.id.aeps_aadhaar_pay ? View.VISIBLE : View.GONE));
        // Started for a result, so the chosen bank comes back through onActivityResult under
        // PICK_BANK.
        bankText.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectBank.class), PICK_BANK));
        scanButton.setOnClickListener(v -> {
            Intent capture = new Intent(CAPTURE_ACTION);
            capture.putExtra("PID_OPTIONS", PID_OPTIONS);
            try {
                // An implicit intent that any installed app handling the capture action can
                // answer; when no such app exists, the catch below shows a message instead of
                // letting the exception end the activity.
                startActivityForResult(capture, CAPTURE);
            } catch (ActivityNotFoundException e) {
                resultText.setText(R.string.aeps_no_scanner);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture ends here, leaving bankId as it was and sending nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PICK_BANK) {
            bankId = data.getStringExtra("bankId");
            bankText.setText(data.getStringExtra("bankName"));
        } else if (requestCode == CAPTURE) {
            // Every successful capture goes straight to send, so each scan issues exactly one
            // request with the form as it stands at that moment.
            send(data.getStringExtra("PID_DATA"));
        }
    }

    /** Sends the chosen service with the scanner's PID data and shows the answer. */
    private void send(String pidData) {
        SharedPreferences prefs = getSharedPreferences("Mypreference", MODE_PRIVATE);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", prefs.getString("authoKey", null));
        int service = serviceGroup.getCheckedRadioButtonId();
        // A hidden amount field sends "0", so text left over from a withdrawal is ignored for a
        // balance enquiry or a statement.
        String amount = amountEdit.getVisibility() == View.VISIBLE ? amountEdit.getText().toString() : "0";
        AepsBalReq request = new AepsBalReq(new AepsBalReq.MOBILEAPPLICATION(prefs.getString("userId", null),
                prefs.getString("tokenNumber", null), aadhaarEdit.getText().toString(),
                mobileEdit.getText().toString(), bankId, amount, pidData));

        ApiService client = RetrofitClientInstanceAeps.getAepsClient().create(ApiService.class);
        Call<AepsResponse> call;
        // Balance enquiry is the fallback, and it is also used when no radio button is checked,
        // because getCheckedRadioButtonId then returns -1.
        if (service == R.id.aeps_statement_option) {
            call = client.ministatement(headers, request);
        } else if (service == R.id.aeps_withdrawal) {
            call = client.cashWithdrawal(headers, request);
        } else if (service == R.id.aeps_aadhaar_pay) {
            call = client.aadhaarPay(headers, request);
        } else {
            call = client.balanceInquiry(headers, request);
        }
        // The previous result and statement are cleared before the call, so an old answer does not
        // stay on screen beside a new request.
        resultText.setText(R.string.aeps_wait);
        statementList.setAdapter(null);
        call.enqueue(new Callback<AepsResponse>() {
            @Override
            public void onResponse(Call<AepsResponse> call, Response<AepsResponse> response) {
                AepsResponse.MOBILEAPPLICATION answer = response.body().getMOBILEAPPLICATION();
                if (answer.getResponse().equals("Success")) {
                    // Every Success shows the balance, formatted through a string resource that
                    // takes the amount as its argument.
                    resultText.setText(answer.getMessage() + "\n" + getString(R.string.aeps_balance, answer.getBalanceAmount()));
                    // A statement list is shown only when the answer carries one; otherwise the
                    // list stays as it was cleared before the call.
                    if (answer.getDataList() != null) {
                        statementList.setAdapter(new MiniStatementAdapter(activity_aeps.this, answer.getDataList()));
                    }
                } else {
                    resultText.setText(answer.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AepsResponse> call, Throwable t) {
                // A request failure shows the exception's message in the same result view.
                resultText.setText(t.getMessage());
            }
        });
    }
}
