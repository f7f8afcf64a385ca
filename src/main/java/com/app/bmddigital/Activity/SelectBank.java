/*
 * Fetches the AEPS bank list through the AEPS client and shows it in a RecyclerView, and is meant
 * to be started for a result. A tap on a row sets RESULT_OK with that bank's id and name and
 * finishes, so the caller's onActivityResult receives the choice. A non-Success answer or a failed
 * request puts its message in the text view instead. Leaving by Back returns no extras.
 */
package com.app.bmddigital.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Request.BankListReq;
import com.app.bmddigital.Dto.Response.BankListRes;
import com.app.bmddigital.Network.RetrofitClientInstanceAeps;
import com.app.bmddigital.R;

import java.util.HashMap;

import app.adapters.BankListAdapter;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the AEPS banks and hands the tapped one back to the caller as "bankId" and "bankName".
 */
public class SelectBank extends AppCompatActivity {
    RecyclerView bankList;
    TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_bank);
        bankList = findViewById(R.id.bank_list);
        messageText = findViewById(R.id.bank_message);
        bankList.setLayoutManager(new LinearLayoutManager(this));

        // The request credentials come straight from preferences each time the screen opens; a
        // missing key becomes null.
        SharedPreferences prefs = getSharedPreferences("Mypreference", MODE_PRIVATE);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", prefs.getString("authoKey", null));
        BankListReq request = new BankListReq(new BankListReq.MOBILEAPPLICATION(prefs.getString("userId", null),
                prefs.getString("tokenNumber", null)));
        // Built from the AEPS client rather than RetrofitClientInstance, the same client that
        // activity_aeps sends its services through.
        ApiService client = RetrofitClientInstanceAeps.getAepsClient().create(ApiService.class);
        client.getBankList(headers, request).enqueue(new Callback<BankListRes>() {
            @Override
            public void onResponse(Call<BankListRes> call, Response<BankListRes> response) {
                BankListRes.MOBILEAPPLICATION answer = response.body().getMOBILEAPPLICATION();
                if (answer.getResponse().equals("Success")) {
                    BankListAdapter adapter = new BankListAdapter(SelectBank.this, answer.getBankList(), SelectBank.this);
                    // The listener gets the adapter's list and the tapped position and reads the
                    // bank from that list.
                    adapter.setListener((position, banks) -> {
                        Intent picked = new Intent();
                        picked.putExtra("bankId", banks.get(position).getBankId());
                        picked.putExtra("bankName", banks.get(position).getBankName());
                        // setResult has to come before finish so the caller receives RESULT_OK
                        // together with the extras.
                        setResult(RESULT_OK, picked);
                        finish();
                    });
                    bankList.setAdapter(adapter);
                } else {
                    messageText.setText(answer.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BankListRes> call, Throwable t) {
                // On a request failure the exception's own message is shown in the same text view.
                messageText.setText(t.getMessage());
            }
        });
    }
}
