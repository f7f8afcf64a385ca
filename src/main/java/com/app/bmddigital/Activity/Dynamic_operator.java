/*
 * Lists the operators of one bill-payment service so one can be picked. The service name comes
 * from the from_ extra; it becomes the title and is sent in the request with the session from
 * Mypreference. A Success answer builds OperatorAdapter2 over the returned records. The shared
 * statics are reset on every open so the next screen does not see a parameter count, position or
 * parameter list left from an earlier pick.
 */
package com.app.bmddigital.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Request.getBillPayment_req_dto;
import com.app.bmddigital.Dto.Response.billPayment_res;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapters.OperatorAdapter2;
import app.api.ApiService;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the bill-payment operators of the service named by "from_". OperatorAdapter2 writes the
 * picked operator into the statics below and opens Mobile_Recharge.
 */
public class Dynamic_operator extends AppCompatActivity {
    /**
     * The from_ extra; null when the launcher omits it, and then passed as such to the title and
     * the request.
     */
    public static String serviceType;
    public static View rootView;
    /**
     * Never written in this class; they keep their last values from one open to the next.
     */
    public static String operatorName, operatorIcon, operatorId, serviceAmount;
    public static int paramCount, selectedPosition;
    /**
     * Replaced by a new list in onCreate rather than cleared, so any holder of the old list keeps
     * its contents.
     */
    public static List<billPayment_res.OperatorParam> operatorParams = new ArrayList<>();

    RecyclerView operatorList;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_operator);
        rootView = findViewById(R.id.rl);
        operatorList = findViewById(R.id.operator_list);
        operatorList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(view -> finish());

        serviceType = getIntent().getStringExtra("from_");
        ((TextView) findViewById(R.id.title)).setText(serviceType);
        // The DTH services do not set these on a tap: start them empty for this list.
        paramCount = 0;
        selectedPosition = 0;
        operatorParams = new ArrayList<>();

        SharedPreferences pref = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", pref.getString("authoKey", null));
        // The request carries user, service name and session, in that order.
        getBillPayment_req_dto request = new getBillPayment_req_dto(new getBillPayment_req_dto.MOBILEAPPLICATION(
                pref.getString("userId", null), serviceType, pref.getString("tokenNumber", null)));
        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        loadingDialog.show();
        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        api.getbillpayment_operator(header, request).enqueue(new Callback<billPayment_res>() {
            @Override
            public void onResponse(Call<billPayment_res> call, Response<billPayment_res> response) {
                // Cancelled first, so the dialog closes for every answer.
                loadingDialog.cancel();
                billPayment_res.MOBILEAPPLICATION answer = response.body().getMOBILEAPPLICATION();
                // Only Success and Fail are handled; any other value leaves the list empty with no
                // message.
                if (answer.getResponse().equals("Success")) {
                    operatorList.setAdapter(new OperatorAdapter2(Dynamic_operator.this, answer.getRecord(), Dynamic_operator.this));
                } else if (answer.getResponse().equals("Fail")) {
                    MessageUtils.showMessage(rootView, answer.getMessage(), Dynamic_operator.this);
                }
            }

            @Override
            public void onFailure(Call<billPayment_res> call, Throwable t) {
                // A network failure closes the dialog silently, leaving an empty list.
                loadingDialog.cancel();
            }
        });
    }
}
