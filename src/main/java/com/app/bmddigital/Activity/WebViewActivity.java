package com.app.bmddigital.Activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;

import com.app.bmddigital.Dto.Request.submit_utr_req_dto;
import com.app.bmddigital.Dto.Response.submit_utr_res_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.NetworkUtils;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Replaced in onCreate by the "tokenid" extra, which is null if the intent lacks it, and sent
     * as the second field of the UTR request.
     */
    String tokenId = "";
    WebView webView;
    TextInputEditText utrInput;
    Button submitButton;
    LoadingDialog progressDialog;
    /**
     * Read from the "Mypreference" store in onCreate and null for any key never saved; submitUtr
     * passes them on unchanged, authKey as a header and the other two in the body.
     */
    String authKey, userId, tokenNumber;
    SharedPreferences preferences;


    static {
        // Runs once when the class loads, so the native getBaseurl below is bound before onCreate
        // or any URL check can call it.
        System.loadLibrary("indiamulti");
    }

    /**
     * Provided by the loaded native library; handleUrl uses its result only as a prefix that marks
     * the end of the web flow.
     */
    public native String getBaseurl();


    /**
     * Both overloads feed handleUrl, so older and newer Android versions route URLs the same way;
     * returning true tells the WebView not to load the URL itself.
     */
    public class UrlLoadingClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(Uri.parse(url));
        }
        /**
         * The request-based overload exists only from API 24, and earlier devices call the string
         * overload above instead.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(request.getUrl());
        }

        private boolean handleUrl(Uri uri) {
            Log.i("ContentValues", "Uri =" + uri);
            String host = uri.getHost();
            String scheme = uri.getScheme();
            // Based on some condition you need to determine if you are going to
            // load the url
            // in your web view itself or in a browser.
            // You can use `host` or `scheme` or any part of the `uri` to decide.
            if (uri.toString().startsWith(getBaseurl())) {
                // Reaching a URL under the base prefix ends the web flow; NEW_TASK together with
                // CLEAR_TASK empties the back stack, so Back cannot return to this page.
                Intent intent = new Intent(WebViewActivity.this, Dashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                return true;
            } else if (uri.toString().startsWith("upi://pay")){
                // Hands the UPI link to whichever app the user picks, with request code 1; the
                // three-argument startActivityForResult needs API 16, and the link is consumed on
                // every version.
                Intent upi = new Intent();
                upi.setAction(Intent.ACTION_VIEW);
                upi.setData(uri);
                Intent chooser = Intent.createChooser(upi, "Pay with...");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    startActivityForResult(chooser, 1, null);
                return true;
            } else {
                // Any other link is logged and swallowed, so the WebView stays on its current
                // page.
                Log.i("check_url",uri.toString());
                return true; // return false if you want to load it in your webview.
            }
        }
    }


    /**
     * Bound to the layout's back view and closes the activity at once, unlike the system Back,
     * which first steps through web history.
     */
    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");



        findViewById(R.id.back).setOnClickListener(view-> onBackClicked(view));
        webView = findViewById(R.id.web);
        utrInput = findViewById(R.id.utr);
        submitButton = findViewById(R.id.submit);
        progressDialog = new LoadingDialog(this,android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference",
                Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey",null);
        userId = preferences.getString("userId",null);
        tokenNumber = preferences.getString("tokenNumber",null);
        String targetUrl = getIntent().getStringExtra("url");
        tokenId = getIntent().getStringExtra("tokenid");
        // The client is installed before loadUrl so that every navigation the page starts passes
        // through handleUrl; JavaScript is enabled for the page's own scripts.
        UrlLoadingClient urlLoadingClient = new UrlLoadingClient();
        webView.setWebViewClient(urlLoadingClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(targetUrl);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The loading dialog is shown only after both checks pass, and only submitUtr's
               // callbacks dismiss it.
               if (utrInput.getText().length() == 0) {
                   Toast.makeText(getApplicationContext(),"Enter UTR number",Toast.LENGTH_SHORT).show();
               }else if (NetworkUtils.isNetworkAvailable(getApplicationContext())){
                   progressDialog.show();
                   submitUtr();
               } else {
                   Toast.makeText(getApplicationContext(),"No Internet Connection",Toast.LENGTH_SHORT).show();
               }
            }
        });

    }

    /**
     * Builds the body as MOBILEAPPLICATION(userId, tokenId, entered UTR, tokenNumber) wrapped in
     * submit_utr_req_dto, sends authKey under the "Authentication" header and enqueues the call
     * asynchronously; for UTR "123456" the third field is "123456".
     */
    private void submitUtr() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        submit_utr_req_dto.MOBILEAPPLICATION mobileapplication = new submit_utr_req_dto.MOBILEAPPLICATION(
                userId,tokenId,utrInput.getText().toString(),tokenNumber
        );
        submit_utr_req_dto utrRequest= new submit_utr_req_dto(mobileapplication);
        Log.d("kok---",new Gson().toJson(utrRequest));
        Call<submit_utr_res_dto> submitUtrCall = apiService.submitUtrNumber(header, utrRequest);
        submitUtrCall.enqueue(new Callback<submit_utr_res_dto>() {
            @Override
            public void onFailure(Call<submit_utr_res_dto> call, Throwable t) {
                // Called for network or conversion errors; "" + the message shows the text "null"
                // when the throwable has no message.
                progressDialog.cancel();
                Toast.makeText(getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<submit_utr_res_dto> call, Response<submit_utr_res_dto> response) {
                Log.d("kok---","res: " + new Gson().toJson(response.body()));
                submit_utr_res_dto utrResponse= response.body();
                // A "Success" reply opens Dashboard and finishes this activity so that Back skips
                // the payment page, while a "Fail" reply keeps the user here to correct the UTR.
                if (utrResponse.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    progressDialog.cancel();
                    Toast.makeText(getApplicationContext(), "" + utrResponse.getMOBILEAPPLICATION().getMessage(),
                            Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(WebViewActivity.this, Dashboard.class);
                    startActivity(intent);
                    finish();
                    }else if (utrResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    progressDialog.cancel();
                    Toast.makeText(getApplicationContext(), "" + utrResponse.getMOBILEAPPLICATION().getMessage().toString(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
