/*
 * Fetches and shows the signed-in user's notifications. onCreate reads the auth key, user id and
 * token that Login stored, shows the loading dialog and starts one request. Its callback cancels
 * the dialog, then either fills the list with a NotificationAdapter or shows the server's failure
 * message. Nothing is cached, so every opening fetches again.
 */
package com.app.bmddigital.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Request.getnotification_dto;
import com.app.bmddigital.Dto.Response.getnotificationres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import java.util.HashMap;

import app.adapters.NotificationAdapter;
import app.api.ApiService;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's notifications from NotificationList. Opened by the dashboard bell and, through
 * Lockscreen and Dashboard, by a tapped push notification.
 */
public class Notification extends AppCompatActivity {

    LinearLayout rootLayout;
    ImageView backButton;
    RecyclerView notificationList;
    LoadingDialog loadingDialog;
    SharedPreferences preferences;
    /**
     * Read once in onCreate; each is null when no session is stored.
     */
    String authKey, userId, tokenNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        rootLayout = findViewById(R.id.noti_root);
        backButton = findViewById(R.id.noti_back);
        notificationList = findViewById(R.id.noti_list);
        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Shown before the request so the dialog covers the whole load; both callbacks cancel it.
        loadingDialog.show();
        loadNotifications();
    }

    private void loadNotifications() {
        HashMap<String, String> params = new HashMap<>();
        // The auth key goes in an Authentication header, while the user id and token travel in the
        // body.
        params.put("Authentication", authKey);
        final ApiService client = RetrofitClientInstance.getClient().create(ApiService.class);
        getnotification_dto request = new getnotification_dto(new getnotification_dto.MOBILEAPPLICATION(userId, tokenNumber));

        Call<getnotificationres_dto> call = client.notification(params, request);
        call.enqueue(new Callback<getnotificationres_dto>() {
            @Override
            public void onFailure(Call<getnotificationres_dto> call, Throwable t) {
                // On a failed request the list stays empty and no message is shown.
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<getnotificationres_dto> call, Response<getnotificationres_dto> response) {
                getnotificationres_dto notificationResponse = response.body();
                // Cancelled before the reply is inspected, so the dialog ends on both the Success
                // and Fail branches.
                loadingDialog.cancel();
                if (notificationResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The record list from the reply is handed straight to a new adapter,
                    // replacing any earlier one.
                    notificationList.setAdapter(new NotificationAdapter(Notification.this, notificationResponse.getMOBILEAPPLICATION().getRecord()));
                } else if (notificationResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    MessageUtils.showMessage(rootLayout, notificationResponse.getMOBILEAPPLICATION().getMessage(), Notification.this);
                }
            }
        });
    }
}
