/*
 * Serves two pickers from one screen, chosen by the plan extra. Without it the list shows the
 * circles held in Mobile_Recharge.circles and no request is made. With it the session is read from
 * Mypreference and one request fetches plans for the operator in Mobile_Recharge.opid. DTH gets
 * the DTH plan list; any other recharge type gets mobile plans, which also need the circle in
 * Mobile_Recharge.sopid. The answer goes to DthPlanAdapter or PlanAdapter, which also receive this
 * activity so a tap can act on it.
 */
package com.app.bmddigital.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Request.get_dthplan_dto;
import com.app.bmddigital.Dto.Request.get_plan_dto;
import com.app.bmddigital.Dto.Response.get_dthplan_res_dto;
import com.app.bmddigital.Dto.Response.get_plan_res_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import java.util.HashMap;

import app.adapters.DthPlanAdapter;
import app.adapters.PlanAdapter;
import app.adapters.StateCodeAdapter;
import app.api.ApiService;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Without the "plan" extra it lists the circles; with it, the plans of the chosen operator (DTH
 * plans when the recharge type is DTH). A tap fills the form and closes this screen.
 */
public class Browse_plan extends AppCompatActivity {
    RecyclerView list;
    RelativeLayout rootLayout;
    LoadingDialog loadingDialog;
    /**
     * Holds only the Authentication header, filled in the plan branch.
     */
    HashMap<String, String> header = new HashMap<>();
    /**
     * Read only in the plan branch; both stay null on the circle picker.
     */
    String userId, tokenNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_plan);
        rootLayout = findViewById(R.id.rl);
        list = findViewById(R.id.plan_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(view -> finish());
        TextView title = findViewById(R.id.title);

        // Only presence matters: any value of the extra, even an empty one, selects plan browsing.
        if (getIntent().getStringExtra("plan") == null) {
            title.setText("Select Circle");
            list.setAdapter(new StateCodeAdapter(this, Mobile_Recharge.circles, this));
            // Returning here skips the preferences, the dialog and the request, so loadingDialog
            // stays null in circle mode.
            return;
        }
        title.setText("Browse Plans");
        SharedPreferences pref = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        header.put("Authentication", pref.getString("authoKey", null));
        userId = pref.getString("userId", null);
        tokenNumber = pref.getString("tokenNumber", null);
        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Shown before the request and cancelled by whichever callback fires.
        loadingDialog.show();
        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        // contentEquals compares the text exactly and case-sensitively, so DTH must match in case,
        // and rechargeType must be non-null here.
        if (Mobile_Recharge.rechargeType.contentEquals("DTH")) {
            // DTH plans are requested by operator and session only; no circle is sent.
            api.dthplan(header, new get_dthplan_dto(new get_dthplan_dto.MOBILEAPPLICATION(userId, Mobile_Recharge.opid, tokenNumber)))
                    .enqueue(new Callback<get_dthplan_res_dto>() {
                        @Override
                        public void onResponse(Call<get_dthplan_res_dto> call, Response<get_dthplan_res_dto> response) {
                            loadingDialog.cancel();
                            get_dthplan_res_dto.MOBILEAPPLICATION answer = response.body().getMOBILEAPPLICATION();
                            // Success sets a new adapter over the returned plans; Fail shows the
                            // message; any other value leaves the list empty.
                            if (answer.getResponse().equals("Success")) {
                                list.setAdapter(new DthPlanAdapter(Browse_plan.this, answer.getResult(), Browse_plan.this));
                            } else if (answer.getResponse().equals("Fail")) {
                                MessageUtils.showMessage(rootLayout, answer.getMessage(), Browse_plan.this);
                            }
                        }

                        @Override
                        public void onFailure(Call<get_dthplan_res_dto> call, Throwable t) {
                            // A network failure closes the dialog and leaves the list empty
                            // without a message.
                            loadingDialog.cancel();
                        }
                    });
        } else {
            // Mobile plans need both the operator (opid) and the circle (sopid), so the circle
            // should be chosen before this request is made.
            api.get_plan(header, new get_plan_dto(new get_plan_dto.MOBILEAPPLICATION(userId, Mobile_Recharge.opid, Mobile_Recharge.sopid, tokenNumber)))
                    .enqueue(new Callback<get_plan_res_dto>() {
                        @Override
                        public void onResponse(Call<get_plan_res_dto> call, Response<get_plan_res_dto> response) {
                            loadingDialog.cancel();
                            get_plan_res_dto.MOBILEAPPLICATION answer = response.body().getMOBILEAPPLICATION();
                            if (answer.getResponse().equals("Success")) {
                                list.setAdapter(new PlanAdapter(Browse_plan.this, answer.getResult(), Browse_plan.this));
                            } else if (answer.getResponse().equals("Fail")) {
                                MessageUtils.showMessage(rootLayout, answer.getMessage(), Browse_plan.this);
                            }
                        }

                        @Override
                        public void onFailure(Call<get_plan_res_dto> call, Throwable t) {
                            // A network failure closes the dialog and leaves the list empty
                            // without a message.
                            loadingDialog.cancel();
                        }
                    });
        }
    }
}
