/*
 * Signs the user in and seeds the shared preferences that later screens read. A tap validates the
 * two fields, shows the loading dialog and sends the request. The dialog stays up across the
 * chained state/city call and is cancelled only in openDashboard or on a failure path. Order
 * matters: the session values are committed before the state/city request, and Dashboard starts
 * only after that request ends, either way, with the task cleared.
 */
package com.app.bmddigital.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bmddigital.Dto.Request.login_dto;
import com.app.bmddigital.Dto.Response.loginres_dto;
import com.app.bmddigital.Dto.Response.statecity_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.google.gson.Gson;

import app.api.ApiService;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.PrefKeys;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's entry: login id and password go to the Login call. On Success the session and the
 * user's details are stored in "Mypreference" (every other screen reads them from there), the
 * state/city list is fetched and stored, and Dashboard opens. A guest opens Dashboard with the
 * guest_login extra. The same screen serves the from_=demo and the expired-session openings.
 */
public class Login extends AppCompatActivity {

    RelativeLayout rootLayout;
    EditText loginIdInput, passwordInput;
    Button loginButton;
    TextView guestText;
    LoadingDialog loadingDialog;
    /**
     * Handle to "Mypreference", the store Login writes and from which Lockscreen, Notification and
     * Product_detail read the session.
     */
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        rootLayout = findViewById(R.id.login_root);
        loginIdInput = findViewById(R.id.login_id);
        passwordInput = findViewById(R.id.login_password);
        loginButton = findViewById(R.id.login_button);
        guestText = findViewById(R.id.login_guest);
        // Built once with a translucent, title-less theme and reused for every request on this
        // screen.
        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first empty field is reported.
                if (loginIdInput.getText().toString().isEmpty()) {
                    MessageUtils.showMessage(rootLayout, "Enter login id", Login.this);
                } else if (passwordInput.getText().toString().isEmpty()) {
                    MessageUtils.showMessage(rootLayout, "Enter password", Login.this);
                } else {
                    // Shown before the call starts; every later path through login and
                    // loadStateCities has to cancel it.
                    loadingDialog.show();
                    // Both fields are sent untrimmed, so a value of only spaces passes the empty
                    // check and reaches the server as typed.
                    login(loginIdInput.getText().toString(), passwordInput.getText().toString());
                }
            }
        });

        guestText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-null guest_login value marks a guest on Dashboard.
                Intent go = new Intent(Login.this, Dashboard.class);
                go.putExtra("guest_login", "guest");
                startActivity(go);
                // Finishing Login means Back from the guest Dashboard does not return to the form.
                finish();
            }
        });
    }

    private void login(String loginId, String password) {
        // A new ApiService is created on each call from the shared Retrofit client.
        final ApiService client = RetrofitClientInstance.getClient().create(ApiService.class);
        // The id and password travel inside a MOBILEAPPLICATION wrapper, the request shape these
        // screens use.
        login_dto loginRequest = new login_dto(new login_dto.MOBILEAPPLICATION(loginId, password));

        // login takes its URL from the caller; relative, it resolves under the base URL.
        Call<loginres_dto> call = client.login("Login", loginRequest);
        call.enqueue(new Callback<loginres_dto>() {
            @Override
            public void onFailure(Call<loginres_dto> call, Throwable t) {
                // On a network or parsing failure the dialog is dropped and a generic message is
                // shown; the user can tap Login again.
                loadingDialog.cancel();
                MessageUtils.showMessage(rootLayout, "Something went wrong, please try again", Login.this);
            }

            @Override
            public void onResponse(Call<loginres_dto> call, Response<loginres_dto> response) {
                loginres_dto loginResponse = response.body();
                // Only the exact, case-sensitive strings "Success" and "Fail" are acted on.
                if (loginResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    loginres_dto.MOBILEAPPLICATION user = loginResponse.getMOBILEAPPLICATION();
                    // mob1 and mob2 are the support numbers CallUsFragment shows. A null popup
                    // image removes the key, so Dashboard shows no popup. The home screen shows
                    // news and banner_list from here until its first balance reply.
                    preferences.edit()
                            .putString("authoKey", user.getAuthKey())
                            .putString("userId", user.getUserId())
                            .putString("tokenNumber", user.getTokenNumber())
                            .putString("userType", user.getUserType())
                            .putString("mob", user.getMobile())
                            .putString("mob1", user.getSupportNumber1())
                            .putString("mob2", user.getSupportNumber2())
                            .putString("parentId", user.getParentId())
                            .putString("email", user.getEmail())
                            .putString("name", user.getName())
                            .putString("outletName", user.getOutletName())
                            .putString("currentBalance", user.getCurrentBalance())
                            .putString(PrefKeys.POPUP_IMAGE, user.getPopupImage())
                            .putString("news", user.getNews())
                            .putString("banner_list", user.getBanner().toString())
                            .commit();
                    // Chained here so that Dashboard opens only after the session has been
                    // committed and the state list requested.
                    loadStateCities();
                } else if (loginResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    // The server's own message is shown as the reason for the rejection.
                    MessageUtils.showMessage(rootLayout, loginResponse.getMOBILEAPPLICATION().getMessage(), Login.this);
                }
            }
        });
    }

    /**
     * Stores the state and city lists the profile and shop forms read, then opens Dashboard. The
     * dashboard opens even when the list cannot be had.
     */
    private void loadStateCities() {
        final ApiService client = RetrofitClientInstance.getClient().create(ApiService.class);
        Call<statecity_dto> call = client.statecities();
        call.enqueue(new Callback<statecity_dto>() {
            @Override
            public void onFailure(Call<statecity_dto> call, Throwable t) {
                // A failed list fetch does not block the user; any list stored on an earlier login
                // stays in place.
                openDashboard();
            }

            @Override
            public void onResponse(Call<statecity_dto> call, Response<statecity_dto> response) {
                if (response.body() != null) {
                    // The whole reply is stored as JSON under one key, replacing any earlier copy.
                    // commit writes it synchronously, before Dashboard starts.
                    preferences.edit().putString(PrefKeys.STATE_CITY_KEY, new Gson().toJson(response.body())).commit();
                }
                openDashboard();
            }
        });
    }

    private void openDashboard() {
        // The only place on the success path where the loading dialog ends, whichever way the
        // state/city call went.
        loadingDialog.cancel();
        // Started without extras, so Dashboard shows its home fragment.
        Intent go = new Intent(Login.this, Dashboard.class);
        // NEW_TASK with CLEAR_TASK removes Login and anything below it, so Dashboard becomes the
        // only activity in the task.
        go.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(go);
        finish();
    }
}
