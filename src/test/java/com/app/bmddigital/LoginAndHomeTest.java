/*
 * Drives the app's entry screens under Robolectric against a stub backend that setUp resets before
 * every test: login with good, wrong and missing credentials, the guest home, the dashboard's
 * tabs, and a push message tapped through to the notification list. Each screen is built from the
 * Intent the previous screen started, so the hand-over from Login to Dashboard, Lockscreen and
 * Notification is followed as the app performs it. Server data is edited directly through
 * Store.get() between steps, and waitFor polls the UI until asynchronous calls have landed.
 */
package com.app.bmddigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Activity.Lockscreen;
import com.app.bmddigital.Activity.Login;
import com.app.bmddigital.Activity.Notification;
import com.app.bmddigital.fragment.settings;
import com.app.bmddigital.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import app.ui.DashboardFragment;
import app.ui.GuestFragment;
import app.ui.ReportsFragment;
import app.ui.SupportFragment;
import app.ui.TransactionHistoryFragment;

/** The start: login, the dashboard with its tabs, the guest home and a push notification. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndHomeTest {

    /**
     * Resetting before each test keeps balance and list changes made by one test out of the next.
     */
    @Before
    public void setUp() {
        TestSupport.freshBackend();
    }

    @Test
    public void loginShowsTheBalancesTheServerHolds() {
        // TestSupport.login returns the Intent the login screen started; it is checked to target
        // Dashboard before a Dashboard is built from it.
        Intent dashboard = TestSupport.login("retailer1", "pass123");
        assertEquals(Dashboard.class.getName(), dashboard.getComponent().getClassName());
        // Money moved after login: the home screen must show the balance GetBalance returns now.
        Store.get().users.get("101").balance = new BigDecimal("4321.50");

        // The balance is set to 4321.50 before the Dashboard exists, so a match can only come from
        // a value read after login.
        Dashboard activity = Robolectric.buildActivity(Dashboard.class, dashboard).setup().get();
        TextView balance = activity.findViewById(R.id.balance);
        // The main balance arrives asynchronously and is polled; the AEPS balance is asserted once
        // and is untouched by the edit above.
        TestSupport.waitFor(() -> balance.getText().toString().equals("\u20B9 4321.50"));
        assertEquals("\u20B9 1200.00", ((TextView) activity.findViewById(R.id.aepsbal)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.login_id)).setText("retailer1");
        ((EditText) login.findViewById(R.id.login_password)).setText("wrong");
        login.findViewById(R.id.login_button).performClick();

        TestSupport.waitFor(() -> TestSupport.screenText(login.getWindow().getDecorView()).contains("Invalid password"));
        // No started activity means the refused login leaves the user on the Login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyFieldIsRefusedWithoutACall() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.login_id)).setText("retailer1");
        // Only the id is filled, so the click must stop at the "Enter password" message and start
        // nothing.
        login.findViewById(R.id.login_button).performClick();

        TestSupport.waitFor(() -> TestSupport.screenText(login.getWindow().getDecorView()).contains("Enter password"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aGuestSeesTheGuestHomeAndATabSendsItToLogin() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.login_guest).performClick();
        // The guest Dashboard is built from the Intent the guest button started.
        Intent guest = shadowOf(login).getNextStartedActivity();

        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, guest).setup().get();
        assertTrue(frame(dashboard) instanceof GuestFragment);
        TextView news = dashboard.findViewById(R.id.guest_news);
        TestSupport.waitFor(() -> news.getText().toString().startsWith("Welcome to BMD Digital."));

        // A tab a guest may not use hands over to Login, and that Intent carries from_ = "demo".
        dashboard.findViewById(R.id.report).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertEquals("demo", next.getStringExtra("from_"));
    }

    @Test
    public void eachTabOpensItsScreen() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, TestSupport.login("retailer1", "pass123")).setup().get();
        assertTrue(frame(dashboard) instanceof DashboardFragment);
        // Timer threads are counted while the first home view shows, as the baseline for the last
        // check.
        long bannerTimers = bannerTimers();

        tab(dashboard, R.id.history);
        assertTrue(frame(dashboard) instanceof TransactionHistoryFragment);
        tab(dashboard, R.id.report);
        assertTrue(frame(dashboard) instanceof ReportsFragment);
        tab(dashboard, R.id.setting);
        assertTrue(frame(dashboard) instanceof settings);
        tab(dashboard, R.id.support);
        assertTrue(frame(dashboard) instanceof SupportFragment);
        // The support numbers stored at login, shown through CallUsFragment.
        assertEquals("9000000001", ((TextView) dashboard.findViewById(R.id.no1)).getText().toString());
        tab(dashboard, R.id.home);
        assertTrue(frame(dashboard) instanceof DashboardFragment);
        // The banner timer of the home view that was left has stopped; only the new view's runs.
        TestSupport.waitFor(() -> bannerTimers() == bannerTimers);
    }

    @Test
    public void aDashboardStartedWithOtherExtrasSwitchesTabs() {
        // A from_ value other than "demo" must still give normal tab switching.
        Intent start = TestSupport.login("retailer1", "pass123").putExtra("from_", "other");
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, start).setup().get();
        tab(dashboard, R.id.history);
        assertTrue(frame(dashboard) instanceof TransactionHistoryFragment);
    }

    /**
     * java.util.Timer names its threads "Timer-" plus a number, so this counts live Timer threads
     * in the JVM; a banner timer left running by a detached home view would raise it.
     */
    static long bannerTimers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void aTappedPushNotificationReachesTheNotificationList() {
        TestSupport.login("retailer1", "pass123");
        Context context = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.putExtra("title", "BMD Digital");
        push.putExtra("message", "Your KYC documents are under review.");
        // A picture URL that gives no picture: the notification falls back to text.
        push.putExtra("image", System.getProperty("indiamulti.baseurl") + "img/none.png");
        // Sending the RECEIVE action as a broadcast hands the extras to the app's push receiver as
        // a delivered message would.
        context.sendBroadcast(push);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        TestSupport.waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);
        android.app.Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // The saved Intent is what a tap on the notification launches; it is followed through
        // Lockscreen, then Dashboard, each built from the Intent the last one started.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();

        Lockscreen lock = Robolectric.buildActivity(Lockscreen.class, tap).setup().get();
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, shadowOf(lock).getNextStartedActivity()).setup().get();
        Intent list = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Notification.class.getName(), list.getComponent().getClassName());

        Notification notifications = Robolectric.buildActivity(Notification.class, list).setup().get();
        RecyclerView recycler = notifications.findViewById(R.id.noti_list);
        // The list loads asynchronously, so the adapter and its two items are polled for.
        TestSupport.waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 2);
        // Without measure and layout the RecyclerView attaches no row views, and screenText would
        // find none of their text.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        assertTrue(TestSupport.screenText(recycler).contains("Your KYC documents are under review."));

        // The picture is optional: a push without one is shown as text.
        Intent plain = new Intent("com.google.android.c2dm.intent.RECEIVE");
        plain.putExtra("title", "BMD Digital");
        plain.putExtra("message", "Your wallet was credited.");
        context.sendBroadcast(plain);
        // The first posted notification is polled until its text is the second message, showing a
        // push without an image extra is still posted.
        TestSupport.waitFor(() -> "Your wallet was credited.".equals(String.valueOf(
                shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(android.app.Notification.EXTRA_TEXT))));
    }

    private static Fragment frame(Dashboard dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private static void tab(Dashboard dashboard, int id) {
        dashboard.findViewById(id).performClick();
        // An always-true condition makes waitFor a settle step so the fragment switch completes
        // before frame() is read.
        TestSupport.waitFor(() -> true);
    }
}
