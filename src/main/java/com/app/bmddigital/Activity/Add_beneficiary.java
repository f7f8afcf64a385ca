/*
 * Collects a beneficiary's name, account number, bank, IFSC and mobile and sends them for the
 * sender held in Remitter_number.remitterMobile. The bank comes back from Select_bankdmt through
 * the static bankText and bankId, which this screen resets on create. bankId then gates both the
 * IFSC lookup and the submit. Each request shows the LoadingDialog, runs asynchronously through
 * Retrofit and closes the dialog in either callback. A "Fail" reply shows the server's message on
 * the root layout.
 */
package com.app.bmddigital.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;

import com.app.bmddigital.Dto.Request.addbeneficiary_dto;
import com.app.bmddigital.Dto.Request.ifsc_req;
import com.app.bmddigital.Dto.Response.add_benefres_dto;
import com.app.bmddigital.Dto.Response.ifsc_res;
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
 * Adds a beneficiary to the sender Remitter_number.remitterMobile. The bank is picked in
 * Select_bankdmt, whose BankAdapter writes its name into bankText and its id into bankId.
 */
public class Add_beneficiary extends AppCompatActivity {

    /**
     * The field is static so the bank picker can set the label while this screen is open. After
     * onCreate it points at this instance's view.
     */
    public static TextView bankText;
    /**
     * An empty string means no bank has been chosen. onCreate sets it to "", and the picker fills
     * it.
     */
    public static String bankId;

    View rootLayout;
    EditText nameEdit, accountEdit, ifscEdit, mobileEdit;
    LoadingDialog progressDialog;
    String authKey, userId, tokenNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);
        rootLayout = findViewById(R.id.rl);
        bankText = findViewById(R.id.bank);
        // The reset keeps a bank picked on an earlier visit from being reused on a new one.
        bankId = "";
        nameEdit = findViewById(R.id.name);
        accountEdit = findViewById(R.id.acc);
        ifscEdit = findViewById(R.id.ifsc);
        mobileEdit = findViewById(R.id.mobile);
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        SharedPreferences preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // The three values are read once here and reused by both requests.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The picker opens on top of this screen, and its choice arrives through the static fields
        // rather than as a result.
        bankText.setOnClickListener(v -> startActivity(new Intent(this, Select_bankdmt.class)));
        // The lookup needs only the bank. It writes the code into ifscEdit, where the user can
        // still edit it before submitting.
        findViewById(R.id.getifsc).setOnClickListener(v -> {
            if (bankId.isEmpty())
                MessageUtils.showMessage(rootLayout, "Select the bank", this);
            else if (NetworkUtils.isNetworkAvailable(this)) {
                progressDialog.show();
                fetchIfsc();
            } else
                MessageUtils.showMessage(rootLayout, "No Internet Connection", this);
        });
        findViewById(R.id.submit).setOnClickListener(v -> {
            // The checks run in field order and stop at the first gap, so only one message shows
            // at a time. The mobile field is not checked and may be sent empty.
            if (nameEdit.getText().toString().isEmpty())
                MessageUtils.showMessage(rootLayout, "Enter the beneficiary name", this);
            else if (accountEdit.getText().toString().isEmpty())
                MessageUtils.showMessage(rootLayout, "Enter the account number", this);
            else if (bankId.isEmpty())
                MessageUtils.showMessage(rootLayout, "Select the bank", this);
            else if (ifscEdit.getText().toString().isEmpty())
                MessageUtils.showMessage(rootLayout, "Enter the IFSC code", this);
            else if (NetworkUtils.isNetworkAvailable(this)) {
                progressDialog.show();
                addBeneficiary();
            } else
                MessageUtils.showMessage(rootLayout, "No Internet Connection", this);
        });
    }

    /**
     * A fresh map is built for each request and carries authKey under "Authentication".
     */
    private HashMap<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        return headers;
    }

    /** Fills the IFSC field with the selected bank's code. */
    private void fetchIfsc() {
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        ifsc_req request = new ifsc_req(new ifsc_req.MOBILEAPPLICATION(userId, bankId, tokenNumber));
        apiService.get_ifsc(headers(), request).enqueue(new Callback<ifsc_res>() {
            @Override
            public void onResponse(Call<ifsc_res> call, Response<ifsc_res> response) {
                // The dialog is closed before the reply is read.
                progressDialog.cancel();
                ifsc_res.MOBILEAPPLICATION res = response.body().getMOBILEAPPLICATION();
                // Replies other than "Success" and "Fail" change nothing on screen.
                if (res.getResponse().equals("Success"))
                    ifscEdit.setText(res.getIfsc());
                else if (res.getResponse().equals("Fail"))
                    MessageUtils.showMessage(rootLayout, res.getMessage(), Add_beneficiary.this);
            }

            @Override
            public void onFailure(Call<ifsc_res> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /** On Success this screen closes; Beneficiary_list reloads when it comes back. */
    private void addBeneficiary() {
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        // The field texts are read when submit is tapped, so the request carries exactly what was
        // shown at that moment.
        addbeneficiary_dto request = new addbeneficiary_dto(new addbeneficiary_dto.MOBILEAPPLICATION(userId,
                Remitter_number.remitterMobile, nameEdit.getText().toString(), accountEdit.getText().toString(),
                ifscEdit.getText().toString(), bankId, mobileEdit.getText().toString(), tokenNumber));
        apiService.add_beneficiary(headers(), request).enqueue(new Callback<add_benefres_dto>() {
            @Override
            public void onResponse(Call<add_benefres_dto> call, Response<add_benefres_dto> response) {
                progressDialog.cancel();
                add_benefres_dto.MOBILEAPPLICATION res = response.body().getMOBILEAPPLICATION();
                // finish returns to the screen below, which then reloads its list.
                if (res.getResponse().equals("Success"))
                    finish();
                else if (res.getResponse().equals("Fail"))
                    MessageUtils.showMessage(rootLayout, res.getMessage(), Add_beneficiary.this);
            }

            @Override
            public void onFailure(Call<add_benefres_dto> call, Throwable t) {
                // A failed call only closes the dialog, and no message is shown.
                progressDialog.cancel();
            }
        });
    }
}
