/*
 * Shows a checkout result from intent extras and converts the total from the smallest currency
 * unit to rupees for display, so a TotalAmount of 15050 is shown as 150.50 and 100 as 1.00; Done
 * closes the page.
 */
package com.app.bmddigital.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bmddigital.R;

import java.math.BigDecimal;

/** The result of a Razorpay checkout: its payment id (or "Payment  Cancelled") and status. */
public class Thankyou_razorpay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou_razorpay);
        ((TextView) findViewById(R.id.status)).setText(getIntent().getStringExtra("PaymentStatus"));
        ((TextView) findViewById(R.id.msg)).setText(getIntent().getStringExtra("Message"));
        ((TextView) findViewById(R.id.tid)).setText(getIntent().getStringExtra("PaymentId"));
        ((TextView) findViewById(R.id.date)).setText(getIntent().getStringExtra("date"));
        // TotalAmount is the amount handed to Razorpay, which counts in paise.
        String total = getIntent().getStringExtra("TotalAmount");
        ((TextView) findViewById(R.id.tot)).setText("\u20B9 " + new BigDecimal(total).movePointLeft(2).toPlainString());
        // Done only finishes, and nothing is reported back to the caller.
        findViewById(R.id.done).setOnClickListener(v -> finish());
    }
}
