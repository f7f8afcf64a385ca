package com.app.bmddigital;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.bmddigital.stub.BackendStub;

import java.util.function.BooleanSupplier;

/** What the tests share: the backend stand-in, and waiting for the app's Retrofit answers. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the backend stand-in (once per JVM) and seeds its state anew. */
    public static void freshBackend() {
        BackendStub.start(0);
        BackendStub.reset();
    }

    /** Runs the main looper until the condition holds (Retrofit posts its callbacks there). */
    public static void waitFor(BooleanSupplier condition) {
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
        shadowOf(Looper.getMainLooper()).idle();
    }
}
