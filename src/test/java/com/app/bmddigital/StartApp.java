package com.app.bmddigital;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.bmddigital.Activity.Dashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (not a test; the normal test run leaves it out):
 * mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dlogin=retailer1 -Dpassword=pass123]
 * starts the backend stand-in, opens the app's launcher activity under Robolectric and prints the
 * texts its screen shows; with -Dlogin it logs in through the Login screen and prints the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.freshBackend();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class comes from the manifest's launch intent, so this follows whichever
        // activity is marked as launcher; asSubclass throws ClassCastException if that class is
        // not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
        print(first);

        String login = System.getProperty("login");
        if (login == null || login.isEmpty()) return;
        Intent dashboard = TestSupport.login(login, System.getProperty("password", ""));
        Dashboard home = Robolectric.buildActivity(Dashboard.class, dashboard).setup().get();
        // The balance reply has arrived when the small loader is gone.
        View loader = home.findViewById(R.id.loaderSmall);
        TestSupport.waitFor(() -> loader.getVisibility() == View.GONE);
        print(home);
    }

    private static void print(Activity activity) {
        System.out.println("==== " + activity.getClass().getSimpleName());
        System.out.print(TestSupport.screenText(activity.getWindow().getDecorView()));
        // getShownDialogs keeps every dialog shown so far, dismissed ones included, so only those
        // still showing are printed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                System.out.println("---- dialog");
                System.out.print(TestSupport.screenText(d.getWindow().getDecorView()));
            }
        }
        System.out.flush();
    }
}
