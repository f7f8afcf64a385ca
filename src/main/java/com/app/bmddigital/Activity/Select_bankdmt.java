/*
 * Loads the money-transfer bank list with the stored credentials as soon as the screen opens, and
 * keeps the loading dialog up until either callback runs. On Success the whole list goes to a
 * BankAdapter, which also receives this activity so it can pass the chosen bank on and close the
 * screen. On Fail the server's message is shown through MessageUtils on the root view.
 */
package com.app.bmddigital.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BankAdapter;
import app.api.ApiService;

import com.app.bmddigital.Dto.Request.bank_req;
import com.app.bmddigital.Dto.Response.bank_res;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.utils.LoadingDialog;
import app.utils.MessageUtils;

/** Lists the money-transfer banks; BankAdapter hands the tapped one to Add_beneficiary and closes this. */
public class Select_bankdmt extends AppCompatActivity {

    View rootLayout;
    RecyclerView bankRecycler;
    LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bankdmt);
        rootLayout = findViewById(R.id.rl);
        bankRecycler = findViewById(R.id.rv);
        // The layout manager is set before any adapter exists, so the list can lay out as soon as
        // the answer arrives.
        bankRecycler.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        SharedPreferences preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", preferences.getString("authoKey", null));
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        // Only userId and tokenNumber go in the body; the auth key goes in the header.
        bank_req request = new bank_req(new bank_req.MOBILEAPPLICATION(preferences.getString("userId", null), preferences.getString("tokenNumber", null)));
        progressDialog.show();
        apiService.get_bank(headers, request).enqueue(new Callback<bank_res>() {
            @Override
            public void onResponse(Call<bank_res> call, Response<bank_res> response) {
                progressDialog.cancel();
                bank_res.MOBILEAPPLICATION res = response.body().getMOBILEAPPLICATION();
                // Answers other than Success or Fail, like request failures, only close the dialog
                // and leave the list empty.
                if (res.getResponse().equals("Success"))
                    bankRecycler.setAdapter(new BankAdapter(Select_bankdmt.this, res.getBankList(), Select_bankdmt.this));
                else if (res.getResponse().equals("Fail"))
                    MessageUtils.showMessage(rootLayout, res.getMessage(), Select_bankdmt.this);
            }

            @Override
            public void onFailure(Call<bank_res> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }
}
