/*
 * Runs the checkout for the stored cart. onCreate loads the session into statics, prefills name
 * and mobile from the preferences, and requests the cart; its answer fills the list through
 * CartAdapter and sets the total. Typing a six-digit pincode looks up its city and state. Place
 * Order is a two-step chain: the shipping address is saved first, and only an accepted address
 * leads to placeOrder, which stores the new wallet balance and closes the screen. One loading
 * dialog spans each chain and is dismissed at every point where the chain ends.
 */
package com.app.bmddigital.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Request.GetAddressReq;
import com.app.bmddigital.Dto.Request.GetCartReq;
import com.app.bmddigital.Dto.Request.placeorder_req_dto;
import com.app.bmddigital.Dto.Response.GetAddressRes;
import com.app.bmddigital.Dto.Response.GetCartRes;
import com.app.bmddigital.Dto.Response.GetOrderRes;
import com.app.bmddigital.Dto.Response.GetPinDetailRes;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import java.util.HashMap;

import app.adapters.CartAdapter;
import app.api.ApiService;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cart (CartAdapter rows with plus, minus and remove), its total, the delivery address with
 * the pincode check, and Place Order, which saves the address and pays the order from the wallet.
 * The statics are what CartAdapter reads for its quantity changes.
 */
public class Cart extends AppCompatActivity {

    /** The session: "authoKey", "userId" and "tokenNumber" of Mypreference. */
    public static String authToken, userId, sessionId;
    public static RecyclerView cartList;
    public static TextView totalAmountView;
    /** The snackbar anchor (the root layout). */
    public static View rootLayout;

    /**
     * One dialog, reused for the first load and for the order chain.
     */
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    /**
     * The six shipping fields, sent as typed by saveAddress; city and state may instead be filled
     * by the pincode lookup.
     */
    EditText nameEdit, mobileEdit, addressEdit, pincodeEdit, cityEdit, stateEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        rootLayout = findViewById(R.id.rl);
        cartList = findViewById(R.id.cart_list);
        totalAmountView = findViewById(R.id.total);
        nameEdit = findViewById(R.id.ship_name);
        mobileEdit = findViewById(R.id.ship_mobile);
        addressEdit = findViewById(R.id.ship_address);
        pincodeEdit = findViewById(R.id.ship_pincode);
        cityEdit = findViewById(R.id.ship_city);
        stateEdit = findViewById(R.id.ship_state);
        cartList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authToken = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        sessionId = preferences.getString("tokenNumber", null);
        // Prefilled from the values stored under name and mob; empty when a key is absent.
        nameEdit.setText(preferences.getString("name", ""));
        mobileEdit.setText(preferences.getString("mob", ""));

