package com.app.bmddigital;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.bmddigital.Activity.Login;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.stub.BackendStub;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/** What the tests share: the backend stand-in, and waiting for the app's Retrofit answers. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the backend stand-in (once per JVM) and seeds its state anew. */
    public static void freshBackend() {
        // Retrofit takes the Android platform (callbacks posted to the main looper, as on a
        // device) only when the VM calls itself Dalvik; without it the app's callbacks would run
        // on OkHttp's threads and touch views from there.
        System.setProperty("java.vm.name", "Dalvik");
        // Picasso.get() takes its context from its provider, which Robolectric does not start.
        Robolectric.setupContentProvider(PicassoProvider.class);
        BackendStub.start(0);
        BackendStub.reset();
    }

    /** Runs the main looper until the condition holds (Retrofit posts its callbacks there). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds of wall-clock time; when it passes, the test fails with an
        // AssertionError instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds runs callbacks posted in the meantime: when
        // answered() sees zero running calls, Retrofit may have posted the reply's callback to the
        // main looper without it having run yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until every request of the app is answered. */
    public static void answered() {
        // The cast holds only while the Retrofit client is built on an OkHttpClient; any other
        // call factory gives a ClassCastException.
        OkHttpClient client = (OkHttpClient) RetrofitClientInstance.getClient().callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
    }

    /**
     * Logs the user in through the app's Login screen, which stores the session in "Mypreference"
     * as the app does, and returns the intent of the Dashboard it opened.
     */
    public static Intent login(String loginId, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.login_id)).setText(loginId);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        return started(login);
    }

    /** The next intent that from has started (waiting for it). */
    public static Intent started(Activity from) {
        // peek leaves the intent queued and get removes it, so a second started() on the same
        // activity waits for the intent after this one.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the activity that from has started (waiting for it), as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts (or hints) of the shown text views under root, one per line. */
    public static String screenText(View root) {
        StringBuilder out = new StringBuilder();
        collectText(root, out);
        return out.toString();
    }

    private static void collectText(View v, StringBuilder out) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Buttons and EditTexts are TextViews too; an empty field prints its hint, so an empty
            // EditText hinted "Amount" yields the line Amount.
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) out.append(text).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectText(g.getChildAt(i), out);
        }
    }
}
