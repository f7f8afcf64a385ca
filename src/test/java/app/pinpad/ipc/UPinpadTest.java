/*
 * Checks that UPinpad calls survive a round trip through Binder marshalling, with Robolectric
 * supplying Android's Binder, Parcel and Bundle on the JVM. PinpadService answers from its
 * arguments, so each assertion proves that values, nulls and argument order reach it and that
 * results come back intact. The test first wraps the service in a separate forwarding Binder,
 * which forces asInterface to build a proxy; each call then goes through the proxy, transact, the
 * service's onTransact and back through the reply Parcel.
 */
package app.pinpad.ipc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.usdk.apiservice.aidl.data.a_2;
import com.usdk.apiservice.aidl.data.b_2;
import com.usdk.apiservice.aidl.pinpad.c_2;
import com.usdk.apiservice.aidl.pinpad.d_2;
import com.usdk.apiservice.aidl.pinpad.e_2;
import com.usdk.apiservice.aidl.pinpad.f_2;
import com.usdk.apiservice.aidl.pinpad.g_2;
import com.usdk.apiservice.aidl.pinpad.h_2;
import com.usdk.apiservice.aidl.pinpad.i_2;
import com.usdk.apiservice.aidl.pinpad.j_2;
import com.usdk.apiservice.aidl.pinpad.k_2;
import com.usdk.apiservice.aidl.pinpad.m_2;
import com.usdk.apiservice.aidl.pinpad.n_2;
import com.usdk.apiservice.aidl.pinpad.o_2;
import com.usdk.apiservice.aidl.pinpad.p_2;
import com.usdk.apiservice.aidl.pinpad.q_2;
import com.usdk.apiservice.aidl.pinpad.r_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Calls go through the Proxy, over a Binder, into the Stub's onTransact and back. */
@RunWith(RobolectricTestRunner.class)
public class UPinpadTest {
    @Test
    public void callsCrossTheBinderAndComeBack() {
        PinpadService service = new PinpadService();
        // The Stub's queryLocalInterface finds the Stub itself, so asInterface hands back the same
        // object without a proxy.
        assertSame(service, UPinpad.Stub.asInterface(service));
        // A binder that is not the service itself, as a remote service's binder is.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Forwarding runs the Stub's own unmarshalling, yet this Binder has no attached
                // interface, so asInterface cannot take a shortcut to the service.
                return service.onTransact(code, data, reply, flags);
            }
        };
        UPinpad pinpad = UPinpad.Stub.asInterface(remote);
        // pinpad is therefore a proxy; every call below writes its arguments into a Parcel and
        // reads its result from the reply.
        assertNotSame(service, pinpad);

        assertTrue(pinpad.B(7));
        // B returns id == 7, so 7 gives true and 8 gives false, which shows the int arrives
        // unchanged.
        assertFalse(pinpad.B(8));
        assertTrue(pinpad.C2(5, new r_2(), null, new q_2(), new g_2()));
        // Swapping which r_2 is null flips C2's result, which proves that null arguments stay null
        // and that argument order is kept.
        assertFalse(pinpad.C2(5, null, new r_2(), new q_2(), new g_2()));
        // With iv null, J1 answers {type, keyId, mode, data[0]}, so (1, 2, 3, {9}) comes back as
        // {1, 2, 3, 9}.
        assertArrayEquals(new byte[]{1, 2, 3, 9}, pinpad.J1(1, 2, 3, new byte[]{9}, null));
        assertEquals(3, pinpad.G0(3).size());
        // G0(3) returns three copies; G0(-1) returns null, which must come back as null rather
        // than as an empty list.
        assertNull(pinpad.G0(-1));
        // E4 returns keyId * 2 when loadResult is non-null, so 4 * 2 = 8.
        assertEquals(8, pinpad.E4(4, new m_2(), new n_2()));
        assertTrue(pinpad.H5(new a_2(), new a_2(), new a_2()));
        assertTrue(pinpad.N(2, "pin"));
        // P1 checks the char 'E', both key references, the null q_2 and a two-byte array, so all
        // six values must cross intact.
        assertTrue(pinpad.P1('E', new r_2(), null, null, new byte[2], new a_2()));
        assertTrue(pinpad.k2(1, null) != null);
        // k2 returns a k_2 only for type 1, so type 2 brings back null.
        assertNull(pinpad.k2(2, null));
        assertEquals("PP1234", pinpad.j6().getString("serial"));
        Bundle params = new Bundle();
        params.putString("amount", "100");
        // L is void, and the forwarding binder runs onTransact on the calling thread, so received
        // is already set when the next line reads it.
        pinpad.L(params, () -> new Binder());
        // "100/true" combines the amount from the Bundle with whether the lambda callback arrived
        // non-null.
        assertEquals("100/true", service.received);
    }

    /** The service side: answers from what it was sent. */
    static class PinpadService extends UPinpad.Stub {
        /**
         * Written only by L, as amount + "/" + whether the callback was non-null; null until then.
         */
        String received;

        @Override public boolean B(int id) { return id == 7; }
        /**
         * C and the other one-line overrides that answer false, 0, null or nothing are never
         * called by the test; they exist because Stub is abstract and every interface method must
         * be implemented.
         */
        @Override public boolean C(r_2 keyRef) { return false; }
        @Override
        public boolean C2(int keyId, r_2 keyRef1, r_2 keyRef2, q_2 keyParams, g_2 macParams) {
            // True only for keyId 5 with keyRef1 set and keyRef2 null, so the test can detect
            // swapped or dropped arguments.
            return keyId == 5 && keyRef1 != null && keyRef2 == null && keyParams != null && macParams != null;
        }
        @Override public byte[] D(int id) { return null; }
        @Override
        public int E4(int keyId, m_2 loadParams, n_2 loadResult) {
            // Returns -1 when loadResult is null, so a null arriving by mistake would fail the
            // check for 8.
            return loadResult != null ? keyId * 2 : -1;
        }
        @Override public void F(int slot) { }
        @Override
        public List<p_2> G0(int type) {
            // type < 0 must be tested first, because Collections.nCopies throws
            // IllegalArgumentException on a negative count; type 0 yields an empty list, not null.
            return type < 0 ? null : new ArrayList<>(Collections.nCopies(type, new p_2()));
        }
        @Override public byte[] G2(int keyId, int mode) { return null; }
        /**
         * b_2 is written with its package because the imported b_2 is the data-package type used
         * by O1 and x1.
         */
        @Override
        public boolean H(com.usdk.apiservice.aidl.pinpad.b_2 request, d_2 options, e_2 result) {
            return false;
        }
        @Override public boolean H0(int keyType, r_2 keyRef, a_2 keyData, a_2 macData) { return false; }
        @Override
        public boolean H5(a_2 first, a_2 second, a_2 third) {
            return first != null && second != null && third != null;
        }
        @Override
        public byte[] J1(int type, int keyId, int mode, byte[] data, byte[] iv) {
            // Reads data[0] only when iv is null, so data must then hold at least one byte; each
            // int is narrowed to a byte, so 300 would come back as 44.
            return iv == null ? new byte[]{(byte) type, (byte) keyId, (byte) mode, data[0]} : null;
        }
        @Override public boolean K() { return false; }
        @Override public boolean K2(r_2 keyRef, byte[] data, boolean flag) { return false; }
        @Override
        public void L(Bundle params, c_2 callback) {
            // getString yields null for a missing key, and string concatenation prints that as
            // null.
            received = params.getString("amount") + "/" + (callback != null);
        }
        @Override public int L5(int keyId, r_2 keyRef, byte[] keyData) { return 0; }
        @Override public boolean N(int slot, String name) { return slot == 2 && "pin".equals(name); }
        @Override public byte[] N3(r_2 keyRef) { return null; }
        @Override public void N5(r_2 keyRef, Bundle params, c_2 callback) { }
        @Override public boolean O1(b_2 info) { return false; }
        @Override public byte[] O2(int length, int keyId, int mode, Bundle params) { return null; }
        @Override
        public boolean P1(char mode, r_2 keyRef1, r_2 keyRef2, q_2 keyParams, byte[] data, a_2 result) {
            // The && chain short-circuits, so data.length is read only after mode, keyRef1,
            // keyRef2 and keyParams match; a null data would throw only when those checks pass.
            return mode == 'E' && keyRef1 != null && keyRef2 == null && keyParams == null && data.length == 2
                    && result != null;
        }
        @Override public int Q() { return 0; }
        @Override public boolean Q0(int keyId, byte[] data1, byte[] data2) { return false; }
        @Override public byte[] Q5(int id) { return null; }
        @Override public boolean S(byte[] data) { return false; }
        @Override public boolean S6(int keyId, byte[] data1, byte[] data2) { return false; }
        @Override public byte[] T1(int id) { return null; }
        @Override public void W(char mode) { }
        @Override public byte[] X1(r_2 keyRef, o_2 params, byte[] data, byte[] iv) { return null; }
        @Override public boolean Y(int slot, int keyType, byte[] keyData) { return false; }
        @Override public byte[] Y4(int id) { return null; }
        @Override public List<p_2> Z6() { return null; }
        @Override public boolean e0(int id) { return false; }
        @Override public boolean e1(int id) { return false; }
        @Override public boolean h0(Bundle config) { return false; }
        @Override public byte[] h5(r_2 keyRef) { return null; }
        @Override public byte[] j1(int id, r_2 keyRef, byte[] data) { return null; }
        @Override public boolean j4(int id) { return false; }
        @Override
        public Bundle j6() {
            Bundle b = new Bundle();
            b.putString("serial", "PP1234");
            return b;
        }
        @Override public boolean k() { return false; }
        @Override
        public boolean k1(char mode, int keyId, int keyLength, q_2 keyParams, byte[] data, a_2 result) {
            return false;
        }
        @Override public k_2 k2(int type, byte[] data) { return type == 1 ? new k_2() : null; }
        @Override
        public boolean k5(int id, r_2 keyRef, int keyType, q_2 keyParams, byte[] data1, byte[] data2) {
            return false;
        }
        @Override public byte[] m3(int keyId, int keyType, byte[] data) { return null; }
        @Override public byte[] m6(int id, r_2 keyRef, byte[] data) { return null; }
        /**
         * a_2 is qualified here for the same reason: the imported a_2 is the data-package type
         * used by H0, H5 and P1.
         */
        @Override
        public byte[] o2(int id, r_2 keyRef, com.usdk.apiservice.aidl.pinpad.a_2 options, j_2 params,
                boolean flag) {
            return null;
        }
        @Override public boolean p6(r_2 keyRef) { return false; }
        @Override public int q1(int id, h_2 lengthInfo) { return 0; }
        @Override public byte[] q4(r_2 keyRef, boolean flag) { return null; }
        @Override public boolean r() { return false; }
        @Override
        public byte[] r5(r_2 keyRef, int value1, int value2, byte[] data, byte[] iv) {
            return null;
        }
        @Override public boolean r6(int id) { return false; }
        @Override public boolean reset() { return false; }
        @Override public boolean s(int slot, byte[] keyData) { return false; }
        @Override public boolean s0(f_2 config) { return false; }
        @Override public boolean s2(char keyType, int slot) { return false; }
        @Override public void t(int id, Bundle options, c_2 callback) { }
        @Override public int u2(int id, int keyId, byte[] data) { return 0; }
        @Override public int u3(int keyId, byte[] data1, byte[] data2, i_2 result) { return 0; }
        @Override public boolean v(int id) { return false; }
        @Override public byte[] w(int keyId, int keyType, byte[] data) { return null; }
        @Override public boolean w0(byte[] data) { return false; }
        @Override public byte[] x0(int keyType, o_2 params, byte[] data, byte[] iv) { return null; }
        @Override public List<b_2> x1(byte type) { return null; }
        @Override public boolean y() { return false; }
        @Override public boolean y1(byte[] data) { return false; }
        @Override
        public byte[] y4(r_2 keyRef, char sourceFormat, char targetFormat, byte[] data) {
            return null;
        }
        @Override
        public boolean z0(int type, int keyId, int keyLength, byte[] data1, byte[] data2) {
            return false;
        }
        @Override
        public boolean z1(r_2 keyRef1, r_2 keyRef2, int type, q_2 keyParams, byte[] data1, byte[] data2) {
            return false;
        }
        @Override
        public byte[] z6(int type, r_2 keyRef1, r_2 keyRef2, q_2 keyParams, byte[] data) {
            return null;
        }
    }
}
