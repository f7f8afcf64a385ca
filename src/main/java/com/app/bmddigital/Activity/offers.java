/*
 * Builds an offer request from saved login values, the current Mobile_Recharge operator and the
 * number passed in, then posts it with Retrofit while a loading dialog is shown. When the server
 * answers Success, the list is filled through an OfferAdapter. When it answers Fail, the server
 * message is shown over the root layout instead. The dialog opens before the call, and every
 * callback closes it.
 */
package com.app.bmddigital.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Request.get_offer_dto;
import com.app.bmddigital.Dto.Response.offer_res;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import java.util.HashMap;

import app.adapters.OfferAdapter;
import app.api.ApiService;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the R-offers of the chosen operator for the "mobile" number. "from_" ("prepaid" or "dth")
 * names the form a tap fills.
 */
public class offers extends AppCompatActivity {
    /**
     * Gets its adapter only in the success callback, so it stays empty until then.
     */
    RecyclerView list;
    RelativeLayout rootLayout;
    /**
     * Created and shown in onCreate. Each callback cancels it, so one request closes it once.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);
        rootLayout = findViewById(R.id.rl);
        list = findViewById(R.id.offer_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(view -> finish());
        // Read once here and captured by the callback, which hands it to OfferAdapter unchanged.
        // It is null if the caller set no from_ extra.
        String from = getIntent().getStringExtra("from_");

        SharedPreferences pref = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        HashMap<String, String> header = new HashMap<>();
        // Header and body read the same preference file with null as the default, so a session
        // without saved values sends null fields.
        header.put("Authentication", pref.getString("authoKey", null));
        // operatorId is whatever the static Mobile_Recharge.opid holds when onCreate runs, so it
        // has to be set there before this screen starts.
        get_offer_dto request = new get_offer_dto(new get_offer_dto.MOBILEAPPLICATION(pref.getString("userId", null),
                Mobile_Recharge.opid, getIntent().getStringExtra("mobile"), pref.getString("tokenNumber", null)));
        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        loadingDialog.show();
        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        // enqueue returns at once. On Android, Retrofit runs these callbacks on the main thread,
        // so they can touch views directly.
        api.get_offer(header, request).enqueue(new Callback<offer_res>() {
            @Override
            public void onResponse(Call<offer_res> call, Response<offer_res> response) {
                loadingDialog.cancel();
                offer_res.MOBILEAPPLICATION answer = response.body().getMOBILEAPPLICATION();
                // Exact, case-sensitive match. Any other response value only closes the dialog.
                if (answer.getResponse().equals("Success")) {
                    list.setAdapter(new OfferAdapter(offers.this, answer.getRecords(), from, offers.this));
                } else if (answer.getResponse().equals("Fail")) {
                    MessageUtils.showMessage(rootLayout, answer.getMessage(), offers.this);
                }
            }

            @Override
            public void onFailure(Call<offer_res> call, Throwable t) {
                // A transport failure only closes the dialog: no message is shown and the list
                // stays empty.
                loadingDialog.cancel();
            }
        });
    }
}
