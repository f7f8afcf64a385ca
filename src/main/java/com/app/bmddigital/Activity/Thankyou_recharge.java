/*
 * Fills a recharge or bill-payment receipt from the sender's extras and closes on Done. The date
 * extra is a long of epoch milliseconds, formatted as day, short month, year and twelve-hour time
 * with an AM or PM marker, using the US locale for the month name and the marker. When the extra
 * is missing it falls back to 0, which shows the start of the epoch in the device's time zone.
 */
package com.app.bmddigital.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bmddigital.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The receipt of a recharge or bill payment, from the extras the forms send: status, amount,
 * number, transaction id, time, message, the amount debited and the wallet balance after it.
 */
public class Thankyou_recharge extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou_recharge);
        // Done only finishes, and nothing is returned to the caller.
        findViewById(R.id.done).setOnClickListener(view -> finish());

        ((TextView) findViewById(R.id.status)).setText(getIntent().getStringExtra("PaymentStatus"));
        ((TextView) findViewById(R.id.amount)).setText("\u20B9 " + getIntent().getStringExtra("RequestAmount"));
        ((TextView) findViewById(R.id.mobile)).setText(getIntent().getStringExtra("Mobile Number"));
        ((TextView) findViewById(R.id.tid)).setText(getIntent().getStringExtra("TransactionId"));
        ((TextView) findViewById(R.id.date)).setText(new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US)
                .format(new Date(getIntent().getLongExtra("date", 0))));
        ((TextView) findViewById(R.id.message)).setText(getIntent().getStringExtra("Message"));
        ((TextView) findViewById(R.id.crdr)).setText("\u20B9 " + getIntent().getStringExtra("Crdr"));
        ((TextView) findViewById(R.id.balance)).setText("\u20B9 " + getIntent().getStringExtra("currentBalance"));
    }
}
