/*
 * Stand-in for Razorpay Checkout (com.razorpay:checkout), whose SDK takes real payments and cannot
 * run here. Only the members Addmoney calls. No payment is ever made: open() always answers the
 * activity as unpaid, through its PaymentResultListener.onPaymentError.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    /** The code the real SDK gives a checkout that was closed without paying. */
    private static final int PAYMENT_CANCELED = 0;

    private String keyId;

    public static void preload(Context context) {
    }

    public static void sdkCheckIntegration(Activity activity) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /**
     * Ignored here; Razorpay's checkout shows this image as the logo on its payment screen.
     */
    public void setImage(int image) {
    }

    /** Answers unpaid on the main thread, as the real checkout answers after its own screen closes. */
    public void open(Activity activity, JSONObject options) {
        new Handler(Looper.getMainLooper()).post(() -> ((PaymentResultListener) activity)
                .onPaymentError(PAYMENT_CANCELED, "Payment not completed: no Razorpay checkout here (key " + keyId + ")"));
    }
}
