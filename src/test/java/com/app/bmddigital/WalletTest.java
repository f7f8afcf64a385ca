package com.app.bmddigital;

import static com.app.bmddigital.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Activity.Addmoney;
import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Activity.PaymentgatewayFirst;
import com.app.bmddigital.Activity.Thankyou_page;
import com.app.bmddigital.Activity.Thankyou_razorpay;
import com.app.bmddigital.Activity.WebViewActivity;
import com.app.bmddigital.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import app.adapters.UpiAdapter;

/** Adding money to the wallet through each gateway, and the account charge, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    Store.User user;

    @Before
    public void setUp() {
        TestSupport.freshBackend();
        // Only the session this stores matters here; the Dashboard intent it returns is dropped.
        TestSupport.login("retailer1", "pass123");
        user = Store.get().byLogin("retailer1");
    }

    /** Addmoney opened with the amount, its gateways loaded, the gateway picked and Add Money tapped. */
    static Addmoney pay(String amount, int gateway) {
        Addmoney add = Robolectric.buildActivity(Addmoney.class, new Intent().putExtra("amount", amount)).setup().get();
        // Waiting for the button to turn visible is how the gateway reply is detected; a click
        // before that would land on a hidden button.
        TestSupport.waitFor(() -> add.findViewById(gateway).getVisibility() == View.VISIBLE);
        add.findViewById(gateway).performClick();
        add.findViewById(R.id.addmoney).performClick();
        return add;
    }

    @Test
    public void aUpiAppPaymentFromAHomeAmountIsCreditedOnce() {
        // A UPI app on the device.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "in.example.upi";
        app.activityInfo.name = "in.example.upi.Pay";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = "in.example.upi";
        app.activityInfo.nonLocalizedLabel = "Example UPI";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), app);

        Dashboard home = Robolectric.buildActivity(Dashboard.class).setup().get();
        home.findViewById(R.id.add1).performClick();
        Intent open = started(home);
        // The home shortcut add1 presets 500, and the rest of the test builds on that amount.
        assertEquals("500", open.getStringExtra("amount"));
        Addmoney add = Robolectric.buildActivity(Addmoney.class, open).setup().get();
        TestSupport.waitFor(() -> add.findViewById(R.id.upi).getVisibility() == View.VISIBLE);
        add.findViewById(R.id.upi).performClick();
        add.findViewById(R.id.addmoney).performClick();
        RecyclerView apps = Addmoney.UpiAppsDialog.upiAppsRecycler;
        MoneyTransferTest.row(apps, 0).findViewById(R.id.rl).performClick();
        // 1% UPI charge on 500.
        TestSupport.waitFor(() -> UpiAdapter.UpiPayDialog.totalView.getText().toString().equals("\u20B9 505.00"));
        assertEquals("\u20B9 5.00", UpiAdapter.UpiPayDialog.chargeView.getText().toString());
        UpiAdapter.UpiPayDialog.payButton.performClick();

        Intent upi = started(add);
        assertEquals("in.example.upi.Pay", upi.getComponent().getClassName());
        // The UPI app is asked for the total including the charge, 505.00, not the 500 being
        // credited.
        assertEquals("505.00", upi.getData().getQueryParameter("am"));
        String order = upi.getData().getQueryParameter("tr");
        // The reply echoes the order reference from tr as txnRef, so the answer refers to this
        // order.
        Intent answer = new Intent().putExtra("response", "txnId=UPI77&responseCode=00&Status=SUCCESS&txnRef=" + order);
        shadowOf(add).receiveResult(upi, Activity.RESULT_OK, answer);
        Intent result = started(add);
        assertEquals(Thankyou_page.class.getName(), result.getComponent().getClassName());
        Thankyou_page page = Robolectric.buildActivity(Thankyou_page.class, result).setup().get();
        // The starting 5000.00 plus the 500 amount gives 5500.00; the 5.00 charge is not credited.
        assertEquals("\u20B9 5500.00", ((TextView) page.findViewById(R.id.balance)).getText().toString());

        // The same answer again credits nothing.
        shadowOf(add).receiveResult(upi, Activity.RESULT_OK, answer);
        MoneyTransferTest.settle();
        assertEquals(new BigDecimal("5500.00"), user.balance);
        // The first Thankyou_page intent was already consumed by started(), so null here means the
        // replay started nothing new.
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void theUpiGatewayPageTakesTheUtrAndCreditsTheWallet() {
        Addmoney add = pay("300", R.id.upigateway);
        Intent open = started(add);
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        String page = shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
        // The order's total has the fixed 2 rupee gateway charge.
        assertTrue(MoneyTransferTest.fetch(page).contains("am=302.00"));
        ((EditText) web.findViewById(R.id.utr)).setText("412345678901");
        // A UTR the bank has not reported as received credits nothing.
        web.findViewById(R.id.submit).performClick();
        TestSupport.waitFor(() -> "No payment was received with this UTR number".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new BigDecimal("5000.00"), user.balance);
        Store.get().list("receivedUtrs").add("412345678901");
        web.findViewById(R.id.submit).performClick();
        assertEquals(Dashboard.class.getName(), started(web).getComponent().getClassName());
        // 5000.00 plus 300 gives 5300.00; the 2 rupee charge is not credited.
        assertEquals(new BigDecimal("5300.00"), user.balance);
    }

    @Test
    public void aQrPaymentOpensTheGatewayPageOutsideTheApp() {
        Intent view = started(pay("200", R.id.qr));
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The QR page is fetched from the URL of the intent that leaves the app, and it asks for
        // 200.00, the bare amount.
        assertTrue(MoneyTransferTest.fetch(view.getData().toString()).contains("am=200.00"));
    }

    @Test
    public void razorpayAnswersUnpaidAndEndsOnItsFailureScreen() {
        Intent result = started(pay("100", R.id.razorpay));
        assertEquals(Thankyou_razorpay.class.getName(), result.getComponent().getClassName());
        assertEquals("Failure", result.getStringExtra("PaymentStatus"));
        Thankyou_razorpay page = Robolectric.buildActivity(Thankyou_razorpay.class, result).setup().get();
        // 100 plus the 2% charge, handed to Razorpay in paise.
        assertEquals("\u20B9 102.00", ((TextView) page.findViewById(R.id.tot)).getText().toString());
        // An unpaid checkout leaves the balance at its starting 5000.00.
        assertEquals(new BigDecimal("5000.00"), user.balance);
    }

    @Test
    public void ccavenueShowsItsPageForTheOrder() {
        Intent open = started(pay("400", R.id.cc));
        PaymentgatewayFirst gateway = Robolectric.buildActivity(PaymentgatewayFirst.class, open).setup().get();
        String page = shadowOf((WebView) gateway.findViewById(R.id.web)).getLastLoadedUrl();
        // The page for 400 asks for 408.00, so 8.00 of charge was added.
        assertTrue(MoneyTransferTest.fetch(page).contains("CCAvenue: pay \u20B9 408.00"));
    }

    @Test
    public void anEmptyOrZeroAmountMakesNoOrder() {
        for (String amount : new String[]{"0", ""}) {
            Addmoney add = pay(amount, R.id.razorpay);
            MoneyTransferTest.settle();
            assertNull(shadowOf(add).getNextStartedActivity());
        }
        assertEquals(0, Store.get().list("walletOrders").size());
    }

    @Test
    public void theUnpaidIdChargeIsPaidFromTheHomeDialog() {
        TestSupport.login("retailer2", "pass456");
        user = Store.get().byLogin("retailer2");
        Dashboard home = Robolectric.buildActivity(Dashboard.class).setup().get();
        // payButton is a static field that stays null until the unpaid-id dialog is built, so it
        // is checked before isShown.
        TestSupport.waitFor(() -> app.ui.DashboardFragment.UnpaidIdDialog.payButton != null
                && app.ui.DashboardFragment.UnpaidIdDialog.payButton.isShown());
        app.ui.DashboardFragment.UnpaidIdDialog.payButton.performClick();
        // Waits until retailer2's record reads isPaid "Yes", then checks the balance that the
        // charge left.
        TestSupport.waitFor(() -> user.isPaid.equals("Yes"));
        assertEquals(new BigDecimal("1410.00"), user.balance);
    }
}
