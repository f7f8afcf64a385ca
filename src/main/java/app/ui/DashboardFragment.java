/*
 * Builds the home dashboard screen: onCreateView inflates the layout, fills the header, news
 * ticker and banner carousel from values cached in shared preferences, and attaches click handlers
 * that open service screens. onResume calls loadBalance, which refreshes balances from the server,
 * rewrites the preference cache, rebuilds the banners and may open the unpaid-ID dialog; that
 * dialog's pay button calls payUnpaidId, and a successful payment ends in the confetti dialog.
 * Products and ads load lazily through loadProducts once the ad section scrolls into view, gated
 * by the shared Dashboard.lastStatus flag. A Timer created in onCreateView advances the banner
 * pager until onDestroyView cancels it. The three nested dialogs publish their views through
 * static fields, so each must be constructed before the fragment reads those fields or attaches
 * listeners to them.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapters.ProductCategoryAdapter;
import app.api.ApiService;
import app.util.AdPagerAdapter;
import app.util.BannerAdapter;
import app.util.DepthPageTransformer;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.PrefKeys;

import com.app.bmddigital.Activity.Addmoney;
import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Activity.Dynamic_operator;
import com.app.bmddigital.Activity.Edit_profile;
import com.app.bmddigital.Activity.Google_play;
import com.app.bmddigital.Activity.Login;
import com.app.bmddigital.Activity.MAtm.Activity_mATM;
import com.app.bmddigital.Activity.Mobile_Recharge;
import com.app.bmddigital.Activity.Notification;
import com.app.bmddigital.Activity.Pan_card;
import com.app.bmddigital.Activity.Payout;
import com.app.bmddigital.Activity.QRCode;
import com.app.bmddigital.Activity.Remitter_number;
import com.app.bmddigital.Activity.WebView_aeps;
import com.app.bmddigital.Activity.activity_aeps;
import com.app.bmddigital.Activity.operator;
import com.app.bmddigital.Classes.ViewPagerCustomDuration;
import com.app.bmddigital.Dto.Request.affiliate_req;
import com.app.bmddigital.Dto.Request.getbal_dto;
import com.app.bmddigital.Dto.Request.payForId_dto;
import com.app.bmddigital.Dto.Request.product_req_dto;
import com.app.bmddigital.Dto.Response.affiliate_res_dto;
import com.app.bmddigital.Dto.Response.getbalres_dto;
import com.app.bmddigital.Dto.Response.payForIdres_dto;
import com.app.bmddigital.Dto.Response.productlist_res;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.google.gson.Gson;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.listeners.OnParticleSystemUpdateListener;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields mostly hold views found in onCreateView and values read from preferences there; the
 * Retrofit callbacks, the scroll listener and the timer task read them later, after onCreateView
 * has returned.
 */
public class DashboardFragment extends Fragment {
    LinearLayout moneyLayout, aepsLayout, microAtmLayout, prepaidLayout, dthConnectionLayout, dthServiceLayout, panLayout;
    LinearLayout electricityLayout, payoutLayout, gasLayout, landlineLayout, dthLayout, kycLayout, hotelLayout;
    LinearLayout googlePlayLayout, insuranceLayout, insuranceNewLayout, addUserLayout, cardThreeLayout, cardFourLayout;
    LinearLayout loanLayout, balanceLayout;
    RelativeLayout adLayout, scanLayout, addLayout2, addLayout3, transactionLayout, addLayout1, addLayout4;
    LinearLayout cmsLayout, postpaidLayout, fastagLayout;
    TextView amountText1, amountText2, amountText3, balanceText, userNameText, aepsBalanceText;
    AdPagerAdapter adAdapter;
    /**
     * Many tile handlers, including the recharge, bill, PAN, CMS and affiliate tiles, do nothing
     * while this shared flag is true; it is public and static, so any class can set it, and
     * nothing in this fragment changes it.
     */
    public static Boolean isProcessing = false;
    BannerAdapter bannerAdapter;
    /**
     * Starts from the preference value under PrefKeys.NOTIFICATION_COUNT and decides whether the
     * badge shows; the bell handler sets it to 0 and writes that back.
     */
    int notificationCount;
    /**
     * True while the quick add-money card is revealed; the balance tap sets it to true, but it
     * only goes back to false when the hide animation finishes in hideCardReveal.
     */
    Boolean cardExpanded = false;
    /**
     * All are read from preferences in onCreateView. authKey travels as the "Authentication"
     * header, and userId with tokenNumber go in the body of every request this fragment sends.
     */
    String userName, currentBalance, aepsBalance, newsText, userType, authKey, userId, tokenNumber, parentId;
    ViewPagerCustomDuration bannerPager;
    /**
     * Public and static, assigned in onCreateView; loadBalance, payUnpaidId, the bell handler and
     * the CMS biller handler all read or write it, so it must be set before any of them run.
     */
    public static SharedPreferences preferences;
    RelativeLayout cardLayout, contentLayout;
    public static View shadowView;
    RelativeLayout rootLayout, notificationBadge;
    Handler handler;
    /**
     * Each view creation makes a new Timer for the banner slides; onDestroyView cancels it.
     */
    Timer timer;
    NestedScrollView scrollView;
    CongratulationDialog congratsDialog;
    CmsDialog cmsDialog;
    ImageView walletImage;
    /**
     * Filled from the "mob" preference in onCreateView and public so other classes can read it.
     */
    public static String mobileNumber = "";
    RelativeLayout bellLayout;
    ProgressBar smallLoader;
    Dashboard activity;
    ViewPager adPager;
    WormDotsIndicator dotsIndicator;
    LoadingDialog loadingDialog;
    UnpaidIdDialog unpaidDialog;
    RecyclerView categoryList;
    LinearLayoutManager layoutManager;
    /**
     * Holds the whole body of the last product response; ProductCategoryAdapter receives this
     * object rather than only its category list.
     */
    productlist_res productList;
    /**
     * Rebuilt on each successful product response; every map carries the keys imgUrl, webUrl,
     * title and desc that AdPagerAdapter is handed.
     */
    ArrayList<HashMap<String, String>> adList = new ArrayList<>();
    /**
     * Rebuilt from the JSON cached under "banner_list"; each map holds only an imgUrl entry.
     */
    ArrayList<HashMap<String, String>> bannerList = new ArrayList<>();
    TextView newsTextView;
    View rootView;

