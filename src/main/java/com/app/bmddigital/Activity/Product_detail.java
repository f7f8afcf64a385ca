/*
 * Shows one shop product and adds it to the cart. onCreate clears the colour and size choices,
 * wires the views and starts the detail request. The reply fills the texts and picture, hides
 * empty choosers and creates the two adapters, which write the user's picks into the static
 * fields. Add to Cart reads those statics as they stand at the tap and, on Success, opens Cart
 * with this screen left beneath it.
 */
package com.app.bmddigital.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Request.GetAddCartReq;
import com.app.bmddigital.Dto.Request.GetProductDetail_Req;
import com.app.bmddigital.Dto.Response.GetAddCartRes;
import com.app.bmddigital.Dto.Response.GetProductDetailRes;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import app.adapters.ColorAdapter;
import app.adapters.ProductSizeAdapter;
import app.api.ApiService;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One product (extra "product_id"): its picture, price and description, its colours
 * (ColorAdapter) and sizes (ProductSizeAdapter). The adapters publish the chosen colour and size
 * here; Add to Cart sends them with the product and then opens the Cart.
 */
public class Product_detail extends AppCompatActivity {

    /** Written by ColorAdapter and ProductSizeAdapter when a chip is chosen; "" until then. */
    public static String selectedColorName = "", selectedSize = "";

    /**
     * Shared by both requests; each callback dismisses it.
     */
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    /**
     * Session values from Login's store, read once in onCreate; productId comes from the intent.
     */
    String authKey, userId, tokenNumber, productId;
    View parentLayout;
    RecyclerView colorList, sizeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // A choice made for another product must not be carried over.
        selectedColorName = "";
        selectedSize = "";
        parentLayout = findViewById(R.id.rl);
        colorList = findViewById(R.id.colors);
        sizeList = findViewById(R.id.sizes);
        // Both choosers lay their chips out four to a row.
        colorList.setLayoutManager(new GridLayoutManager(this, 4));
        sizeList.setLayoutManager(new GridLayoutManager(this, 4));
        // Sent with both the detail request and the cart request.
        productId = getIntent().getStringExtra("product_id");
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("product_name"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // The tap is accepted before any choice is made; in that case the empty strings are sent
        // as size and colour.
        findViewById(R.id.add_cart).setOnClickListener(v -> {
            progressDialog.show();
            addToCart();
        });

        progressDialog.show();
        loadProduct();
    }

    private void loadProduct() {
        HashMap<String, String> headers = new HashMap<>();
        // The auth key goes in the header; the user id, product id and token go in the body.
        headers.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getClient().create(ApiService.class);
        GetProductDetail_Req request = new GetProductDetail_Req(new GetProductDetail_Req.MobileApplication(userId, productId, tokenNumber));
        service.getProductDetails(headers, request).enqueue(new Callback<GetProductDetailRes>() {
            @Override
            public void onResponse(Call<GetProductDetailRes> call, Response<GetProductDetailRes> response) {
                progressDialog.dismiss();
                GetProductDetailRes detail = response.body();
                if (detail.getMobileApplication().getResponse().equals("Success")) {
                    // Prices get the rupee sign prepended, so a price of 499 shows as "₹ 499", and
                    // a shipping charge of 40 shows as "Shipping: ₹ 40".
                    GetProductDetailRes.ProductDetails product = detail.getMobileApplication().getProductDetails();
                    ((TextView) findViewById(R.id.name)).setText(product.getProductName());
                    ((TextView) findViewById(R.id.price)).setText("\u20B9 " + product.getProductPrice());
                    ((TextView) findViewById(R.id.fee)).setText("Shipping: \u20B9 " + product.getShippingCharge());
                    ((TextView) findViewById(R.id.description)).setText(product.getDescription());
                    // Picasso fetches the image in the background and sets it on the view when it
                    // arrives.
                    Picasso.get().load(product.getImages()).into((ImageView) findViewById(R.id.img));
                    // A product without colours or sizes shows no chooser for them.
                    int colors = product.getColor().size() > 0 ? View.VISIBLE : View.GONE;
                    findViewById(R.id.color_label).setVisibility(colors);
                    colorList.setVisibility(colors);
                    int sizes = product.getSize().size() > 0 ? View.VISIBLE : View.GONE;
                    findViewById(R.id.size_label).setVisibility(sizes);
                    sizeList.setVisibility(sizes);
                    // Each adapter gets the whole reply, not just its own list, and is set even
                    // when its grid is hidden.
                    colorList.setAdapter(new ColorAdapter(Product_detail.this, detail));
                    sizeList.setAdapter(new ProductSizeAdapter(Product_detail.this, detail));
                } else if (detail.getMobileApplication().getResponse().equals("Fail")) {
                    MessageUtils.showMessage(parentLayout, detail.getMobileApplication().getMessage(), Product_detail.this);
                }
            }

            @Override
            public void onFailure(Call<GetProductDetailRes> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /** Adds one piece in the chosen colour and size; the Cart then shows it. */
    private void addToCart() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getClient().create(ApiService.class);
        // Quantity is always "1". The argument order is user, product, quantity, size, colour,
        // token.
        GetAddCartReq request = new GetAddCartReq(new GetAddCartReq.MobileApplication(userId, productId, "1", selectedSize, selectedColorName, tokenNumber));
        service.getAddToCart(headers, request).enqueue(new Callback<GetAddCartRes>() {
            @Override
            public void onResponse(Call<GetAddCartRes> call, Response<GetAddCartRes> response) {
                progressDialog.dismiss();
                GetAddCartRes.MobileApplication res = response.body().getMobileApplication();
                if (res.getResponse().equals("Success")) {
                    // Cart opens over this screen without finishing it, so Back from Cart returns
                    // to the product.
                    startActivity(new Intent(Product_detail.this, Cart.class));
                } else if (res.getResponse().equals("Fail")) {
                    MessageUtils.showMessage(parentLayout, res.getMessage(), Product_detail.this);
                }
            }

            @Override
            public void onFailure(Call<GetAddCartRes> call, Throwable t) {
                // A network failure only dismisses the dialog; the user can tap Add to Cart again.
                progressDialog.dismiss();
            }
        });
    }
}
