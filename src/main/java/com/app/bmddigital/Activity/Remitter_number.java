/*
 * Runs the sender step of a money transfer with three buttons that share the mobile field: Proceed
 * looks the number up, Get OTP asks the server to send a code, and Register submits the name and
 * OTP. Each click checks its inputs and connectivity, shows the loading dialog and starts one
 * asynchronous request, and the callbacks cancel the dialog. A successful registration chains
 * straight into another lookup. Only a successful lookup stores the number in the static
 * remitterMobile and replaces this screen with Beneficiary_list.
 */
package com.app.bmddigital.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;

import com.app.bmddigital.Dto.Request.remitterDetails_dto;
import com.app.bmddigital.Dto.Request.remitter_otp_dto;
import com.app.bmddigital.Dto.Request.remittter_reg_dto;
import com.app.bmddigital.Dto.Response.remitterOtpres_dto;
import com.app.bmddigital.Dto.Response.remitter_detailsres_dto;
import com.app.bmddigital.Dto.Response.remitter_regres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

/**
 * Money transfer starts here: the sender's mobile is looked up, and a sender the server does not
 * know is registered with the OTP sent to that mobile. A known sender opens Beneficiary_list.
 */
public class Remitter_number extends AppCompatActivity {

    // Read by BeneficiaryAdapter for every transfer, verify and delete request.
    public static String remitterMobile;

    RelativeLayout rootLayout;
    EditText mobileEdit, nameEdit, otpEdit;
    Button proceedButton, otpButton, registerButton;
    LinearLayout registerLayout;
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    /**
     * Read once in onCreate from the preference file the other screens use; each is null when its
     * key is absent.
     */
    String authKey, userId, tokenNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remitter_number);
        rootLayout = findViewById(R.id.rl);
        mobileEdit = findViewById(R.id.mobile);
        nameEdit = findViewById(R.id.name);
        otpEdit = findViewById(R.id.otp);
        proceedButton = findViewById(R.id.proceed);
        otpButton = findViewById(R.id.getotp);
        registerButton = findViewById(R.id.register);
        registerLayout = findViewById(R.id.registerll);
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Only an empty field is rejected; any other text, of any length, goes to the server as
        // typed.
        proceedButton.setOnClickListener(v -> {
            if (mobileEdit.getText().toString().isEmpty())
                MessageUtils.showMessage(rootLayout, "Enter the mobile number", this);
            else if (NetworkUtils.isNetworkAvailable(this)) {
                progressDialog.show();
                findSender();
            } else
                MessageUtils.showMessage(rootLayout, "No Internet Connection", this);
        });
        // Get OTP checks only connectivity; the mobile field is read as it stands when the request
        // is built.
        otpButton.setOnClickListener(v -> {
            if (NetworkUtils.isNetworkAvailable(this)) {
                progressDialog.show();
                sendOtp();
            } else
                MessageUtils.showMessage(rootLayout, "No Internet Connection", this);
        });
        // The name is checked before the OTP, so when both are empty only the name message
        // appears; the mobile field is not checked here.
        registerButton.setOnClickListener(v -> {
            if (nameEdit.getText().toString().isEmpty())
                MessageUtils.showMessage(rootLayout, "Enter the sender name", this);
            else if (otpEdit.getText().toString().isEmpty())
                MessageUtils.showMessage(rootLayout, "Enter OTP", this);
            else if (NetworkUtils.isNetworkAvailable(this)) {
                progressDialog.show();
                registerSender();
            } else
                MessageUtils.showMessage(rootLayout, "No Internet Connection", this);
        });
    }

    /**
     * A new map is built for each request, so no two calls share one.
     */
    private HashMap<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        return headers;
    }

    /** A known sender opens the beneficiary list; any other answer shows its message and the registration form. */
    private void findSender() {
        // Captured here so that remitterMobile gets exactly the number that was looked up, even if
        // the field is edited before the answer arrives.
        String mobile = mobileEdit.getText().toString();
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        remitterDetails_dto request = new remitterDetails_dto(new remitterDetails_dto.MOBILEAPPLICATION(userId, mobile, tokenNumber));
        apiService.getsender_info(headers(), request).enqueue(new Callback<remitter_detailsres_dto>() {
            @Override
            public void onResponse(Call<remitter_detailsres_dto> call, Response<remitter_detailsres_dto> response) {
                // Cancelled before the answer is inspected, so the dialog closes whatever the
                // response says.
                progressDialog.cancel();
                remitter_detailsres_dto res = response.body();
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Stored before the next screen starts, so the value is in place when that
                    // screen's adapter reads it.
                    remitterMobile = mobile;
                    startActivity(new Intent(Remitter_number.this, Beneficiary_list.class));
                    // Finishing takes this screen off the back stack, so Back from the beneficiary
                    // list does not return here.
                    finish();
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    // The form appears only on Fail, and once visible it stays visible through
                    // later lookups.
                    registerLayout.setVisibility(View.VISIBLE);
                    MessageUtils.showMessage(rootLayout, res.getMOBILEAPPLICATION().getMessage(), Remitter_number.this);
                }
            }

            @Override
            public void onFailure(Call<remitter_detailsres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    private void sendOtp() {
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        remitter_otp_dto request = new remitter_otp_dto(new remitter_otp_dto.MOBILEAPPLICATION(userId, mobileEdit.getText().toString(), tokenNumber));
        apiService.remitter_otp(headers(), request).enqueue(new Callback<remitterOtpres_dto>() {
            @Override
            public void onResponse(Call<remitterOtpres_dto> call, Response<remitterOtpres_dto> response) {
                progressDialog.cancel();
                // Success and failure alike only show the server's message; the form itself does
                // not change.
                MessageUtils.showMessage(rootLayout, response.body().getMOBILEAPPLICATION().getMessage(), Remitter_number.this);
            }

            @Override
            public void onFailure(Call<remitterOtpres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /** On Success the sender is looked up again, which opens the beneficiary list. */
    private void registerSender() {
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        remittter_reg_dto request = new remittter_reg_dto(new remittter_reg_dto.MOBILEAPPLICATION(userId,
                mobileEdit.getText().toString(), nameEdit.getText().toString(), otpEdit.getText().toString(), tokenNumber));
        apiService.remitter_reg(headers(), request).enqueue(new Callback<remitter_regres_dto>() {
            @Override
            public void onResponse(Call<remitter_regres_dto> call, Response<remitter_regres_dto> response) {
                // On Success the dialog stays up for findSender, whose own callback cancels it.
                remitter_regres_dto res = response.body();
                // findSender reads the mobile field again, so the lookup uses whatever the field
                // holds at that moment.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success"))
                    findSender();
                else {
                    progressDialog.cancel();
                    MessageUtils.showMessage(rootLayout, res.getMOBILEAPPLICATION().getMessage(), Remitter_number.this);
                }
            }

            @Override
            public void onFailure(Call<remitter_regres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }
}
