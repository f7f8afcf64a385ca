/*
 * Stand-in for a callback interface of the payment terminal's PIN-pad service (com.usdk.apiservice,
 * a device SDK that cannot be had), under the renamed name app.pinpad.ipc.UPinpad uses. None of the
 * callback's own methods is called from the app, so it has none; only what UPinpad's Stub and
 * Proxy call.
 */
package com.usdk.apiservice.aidl.pinpad;

import android.os.IBinder;
import android.os.IInterface;

public interface c_2 extends IInterface {
    /** Turns a received binder back into the callback. */
    abstract class a_2 {
        private static final String DESCRIPTOR = "com.usdk.apiservice.aidl.pinpad.c_2";

        public static c_2 f7(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof c_2) {
                return (c_2) local;
            }
            // Remote binders get a bare wrapper here, not an AIDL Proxy that forwards calls.
            return () -> obj;
        }
    }
}
