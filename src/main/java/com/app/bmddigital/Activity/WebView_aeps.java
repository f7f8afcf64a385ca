/*
 * Opens the intent's "url" extra in a WebView with JavaScript and geolocation enabled, and asks
 * the user in a dialog before a page gets location access. Back, whether from the activity or from
 * the view's key listener, steps back through web history and closes the activity once no history
 * is left.
 */
package com.app.bmddigital.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.bmddigital.R;

import app.utils.FontUtils;

public class WebView_aeps extends AppCompatActivity {


    /**
     * Set in onCreate; onBackPressed and the key listener both read its history.
     */
    WebView webView;
    @Override
    public void onBackPressed() {
        if(webView.canGoBack())
        {
            webView.goBack();
        }
        else {
            finish();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_aeps);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        webView = (WebView) findViewById(R.id.web);
        String url = getIntent().getStringExtra("url");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The dialog cannot be cancelled, so the callback always gets an answer; the third
                // argument false means the choice is not retained and the origin is asked again
                // next time.
                new AlertDialog.Builder(WebView_aeps.this)
                        .setMessage("Allow " + origin + " to access your location?")
                        .setCancelable(false)
                        .setPositiveButton("Allow", (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton("Deny", (dialog, which) -> callback.invoke(origin, false, false))
                        .show();
            }
        });
        webView.loadUrl(url);
        // The default client keeps followed links inside this view instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                // Acts only on key-up so one press steps back once; returning false when there is
                // no history lets the event reach onBackPressed, which then finishes.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
