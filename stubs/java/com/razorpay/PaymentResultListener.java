/*
 * Stand-in for Razorpay Checkout's PaymentResultListener (com.razorpay:checkout), whose SDK takes
 * real payments and cannot run here. Only the callbacks Addmoney implements.
 */
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