        // A full pincode fills the city and state.
        pincodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves exactly six characters, so changing to another
                // six-character value starts a new lookup; other lengths leave city and state as
                // they were, and there is no digit check here.
                if (s.length() == 6) {
                    loadPinDetails(s.toString());
                }
            }
        });

        // The dialog stays up across both requests: saveAddress dismisses it on rejection or
        // failure, otherwise placeOrder does.
        findViewById(R.id.place_order).setOnClickListener(v -> {
            progressDialog.show();
            saveAddress();
        });

        // Shown for the first load; either callback of loadCart dismisses it.
        progressDialog.show();
        loadCart();
    }

    /**
     * Builds a new map on each call, with the token read in onCreate.
     */
    private HashMap<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authToken);
        return headers;
    }

    private void loadCart() {
        ApiService service = RetrofitClientInstance.getClient().create(ApiService.class);
        GetCartReq request = new GetCartReq(new GetCartReq.MobileApplication(userId, sessionId));
        service.getCartItems(headers(), request).enqueue(new Callback<GetCartRes>() {
            @Override
            public void onResponse(Call<GetCartRes> call, Response<GetCartRes> response) {
                progressDialog.dismiss();
                GetCartRes cart = response.body();
                // On Success a new CartAdapter is built over the whole response and the total gets
                // a rupee-sign prefix; an empty result still counts as Success, so its message is
                // shown as well.
                if (cart.getMobileApplication().getResponse().equals("Success")) {
                    cartList.setAdapter(new CartAdapter(Cart.this, cart));
                    totalAmountView.setText("\u20B9 " + cart.getMobileApplication().getTotalAmount());
                    if (cart.getMobileApplication().getResult().size() == 0) {
                        MessageUtils.showMessage(rootLayout, cart.getMobileApplication().getMessage(), Cart.this);
                    }
                } else if (cart.getMobileApplication().getResponse().equals("Fail")) {
                    MessageUtils.showMessage(rootLayout, cart.getMobileApplication().getMessage(), Cart.this);
                }
            }

            @Override
            public void onFailure(Call<GetCartRes> call, Throwable t) {
                // A failure only closes the dialog, leaving the list empty.
                progressDialog.dismiss();
            }
        });
    }

    /** The pincode service is addressed by a URL of its own, here the backend's pincode path. */
    private void loadPinDetails(String pincode) {
        ApiService service = RetrofitClientInstance.getClient().create(ApiService.class);
        // The pincode becomes the query of a relative path, e.g. 110001 gives
        // shopping/PincodeDetail?pincode=110001; this call carries no Authentication header.
        service.getPinDetails("shopping/PincodeDetail?pincode=" + pincode).enqueue(new Callback<GetPinDetailRes>() {
            @Override
            public void onResponse(Call<GetPinDetailRes> call, Response<GetPinDetailRes> response) {
                GetPinDetailRes.MobileApplication res = response.body().getMobileApplication();
                if (res.getResponse().equals("Success")) {
                    cityEdit.setText(res.getCity());
                    stateEdit.setText(res.getState());
                } else if (res.getResponse().equals("Fail")) {
                    cityEdit.setText("");
                    stateEdit.setText("");
                    MessageUtils.showMessage(rootLayout, res.getMessage(), Cart.this);
                }
            }

            // Failures are silent: city and state keep their earlier values.
            @Override
            public void onFailure(Call<GetPinDetailRes> call, Throwable t) {
            }
        });
    }

    /** Saves the delivery address; the order is placed once it is accepted. */
    private void saveAddress() {
        ApiService service = RetrofitClientInstance.getClient().create(ApiService.class);
        // Argument order is user, name, mobile, address, pincode, city, state, session; the text
        // is sent as typed, without trimming.
        GetAddressReq request = new GetAddressReq(new GetAddressReq.MobileApplication(userId,
                nameEdit.getText().toString(), mobileEdit.getText().toString(), addressEdit.getText().toString(),
                pincodeEdit.getText().toString(), cityEdit.getText().toString(), stateEdit.getText().toString(), sessionId));
        service.getUpdateShippingAddress(headers(), request).enqueue(new Callback<GetAddressRes>() {
            @Override
            public void onResponse(Call<GetAddressRes> call, Response<GetAddressRes> response) {
                GetAddressRes.MobileApplication res = response.body().getMobileApplication();
                if (res.getResponse().equals("Success")) {
                    placeOrder();
                } else {
                    progressDialog.dismiss();
                    MessageUtils.showMessage(rootLayout, res.getMessage(), Cart.this);
                }
            }

            @Override
            public void onFailure(Call<GetAddressRes> call, Throwable t) {
                // A network failure ends the chain without a message and without an order.
                progressDialog.dismiss();
            }
        });
    }

    /** Pays the cart from the wallet; the new balance is kept as the dashboard shows it. */
    private void placeOrder() {
        ApiService service = RetrofitClientInstance.getClient().create(ApiService.class);
        // The order request carries only user and session, with no items or amounts.
        placeorder_req_dto request = new placeorder_req_dto(new placeorder_req_dto.MOBILEAPPLICATION(userId, sessionId));
        service.getPlaceOrder(headers(), request).enqueue(new Callback<GetOrderRes>() {
            @Override
            public void onResponse(Call<GetOrderRes> call, Response<GetOrderRes> response) {
                progressDialog.dismiss();
                GetOrderRes.MobileApplication res = response.body().getMobileApplication();
                if (res.getResponse().equals("Success")) {
                    // apply stores currentBalance in memory at once and writes it to disk in the
                    // background; the toast then shows the server's message before the screen
                    // closes.
                    preferences.edit().putString("currentBalance", res.getCurrentBalance()).apply();
                    Toast.makeText(Cart.this, res.getMessage(), Toast.LENGTH_LONG).show();
                    finish();
                } else if (res.getResponse().equals("Fail")) {
                    MessageUtils.showMessage(rootLayout, res.getMessage(), Cart.this);
                }
            }

            @Override
            public void onFailure(Call<GetOrderRes> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}
