/*
 * Shows a transfer receipt built only from intent extras and makes no request of its own. The
 * beneficiary's name, account, mobile and IFSC are always filled in. Whether the serializable
 * details extra is present decides which of the two forms the message and balance take.
 */
package com.app.bmddigital.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bmddigital.Dto.Response.paymnet_transferres_dto;
import com.app.bmddigital.R;

/**
 * The transfer receipt. A single transfer passes its response as "details", with the new balance;
 * a split one passes the sum of the parts that went ("amt") and the mode instead.
 */
public class Thankyou_moneyTransfer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou_money_transfer);
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.acc)).setText(getIntent().getStringExtra("acc"));
        ((TextView) findViewById(R.id.mob)).setText(getIntent().getStringExtra("mob"));
        ((TextView) findViewById(R.id.ifsc)).setText(getIntent().getStringExtra("ifsc"));
        // getSerializableExtra returns null when the extra was not sent, and that null is how a
        // split transfer is told apart from a single one.
        paymnet_transferres_dto details = (paymnet_transferres_dto) getIntent().getSerializableExtra("details");
        TextView message = findViewById(R.id.msg);
        if (details != null) {
            message.setText(details.getMOBILEAPPLICATION().getMessage());
            ((TextView) findViewById(R.id.balance)).setText("\u20B9 " + details.getMOBILEAPPLICATION().getCurrentBalance());
        } else {
            // The parts' answers arrive in any order, so no single one holds the final balance:
            // the home screen shows it again on return.
            message.setText("\u20B9 " + getIntent().getStringExtra("amt") + " sent by " + getIntent().getStringExtra("mode"));
            // GONE takes the whole balance row out of the layout instead of leaving an empty gap.
            findViewById(R.id.balancell).setVisibility(View.GONE);
        }
        // Done only finishes, which returns to the screen that started the receipt.
        findViewById(R.id.done).setOnClickListener(v -> finish());
    }
}
