/*
 * Loads one payment URL from the intent into an in-app WebView with JavaScript enabled. The back
 * button only finishes the screen and returns no result.
 */
package com.app.bmddigital.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bmddigital.R;

/**
 * Shows the CCAvenue payment page of the order Addmoney received: the page at "redirect_url",
 * loaded inside the app. The other extras (enc_val, cancel_url, order_id, access_code) belong to
 * that order and are not read here.
 */
public class PaymentgatewayFirst extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymentgateway_first);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        webView = findViewById(R.id.web);
        // A plain WebViewClient keeps links and redirects inside this WebView instead of handing
        // them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("redirect_url"));
    }
}
