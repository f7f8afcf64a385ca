/*
 * Shows the beneficiaries of the sender whose mobile is in Remitter_number.remitterMobile,
 * reloading them each time the screen comes to the front. onCreate reads the session from the
 * Mypreference preferences into static fields, builds the adapter over one list, and wires back
 * and add. onResume shows the loading dialog and calls refreshBeneficiaries, whose callback sets
 * pinStatus and verificationCharge, the sender line and the rows in place. Because the statics
 * outlive any one instance, they hold whatever the last created activity wrote.
 */
package com.app.bmddigital.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BeneficiaryAdapter;
import app.api.ApiService;

import com.app.bmddigital.Dto.Request.remitterDetails_dto;
import com.app.bmddigital.Dto.Response.remitter_detailsres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.utils.LoadingDialog;
import app.utils.MessageUtils;

/**
 * The sender's beneficiaries (Remitter_number.remitterMobile). The statics are the session and
 * sender values BeneficiaryAdapter reads for its transfer, verify and delete requests.
 */
public class Beneficiary_list extends AppCompatActivity {

    /**
     * Shown in onResume and cancelled by both callbacks of refreshBeneficiaries; static so that
     * static method can reach it.
     */
    public static LoadingDialog progressDialog;
    /**
     * Read from Mypreference in onCreate under authoKey, userId, tokenNumber and mob; each is null
     * when its key is absent.
     */
    public static String authToken, userId, sessionToken, appVersion, userMobile;
    // "on" shows the PIN field of the transfer dialog; the charge is shown before verifying.
    public static String pinStatus, verificationCharge;
    /**
     * Anchor for the Fail message of a reload.
     */
    public static View parentLayout;
    public static SharedPreferences preferences;

    TextView senderText;
    RecyclerView beneficiaryRecycler;
    // Kept by reference in the adapter, so a reload refills this same list.
    List<remitter_detailsres_dto.BeneficiaryList> beneficiaries = new ArrayList<>();
    BeneficiaryAdapter beneficiaryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary_list);
        parentLayout = findViewById(R.id.rl);
        senderText = findViewById(R.id.sender);
        beneficiaryRecycler = findViewById(R.id.rv);
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authToken = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        sessionToken = preferences.getString("tokenNumber", null);
        userMobile = preferences.getString("mob", null);
        try {
            // The installed package's versionName; a NameNotFoundException leaves it empty rather
            // than null.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }
        beneficiaryRecycler.setLayoutManager(new LinearLayoutManager(this));
        beneficiaryAdapter = new BeneficiaryAdapter(this, beneficiaries, this);
        beneficiaryRecycler.setAdapter(beneficiaryAdapter);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.add).setOnClickListener(v -> startActivity(new Intent(this, Add_beneficiary.class)));
    }

    /** Loads on every return, so a beneficiary added in Add_beneficiary shows up. */
    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is shown here, not inside refreshBeneficiaries, so any other caller must show
        // it first if it wants the spinner; both callbacks cancel it.
        progressDialog.show();
        refreshBeneficiaries(this);
    }

    /** Reloads the sender's details and beneficiaries into the list shown by the activity. */
    public static void refreshBeneficiaries(Beneficiary_list activity) {
        // Static, so the activity is passed in; the session fields it reads must already be set by
        // onCreate or the request carries nulls.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authToken);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        // The request pairs the user and session with the sender's mobile from Remitter_number.
        remitterDetails_dto request = new remitterDetails_dto(new remitterDetails_dto.MOBILEAPPLICATION(userId, Remitter_number.remitterMobile, sessionToken));
        apiService.getsender_info(headers, request).enqueue(new Callback<remitter_detailsres_dto>() {
            @Override
            public void onResponse(Call<remitter_detailsres_dto> call, Response<remitter_detailsres_dto> response) {
                // Cancelled before the body is read, so the dialog closes whatever the answer.
                progressDialog.cancel();
                remitter_detailsres_dto.MOBILEAPPLICATION res = response.body().getMOBILEAPPLICATION();
                // Only the exact strings Success and Fail are handled; any other value just closes
                // the dialog and leaves the rows as they were.
                if (res.getResponse().equals("Success")) {
                    pinStatus = res.getIsTransferPin();
                    verificationCharge = res.getVerifyCharge();
                    // The sender line is the name, two spaces, then the mobile.
                    activity.senderText.setText(res.getName() + "  " + Remitter_number.remitterMobile);
                    // Clearing before addAll replaces the rows instead of appending, so repeated
                    // resumes never duplicate them; notifyDataSetChanged then redraws the whole
                    // list.
                    activity.beneficiaries.clear();
                    activity.beneficiaries.addAll(res.getBeneficiaryList());
                    activity.beneficiaryAdapter.notifyDataSetChanged();
                } else if (res.getResponse().equals("Fail")) {
                    MessageUtils.showMessage(parentLayout, res.getMessage(), activity);
                }
            }

            @Override
            public void onFailure(Call<remitter_detailsres_dto> call, Throwable t) {
                // A network failure only closes the dialog: the list keeps its previous rows and
                // no message is shown.
                progressDialog.cancel();
            }
        });
    }
}
