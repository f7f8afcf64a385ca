/*
 * Lets a signed-in user top up a wallet balance by picking one of several payment options and
 * entering an amount. On creation it reads session values from shared preferences and asks the
 * server which gateways are active, then shows only those option rows, each tagged with its server
 * record id. A tap on an option records the choice in paymentMethod and tints its icon. The
 * add-money button branches on that choice to a server token request, the Razorpay checkout SDK,
 * or a chooser of installed UPI apps. UPI replies come back through onActivityResult and are
 * encrypted into a URL for a final server call, while checkout outcomes arrive through the
 * PaymentResultListener callbacks. Each outcome screen is a separate activity that receives the
 * results as extras.
 */
package com.app.bmddigital.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChargesAdapter;
import app.adapters.UpiAdapter;
import app.api.ApiService;

import com.app.bmddigital.R;
import com.app.bmddigital.Dto.Request.PayementReq2;
import com.app.bmddigital.Dto.Request.ccavenue_request;
import com.app.bmddigital.Dto.Request.getbanklist_dto;
import com.app.bmddigital.Dto.Request.pg_request;
import com.app.bmddigital.Dto.Response.Getbanklistres;
import com.app.bmddigital.Dto.Response.TokenResponse;
import com.app.bmddigital.Dto.Response.ccavenue_res;
import com.app.bmddigital.Dto.Response.pg_res;
import com.app.bmddigital.Dto.Response.upires_dto;
import com.app.bmddigital.Dto.Response.upitokenres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.utils.Encryptor;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

/**
 * The activity is both the click handler for every row and button and the checkout result
 * listener, so a checkout opened in openRazorpayCheckout reports back to onPaymentSuccess or
 * onPaymentError on this same instance.
 */
public class Addmoney extends AppCompatActivity implements View.OnClickListener, PaymentResultListener
{
    RelativeLayout backButton;
    /**
     * Option rows. loadPaymentGateways only ever makes them visible, and stores each one's server
     * record id in its tag.
     */
    LinearLayout qrOption;
    LinearLayout paytmOption;
    LinearLayout razorpayOption;
    LinearLayout cashfreeOption;
    LinearLayout upiOption;
    LinearLayout upiGatewayOption;
    LinearLayout ccAvenueOption;
    /**
     * Static, so the reference outlives any single instance. Each onCreate reassigns it to the
     * view of the newest layout, and the button handlers read the amount text from it.
     */
    public static EditText amountField;

    /**
     * Anchor for every MessageUtils message on this screen, including messages posted from network
     * callbacks. Each onCreate reassigns it.
     */
    public static RelativeLayout snackLayout;

    /**
     * Shown before each network request that a click starts, and cancelled in that request's
     * failure callback and its "Success" or "Fail" branches.
     */
    LoadingDialog progressDialog;

    Button addMoneyButton;

    /**
     * Icons tinted by onClick to show which option is selected.
     */
    ImageView upiImage;
    ImageView paytmImage;
    ImageView razorpayImage;
    ImageView cashfreeImage;
    ImageView ccAvenueImage;
    ImageView qrImage;
    ImageView upiGatewayImage;
    /**
     * Shows the charge details returned together with the gateway list.
     */
    RecyclerView chargesRecycler;

    /**
     * Holds the literal for the last tapped option. The add-money case compares it against the
     * same literals that the option cases assign, so the two sets of strings must match exactly.
     * onCreate sets it to the empty string, which matches no branch.
     */
    public String paymentMethod;

    /**
     * Built in every onCreate. It is static because the static dismissUpiDialog helper has to
     * reach it without an instance.
     */
    public static UpiAppsDialog upiAppsDialog;
    /**
     * Parallel lists filled together during the UPI scan: index i of each list describes the same
     * app. The adapter shows them in that order, and launchUpiApp picks the component by adapter
     * position, so the three lists must be cleared and appended in lockstep.
     */
    List<String> upiAppLabels = new ArrayList<>();
    List<Drawable> upiAppIcons = new ArrayList<>();
    List<ComponentName> upiAppComponents = new ArrayList<>();

    /**
     * Base64 text returned by the native getdata. It stays encoded until sendUpiAddMoney decodes
     * it for the Encryptor.
     */
    private String encodedData = "";
    /**
     * Base64 text returned by the native getdata2, decoded once in onCreate into decryptionKey.
     */
    private String encodedKey = "";
    /**
     * Characters handed to a new Encryptor on each UPI submission.
     */
    private char[] decryptionKey;

    /**
     * Checkout amount as returned by the server. It is kept so both checkout result callbacks can
     * pass it on, and stays null until a checkout has been opened.
     */
    String amountValue;

    /**
     * Native method. Its result is the first segment of the URL built in sendUpiAddMoney.
     */
    public native String getAddmoneyurl();

