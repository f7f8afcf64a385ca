/*
 * Copies eight string extras into the receipt's views, puts the rupee sign before the four money
 * values and closes on Done; a missing text extra shows as empty text.
 */
package com.app.bmddigital.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bmddigital.R;

/** The result of adding money through a UPI app, as the server's answer gave it to Addmoney. */
public class Thankyou_page extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou_page);
        ((TextView) findViewById(R.id.status)).setText(getIntent().getStringExtra("PaymentStatus"));
        ((TextView) findViewById(R.id.msg)).setText(getIntent().getStringExtra("Message"));
        ((TextView) findViewById(R.id.rqamt)).setText("\u20B9 " + getIntent().getStringExtra("RequestAmount"));
        ((TextView) findViewById(R.id.charge)).setText("\u20B9 " + getIntent().getStringExtra("TransactionCharge"));
        ((TextView) findViewById(R.id.tot)).setText("\u20B9 " + getIntent().getStringExtra("TotalAmount"));
        ((TextView) findViewById(R.id.tid)).setText(getIntent().getStringExtra("TransactionId"));
        ((TextView) findViewById(R.id.date)).setText(getIntent().getStringExtra("date"));
        ((TextView) findViewById(R.id.balance)).setText("\u20B9 " + getIntent().getStringExtra("currentBalance"));
        // Finishing returns to the screen that started this one, and no result is sent back.
        findViewById(R.id.done).setOnClickListener(v -> finish());
    }
}
