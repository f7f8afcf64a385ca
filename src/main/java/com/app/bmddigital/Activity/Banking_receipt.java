/*
 * Shows one finished banking transaction as a read-only receipt. onCreate reads every value from
 * String extras of the launching intent and puts each into its TextView. It colours the status and
 * shapes the identity line by the otype extra. No request is made and nothing is saved; the back
 * arrow only finishes the activity.
 */
package com.app.bmddigital.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bmddigital.R;

import app.utils.FontUtils;

/**
 * The receipt of one AEPS, micro-ATM or payout transaction, opened from the AEPS history
 * (TransactionHistoryAdapter) with the row's values as String extras: status, message, type
 * (operator name), otype (AePS / mATM / Payout), txnnum, txnid, txnamt, bank, adhaar, mobile, rrn,
 * time and userbal.
 */
public class Banking_receipt extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banking_receipt);
        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Every value is read as a String extra; a missing one gives null, which setText shows as
        // empty text.
        Intent in = getIntent();
        String status = in.getStringExtra("status");
        TextView statusText = findViewById(R.id.rc_status);
        // The equals checks below put the constant first, so a null or unknown status falls
        // through and keeps the layout's default text colour.
        statusText.setText(status);
        // Same colours as the history rows: Success green, Pending yellow, Failed red.
        if ("Success".equals(status)) {
            statusText.setTextColor(getResources().getColor(R.color.dgreen));
        } else if ("Pending".equals(status)) {
            statusText.setTextColor(getResources().getColor(R.color.yellow));
        } else if ("Failed".equals(status)) {
            statusText.setTextColor(getResources().getColor(R.color.red));
        }
        ((TextView) findViewById(R.id.rc_message)).setText(in.getStringExtra("message"));
        ((TextView) findViewById(R.id.rc_type)).setText(in.getStringExtra("type"));
        ((TextView) findViewById(R.id.rc_amount)).setText("₹ " + in.getStringExtra("txnamt"));
        ((TextView) findViewById(R.id.rc_txnnum)).setText(in.getStringExtra("txnnum"));
        ((TextView) findViewById(R.id.rc_txnid)).setText(in.getStringExtra("txnid"));
        ((TextView) findViewById(R.id.rc_bank)).setText(in.getStringExtra("bank"));
        ((TextView) findViewById(R.id.rc_adhaar)).setText(in.getStringExtra("adhaar"));
        ((TextView) findViewById(R.id.rc_mobile)).setText(in.getStringExtra("mobile"));
        ((TextView) findViewById(R.id.rc_rrn)).setText(in.getStringExtra("rrn"));
        ((TextView) findViewById(R.id.rc_time)).setText(in.getStringExtra("time"));
        ((TextView) findViewById(R.id.rc_userbal)).setText("₹ " + in.getStringExtra("userbal"));
        // The number above the Aadhaar line is the card for micro-ATM; a payout has neither.
        ((TextView) findViewById(R.id.rc_adhaar_label)).setText("mATM".equals(in.getStringExtra("otype")) ? R.string.receipt_card : R.string.receipt_aadhaar);
        // Hides the layout that contains rc_adhaar rather than the TextView itself, so that whole
        // parent leaves the screen and GONE also frees its space.
        if ("Payout".equals(in.getStringExtra("otype"))) {
            ((View) findViewById(R.id.rc_adhaar).getParent()).setVisibility(View.GONE);
        }

        ImageView back = findViewById(R.id.rc_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned as a result; the receipt just closes.
                finish();
            }
        });
    }
}