    /**
     * Native method. Its result sits between getAddmoneyurl and the encrypted payload in that URL.
     */
    public native String getAddmoney();

    /**
     * Read from preferences and sent in every request body. If the key is absent it stays null and
     * is sent as such.
     */
    String userId;

    /**
     * Session token number from preferences. It goes into every request body and into the UPI
     * plain parameters.
     */
    String tokenNumber;

    /**
     * Set only in launchUpiApp, from the server's order id, and sent later as the tokenId
     * parameter of the UPI add-money request. It is null until a UPI app has been launched.
     */
    String tokenId;

    SharedPreferences preferences;
    /**
     * Sent under the header name "Authentication" on every API call made by this screen.
     */
    String authKey;
    String email;
    String mobile;
    /**
     * Native method supplying the key id given to the checkout SDK.
     */
    public native String getkey_id();
    /**
     * Static reference to the gateway card, reassigned in every onCreate and registered with the
     * click listener.
     */
    public static CardView paymentGatewayCard;
    /**
     * Loads the native library behind every native method of this class. It runs once when the
     * class is initialised, before any instance can call them.
     */
    static
    {
        System.loadLibrary("indiamulti");
    }

    public native String getdata();

    public native String getdata2();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmoney);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        // Applies the bundled font file under the family name "SERIF".
        FontUtils.setFont(Addmoney.this,
                "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The dialog is built here, before the last line of this method reads its static
        // dialogLayout. Moving it later would leave that field unset.
        upiAppsDialog = new UpiAppsDialog(this, R.style.ThemeDialogCustom);
        progressDialog = new LoadingDialog(Addmoney.this, android.R.style.Theme_Translucent_NoTitleBar);

        // Both native strings are read once per creation. Only the key is decoded now; the data
        // stays encoded until a UPI submission.
        encodedData = getdata();
        encodedKey = getdata2();
        // Base64 to bytes, UTF-8 bytes to a String, then a char array. Base64.decode throws
        // IllegalArgumentException if the text is not valid Base64, which would end onCreate.
        byte[] keyBytes = Base64.decode(encodedKey, Base64.DEFAULT);
        String decodedKeyString = new String(keyBytes, StandardCharsets.UTF_8);
        decryptionKey = decodedKeyString.toCharArray();

        backButton = findViewById(R.id.back);
        snackLayout = findViewById(R.id.rl);

        upiOption = findViewById(R.id.upi);
        paytmOption = findViewById(R.id.paytm);
        ccAvenueOption = findViewById(R.id.cc);
        qrOption = findViewById(R.id.qr);
        razorpayOption = findViewById(R.id.razorpay);
        cashfreeOption = findViewById(R.id.cashfree);
        upiGatewayOption = findViewById(R.id.upigateway);
        amountField = findViewById(R.id.amt);
        addMoneyButton = findViewById(R.id.addmoney);

        upiImage = findViewById(R.id.upiimg);
        paytmImage = findViewById(R.id.paytmimg);
        razorpayImage = findViewById(R.id.rzpimg);
        cashfreeImage = findViewById(R.id.cfimg);
        ccAvenueImage = findViewById(R.id.ccimg);
        qrImage = findViewById(R.id.qrimg);
        upiGatewayImage = findViewById(R.id.upigatewayimg);
        chargesRecycler = findViewById(R.id.rv_charges);
        paymentGatewayCard = findViewById(R.id.paymentgateway);

        // Session values. Any missing key yields null rather than a default.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        email = preferences.getString("email", null);
        mobile = preferences.getString("mob", null);


        // Preloads the checkout SDK so that a later openRazorpayCheckout does not pay its start-up
        // cost.
        Checkout.preload(getApplicationContext());
        // The extra may carry a prefix separated by spaces; only the text after the last space
        // goes into the field. For example, "Rs 500" gives "500", and "500" stays whole because
        // lastIndexOf returns -1 and substring starts at 0.
        String amount = getIntent().getStringExtra("amount");
        if (amount != " ")
        {
            amountField.setText(amount.substring(amount.lastIndexOf(" ") + 1));
        }
        // A single space means no amount was supplied. The field is focused and the keyboard is
        // forced visible so the user can type one.
        if (amount.equals(" "))
        {
            amountField.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        backButton.setOnClickListener(this);
        paytmOption.setOnClickListener(this);
        razorpayOption.setOnClickListener(this);
        upiOption.setOnClickListener(this);
        upiGatewayOption.setOnClickListener(this);
        cashfreeOption.setOnClickListener(this);
        addMoneyButton.setOnClickListener(this);
        ccAvenueOption.setOnClickListener(this);
        qrOption.setOnClickListener(this);
        paymentGatewayCard.setOnClickListener(this);
        // Empty rather than null, so no option counts as chosen until the user taps one.
        paymentMethod = "";
        // Option rows become visible only once this list loads. Without a connection at creation
        // time, the rows stay as the layout defines them for the rest of the session.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext()))
        {
            loadPaymentGateways();
        }
        else
        {
            MessageUtils.showMessage(snackLayout, "No Internet Connection", Addmoney.this);
        }
        // Tapping the dialog's root layout closes the UPI chooser.
        UpiAppsDialog.dialogLayout.setOnClickListener(v -> dismissUpiDialog(v));
    }

    /**
     * Asks the server for a checkout order with the fixed gateway code "PG" and the raw field text
     * as the amount. On "Success" it forwards the returned key, total amount, order id and outlet
     * name to openRazorpayCheckout; on "Fail" it shows the server's message; a transport failure
     * only hides the loader.
     */
    private void submitPgRequest(String amount)
    {

        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authentication", authKey);
        // A new ApiService proxy is created per call from the shared Retrofit client, as in every
        // request method here.
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        pg_request.MOBILEAPPLICATION mobileApplication = new pg_request.MOBILEAPPLICATION(userId, amount, "PG", tokenNumber);

        pg_request tokenRequest = new pg_request(mobileApplication);
        Call<pg_res> tokenCall = apiService.requestRazorpayToken(requestHeaders, tokenRequest);
        tokenCall.enqueue(new Callback<pg_res>()
        {
            @Override
            public void onResponse(Call<pg_res> call, Response<pg_res> response)
            {
                pg_res pgResponse = response.body();
                if (pgResponse.getMobileApplication().getResponse().equals("Success"))
                {
                    // The loader is cancelled before the checkout opens, so it is not left showing
                    // behind the checkout.
                    progressDialog.cancel();
                    // The response's key field is passed as the first parameter, which
                    // openRazorpayCheckout places in the "order_id" option. Keep the argument
                    // order aligned with that method's parameter list.
                    openRazorpayCheckout(pgResponse.getMobileApplication().getKey(), pgResponse.getMobileApplication().getTotalAmount(), pgResponse.getMobileApplication().getOrderId(), pgResponse.getMobileApplication().getOutletName());
                }
                else if (pgResponse.getMobileApplication().getResponse().equals("Fail"))
                {
                    progressDialog.cancel();
                    String message = pgResponse.getMobileApplication().getMessage();
                    MessageUtils.showMessage(snackLayout, message, Addmoney.this);
                }
            }

            @Override
            public void onFailure(Call<pg_res> call, Throwable t)
            {
                progressDialog.cancel();
            }
        });

    }

    /**
     * Fetches the charge table and the gateway list in one call. The charges fill chargesRecycler,
     * and each gateway marked active has its row shown and tagged with its record id.
     */
    private void loadPaymentGateways()
    {

        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        getbanklist_dto.MOBILEAPPLICATION mobileApplication = new getbanklist_dto.MOBILEAPPLICATION(userId, tokenNumber);
        getbanklist_dto tokenRequest = new getbanklist_dto(mobileApplication);
        Call<Getbanklistres> tokenCall = apiService.fetchCompanyAccounts(requestHeaders, tokenRequest);
        tokenCall.enqueue(new Callback<Getbanklistres>()
        {
            @Override
            public void onResponse(Call<Getbanklistres> call, Response<Getbanklistres> response)
            {
                // Logs the whole response body as JSON under the tag "kok---".
                Log.d("kok---", "res " + new Gson().toJson(response.body()));

                Getbanklistres gatewayResponse = response.body();
                if (gatewayResponse.getMobileApplication().getResponse().equals("Success"))
                {
                    // The adapter receives the application context, not the activity.
                    ChargesAdapter chargesAdapter = new ChargesAdapter(getApplicationContext(), gatewayResponse.getMobileApplication().getChargeDetails());
                    chargesRecycler.setAdapter(chargesAdapter);
                    chargesAdapter.notifyDataSetChanged();
                    // Copies the returned gateway list into a new ArrayList before iterating.
                    List<Getbanklistres.pgDetails> pgList = new ArrayList<>();
                    pgList.addAll(gatewayResponse.getMobileApplication().getPgDetails());
                    // An empty gateway list leaves every option row as the layout defines it.
                    if (pgList.size() != 0)
                    {
                        // Each entry is matched by exact name. Unknown names are ignored, and an
                        // entry whose isActive is anything other than "on" changes nothing, so
                        // this loop only ever shows rows and never hides one. If two entries share
                        // a name, the later active one sets the tag last.
                        for (int i = 0; i < pgList.size(); i++)
                        {
                            if (pgList.get(i).getPgName().contentEquals("UPI"))
                            {
                                if (pgList.get(i).getIsActive().equals("on"))
                                {
                                    upiOption.setVisibility(View.VISIBLE);
                                    // The tag holds the server record id. For the UpiGateway and
                                    // QR rows it is read back on submit and sent as the gateway
                                    // value of the token request.
                                    upiOption.setTag(pgList.get(i).getRecordId());
                                }
                            }
                            else if (pgList.get(i).getPgName().contentEquals("Paytm"))
                            {
                                if (pgList.get(i).getIsActive().equals("on"))
                                {
                                    paytmOption.setVisibility(View.VISIBLE);
                                    paytmOption.setTag(pgList.get(i).getRecordId());
                                }
                            }

                            else if (pgList.get(i).getPgName().contentEquals("UpiGateway"))
                            {
                                if (pgList.get(i).getIsActive().equals("on"))
                                {
                                    upiGatewayOption.setVisibility(View.VISIBLE);
                                    upiGatewayOption.setTag(pgList.get(i).getRecordId());
                                }
                            }
                            else if (pgList.get(i).getPgName().contentEquals("Cashfree"))
                            {
                                if (pgList.get(i).getIsActive().equals("on"))
                                {
                                    cashfreeOption.setVisibility(View.VISIBLE);
                                    cashfreeOption.setTag(pgList.get(i).getRecordId());
                                }
                            }
                            else if (pgList.get(i).getPgName().contentEquals("Razorpay"))
                            {
                                if (pgList.get(i).getIsActive().equals("on"))
                                {
                                    razorpayOption.setVisibility(View.VISIBLE);
                                    razorpayOption.setTag(pgList.get(i).getRecordId());
                                }
                            }
                            else if (pgList.get(i).getPgName().contentEquals("CCAvenue"))
                            {
                                if (pgList.get(i).getIsActive().equals("on"))
                                {
                                    ccAvenueOption.setVisibility(View.VISIBLE);
                                    ccAvenueOption.setTag(pgList.get(i).getRecordId());
                                }
                            }
                            else if (pgList.get(i).getPgName().contentEquals("QR Payment"))
                            {
                                if (pgList.get(i).getIsActive().equals("on"))
                                {
                                    qrOption.setVisibility(View.VISIBLE);
                                    qrOption.setTag(pgList.get(i).getRecordId());
                                }
                            }
                        }
                    }
                }
                else if (gatewayResponse.getMobileApplication().getResponse().equals("Fail"))
                {

                }
            }

            @Override
            public void onFailure(Call<Getbanklistres> call, Throwable t)
            {
                // Cancels the shared loader on transport failure.
                progressDialog.cancel();
            }
        });

    }

    /**
     * Dialog that lists the UPI apps. Its views live in static fields, so each new instance
     * overwrites them, and the activity reaches them through the class rather than the instance.
     */
    public static class UpiAppsDialog extends Dialog
    {
        LinearLayoutManager layoutManager;
        public static RecyclerView upiAppsRecycler;
        public static RelativeLayout dialogLayout;

        /**
         * Inflates the dialog layout, applies the same font and attaches a vertical
         * LinearLayoutManager. The adapter is attached later, in showUpiAppChooser.
         */
        public UpiAppsDialog(Context context, int theme)
        {
            super(context, theme);
            setContentView(R.layout.dialog_upi_apps);
            FontUtils.setFont(this.getContext(),
                    "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            dialogLayout = findViewById(R.id.rl);
            upiAppsRecycler = findViewById(R.id.rv);
            layoutManager = new LinearLayoutManager(this.getContext());
            upiAppsRecycler.setLayoutManager(layoutManager);

        }
    }

    /**
     * Static helper that dismisses the shared dialog. The View parameter lets a lambda taking a
     * click view call it directly.
     */
    private static void dismissUpiDialog(View view)
    {
        upiAppsDialog.dismiss();
    }

    /**
     * Builds a fresh adapter over the three parallel lists each time the chooser opens, so it
     * shows the latest scan. It passes the activity so the adapter can work with this screen.
     */
    private void showUpiAppChooser()
    {
        UpiAdapter upiAdapter = new UpiAdapter(Addmoney.this, upiAppLabels, upiAppIcons, upiAppComponents);
        UpiAppsDialog.upiAppsRecycler.setAdapter(upiAdapter);
        upiAppsDialog.show();
    }

    /**
     * Replaces the default exit animation with the same slide used by the back button case.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    /**
     * Dispatches on the clicked view's id. Option cases only set paymentMethod and recolour the
     * icons. The add-money case validates input where needed and starts the branch that matches
     * the stored method.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
                break;

            case R.id.upi:
                paymentMethod = "Upi";
                // SRC_IN keeps the icon's shape but paints it in one flat colour. The chosen icon
                // takes colorPrimaryDark and every other icon unselectedcolor, so exactly one icon
                // looks selected.
                upiImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                paytmImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                razorpayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                cashfreeImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                upiGatewayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                ccAvenueImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                qrImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                break;

            case R.id.paytm:
                paymentMethod = "Paytm";
                paytmImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                upiImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                razorpayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                cashfreeImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                upiGatewayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                ccAvenueImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                qrImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                break;

            case R.id.razorpay:
                paymentMethod = "Razorpay";
                razorpayImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                paytmImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                upiImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                upiGatewayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                cashfreeImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                ccAvenueImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                qrImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                break;

            case R.id.upigateway:
                paymentMethod = "UpiGateway";
                upiGatewayImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                upiImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                paytmImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                razorpayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                cashfreeImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                ccAvenueImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                qrImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);

                break;

            case R.id.cashfree:
                paymentMethod = "Cashfree";
                cashfreeImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                upiGatewayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                paytmImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                razorpayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                upiImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                ccAvenueImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                qrImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);

                break;

            case R.id.qr:
                paymentMethod = "QR Payment";
                qrImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                ccAvenueImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                upiGatewayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                paytmImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                razorpayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                upiImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                cashfreeImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);

                break;

            case R.id.cc:
                paymentMethod = "CCAvenue";
                ccAvenueImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                upiGatewayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                paytmImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                razorpayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                upiImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                cashfreeImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                qrImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);

                break;

            case R.id.addmoney:
                if (paymentMethod != null)
                {
                    if (paymentMethod.contentEquals("Upi"))
                    {
                        try
                        {
                            // Hides the keyboard first. getCurrentFocus can return null when
                            // nothing has focus; the empty catch absorbs the resulting exception
                            // so the UPI flow continues.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        }
                        catch (Exception e)
                        {

                        }
                        // An empty field and a single space get different messages. Any other
                        // text, including non-numeric text, passes on.
                        if (amountField.getText().toString().isEmpty())
                        {
                            MessageUtils.showMessage(snackLayout, "Pleas enter amount", Addmoney.this);
                        }
                        else if (amountField.getText().toString().contentEquals(" "))
                        {
                            MessageUtils.showMessage(snackLayout, "Amount cannot be empty", Addmoney.this);
                        }
                        else
                        {
                            // The lists are cleared before each scan so repeated taps do not pile
                            // up duplicate entries.
                            if (upiAppLabels != null)
                            {
                                upiAppLabels.clear();
                            }
                            if (upiAppIcons != null)
                            {
                                upiAppIcons.clear();
                            }
                            if (upiAppComponents != null)
                            {
                                upiAppComponents.clear();
                            }
                            Uri uri = new Uri.Builder()
                                    .scheme("upi")
                                    .authority("pay")
                                    .build();

                            final Intent main = new Intent();
                            main.setAction(Intent.ACTION_VIEW);
                            main.setData(uri);

                            PackageManager packageManager = getApplicationContext().getPackageManager();
                            // MATCH_DEFAULT_ONLY limits the results to activities that declare the
                            // default category, which is the set an implicit ACTION_VIEW intent
                            // could start.
                            List<ResolveInfo> upiApps = packageManager.queryIntentActivities(main, PackageManager.MATCH_DEFAULT_ONLY);
                            for (ResolveInfo info : upiApps)
                            {
                                String label = String.valueOf(info.activityInfo.loadLabel(packageManager));
                                // Apps whose lower-cased label contains any of three fixed words
                                // are left out of the chooser. All other resolved apps are added
                                // to the three lists at the same index.
                                if (!label.toLowerCase().contains("amazon") && !label.toLowerCase().contains("paytm") && !label.toLowerCase().contains("phonepe"))
                                {
                                    Drawable icon = info.activityInfo.applicationInfo.loadIcon(packageManager);
                                    upiAppLabels.add(label);
                                    upiAppIcons.add(icon);
                                    // The component is built from the package and activity names
                                    // so launchUpiApp can target this exact app later.
                                    ComponentName componentName = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                                    upiAppComponents.add(componentName);
                                }
                            }
                            // Opens the chooser when at least one activity resolved the upi URI;
                            // otherwise the user is told that no UPI app is installed.
                            if (upiApps.size() > 0)
                            {
                                showUpiAppChooser();
                            }
                            else
                            {
                                MessageUtils.showMessage(snackLayout, "You don't have any UPI app.", Addmoney.this);
                            }
                        }
                    }
                    else if (paymentMethod.contentEquals("Paytm"))
                    {
                        MessageUtils.showMessage(snackLayout, "Coming Soon", Addmoney.this);
                    }
                    else if (paymentMethod.contentEquals("Razorpay"))
                    {
                        progressDialog.show();
                        // Passes the raw field text as the amount. No empty check runs on this
                        // branch.
                        submitPgRequest(amountField.getText().toString());
                    }
                    else if (paymentMethod.contentEquals("Cashfree"))
                    {
                        MessageUtils.showMessage(snackLayout, "Coming Soon", Addmoney.this);
                    }
                    else if (paymentMethod.contentEquals("UpiGateway"))
                    {
                        progressDialog.show();
                        // UpiGateway and QR both go through requestPaymentToken, each with its
                        // row's tag. That tag is the record id stored by loadPaymentGateways when
                        // the gateway was listed as active.
                        requestPaymentToken(upiGatewayOption.getTag().toString());
                    }
                    else if (paymentMethod.contentEquals("QR Payment"))
                    {
                        progressDialog.show();
                        requestPaymentToken(qrOption.getTag().toString());
                    }
                    else if (paymentMethod.contentEquals("CCAvenue"))
                    {
                        progressDialog.show();
                        // Passes the raw field text to the request without the empty checks used
                        // in the UPI branch.
                        submitCcavenueRequest(amountField.getText().toString());
                    }
                }
                else
                {
                    MessageUtils.showMessage(snackLayout, "Select Payment Method First", Addmoney.this);
                }
                break;
        }

    }

    /**
     * Sends the user id, the current field text, the gateway record id and the token number. On
     * success it opens the returned payment URL, and on "Fail" it shows the server's message.
     */
    private void requestPaymentToken(String gateway)
    {

        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        PayementReq2.MobileApplication mobileApplication = new PayementReq2.MobileApplication(userId, amountField.getText().toString(), gateway, tokenNumber);
       PayementReq2 tokenRequest = new PayementReq2(mobileApplication);
        // Logs the request body as JSON under the tag "kok---".
        Log.d("kok---" ,new Gson().toJson(tokenRequest));
        Call<TokenResponse> tokenCall = apiService.requestUpiGatewayToken(requestHeaders, tokenRequest);
        tokenCall.enqueue(new Callback<TokenResponse>()
        {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response)
            {

                Log.d("kok---" ,"res: "+ new Gson().toJson(response.body() ));

                TokenResponse tokenResponse = response.body();
                if (tokenResponse.getMobileApplication().getResponse().equals("Success"))
                {
                    progressDialog.cancel();
                    Intent I;
                    // A record id of "11" goes to the in-app WebViewActivity along with the token
                    // id. Any other id hands the URL to whichever app handles an implicit
                    // ACTION_VIEW.
                    if (gateway.contentEquals("11"))
                    {
                        I = new Intent(Addmoney.this, WebViewActivity.class);
                        I.putExtra("url", tokenResponse.getMobileApplication().getPayment_url());
                        I.putExtra("tokenid", tokenResponse.getMobileApplication().getTokenId());
                    }
                    else
                    {
                        I = new Intent(Intent.ACTION_VIEW, Uri.parse(tokenResponse.getMobileApplication().getPayment_url()));
                    }
                    startActivity(I);
                }
                else if (tokenResponse.getMobileApplication().getResponse().equals("Fail"))
                {
                    String message = tokenResponse.getMobileApplication().getMessage();
                    MessageUtils.showMessage(snackLayout, message, Addmoney.this);
                    progressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t)
            {
                progressDialog.cancel();
            }
        });

    }

    /**
     * Requests encrypted order details for the amount. On success it forwards enc_val,
     * redirect_url, cancel_url, order_id and access_code as extras to PaymentgatewayFirst; on
     * "Fail" it shows the server's message.
     */
    private void submitCcavenueRequest(String amount)
    {
        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        ccavenue_request.MOBILEAPPLICATION mobileApplication = new ccavenue_request.MOBILEAPPLICATION(userId, amount, tokenNumber);
        ccavenue_request tokenRequest = new ccavenue_request(mobileApplication);
        Call<ccavenue_res> tokenCall = apiService.requestCcavenueToken(requestHeaders, tokenRequest);
        tokenCall.enqueue(new Callback<ccavenue_res>()
        {
            @Override
            public void onResponse(Call<ccavenue_res> call, Response<ccavenue_res> response)
            {
                ccavenue_res ccavenueResponse = response.body();
                if (ccavenueResponse.getMobileApplication().getResponse().equals("Success"))
                {
                    progressDialog.cancel();
                    Intent I = new Intent(getApplicationContext(), PaymentgatewayFirst.class);
                    I.putExtra("enc_val", ccavenueResponse.getMobileApplication().getEnc_val());
                    I.putExtra("redirect_url", ccavenueResponse.getMobileApplication().getRedirect_url());
                    I.putExtra("cancel_url", ccavenueResponse.getMobileApplication().getCancel_url());
                    I.putExtra("order_id", ccavenueResponse.getMobileApplication().getOrderId());
                    I.putExtra("access_code", ccavenueResponse.getMobileApplication().getAccess_code());
                    startActivity(I);
                }
                else if (ccavenueResponse.getMobileApplication().getResponse().equals("Fail"))
                {
                    progressDialog.cancel();
                    String message = ccavenueResponse.getMobileApplication().getMessage();
                    MessageUtils.showMessage(snackLayout, message, Addmoney.this);
                }
            }

            @Override
            public void onFailure(Call<ccavenue_res> call, Throwable t)
            {
                progressDialog.cancel();
            }
        });

    }

    /**
     * Stores the amount for the result callbacks, then configures a Checkout with the native key
     * id and the app logo. It builds the options JSON and opens the checkout over this activity,
     * whose listener methods then receive the outcome.
     */
    private void openRazorpayCheckout(String razorpayOrderId, Integer amount, Integer orderId, String outletName)
    {
        // String.valueOf on a null Integer yields the text "null", so a missing total would reach
        // the result screen as that word.
        amountValue = String.valueOf(amount);
        Checkout rzpCheckout = new Checkout();
        rzpCheckout.setKeyID(getkey_id());
        rzpCheckout.setImage(R.mipmap.logo);
        final Activity activity = this;
        // Runs the SDK's integration check against this activity before the checkout opens.
        Checkout.sdkCheckIntegration(activity);
        try
        {
            // Option keys such as "theme.color" and "prefill.contact" are stored as flat keys
            // containing a dot, not as nested objects.
            org.json.JSONObject options = new org.json.JSONObject();
            options.put("name", outletName);
            // The description carries the server's numeric order id.
            options.put("description", orderId);
            options.put("order_id", razorpayOrderId);
            options.put("theme.color", "#012b72");
            options.put("currency", "INR");
            // The server's total amount is passed unchanged, with no unit conversion here.
            options.put("amount", amount);
            options.put("prefill.contact", mobile);
            options.put("prefill.email", email);
            // The nested "readonly" object names email and contact, the two values supplied
            // through the prefill keys above.
            org.json.JSONObject prefill = new org.json.JSONObject();
            prefill.put("email", "true");
            prefill.put("contact", "true");
            options.put("readonly", prefill);
            rzpCheckout.open(activity, options);
        }
        catch (org.json.JSONException e)
        {
            // A JSON error is only printed. The checkout never opens and the user stays on this
            // screen.
            e.printStackTrace();
        }
    }

    /**
     * Called by the checkout SDK when payment fails or is dismissed. The error code and
     * description are not forwarded: the result screen gets fixed failure labels, the stored
     * amount and the current time.
     */
    @Override
    public void onPaymentError(int errorCode, String errorDescription)
    {
        // Day, full month name, year and a 12-hour time with an AM/PM marker, formatted in the
        // device's default locale.
        String Invoice_Date = new SimpleDateFormat("dd MMMM yyyy hh:mm a").format(new Date());
        Intent I = new Intent(this, Thankyou_razorpay.class);
        I.putExtra("PaymentId", "Payment  Cancelled");
        I.putExtra("TotalAmount", amountValue);
        I.putExtra("date", Invoice_Date);
        I.putExtra("Message", "Failed");
        I.putExtra("PaymentStatus", "Failure");
        startActivity(I);
    }

    /**
     * Called by the checkout SDK on success. It passes the SDK's payment id, the stored amount and
     * the current time to the same result screen with success labels; nothing is sent to the
     * server from here.
     */
    @Override
    public void onPaymentSuccess(String paymentId)
    {
        String Invoice_Date = new SimpleDateFormat("dd MMMM yyyy hh:mm a").format(new Date());
        Intent I = new Intent(this, Thankyou_razorpay.class);
        I.putExtra("PaymentId", paymentId);
        I.putExtra("TotalAmount", amountValue);
        I.putExtra("date", Invoice_Date);
        I.putExtra("Message", "Success");
        I.putExtra("PaymentStatus", "Success");
        startActivity(I);
    }

    /**
     * Turns a UPI app's reply into an encrypted URL and posts to it. On "Success" it saves the new
     * balance and opens Thankyou_page with the transaction details; on "Fail" it shows the
     * server's message.
     */
    private void sendUpiAddMoney(String upiData)
    {
        // endUrl stays null if the UTF-8 decode throws, and that value still reaches postToUrl
        // below.
        String endUrl = null;
        try
        {
            // URLDecoder turns percent escapes and plus signs back into characters before the
            // reply is appended to the session parameters. For example, "a%3Db+c" becomes "a=b c".
            String plainParams="userId="+userId+"&tokenId="+tokenId+"&tokenNumber="+tokenNumber+"&"+URLDecoder.decode(upiData, "UTF-8");
            Encryptor encryptor = new Encryptor(decryptionKey);
            // The native data is Base64-decoded to UTF-8 text and passed to the Encryptor with the
            // plain parameters. The encrypted string is then Base64-encoded again with DEFAULT
            // flags, which insert a line break every 76 characters and at the end.
            String decryptedData = new String(Base64.decode(encodedData, Base64.DEFAULT), StandardCharsets.UTF_8);
            String encData = Base64.encodeToString(encryptor.prepare(decryptedData, plainParams).encrypt().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            // The URL is the two native segments followed directly by the encoded payload, with no
            // separator added here.
            endUrl = getAddmoneyurl() +  getAddmoney() + encData;
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authentication", authKey);
        Call<upires_dto> upiCall = apiService.postToUrl(requestHeaders, endUrl);
        upiCall.enqueue(new Callback<upires_dto>()
        {
            @Override
            public void onResponse(Call<upires_dto> call, Response<upires_dto> response)
            {
                upires_dto addMoneyResponse = response.body();
                if (addMoneyResponse.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    // commit writes synchronously, so the new balance is stored before
                    // Thankyou_page starts.
                    preferences.edit().putString("currentBalance", addMoneyResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    progressDialog.cancel();
                    Intent I = new Intent(Addmoney.this, Thankyou_page.class);
                    I.putExtra("currentBalance", addMoneyResponse.getMOBILEAPPLICATION().getCurrentBalance());
                    I.putExtra("RequestAmount", addMoneyResponse.getMOBILEAPPLICATION().getRequestAmount());
                    I.putExtra("PaymentStatus", addMoneyResponse.getMOBILEAPPLICATION().getPaymentStatus());
                    I.putExtra("TransactionId", addMoneyResponse.getMOBILEAPPLICATION().getTransactionNumber());
                    I.putExtra("TotalAmount", addMoneyResponse.getMOBILEAPPLICATION().getTotalAmount());
                    I.putExtra("TransactionCharge", addMoneyResponse.getMOBILEAPPLICATION().getTransactionCharge());
                    I.putExtra("date", addMoneyResponse.getMOBILEAPPLICATION().getDate());
                    I.putExtra("Message", addMoneyResponse.getMOBILEAPPLICATION().getMessage());
                    startActivity(I);
                }
                else if (addMoneyResponse.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    progressDialog.cancel();
                    String message = addMoneyResponse.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(snackLayout, message, Addmoney.this);
                }
            }

            @Override
            public void onFailure(Call<upires_dto> call, Throwable t)
            {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Receives the reply of the UPI app started in launchUpiApp. The request code is not checked,
     * so a result from any activity this screen starts for a result lands here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        String upiResponse = "";
        try
        {

            if (resultCode == RESULT_OK)
            {
                // With RESULT_OK, the "response" extra is the app's reply; a null reply is shown
                // as cancelled. A posting attempt is made only when a connection is available.
                upiResponse = data.getStringExtra("response");
                if (upiResponse != null)
                {
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext()))
                    {
                        progressDialog.show();
                        sendUpiAddMoney(upiResponse);
                    }
                    else
                    {
                        MessageUtils.showMessage(snackLayout, "No Internet Connection", Addmoney.this);
                    }
                }
                else
                {
                    MessageUtils.showMessage(snackLayout, "Cancelled", Addmoney.this);
                }
            }
            else
            {
                // Any other result code still shows the loader and posts, with the empty string as
                // the UPI data.
                progressDialog.show();
                sendUpiAddMoney(upiResponse);
            }
        }
        catch (Exception e)
        {
        }
    }

    public void launchUpiApp(int position, upitokenres_dto upiToken)
    {
        Uri uri;
        tokenId=upiToken.getMOBILEAPPLICATION().getOrderId();
          uri = new Uri.Builder()
                    .scheme("upi")
                    .authority("pay")
                    .appendQueryParameter("pa", upiToken.getMOBILEAPPLICATION().getUpiId())
                    .appendQueryParameter("pn", getResources().getString(R.string.app_name))
                    .appendQueryParameter("tr", upiToken.getMOBILEAPPLICATION().getOrderId())
                    .appendQueryParameter("tn", "Add money to your wallet")
                    .appendQueryParameter("am", upiToken.getMOBILEAPPLICATION().getTotalAmount())
                    .appendQueryParameter("cu", "INR")
                    .build();

        final Intent main = new Intent();
        main.setAction(Intent.ACTION_VIEW);
        main.setData(uri);
        // Setting the component sends the intent straight to the picked app without a system
        // chooser. The position must index the same lists the adapter displayed.
        main.setComponent(upiAppComponents.get(position));
        // Below API 33 the intent also carries the launcher category; from API 33 on it carries
        // only the VIEW action, the data and the component.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
        {
            main.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        // Starts the app with request code 120. onActivityResult does not compare it, so any
        // result is treated as a UPI reply.
        startActivityForResult(main, 120);
    }
}
