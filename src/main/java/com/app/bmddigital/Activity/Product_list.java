/*
 * Shows the products of one subcategory as rows inflated by hand into a LinearLayout, with no list
 * adapter. onCreate reads the stored credentials, shows the loading dialog and sends one request.
 * Its callback dismisses the dialog and, on Success, builds one row per product through addRow.
 * Each row carries its own click listener, which passes that product's id and name on to
 * Product_detail.
 */
package com.app.bmddigital.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bmddigital.Dto.Request.GetProductReq;
import com.app.bmddigital.Dto.Response.GetProductRes;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import app.api.ApiService;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The products of one subcategory (extras "subcat_name" and "subcat_id" from
 * ProductCategoryAdapter). A row tap opens Product_detail with the product's id.
 */
public class Product_list extends AppCompatActivity {

    /**
     * Shown in onCreate before the request and dismissed in both callbacks, so it stays up only
     * while the request is in flight.
     */
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    String authKey, userId, tokenNumber;
    View parentLayout;
    LinearLayout productsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        parentLayout = findViewById(R.id.rl);
        productsLayout = findViewById(R.id.products);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("subcat_name"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // The three values are read once here and are null for any key with nothing stored under
        // it; every request uses them as read.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        progressDialog.show();
        // Called once per activity instance, so the rows are built once; addRow never clears
        // productsLayout, so another call would append a second copy of every row.
        loadProducts(getIntent().getStringExtra("subcat_id"));
    }

    private void loadProducts(String subCategoryId) {
        HashMap<String, String> headers = new HashMap<>();
        // The auth key travels as a header, while userId and tokenNumber go in the request body.
        headers.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getClient().create(ApiService.class);
        GetProductReq request = new GetProductReq(new GetProductReq.MobileApplication(userId, subCategoryId, tokenNumber));
        service.getProductList(headers, request).enqueue(new Callback<GetProductRes>() {
            @Override
            public void onResponse(Call<GetProductRes> call, Response<GetProductRes> response) {
                progressDialog.dismiss();
                GetProductRes.MobileApplication res = response.body().getMobileApplication();
                // An answer other than Success or Fail leaves the screen empty and shows no
                // message.
                if (res.getResponse().equals("Success")) {
                    for (GetProductRes.ProductList product : res.getProductList()) {
                        addRow(product);
                    }
                } else if (res.getResponse().equals("Fail")) {
                    MessageUtils.showMessage(parentLayout, res.getMessage(), Product_list.this);
                }
            }

            @Override
            public void onFailure(Call<GetProductRes> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    private void addRow(GetProductRes.ProductList product) {
        // Inflated with productsLayout as parent but not attached, so the row takes that
        // container's layout params and is attached by the addView call at the end.
        View row = LayoutInflater.from(this).inflate(R.layout.product_list_item, productsLayout, false);
        ((TextView) row.findViewById(R.id.name)).setText(product.getProductName());
        ((TextView) row.findViewById(R.id.price)).setText("\u20B9 " + product.getProductPrice());
        // Picasso fills the ImageView asynchronously, so the row is added before its picture
        // arrives.
        Picasso.get().load(product.getImages()).into((ImageView) row.findViewById(R.id.img));
        row.setOnClickListener(v -> {
            Intent intent = new Intent(this, Product_detail.class);
            // The id and name are captured from this row's product, so each row opens its own
            // detail page.
            intent.putExtra("product_id", product.getProductId());
            intent.putExtra("product_name", product.getProductName());
            startActivity(intent);
        });
        productsLayout.addView(row);
    }
}