    /**
     * Set from the balance response's transfer-PIN field on every successful loadBalance and kept
     * static so other screens can read it.
     */
    public static String transferPin;

    /**
     * Circular reveal centred at x = getRight(), y = 0, growing from radius 300 to 1.1 times the
     * larger side: a 1000 by 600 card ends at radius 1100. The view and transactionLayout are made
     * visible before start() so the growing circle is drawn; tapping transactionLayout or pressing
     * back then collapses the card.
     */
    @SuppressLint("ResourceAsColor")
    private void revealView(View view) {
        float finalRadius = Math.max(view.getWidth(), view.getHeight());
        Animator animator = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            animator = ViewAnimationUtils.createCircularReveal(view, view.getRight(), 0, 300, finalRadius * 1.1f);

        animator.setDuration(400);
        view.setVisibility(View.VISIBLE);
        transactionLayout.setVisibility(View.VISIBLE);
        animator.start();

    }

    /**
     * Puts msg into the static dialog text, shows the dialog and starts a confetti stream; the
     * particle listener dismisses the dialog once the last particle system has ended.
     */
    private void showCongratulation(String msg) {

        // messageText and konfettiView are static fields set by the CongratulationDialog
        // constructor, so congratsDialog from onCreateView must exist before this runs.
        CongratulationDialog.messageText.setText(msg);

        congratsDialog.show();

        CongratulationDialog.konfettiView.setVisibility(View.VISIBLE);
        // The stream is started from a global layout callback because the emission line uses
        // konfettiView.getWidth(), which is only known after the view has been laid out.
        CongratulationDialog.konfettiView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (CongratulationDialog.konfettiView.getVisibility() == View.VISIBLE) {
                    // Particles use five colours, fly in any direction from 0 to 359 degrees at
                    // speed 1 to 5, live 2000 ms and fade out, and have size 12 with mass 5. They
                    // are emitted along a horizontal line from x = 0 to width + 50 at y = -50,
                    // just above the top edge, at 120 particles per second for 4000 ms.
                    CongratulationDialog.konfettiView.build()
                            .addColors(getResources().getColor(R.color.yellow2),
                                    getResources().getColor(R.color.pink),
                                    getResources().getColor(R.color.dgreen2),
                                    getResources().getColor(R.color.blue22),
                                    getResources().getColor(R.color.orange))
                            .setDirection(0.0, 359.0)
                            .setSpeed(1f, 5f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(2000L)
                            .addShapes(Shape.Circle.INSTANCE, Shape.Square.INSTANCE,
                                    CongratulationDialog.starConfig, CongratulationDialog.triangleConfig, CongratulationDialog.confettiConfig)
                            .addSizes(new Size(12, 5f))
                            .setPosition(0F, CongratulationDialog.konfettiView.getWidth() + 50f, -50f, -50f)
                            .streamFor(120, 4000L);
                }
            }
        });

        CongratulationDialog.konfettiView.setOnParticleSystemUpdateListener(new OnParticleSystemUpdateListener() {
            @Override
            public void onParticleSystemEnded(KonfettiView konfettiView, ParticleSystem particle, int activeSystems) {
                // The dialog is dismissed when no particle system is left running.
                if (activeSystems == 0) {
                    congratsDialog.dismiss();
                }
            }

            @Override
            public void onParticleSystemStarted(KonfettiView konfettiView, ParticleSystem particle, int activeSystems) {

            }
        });
    }

    /**
     * Requests the product categories and ads with the auth header plus userId and tokenNumber,
     * fills adList and the ad pager, and gives the category list a new adapter. On a network
     * failure or a "Fail" response it clears Dashboard.lastStatus and hides the shimmer, so the
     * next scroll onto the ad section sends the request again.
     */
    private void loadProducts() {

        HashMap<String, String> params = new HashMap<>();
        // The header map has the single key "Authentication"; every call in this fragment builds
        // it the same way.
        params.put("Authentication", authKey);

        final ApiService client = RetrofitClientInstance.getClient().create(ApiService.class);

        product_req_dto.MOBILEAPPLICATION mobileapplication = new product_req_dto.MOBILEAPPLICATION(userId, tokenNumber);
        product_req_dto productRequest = new product_req_dto(mobileapplication);

        Call<productlist_res> call = client.fetchCategoryList(params, productRequest);
        call.enqueue(new Callback<productlist_res>() {
            @Override
            public void onFailure(Call<productlist_res> call, Throwable t) {
                Dashboard.lastStatus = "";
                Dashboard.shimmerLayout.stopShimmer();
                Dashboard.shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<productlist_res> call, Response<productlist_res> response) {
                productList = response.body();

                // Only "Success" and "Fail" are handled. Any other response value leaves
                // Dashboard.lastStatus at "yes" and the shimmer running, and no further scroll
                // triggers a reload.
                if (productList.getMobileApplication().getResponse().equals("Success")) {
                    if (adList != null) {
                        adList.clear();
                    }
                    // Each ad entry becomes a map with imgUrl, webUrl, title and desc; for
                    // example, three ads give three maps in server order.
                    for (int i = 0; i < productList.getMobileApplication().getAddList().size(); i++) {
                        HashMap<String, String> ad = new HashMap<>();
                        ad.put("imgUrl", productList.getMobileApplication().getAddList().get(i).getImageUrl());
                        ad.put("webUrl", productList.getMobileApplication().getAddList().get(i).getWebUrl());
                        ad.put("title", productList.getMobileApplication().getAddList().get(i).getTitle());
                        ad.put("desc", productList.getMobileApplication().getAddList().get(i).getDescription());
                        adList.add(ad);
                    }

                    if (adList.size() > 0) {
                        // Any exception while building or attaching the ad adapter is dropped, and
                        // the pager keeps whatever state it had.
                        try {
                            adAdapter = new AdPagerAdapter(getContext(), adList);
                            adPager.setAdapter(adAdapter);
                            // With two or more ads the pager gets 10 px left and 60 px right
                            // padding; with a single ad the padding is left as it is.
                            if (adList.size() > 1) {
                                adPager.setPadding(10, 0, 60, 0);
                            }
                            adPager.setVisibility(View.VISIBLE);
                        } catch (Exception ignored) {
                        }
                    } else {
                        // On success this method stops the shimmer only when the ad list or the
                        // category list is empty; with both non-empty it leaves the shimmer as it
                        // is.
                        Dashboard.shimmerLayout.stopShimmer();
                        Dashboard.shimmerLayout.setVisibility(View.GONE);
                    }
                    if (productList.getMobileApplication().getCategoryList().size() > 0) {
                        ProductCategoryAdapter productCategoryAdapter = new ProductCategoryAdapter(getContext(), productList);
                        productCategoryAdapter.notifyDataSetChanged();
                        categoryList.setAdapter(productCategoryAdapter);
                    } else {
                        Dashboard.shimmerLayout.stopShimmer();
                        Dashboard.shimmerLayout.setVisibility(View.GONE);
                    }

                } else if (productList.getMobileApplication().getResponse().equals("Fail")) {
                    Dashboard.lastStatus = "";
                    Dashboard.shimmerLayout.stopShimmer();
                    Dashboard.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fetches a URL for the new-insurance tile and opens it in WebView_aeps under the "url" extra.
     * The loading dialog shown by the tile's handler is cancelled on network failure, on "Success"
     * and on "Fail"; a response with any other value leaves it showing.
     */
    private void loadAffiliate() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Authentication", authKey);
        final ApiService client = RetrofitClientInstance.getClient().create(ApiService.class);
        affiliate_req.MOBILEAPPLICATION mobileapplication = new affiliate_req.MOBILEAPPLICATION(userId, tokenNumber);
        affiliate_req affiliateRequest = new affiliate_req(mobileapplication);

        Call<affiliate_res_dto> call = client.fetchAffiliateUrl(params, affiliateRequest);
        // call.request() builds the request without sending it, so the URL is logged before
        // enqueue sends it.
        Log.d("kok---", "----url   " + call.request().url());
        call.enqueue(new Callback<affiliate_res_dto>() {
            @Override
            public void onFailure(Call<affiliate_res_dto> call, Throwable t) {
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<affiliate_res_dto> call, Response<affiliate_res_dto> response) {
                affiliate_res_dto affiliateResponse = response.body();
                if (affiliateResponse.getMobileApplication().getResponse().equals("Success")) {
                    loadingDialog.cancel();
                    Log.d("kok---", "----url   " + affiliateResponse.getMobileApplication().getUrl());
                    Intent go = new Intent(getContext(), WebView_aeps.class);
                    go.putExtra("url", affiliateResponse.getMobileApplication().getUrl());
                    startActivity(go);
                } else if (affiliateResponse.getMobileApplication().getResponse().equals("Fail")) {
                    String msg = affiliateResponse.getMobileApplication().getMessage();
                    // A "Fail" message is shown through MessageUtils on the activity's root layout
                    // rather than on this fragment's views.
                    MessageUtils.showMessage(Dashboard.rootLayout, msg, activity);
                    loadingDialog.cancel();
                }
            }
        });
    }

    /**
     * Runs on every onResume. It posts userId, "Yes" and tokenNumber; on "Success" it caches the
     * returned fields in preferences, updates the header and ticker, rebuilds the banners and may
     * show the unpaid-ID dialog. On a network failure or "Fail" it only swaps the small loader for
     * the balance layout and reports or redirects.
     */
    private void loadBalance() {

        HashMap<String, String> params = new HashMap<>();
        params.put("Authentication", authKey);
        final ApiService client = RetrofitClientInstance.getClient().create(ApiService.class);
        getbal_dto.MOBILEAPPLICATION mobileapplication = new getbal_dto.MOBILEAPPLICATION(userId, "Yes", tokenNumber);
        getbal_dto getbalRequest = new getbal_dto(mobileapplication);

        Call<getbalres_dto> call = client.fetchBalance(params, getbalRequest);
        call.enqueue(new Callback<getbalres_dto>() {
            @Override
            public void onFailure(Call<getbalres_dto> call, Throwable t) {
                loadingDialog.cancel();
                smallLoader.setVisibility(View.GONE);
                balanceLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onResponse(Call<getbalres_dto> call, Response<getbalres_dto> response) {
                getbalres_dto balanceResponse = response.body();
                Log.d("getbalanceresponse",new Gson().toJson( response.body()));
                if (balanceResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Stored statically before the preference write, so it holds the server value
                    // even if a later step in this callback throws.
                    transferPin = balanceResponse.getMOBILEAPPLICATION().getIsTransferPin();

                    // commit() writes synchronously, so the "banner_list" read further down
                    // already sees the string just stored. That string comes from
                    // getBanner().toString() and must be JSON array text for the parse below to
                    // succeed.
                    preferences.edit()
                            .putString("currentBalance", balanceResponse.getMOBILEAPPLICATION().getCurrentBalance())
                            .putString("dmtBalance", balanceResponse.getMOBILEAPPLICATION().getDmtBalance())
                            .putString("outletName", balanceResponse.getMOBILEAPPLICATION().getOutletName())
                            .putString("name", balanceResponse.getMOBILEAPPLICATION().getName())
                            .putString(PrefKeys.AEPS_BALANCE, balanceResponse.getMOBILEAPPLICATION().getAepsBalance())
                            .putString("news", balanceResponse.getMOBILEAPPLICATION().getNews())
                            .putString("banner_list", balanceResponse.getMOBILEAPPLICATION().getBanner().toString())



                            .putString(PrefKeys.INSTAGRAM_URL, balanceResponse.getMOBILEAPPLICATION().getInstagramUrl())
                            .putString(PrefKeys.FACEBOOK_URL, balanceResponse.getMOBILEAPPLICATION().getFacebookUrl())
                            .putString(PrefKeys.YOUTUBE_URL, balanceResponse.getMOBILEAPPLICATION().getYoutubeUrl())
                            .putString(PrefKeys.TWITTER_URL, balanceResponse.getMOBILEAPPLICATION().getTwitterUrl())
                            .putString(PrefKeys.BC_ID, balanceResponse.getMOBILEAPPLICATION().getBcId())
                            .commit();


                    // Balances are shown with a rupee sign and a space before the server string,
                    // for example "₹ 250.50".
                    balanceText.setText("\u20B9 " + balanceResponse.getMOBILEAPPLICATION().getCurrentBalance());
                    aepsBalanceText.setText("\u20B9 " + balanceResponse.getMOBILEAPPLICATION().getAepsBalance());
                    // userName is the value read in onCreateView, not the "name" just stored, so a
                    // new name from the server only shows after the view is created again.
                    userNameText.setText(userName);

                    smallLoader.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);

                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // newsText also comes from onCreateView, not from the "news" value
                            // just saved. From API 24 the spanned HTML is shown as is; older
                            // versions convert it to a plain String, dropping the formatting. Any
                            // exception leaves the ticker unchanged.
                            newsTextView.setText(Html.fromHtml(newsText, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            Spanned html = HtmlCompat.fromHtml(newsText, HtmlCompat.FROM_HTML_MODE_LEGACY);
                            String newText = String.valueOf(html);
                            newsTextView.setText(newText);
                        }
                        // Selecting the TextView is what makes it scroll when its layout uses
                        // marquee ellipsizing.
                        newsTextView.setSelected(true);
                    } catch (Exception ignored) {

                    }

                    try {
                        // Each array element must be an object with an "imgUrl" key. A
                        // JSONException stops the loop, and entries added before it stay: with
                        // three banners where the second lacks imgUrl, bannerList ends up with
                        // only the first.
                        org.json.JSONArray bannerArray = new org.json.JSONArray(preferences.getString("banner_list", null));

                        if (bannerList != null) {
                            bannerList.clear();
                        }

                        for (int j = 0; j < bannerArray.length(); j++) {

                            String imgUrl = bannerArray.getJSONObject(j).getString("imgUrl");

                            HashMap<String, String> banner = new HashMap<>();

                            banner.put("imgUrl", imgUrl);

                            bannerList.add(banner);
                        }

                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }


                    // getContext() is null once the fragment is detached, and then the banner
                    // adapter is not replaced.
                    if (getContext() != null) {
                        bannerAdapter = new BannerAdapter(getContext(), bannerList);
                        bannerPager.setAdapter(bannerAdapter);
                        dotsIndicator.setViewPager(bannerPager);
                    }

                    // An unpaid account opens the dialog with the activation amount, charge and
                    // total, and the pay button repeats the total, for example "Pay ₹ 118". The
                    // dialog's text views are static fields filled by its constructor in
                    // onCreateView.
                    if (balanceResponse.getMOBILEAPPLICATION().getIsPaid().contentEquals("No")) {
                        UnpaidIdDialog.requestAmountText.setText("\u20B9 " + balanceResponse.getMOBILEAPPLICATION().getActivationAmount());
                        UnpaidIdDialog.chargeText.setText("\u20B9 " + balanceResponse.getMOBILEAPPLICATION().getTransactionAmount());
                        UnpaidIdDialog.totalAmountText.setText("\u20B9 " + balanceResponse.getMOBILEAPPLICATION().getTotalAmount());
                        UnpaidIdDialog.rentalTypeText.setText("[" + balanceResponse.getMOBILEAPPLICATION().getRentalType() + "]");
                        UnpaidIdDialog.payButton.setText("Pay \u20B9 " + balanceResponse.getMOBILEAPPLICATION().getTotalAmount());

                        unpaidDialog.show();
                    }


                } else if (balanceResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    smallLoader.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    String msg = balanceResponse.getMOBILEAPPLICATION().getMessage();
                    // Only this exact message string sends the user to Login, after writing a
                    // preference entry named "false"; every other failure message is shown through
                    // MessageUtils.
                    if (msg.equals("Invalid access details please login again.")) {
                        preferences.edit().putString("false", "false").commit();
                        Intent go = new Intent(getContext(), Login.class);
                        startActivity(go);
                    } else {
                        MessageUtils.showMessage(Dashboard.rootLayout, msg, activity);
                    }
                }
            }
        });
    }

    /**
     * Called from the unpaid dialog's pay button after the loading dialog is shown. It posts
     * userId, "Yes" and tokenNumber; on "Success" it caches and shows the new balance and plays
     * the congratulation dialog with the server message, and on "Fail" it reports the message or
     * redirects to Login.
     */
    private void payUnpaidId() {

        HashMap<String, String> params = new HashMap<>();
        params.put("Authentication", authKey);
        final ApiService client = RetrofitClientInstance.getClient().create(ApiService.class);
        payForId_dto.MOBILEAPPLICATION mobileapplication = new payForId_dto.MOBILEAPPLICATION(userId, "Yes", tokenNumber);
        payForId_dto payRequest = new payForId_dto(mobileapplication);

        Call<payForIdres_dto> call = client.payAccountCharge(params, payRequest);
        call.enqueue(new Callback<payForIdres_dto>() {
            @Override
            public void onFailure(Call<payForIdres_dto> call, Throwable t) {
                // Network failure cancels the loader and restores the balance layout, so the user
                // can open the dialog again after the next loadBalance.
                loadingDialog.cancel();
                smallLoader.setVisibility(View.GONE);
                balanceLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onResponse(Call<payForIdres_dto> call, Response<payForIdres_dto> response) {
                payForIdres_dto payResponse = response.body();
                if (payResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The balance is passed through toString() before it is cached and shown, so a
                    // non-String value from the response is stored in text form.
                    preferences.edit().putString("currentBalance", payResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    balanceText.setText("\u20B9 " + payResponse.getMOBILEAPPLICATION().getCurrentBalance().toString());
                    loadingDialog.cancel();
                    congratsDialog.show();
                    showCongratulation(payResponse.getMOBILEAPPLICATION().getMessage());

                } else if (payResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    String msg = payResponse.getMOBILEAPPLICATION().getMessage();
                    if (msg.equals("Invalid access details please login again.")) {
                        preferences.edit().putString("false", "false").commit();
                        Intent go = new Intent(getContext(), Login.class);
                        startActivity(go);
                    } else {
                        MessageUtils.showMessage(Dashboard.rootLayout, msg, activity);
                    }
                    // The loader is cancelled only after the message or the Login redirect, and a
                    // response that is neither "Success" nor "Fail" leaves it showing.
                    loadingDialog.cancel();
                }

            }
        });
    }

    /**
     * Reverse of revealView: the circle shrinks from 1.1 times the larger side to 0, centred at x
     * = getRight() and y = the view's own x position. Until the 400 ms animation ends cardExpanded
     * stays true, so a tap or back press in that window starts another hide.
     */
    private void hideCardReveal(View view) {
        float finalRadius = Math.max(view.getWidth(), view.getHeight());
        int anchor = (int) view.getX();
        Animator animator = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            animator = ViewAnimationUtils.createCircularReveal(view, view.getRight(), anchor, finalRadius * 1.1f, 0);
        animator.setDuration(400);
        animator.start();
        // The listener is added after start(), which still works because the animator reports its
        // end on a later frame.
        animator.addListener(new AnimatorListenerAdapter() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Both the card and transactionLayout are hidden here, matching the pair that
                // revealView shows.
                view.setVisibility(View.GONE);
                transactionLayout.setVisibility(View.GONE);
                cardExpanded = false;
            }
        });
    }

    /**
     * Fades from full to zero opacity over 500 ms. The view is set to GONE only when the animation
     * ends, so while it runs the scroll listener still sees it as VISIBLE.
     */
    private void fadeOut(final View view) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    /**
     * Fades in over 500 ms and sets VISIBLE at the start, so the scroll listener's GONE check
     * fails at once and the fade is not started twice.
     */
    private void fadeIn(final View view) {
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    // Each view starts its own banner timer, so the view's end stops it.
    @Override
    public void onDestroyView() {
        // cancel() lets a slide already running finish but stops all later runs; the next
        // onCreateView creates a fresh Timer.
        timer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the balance, so values changed on screens opened from this dashboard
        // appear on return.
        loadBalance();

        // The root view must be focusable and hold focus to receive key events through the
        // listener below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK)
                {
                    // Back first collapses a revealed card and only passes to the activity's back
                    // handling when the card is closed. The listener returns true for every key,
                    // so no key event goes past it.
                    if (cardExpanded) {
                        hideCardReveal(cardLayout);
                    } else if (!cardExpanded) {
                        getActivity().onBackPressed();
                    }
                }
                return true;
            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the custom font to the whole inflated view tree once getView() returns it.
        FontUtils.applyFontToAll((ViewGroup) getView());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dashboard, container, false);
        // The three dialogs are built first because their constructors fill the static view
        // fields, such as UnpaidIdDialog.payButton, that this method attaches listeners to further
        // down.
        unpaidDialog = new UnpaidIdDialog(getContext(), R.style.ThemeDialogCustom);
        congratsDialog = new CongratulationDialog(getContext(), R.style.ThemeDialogCustom);
        cmsDialog = new CmsDialog(getContext(), R.style.ThemeDialogCustom);
        // Registers the bundled font file under the "SERIF" name through FontUtils; the dialog
        // constructors repeat the same call.
        FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        bannerPager = rootView.findViewById(R.id.pager);
        newsTextView = rootView.findViewById(R.id.msg);
        cmsLayout = rootView.findViewById(R.id.cms);
        notificationBadge = rootView.findViewById(R.id.noticount);
        categoryList = rootView.findViewById(R.id.vertical_list);

        cardThreeLayout = rootView.findViewById(R.id.cv3);
        cardFourLayout = rootView.findViewById(R.id.cv4);
        notificationBadge = rootView.findViewById(R.id.noticount);
        adLayout = rootView.findViewById(R.id.rl_Ad);
        addUserLayout = rootView.findViewById(R.id.adduser);
        kycLayout = rootView.findViewById(R.id.kyc);

        prepaidLayout = rootView.findViewById(R.id.prepaid);
        dthServiceLayout = rootView.findViewById(R.id.dth_ser);
        panLayout = rootView.findViewById(R.id.pan);
        dthConnectionLayout = rootView.findViewById(R.id.dth_conn);
        microAtmLayout = rootView.findViewById(R.id.microatm);
        aepsBalanceText = rootView.findViewById(R.id.aepsbal);
        scanLayout = rootView.findViewById(R.id.scanll);
        aepsLayout = rootView.findViewById(R.id.aeps);
        electricityLayout = rootView.findViewById(R.id.electricity);
        loanLayout = rootView.findViewById(R.id.loan_);
        balanceLayout = rootView.findViewById(R.id.blnc);
        dthLayout = rootView.findViewById(R.id.dth);
        payoutLayout = rootView.findViewById(R.id.payout);

        gasLayout = rootView.findViewById(R.id.gas);
        // Dashboard.shimmerLayout is a static field on the activity; loadProducts and the scroll
        // listener use it, so it is assigned here before either can run.
        Dashboard.shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);
        landlineLayout = rootView.findViewById(R.id.landline);
        scrollView = rootView.findViewById(R.id.sv);
        moneyLayout = rootView.findViewById(R.id.money);

        rootLayout = rootView.findViewById(R.id.rl);
        contentLayout = rootView.findViewById(R.id.rlll);

        bellLayout = rootView.findViewById(R.id.bell);
        transactionLayout = rootView.findViewById(R.id.transll);
        insuranceNewLayout = rootView.findViewById(R.id.insurance_new);
        cardLayout = rootView.findViewById(R.id.card);
        addLayout1 = rootView.findViewById(R.id.add1);
        addLayout2 = rootView.findViewById(R.id.add2);
        addLayout3 = rootView.findViewById(R.id.add3);

        addLayout4 = rootView.findViewById(R.id.add4);
        amountText1 = rootView.findViewById(R.id.tv1);
        amountText2 = rootView.findViewById(R.id.tv2);
        amountText3 = rootView.findViewById(R.id.tv3);
        postpaidLayout = rootView.findViewById(R.id.postpaid);
        fastagLayout = rootView.findViewById(R.id.fastag_);
        insuranceLayout = rootView.findViewById(R.id.insurance);
        shadowView = rootView.findViewById(R.id.shadowView);

        userNameText = rootView.findViewById(R.id.amountRangeTv);
        balanceText = rootView.findViewById(R.id.balance);
        walletImage = rootView.findViewById(R.id.wallet);
        smallLoader = rootView.findViewById(R.id.loaderSmall);

        adPager = rootView.findViewById(R.id.pager2);

        dotsIndicator = rootView.findViewById(R.id.worm_dots_indicator);

        googlePlayLayout = rootView.findViewById(R.id.googleplay);
        hotelLayout = rootView.findViewById(R.id.hotel);

        activity = (Dashboard) getActivity();

        // Clearing lastStatus on each view creation lets the product list load again when this
        // fragment's view is rebuilt.
        Dashboard.lastStatus = "";

        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // The bell listener writes the same PrefKeys.NOTIFICATION_COUNT entry.
        notificationCount = preferences.getInt(PrefKeys.NOTIFICATION_COUNT, 0);
        // The badge shows for any stored count above zero; a missing entry reads as 0 and hides
        // it.
        if (notificationCount > 0) {
            notificationBadge.setVisibility(View.VISIBLE);
        } else {
            notificationBadge.setVisibility(View.GONE);
        }

        userName = preferences.getString("name", null);
        currentBalance = preferences.getString("currentBalance", null);
        aepsBalance = preferences.getString(PrefKeys.AEPS_BALANCE, null);
        userType = preferences.getString("userType", null);
        // The preference key strings, such as "authoKey", must match the keys used where these
        // values are written, or the getter returns null.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        parentId = preferences.getString("parentId", null);

        newsText = preferences.getString("news", null);

        mobileNumber = preferences.getString("mob", null);

        // The exact, case-sensitive value "Retailer" hides the add-member tile; any other user
        // type keeps it.
        if (userType.contentEquals("Retailer")) {
            addUserLayout.setVisibility(View.GONE);

        }

        layoutManager = new LinearLayoutManager(getContext());
        categoryList.setLayoutManager(layoutManager);

        try {
            if (getActivity() != null) {
                // Shows the one-time "Add Money" hint on the wallet icon
                new Handler().postDelayed(new Runnable() {
                    // The 800 ms delay lets walletImage be laid out before the showcase reads its
                    // position; setSingleUse("1") hands the library the id under which it tracks
                    // that the hint was shown.
                    public void run() {
                        new com.spiddekauga.android.ui.showcase.MaterialShowcaseView.Builder(activity)
                                .setTarget(walletImage)
                                .setTitleText("Add Money")
                                .setBackgroundColor(Color.argb(255, 14, 78, 241))
                                .setDismissBackgroundColor(Color.argb(255, 0, 186, 242))
                                .setContentText("Add money to your wallet through UPI/Credit/Debit Card")
                                .setDismissText("Got It")
                                .setSingleUse("1")
                                .show();
                    }
                }, 800);
            }

        } catch (Exception ignored) {
        }
        // visibleRect first holds the scroll view's hit rect. getLocalVisibleRect later overwrites it
        // and returns true while any part of adLayout is on screen.
        Rect visibleRect = new Rect();
        scrollView.getHitRect(visibleRect);
        // The scroll listener needs API 23, so on older devices neither the lazy product load nor
        // the scan-button fade ever runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Products are loaded once the ad section scrolls into view
                    if (adLayout.getLocalVisibleRect(visibleRect)) {
                        if (Dashboard.lastStatus != null || !Dashboard.lastStatus.isEmpty()) {
                            // lastStatus is set to "yes" before the request, so further scroll
                            // events while the ad section stays visible send no second request;
                            // loadProducts clears it on failure to allow a retry.
                            if (!Dashboard.lastStatus.contentEquals("yes")) {
                                Dashboard.lastStatus = "yes";
                                Dashboard.shimmerLayout.startShimmer();
                                loadProducts();
                            }
                        }
                    }

                    // Any downward move, for example from scrollY 120 to 180, hides the scan
                    // button. It returns only when the view is scrolled fully back to the top
                    // (scrollY == 0). The visibility checks stop a fade
                    // from being started on a view already in that state.
                    if (scrollY - oldScrollY > 0) {
                        if (scanLayout.getVisibility() == View.VISIBLE) {
                            fadeOut(scanLayout);
                        }
                    } else {
                        if (scrollY == 0) {
                            if (scanLayout.getVisibility() == View.GONE) {
                                fadeIn(scanLayout);
                            }
                        }
                    }
                }
            });
        }


        // Showing the dashboard selects the home tab on the activity's bottom bar: the home panel
        // is shown, the other four panels hidden, and only the home icon gets the dark primary
        // tint.
        Dashboard.homePanel.setVisibility(View.VISIBLE);
        Dashboard.reportPanel.setVisibility(View.INVISIBLE);
        Dashboard.settingsPanel.setVisibility(View.INVISIBLE);
        Dashboard.historyPanel.setVisibility(View.INVISIBLE);
        Dashboard.supportPanel.setVisibility(View.INVISIBLE);

        Dashboard.homeIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        Dashboard.helpIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        Dashboard.reportIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        Dashboard.historyIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        Dashboard.settingsIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);

        // The header first shows the cached values; loadBalance in onResume replaces them when the
        // server answers.
        userNameText.setText(userName);
        balanceText.setText("\u20B9 " + currentBalance);
        aepsBalanceText.setText("\u20B9 " + aepsBalance);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                newsTextView.setText(Html.fromHtml(newsText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                String text = String.valueOf(HtmlCompat.fromHtml(newsText, HtmlCompat.FROM_HTML_MODE_LEGACY));
                newsTextView.setText(text);
            }
            newsTextView.setSelected(true);

        } catch (Exception ignored) {

        }

        try {
            // Same parse as in loadBalance, here using whatever banner JSON was cached by an
            // earlier session; a JSONException keeps the banners added before it.
            org.json.JSONArray bannerArray = new org.json.JSONArray(preferences.getString("banner_list", null));

            if (bannerList != null) {
                bannerList.clear();
            }

            for (int j = 0; j < bannerArray.length(); j++) {

                String imgUrl = bannerArray.getJSONObject(j).getString("imgUrl");

                HashMap<String, String> banner = new HashMap<>();

                banner.put("imgUrl", imgUrl);

                bannerList.add(banner);
            }

        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }


        bannerAdapter = new BannerAdapter(getContext(), bannerList);
        // DepthPageTransformer animates page changes, and true draws pages in reverse order so the
        // incoming page is drawn on top.
        bannerPager.setPageTransformer(true, new DepthPageTransformer());
        bannerPager.setAdapter(bannerAdapter);
        dotsIndicator.setViewPager(bannerPager);

        activity = (Dashboard) getActivity();

        handler = new Handler();

        timer = new Timer();
        // The first slide comes 4000 ms after creation, then one every 6000 ms, for example at 4
        // s, 10 s and 16 s.
        timer.scheduleAtFixedRate(new BannerSlideTask(), 4000, 6000);

        balanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the balance toggles the card: reveal when closed, hide when open;
                // cardExpanded becomes true at once but false only after the hide animation.
                if (cardExpanded.equals(false)) {
                    revealView(cardLayout);
                    cardExpanded = true;
                } else if (cardExpanded.equals(true)) {
                    hideCardReveal(cardLayout);
                }

            }
        });

        addUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Member management opens inside the activity as a fragment with a back-stack
                // entry rather than as a new activity.
                activity.showFragmentWithBackStack(new MemberListFragment());
            }
        });
        kycLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit_profile.imagePath is static, so it is cleared before opening to drop a path
                // left from an earlier visit.
                Edit_profile.imagePath = "";
                Intent go = new Intent(getContext(), Edit_profile.class);
                startActivity(go);

            }
        });
        insuranceNewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isProcessing) {
                    // The loader shown here is cancelled by loadAffiliate's callbacks when the
                    // request fails or the server answers "Success" or "Fail".
                    loadingDialog.show();

                    loadAffiliate();
                }
            }
        });

        aepsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(getContext(), activity_aeps.class);
                startActivity(go);
            }
        });

        payoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(getContext(), Payout.class);
                startActivity(go);
            }
        });

        scanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(getContext(), QRCode.class);
                startActivity(go);
            }
        });
        transactionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardExpanded) {
                    hideCardReveal(cardLayout);
                }
            }
        });
        addLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(getContext(), Addmoney.class);
                // The preset amount is read from the tile's text view at click time, so the extra
                // carries the text as displayed.
                go.putExtra("amount", amountText1.getText().toString());
                startActivity(go);
            }
        });
        addLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(getContext(), Addmoney.class);
                go.putExtra("amount", amountText2.getText().toString());
                startActivity(go);
            }
        });
        addLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(getContext(), Addmoney.class);
                go.putExtra("amount", amountText3.getText().toString());
                startActivity(go);
            }
        });
        addLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(getContext(), Addmoney.class);
                // The fourth tile passes a single space as the amount rather than a preset value.
                go.putExtra("amount", " ");
                startActivity(go);
            }
        });
        bellLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening notifications clears the stored count and hides the badge first; the
                // Notification screen opens whether or not the count was above zero.
                if (notificationCount > 0) {
                    notificationCount = 0;
                    preferences.edit().putInt(PrefKeys.NOTIFICATION_COUNT, notificationCount).commit();
                    notificationBadge.setVisibility(View.GONE);
                }

                Intent go = new Intent(getContext(), Notification.class);
                startActivity(go);
            }
        });
        microAtmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(getContext(), Activity_mATM.class);
                startActivity(go);
            }
        });

        moneyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(getContext(), Remitter_number.class);
                startActivity(go);
            }
        });

        googlePlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isProcessing) {
                    Intent go = new Intent(getContext(), Google_play.class);
                    go.putExtra("from_", "GooglePlay");
                    startActivity(go);
                }
            }
        });
        prepaidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isProcessing) {
                    Intent go = new Intent(getContext(), Mobile_Recharge.class);
                    go.putExtra("from_", "Prepaid");
                    startActivity(go);
                }
            }
        });
        postpaidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isProcessing) {
                    Intent go = new Intent(getContext(), Mobile_Recharge.class);
                    go.putExtra("from_", "Postpaid");
                    startActivity(go);
                }
            }
        });
        dthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isProcessing) {
                    Intent go = new Intent(getContext(), operator.class);
                    go.putExtra("from_", "DTH");
                    startActivity(go);
                }
            }
        });
        fastagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isProcessing) {
                    Intent go = new Intent(getContext(), Dynamic_operator.class);
                    go.putExtra("from_", "FASTag");
                    startActivity(go);
                }
            }
        });
        dthServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isProcessing) {
                    Intent go = new Intent(getContext(), Dynamic_operator.class);
                    go.putExtra("from_", "DTHService");
                    startActivity(go);
                }
            }
        });
        dthConnectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isProcessing) {
                    Intent go = new Intent(getContext(), Dynamic_operator.class);
                    go.putExtra("from_", "DTHConnection");
                    startActivity(go);
                }
            }
        });

        panLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isProcessing) {
                    Intent go = new Intent(getContext(), Pan_card.class);
                    startActivity(go);
                }
            }
        });
        // Opens the CMS dialog; its two option rows and its background get their listeners just
        // below, using the dialog's static fields.
        cmsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isProcessing) {

                    cmsDialog.show();

                }
            }
        });
        CmsDialog.billerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The BC id is written by loadBalance on success; with no stored value the biller
                // option shows a message instead of opening the CMS flow.
                String bcid = preferences.getString(PrefKeys.BC_ID, null);
                Log.d("kok---", "bcid---" + bcid);
                if (bcid != null) {
                    Dashboard.openCmsWithLocation(bcid, getContext(), getActivity());
                } else {
                    MessageUtils.showMessage(rootLayout, "BC Id not found", getContext());
                }
            }
        });
        CmsDialog.refLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reference option only swaps the icon tints, highlighting its own icon and
                // dimming the biller icon; it opens nothing.
                CmsDialog.refImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                CmsDialog.billerImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);

            }
        });
        CmsDialog.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the dialog's root layout closes it.
                cmsDialog.dismiss();
            }
        });
        electricityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isProcessing) {
                    Intent go = new Intent(getContext(), Dynamic_operator.class);
                    go.putExtra("from_", "Electricity");
                    startActivity(go);
                }
            }
        });
        gasLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isProcessing) {
                    Intent go = new Intent(getContext(), Dynamic_operator.class);
                    go.putExtra("from_", "GAS");
                    startActivity(go);
                }
            }
        });
        loanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isProcessing) {
                    Intent go = new Intent(getContext(), Dynamic_operator.class);
                    go.putExtra("from_", "LoanRepayment");
                    startActivity(go);
                }
            }
        });
        landlineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isProcessing) {
                    Intent go = new Intent(getContext(), Dynamic_operator.class);
                    go.putExtra("from_", "Landline");
                    startActivity(go);
                }
            }
        });
        insuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isProcessing) {
                    Intent go = new Intent(getContext(), Dynamic_operator.class);
                    go.putExtra("from_", "Insurance");
                    startActivity(go);
                }
            }
        });
        UnpaidIdDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back control only closes the dialog; loadBalance opens it again on a later
                // resume while the account stays unpaid.
                unpaidDialog.dismiss();
            }
        });
        UnpaidIdDialog.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed and the loader shown before the request, and payUnpaidId's
                // callbacks cancel the loader.
                unpaidDialog.dismiss();
                loadingDialog.show();
                payUnpaidId();
            }
        });
        return rootView;
    }

    /**
     * Each new instance inflates the layout and overwrites the static view fields, so fragment
     * code always reaches the views of the most recently built dialog.
     */
    public static class UnpaidIdDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button payButton;
        public static TextView requestAmountText, chargeText, totalAmountText, rentalTypeText;

        public UnpaidIdDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_unpaid_id);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            payButton = findViewById(R.id.yes);
            backLayout = findViewById(R.id.back);
            requestAmountText = findViewById(R.id.rqamt);
            chargeText = findViewById(R.id.charge);
            totalAmountText = findViewById(R.id.tot);
            rentalTypeText = findViewById(R.id.type);


        }
    }

    /**
     * Builds star, triangle and confetti drawable shapes for the particle system; passing true
     * lets Konfetti tint each drawable with the particle colour. The shapes and views are static,
     * so each new instance replaces the previous ones.
     */
    public static class CongratulationDialog extends Dialog {
        Drawable starDrawable, triangleDrawable, confettiDrawable;
        public static TextView messageText;
        public static RelativeLayout rootLayout;
        public static KonfettiView konfettiView;
        public static Shape.DrawableShape starConfig, triangleConfig, confettiConfig;

        public CongratulationDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.congratulation_screen);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            starDrawable = context.getDrawable(R.drawable.ic_star);
            starConfig = new Shape.DrawableShape(starDrawable, true);
            triangleDrawable = context.getDrawable(R.drawable.ic_triangle);
            triangleConfig = new Shape.DrawableShape(triangleDrawable, true);
            confettiDrawable = context.getDrawable(R.drawable.ic_confetti);
            confettiConfig = new Shape.DrawableShape(confettiDrawable, true);
            rootLayout = findViewById(R.id.rl);
            messageText = findViewById(R.id.msg);
            konfettiView = findViewById(R.id.viewKonfetti);

        }
    }

    /**
     * Holds the biller and reference option rows, their icons and the root layout as static
     * fields, which onCreateView uses to attach listeners; a new instance replaces them.
     */
    public static class CmsDialog extends Dialog {
        public static LinearLayout billerLayout, refLayout;
        public static RelativeLayout rootLayout;
        public static ImageView billerImage, refImage;

        public CmsDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_cms);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            billerLayout = findViewById(R.id.biller);
            billerImage = findViewById(R.id.billerimg);
            refImage = findViewById(R.id.refimg);
            refLayout = findViewById(R.id.ref);
            rootLayout = findViewById(R.id.rl);


        }
    }

    // Advances the banner pager, wrapping back to the first page after the last one
    private class BannerSlideTask extends TimerTask {
        /**
         * Runs on the Timer thread, so the page change is posted to the UI thread; when the
         * fragment has no activity the tick does nothing.
         */
        public void run() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // With 4 pages, items 0 to 2 step forward by one and item 3 jumps back
                            // to 0. If no adapter is set yet, the resulting exception is caught
                            // and that tick is skipped.
                            if (bannerPager.getCurrentItem() < bannerPager.getAdapter().getCount() - 1) {
                                bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1, true);
                            } else {
                                bannerPager.setCurrentItem(0);
                                bannerPager.setCurrentItem(0, true);
                            }
                        } catch (Exception ignored) {

                        }

                    }
                });
            }
        }

    }
}
