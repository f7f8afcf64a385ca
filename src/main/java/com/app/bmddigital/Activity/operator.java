/*
 * Loads the operator list for the current recharge type and shows it through OperatorAdapter.
 * onCreate may first overwrite the shared Mobile_Recharge.rechargeType from the intent. It then
 * sends that type, with the saved userId and token, while a loading dialog is shown. A Success
 * answer also seeds the shared Mobile_Recharge.circles list, and a Fail answer shows the server
 * message over rootLayout.
 */
package com.app.bmddigital.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Request.getmoboperator_dto;
import com.app.bmddigital.Dto.Response.getmoboperatorres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import java.util.HashMap;

import app.adapters.OperatorAdapter;
import app.api.ApiService;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the mobile or DTH operators of the recharge type ("from_", or the one Mobile_Recharge
 * shows). OperatorAdapter takes the pick on to the next screen.
 */
public class operator extends AppCompatActivity {
    /**
     * Public and static, so it is reachable without an instance. Each onCreate replaces it with
     * the root view of the newest operator screen.
     */
    public static View rootLayout;

    RecyclerView operatorList;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator);
        rootLayout = findViewById(R.id.rl);
        operatorList = findViewById(R.id.operator_list);
        operatorList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(view -> finish());

        // Only a non-null extra replaces the type. Without one, the value an earlier screen left
        // in Mobile_Recharge.rechargeType is sent. For example, opened with from_ set to dth, both
        // this request and every later reader of the field see dth.
        if (getIntent().getStringExtra("from_") != null) {
            Mobile_Recharge.rechargeType = getIntent().getStringExtra("from_");
        }

        SharedPreferences pref = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", pref.getString("authoKey", null));
        // Reads rechargeType after the branch above, so an override from the intent reaches this
        // call.
        getmoboperator_dto request = new getmoboperator_dto(new getmoboperator_dto.MOBILEAPPLICATION(
                pref.getString("userId", null), Mobile_Recharge.rechargeType, pref.getString("tokenNumber", null)));
        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Shown before the call is queued; both callbacks cancel it.
        loadingDialog.show();
        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        api.getmobileoperator(header, request).enqueue(new Callback<getmoboperatorres_dto>() {
            @Override
            public void onResponse(Call<getmoboperatorres_dto> call, Response<getmoboperatorres_dto> response) {
                loadingDialog.cancel();
                getmoboperatorres_dto.MOBILEAPPLICATION answer = response.body().getMOBILEAPPLICATION();
                if (answer.getResponse().equals("Success")) {
                    // Circles for a pick made before any number lookup
                    if (Mobile_Recharge.circles.isEmpty()) {
                        // addAll runs only on an empty list, so repeat visits do not add the
                        // states twice. A list already filled elsewhere is kept as is, even if
                        // this answer differs.
                        Mobile_Recharge.circles.addAll(answer.getStateList());
                    }
                    operatorList.setAdapter(new OperatorAdapter(operator.this, answer.getRecord(), operator.this));
                } else if (answer.getResponse().equals("Fail")) {
                    MessageUtils.showMessage(rootLayout, answer.getMessage(), operator.this);
                }
            }

            @Override
            public void onFailure(Call<getmoboperatorres_dto> call, Throwable t) {
                // A failure closes the dialog without a message and leaves the list without an
                // adapter.
                loadingDialog.cancel();
            }
        });
    }
}
