/*
 * Carries the calls of a binder interface between processes. The interface declares the
 * operations, Stub turns incoming binder transactions back into calls on a local implementation,
 * and Proxy turns calls on a remote binder into transactions. Each method owns one transaction
 * code from 1 to 71. For that code the Proxy writes the interface token and then the arguments in
 * a fixed order, and the Stub reads them back in the same order before writing a no-exception
 * header and the results. Nullable parcelables travel behind an int presence flag, out-parameters
 * are created on the Stub side and copied back into the caller's objects, and callbacks travel as
 * binders.
 */
package app.pinpad.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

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

import java.util.List;

/**
 * Each method maps one-to-one to a transaction code handled in Stub.onTransact. None declares
 * RemoteException, so a binder failure reaches callers of a Proxy undeclared, through the Proxy's
 * rethrow helper.
 */
public interface UPinpad extends IInterface
{
    /**
     * Transaction 13: the id goes over as one int, and the reply int is read as true when
     * non-zero.
     */
    public boolean B(int id);

    /**
     * Transaction 49: keyRef is written behind a presence flag, so null is allowed and reaches the
     * implementation as null. The boolean comes back as an int.
     */
    public boolean C(r_2 keyRef);

    /**
     * Transaction 68: keyId first, then keyRef1, keyRef2, keyParams and macParams, each behind its
     * own presence flag. Reordering these writes on one side only would make the Stub read the
     * wrong objects.
     */
    public boolean C2(int keyId, r_2 keyRef1, r_2 keyRef2, q_2 keyParams, g_2 macParams);

    /**
     * Transaction 7: returns the reply's byte array. A null array is marshalled as length -1, so
     * this is null when the implementation returned null.
     */
    public byte[] D(int id);

    /**
     * Transaction 34: loadParams may be null. loadResult is an out-parameter that is never sent:
     * the Stub fills a fresh n_2, and the Proxy copies its contents into the caller's object. The
     * int result is returned as is.
     */
    public int E4(int keyId, m_2 loadParams, n_2 loadResult);

    /**
     * Transaction 9: no result. The reply holds only the exception header, so a remote failure
     * still reaches the caller.
     */
    public void F(int slot);

    /**
     * Transaction 3: the list is rebuilt through p_2.CREATOR. A null list on the Stub side comes
     * back as null rather than empty.
     */
    public List<p_2> G0(int type);

    /**
     * Transaction 66: two ints in, and a byte array back, which may be null.
     */
    public byte[] G2(int keyId, int mode);

    /**
     * Transaction 21: request and options are nullable inputs. result is an out-parameter filled
     * from the reply, so the caller must pass a non-null e_2.
     */
    public boolean H(com.usdk.apiservice.aidl.pinpad.b_2 request, d_2 options, e_2 result);

    /**
     * Transaction 64: keyType and a nullable keyRef go over. keyData and macData are both
     * out-parameters, filled in that order from the reply.
     */
    public boolean H0(int keyType, r_2 keyRef, com.usdk.apiservice.aidl.data.a_2 keyData,
            com.usdk.apiservice.aidl.data.a_2 macData);

    /**
     * Transaction 39: sends no arguments. first, second and third are all out-parameters and must
     * be non-null, since each is filled from its own flagged block in the reply.
     */
    public boolean H5(com.usdk.apiservice.aidl.data.a_2 first, com.usdk.apiservice.aidl.data.a_2 second,
            com.usdk.apiservice.aidl.data.a_2 third);

    /**
     * Transaction 15: three ints, then data and iv, and either byte array may be null. A byte
     * array comes back.
     */
    public byte[] J1(int type, int keyId, int mode, byte[] data, byte[] iv);

    /**
     * Transaction 24: no arguments, boolean result.
     */
    public boolean K();

    /**
     * Transaction 61: nullable keyRef, then data, then flag written as 1 or 0. The Stub treats any
     * non-zero int as true.
     */
    public boolean K2(r_2 keyRef, byte[] data, boolean flag);

    /**
     * Transaction 20: params is nullable, and callback is sent as its binder, or as a null binder
     * when callback is null. The Stub rebuilds the callback through c_2.a_2.f7 before calling the
     * implementation, which returns nothing.
     */
    public void L(Bundle params, c_2 callback);

    /**
     * Transaction 55: keyId, a nullable keyRef and keyData go over. The int result is returned
     * unchanged, unlike the boolean calls.
     */
    public int L5(int keyId, r_2 keyRef, byte[] keyData);

    /**
     * Transaction 25: slot and name. name is written with writeString, so null survives as null.
     */
    public boolean N(int slot, String name);

    /**
     * Transaction 50: nullable keyRef in, byte array out.
     */
    public byte[] N3(r_2 keyRef);

    /**
     * Transaction 54: nullable keyRef and params, then the callback binder. The reply carries only
     * the exception header.
     */
    public void N5(r_2 keyRef, Bundle params, c_2 callback);

    /**
     * Transaction 4: no input is sent. info is an out-parameter that the Proxy refills from the
     * reply, and the boolean comes before it on the wire.
     */
    public boolean O1(com.usdk.apiservice.aidl.data.b_2 info);

    /**
     * Transaction 65: length, keyId and mode as ints, then params behind a presence flag.
     */
    public byte[] O2(int length, int keyId, int mode, Bundle params);

    /**
     * Transaction 56: mode is widened to an int for the wire and cast back to char by the Stub.
     * result is an out-parameter filled after the boolean.
     */
    public boolean P1(char mode, r_2 keyRef1, r_2 keyRef2, q_2 keyParams, byte[] data,
            com.usdk.apiservice.aidl.data.a_2 result);

    /**
     * Transaction 29: no arguments. The int result is passed through without the
     * non-zero-to-boolean step.
     */
    public int Q();

    /**
     * Transaction 70: keyId, then data1 and data2 in that order. Both arrays have the same
     * encoding, so only their position tells them apart.
     */
    public boolean Q0(int keyId, byte[] data1, byte[] data2);

    /**
     * Transaction 18: one int in, byte array out.
     */
    public byte[] Q5(int id);

    /**
     * Transaction 27: a single byte array, null allowed.
     */
    public boolean S(byte[] data);

    /**
     * Transaction 42: same wire shape as Q0 (an int and two byte arrays in, a boolean back) but a
     * separate code, so the Stub routes the two to different methods.
     */
    public boolean S6(int keyId, byte[] data1, byte[] data2);

    /**
     * Transaction 69: one int in, byte array out.
     */
    public byte[] T1(int id);

    /**
     * Transaction 8: the char travels as an int, and nothing is returned.
     */
    public void W(char mode);

    /**
     * Transaction 53: keyRef and params both go behind presence flags, then data and iv.
     */
    public byte[] X1(r_2 keyRef, o_2 params, byte[] data, byte[] iv);

    /**
     * Transaction 11: slot and keyType as ints, then keyData.
     */
    public boolean Y(int slot, int keyType, byte[] keyData);

    /**
     * Transaction 14: one int in, byte array out.
     */
    public byte[] Y4(int id);

    /**
     * Transaction 31: no arguments. The list comes back through p_2.CREATOR and may be null.
     */
    public List<p_2> Z6();

    /**
     * Transaction 26: one int in, boolean out.
     */
    public boolean e0(int id);

    /**
     * Transaction 38: one int in, boolean out, the same shape as e0 under a different code.
     */
    public boolean e1(int id);

    /**
     * Transaction 46: config is a nullable Bundle sent behind a presence flag.
     */
    public boolean h0(Bundle config);

    /**
     * Transaction 63: nullable keyRef in, byte array out.
     */
    public byte[] h5(r_2 keyRef);

    /**
     * Transaction 52: id, a nullable keyRef, then data.
     */
    public byte[] j1(int id, r_2 keyRef, byte[] data);

    /**
     * Transaction 10: one int in, boolean out.
     */
    public boolean j4(int id);

    /**
     * Transaction 30: returns a Bundle, or null when the Stub wrote a zero flag for a null result.
     */
    public Bundle j6();

    /**
     * Transaction 1, the lowest code: no arguments, boolean out.
     */
    public boolean k();

    /**
     * Transaction 43: mode as an int, keyId, keyLength, a nullable keyParams, then data. result is
     * an out-parameter read after the boolean.
     */
    public boolean k1(char mode, int keyId, int keyLength, q_2 keyParams, byte[] data,
            com.usdk.apiservice.aidl.data.a_2 result);

    /**
     * Transaction 37: type and data go over. The k_2 result is nullable, which the reply signals
     * with a leading flag.
     */
    public k_2 k2(int type, byte[] data);

    /**
     * Transaction 71, the highest code: id, a nullable keyRef, keyType, a nullable keyParams,
     * data1 and data2, in that order.
     */
    public boolean k5(int id, r_2 keyRef, int keyType, q_2 keyParams, byte[] data1, byte[] data2);

    /**
     * Transaction 44: keyId, keyType and data, with a byte array back.
     */
    public byte[] m3(int keyId, int keyType, byte[] data);

    /**
     * Transaction 57: same argument layout as j1 but a different code.
     */
    public byte[] m6(int id, r_2 keyRef, byte[] data);

    /**
     * Transaction 67: id, then keyRef, options and params, each behind a presence flag, then flag
     * as 1 or 0.
     */
    public byte[] o2(int id, r_2 keyRef, com.usdk.apiservice.aidl.pinpad.a_2 options, j_2 params, boolean flag);

    /**
     * Transaction 47: nullable keyRef, boolean back.
     */
    public boolean p6(r_2 keyRef);

    /**
     * Transaction 33: id goes over. lengthInfo is an out-parameter copied back after the int
     * result.
     */
    public int q1(int id, h_2 lengthInfo);

    /**
     * Transaction 62: a nullable keyRef, then flag as an int.
     */
    public byte[] q4(r_2 keyRef, boolean flag);

    /**
     * Transaction 23: no arguments, boolean out.
     */
    public boolean r();

    /**
     * Transaction 51: a nullable keyRef, value1, value2, data and iv.
     */
    public byte[] r5(r_2 keyRef, int value1, int value2, byte[] data, byte[] iv);

    /**
     * Transaction 22: one int in, boolean out.
     */
    public boolean r6(int id);

    /**
     * Transaction 28: no arguments, boolean out.
     */
    public boolean reset();

    /**
     * Transaction 5: slot, then keyData.
     */
    public boolean s(int slot, byte[] keyData);

    /**
     * Transaction 58: a nullable f_2 config, with a boolean back.
     */
    public boolean s0(f_2 config);

    /**
     * Transaction 60: the keyType char as an int, then slot.
     */
    public boolean s2(char keyType, int slot);

    /**
     * Transaction 19: id, nullable options and the callback binder, with nothing returned.
     */
    public void t(int id, Bundle options, c_2 callback);

    /**
     * Transaction 36: id, keyId and data. The int result passes straight through.
     */
    public int u2(int id, int keyId, byte[] data);

    /**
     * Transaction 35: keyId, data1 and data2. result is an out-parameter filled after the int
     * code.
     */
    public int u3(int keyId, byte[] data1, byte[] data2, i_2 result);

    /**
     * Transaction 6: one int in, boolean out.
     */
    public boolean v(int id);

    /**
     * Transaction 16: keyId, keyType and data, the same layout as m3 under another code.
     */
    public byte[] w(int keyId, int keyType, byte[] data);

    /**
     * Transaction 40: one byte array, with a boolean back.
     */
    public boolean w0(byte[] data);

    /**
     * Transaction 17: keyType, nullable params, data and iv.
     */
    public byte[] x0(int keyType, o_2 params, byte[] data, byte[] iv);

    /**
     * Transaction 32: the only call taking a byte, written with writeByte and read with readByte.
     * The list is rebuilt through the CREATOR of data.b_2 and may be null.
     */
    public List<com.usdk.apiservice.aidl.data.b_2> x1(byte type);

    /**
     * Transaction 2: no arguments, boolean out.
     */
    public boolean y();

    /**
     * Transaction 41: one byte array, with a boolean back.
     */
    public boolean y1(byte[] data);

    /**
     * Transaction 59: a nullable keyRef, then sourceFormat and targetFormat as ints, then data.
     * The two chars must keep this order, since both are plain ints on the wire.
     */
    public byte[] y4(r_2 keyRef, char sourceFormat, char targetFormat, byte[] data);

    /**
     * Transaction 12: type, keyId, keyLength, data1 and data2.
     */
    public boolean z0(int type, int keyId, int keyLength, byte[] data1, byte[] data2);

    /**
     * Transaction 48: two nullable r_2 values, then type, then a nullable keyParams, then two byte
     * arrays. The int sits between flagged objects, so its position matters.
     */
    public boolean z1(r_2 keyRef1, r_2 keyRef2, int type, q_2 keyParams, byte[] data1, byte[] data2);

    /**
     * Transaction 45: type, three flagged parcelables, then data, with a byte array back.
     */
    public byte[] z6(int type, r_2 keyRef1, r_2 keyRef2, q_2 keyParams, byte[] data);

    /**
     * Binder-side implementation base: unmarshals incoming transactions and dispatches them.
     */
    static abstract class Stub extends Binder implements UPinpad
    {
        /**
         * Interface token. Every Proxy call writes it first, and every Stub case checks it through
         * enforceInterface, which rejects a transaction carrying any other token. It is also the
         * key shared by attachInterface and queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.usdk.apiservice.aidl.pinpad.UPinpad";

        /**
         * Registering this object under DESCRIPTOR at construction is what lets asInterface hand
         * it straight to same-process callers. A subclass supplies the interface methods and
         * inherits the dispatch.
         */
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Chooses how a caller reaches an implementation: a null binder yields null, and a binder
         * holding a same-process UPinpad is returned without any marshalling. Anything else is
         * wrapped in a new Proxy.
         */
        public static UPinpad asInterface(IBinder obj)
        {
            if (obj == null)
            {
                return null;
            }
            // queryLocalInterface returns an object only when this binder lives in the calling
            // process and was attached under the same descriptor. For a remote binder it returns
            // null, and control falls through to the Proxy.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local != null && local instanceof UPinpad)
            {
                return (UPinpad) local;
            }
            // Each call builds a new Proxy around the same binder. A Proxy holds no state beyond
            // that binder.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            // The Stub is itself the Binder, so it is the object handed to other processes.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            // INTERFACE_TRANSACTION is the system's descriptor query. It skips the switch and is
            // answered at the bottom with the descriptor alone.
            if (code != INTERFACE_TRANSACTION)
            {
                switch (code)
                {
                    case 1:
                    {
                        // Every case starts with enforceInterface, which consumes the token the
                        // Proxy wrote first. Without it the token would be read as the first
                        // argument, and every later read would shift.
                        data.enforceInterface(DESCRIPTOR);
                        // Booleans are sent as 1 or 0, and the Proxy turns any non-zero int back
                        // into true.
                        int result = k() ? 1 : 0;
                        // writeNoException must come before the result. The Proxy's readException
                        // consumes this header first and only then reads the result int.
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 2:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int result = y() ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 3:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // A typed list is written as its size followed by each element. A null
                        // list is written as size -1, which the Proxy's createTypedArrayList turns
                        // back into null.
                        List<p_2> list = G0(data.readInt());
                        reply.writeNoException();
                        reply.writeTypedList(list);
                        return true;
                    }
                    case 4:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // Out-parameter: the Stub allocates a fresh b_2 because the Proxy never
                        // sends the caller's object. The implementation therefore always starts
                        // from the default constructor's state.
                        com.usdk.apiservice.aidl.data.b_2 info = new com.usdk.apiservice.aidl.data.b_2();
                        int result = O1(info) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        // The presence flag is written as 1 unconditionally. A Proxy talking to
                        // this Stub therefore always refills the caller's object, even when the
                        // boolean result is false.
                        reply.writeInt(1);
                        // Flag value 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                        // object as a return value rather than an argument.
                        info.writeToParcel(reply, 1);
                        return true;
                    }
                    case 5:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the int is read before the
                        // byte array, matching the Proxy's write order. createByteArray yields
                        // null when the Proxy wrote a null array.
                        int result = s(data.readInt(), data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 6:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int result = v(data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 7:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // writeByteArray writes a null array as length -1, so a null result
                        // reaches the Proxy as null, not as an empty array.
                        byte[] bytes = D(data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 8:
                        data.enforceInterface(DESCRIPTOR);
                        // The char arrived as an int, and the cast keeps only the low 16 bits. A
                        // value outside 0 to 65535 from another client wraps: 65601 becomes 65,
                        // the same char as 'A'.
                        W((char) data.readInt());
                        // A void method still writes the exception header, so the Proxy's
                        // readException has something to consume and the blocked caller learns
                        // that the call finished.
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface(DESCRIPTOR);
                        F(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 10:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int result = j4(data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 11:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // Two ints, then a byte array, read left to right in the order the Proxy
                        // wrote slot, keyType and keyData.
                        int result = Y(data.readInt(), data.readInt(), data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 12:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // Five reads in write order: type, keyId and keyLength as ints, then data1
                        // and data2. Swapping the two createByteArray calls would silently
                        // exchange the arrays, since both have the same encoding.
                        int result = z0(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(),
                                data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 13:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int result = B(data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 14:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        byte[] bytes = Y4(data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 15:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // J1 reads three ints, then two arrays. Because the arrays look alike on
                        // the wire, only their position tells data from iv.
                        byte[] bytes = J1(data.readInt(), data.readInt(), data.readInt(),
                                data.createByteArray(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 16:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        byte[] bytes = w(data.readInt(), data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 17:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // A nullable parcelable is read as a flag, then the object only if the
                        // flag is non-zero. No bytes are consumed for a null, which keeps the data
                        // and iv reads that follow aligned with what the Proxy wrote.
                        byte[] bytes = x0(data.readInt(),
                                data.readInt() != 0 ? o_2.CREATOR.createFromParcel(data) : null,
                                data.createByteArray(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 18:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        byte[] bytes = Q5(data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 19:
                        data.enforceInterface(DESCRIPTOR);
                        // The callback arrives as a strong binder and is turned back into a c_2 by
                        // c_2.a_2.f7 before the call. options is rebuilt from its flag like other
                        // nullable values.
                        t(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null,
                                c_2.a_2.f7(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 20:
                        data.enforceInterface(DESCRIPTOR);
                        // Same callback handling as case 19, without the leading int.
                        L(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null,
                                c_2.a_2.f7(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 21:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // request and options are inputs read behind flags. outcome is created
                        // here and written back after the boolean, so the Proxy can refill the
                        // caller's e_2.
                        com.usdk.apiservice.aidl.pinpad.b_2 request = data.readInt() != 0
                                ? com.usdk.apiservice.aidl.pinpad.b_2.CREATOR.createFromParcel(data) : null;
                        d_2 options = data.readInt() != 0 ? d_2.CREATOR.createFromParcel(data) : null;
                        e_2 outcome = new e_2();
                        // The boolean result precedes the out-object on the wire, and the Proxy
                        // reads them in this order.
                        int result = H(request, options, outcome) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        reply.writeInt(1);
                        outcome.writeToParcel(reply, 1);
                        return true;
                    }
                    case 22:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int result = r6(data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 23:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int result = r() ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 24:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int result = K() ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 25:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // readString returns null when the Proxy wrote a null name.
                        int result = N(data.readInt(), data.readString()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 26:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int result = e0(data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 27:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int result = S(data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 28:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int result = reset() ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 29:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // Q's int is written as is. There is no 1/0 mapping, so every int value
                        // reaches the caller unchanged.
                        int result = Q();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 30:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // A nullable return value uses the same flag convention as nullable
                        // arguments: 1 followed by the Bundle, or 0 alone for null.
                        Bundle bundle = j6();
                        reply.writeNoException();
                        if (bundle != null)
                        {
                            reply.writeInt(1);
                            bundle.writeToParcel(reply, 1);
                        }
                        else
                        {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 31:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        List<p_2> list = Z6();
                        reply.writeNoException();
                        reply.writeTypedList(list);
                        return true;
                    }
                    case 32:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // The single byte argument is read with readByte to match the Proxy's
                        // writeByte.
                        List<com.usdk.apiservice.aidl.data.b_2> list = x1(data.readByte());
                        reply.writeNoException();
                        reply.writeTypedList(list);
                        return true;
                    }
                    case 33:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // Reading id into a local before creating lengthInfo keeps the single
                        // input read explicit. The out-object is never read from the incoming
                        // parcel.
                        int id = data.readInt();
                        h_2 lengthInfo = new h_2();
                        int result = q1(id, lengthInfo);
                        reply.writeNoException();
                        // The int result goes first, then the flag and lengthInfo, which is the
                        // order the Proxy's q1 reads them.
                        reply.writeInt(result);
                        reply.writeInt(1);
                        lengthInfo.writeToParcel(reply, 1);
                        return true;
                    }
                    case 34:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int keyId = data.readInt();
                        // loadParams follows keyId and may be null. loadResult is an out-parameter
                        // created empty here.
                        m_2 loadParams = data.readInt() != 0 ? m_2.CREATOR.createFromParcel(data) : null;
                        n_2 loadResult = new n_2();
                        int result = E4(keyId, loadParams, loadResult);
                        reply.writeNoException();
                        reply.writeInt(result);
                        reply.writeInt(1);
                        loadResult.writeToParcel(reply, 1);
                        return true;
                    }
                    case 35:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int keyId = data.readInt();
                        byte[] data1 = data.createByteArray();
                        byte[] data2 = data.createByteArray();
                        i_2 outcome = new i_2();
                        // u3 returns an int code rather than a boolean. The code is written back
                        // first, then the filled i_2.
                        int result = u3(keyId, data1, data2, outcome);
                        reply.writeNoException();
                        reply.writeInt(result);
                        reply.writeInt(1);
                        outcome.writeToParcel(reply, 1);
                        return true;
                    }
                    case 36:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // u2's int passes through without conversion.
                        int result = u2(data.readInt(), data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 37:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // k2 may return null, and the flag written below tells the Proxy whether
                        // an object follows.
                        k_2 item = k2(data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        if (item != null)
                        {
                            reply.writeInt(1);
                            item.writeToParcel(reply, 1);
                        }
                        else
                        {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 38:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int result = e1(data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 39:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // H5 takes only out-parameters, so nothing but the token is read. The
                        // three objects are written back in declaration order, each with its own
                        // flag.
                        com.usdk.apiservice.aidl.data.a_2 first = new com.usdk.apiservice.aidl.data.a_2();
                        com.usdk.apiservice.aidl.data.a_2 second = new com.usdk.apiservice.aidl.data.a_2();
                        com.usdk.apiservice.aidl.data.a_2 third = new com.usdk.apiservice.aidl.data.a_2();
                        int result = H5(first, second, third) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        reply.writeInt(1);
                        first.writeToParcel(reply, 1);
                        reply.writeInt(1);
                        second.writeToParcel(reply, 1);
                        reply.writeInt(1);
                        third.writeToParcel(reply, 1);
                        return true;
                    }
                    case 40:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int result = w0(data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 41:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int result = y1(data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 42:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int result = S6(data.readInt(), data.createByteArray(), data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 43:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // Locals keep the reads in wire order: the char mode as an int, keyId,
                        // keyLength, a nullable keyParams, then data.
                        char mode = (char) data.readInt();
                        int keyId = data.readInt();
                        int keyLength = data.readInt();
                        q_2 keyParams = data.readInt() != 0 ? q_2.CREATOR.createFromParcel(data) : null;
                        byte[] bytes = data.createByteArray();
                        // The out buffer is created empty and sent back after the boolean.
                        com.usdk.apiservice.aidl.data.a_2 buffer = new com.usdk.apiservice.aidl.data.a_2();
                        int result = k1(mode, keyId, keyLength, keyParams, bytes, buffer) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        reply.writeInt(1);
                        buffer.writeToParcel(reply, 1);
                        return true;
                    }
                    case 44:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        byte[] bytes = m3(data.readInt(), data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 45:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // Arguments are read left to right: type, then three flagged parcelables,
                        // then data. Each flag is read immediately before its own object.
                        byte[] bytes = z6(data.readInt(),
                                data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null,
                                data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null,
                                data.readInt() != 0 ? q_2.CREATOR.createFromParcel(data) : null,
                                data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 46:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // config is rebuilt only when its flag is non-zero; otherwise h0 receives
                        // null.
                        int result = h0(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null) ? 1
                                : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 47:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int result = p6(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 48:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // The int type sits between the second r_2 and keyParams, matching the
                        // order in which the Proxy's z1 writes them.
                        int result = z1(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null,
                                data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null,
                                data.readInt(), data.readInt() != 0 ? q_2.CREATOR.createFromParcel(data) : null,
                                data.createByteArray(), data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 49:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int result = C(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 50:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        byte[] bytes = N3(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 51:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // keyRef's flag and object come first, then value1, value2, data and iv.
                        byte[] bytes = r5(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null,
                                data.readInt(), data.readInt(), data.createByteArray(),
                                data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 52:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        byte[] bytes = j1(data.readInt(),
                                data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null,
                                data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 53:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // keyRef and params are both flagged parcelables, and X1 receives null for
                        // either one whose flag is zero.
                        byte[] bytes = X1(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null,
                                data.readInt() != 0 ? o_2.CREATOR.createFromParcel(data) : null,
                                data.createByteArray(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 54:
                        data.enforceInterface(DESCRIPTOR);
                        // N5 combines two flagged parcelables with a callback binder. Nothing is
                        // written beyond the exception header.
                        N5(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null,
                                data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null,
                                c_2.a_2.f7(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 55:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // L5 returns an int, written back unchanged.
                        int result = L5(data.readInt(),
                                data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null,
                                data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 56:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        char mode = (char) data.readInt();
                        // P1 reads both r_2 values and keyParams after its char, in the Proxy's
                        // order, before its data array.
                        r_2 keyRef1 = data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null;
                        r_2 keyRef2 = data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null;
                        q_2 keyParams = data.readInt() != 0 ? q_2.CREATOR.createFromParcel(data) : null;
                        byte[] bytes = data.createByteArray();
                        // Out buffer for P1, returned after the boolean in the same way as case
                        // 43.
                        com.usdk.apiservice.aidl.data.a_2 buffer = new com.usdk.apiservice.aidl.data.a_2();
                        int result = P1(mode, keyRef1, keyRef2, keyParams, bytes, buffer) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        reply.writeInt(1);
                        buffer.writeToParcel(reply, 1);
                        return true;
                    }
                    case 57:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // m6 shares j1's argument layout; only the transaction code routes it
                        // differently.
                        byte[] bytes = m6(data.readInt(),
                                data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null,
                                data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 58:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // f_2 is rebuilt from the parcel only when its flag is set.
                        int result = s0(data.readInt() != 0 ? f_2.CREATOR.createFromParcel(data) : null) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 59:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // Two chars arrive as ints after keyRef: the first is sourceFormat, the
                        // second targetFormat.
                        byte[] bytes = y4(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null,
                                (char) data.readInt(), (char) data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 60:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // s2 reads the char first and slot second, the reverse of case 11's
                        // slot-first order.
                        int result = s2((char) data.readInt(), data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 61:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean argument comes last and is read as true for any non-zero
                        // int.
                        int result = K2(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null,
                                data.createByteArray(), data.readInt() != 0) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 62:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // q4's flag is decoded the same way, after the optional keyRef.
                        byte[] bytes = q4(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null,
                                data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 63:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        byte[] bytes = h5(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 64:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // H0 reads keyType and an optional keyRef, then creates two out buffers.
                        // Both are written back after the boolean, each with its own flag.
                        int keyType = data.readInt();
                        r_2 keyRef = data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null;
                        com.usdk.apiservice.aidl.data.a_2 keyData = new com.usdk.apiservice.aidl.data.a_2();
                        com.usdk.apiservice.aidl.data.a_2 macData = new com.usdk.apiservice.aidl.data.a_2();
                        int result = H0(keyType, keyRef, keyData, macData) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        reply.writeInt(1);
                        keyData.writeToParcel(reply, 1);
                        reply.writeInt(1);
                        macData.writeToParcel(reply, 1);
                        return true;
                    }
                    case 65:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // O2 reads three ints, then a flagged Bundle.
                        byte[] bytes = O2(data.readInt(), data.readInt(), data.readInt(),
                                data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 66:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        byte[] bytes = G2(data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 67:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // o2 reads id, three flagged parcelables of different types, then a
                        // boolean. Each flag decides whether the next object's CREATOR runs at
                        // all.
                        byte[] bytes = o2(data.readInt(),
                                data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null,
                                data.readInt() != 0
                                ? com.usdk.apiservice.aidl.pinpad.a_2.CREATOR.createFromParcel(data) : null,
                                data.readInt() != 0 ? j_2.CREATOR.createFromParcel(data) : null,
                                data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 68:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // C2 reads keyId, then four flagged parcelables: two r_2, a q_2 and a g_2.
                        // Each is parsed by the CREATOR of the type expected at that position.
                        int result = C2(data.readInt(),
                                data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null,
                                data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null,
                                data.readInt() != 0 ? q_2.CREATOR.createFromParcel(data) : null,
                                data.readInt() != 0 ? g_2.CREATOR.createFromParcel(data) : null) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 69:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        byte[] bytes = T1(data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(bytes);
                        return true;
                    }
                    case 70:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        int result = Q0(data.readInt(), data.createByteArray(), data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 71:
                    {
                        data.enforceInterface(DESCRIPTOR);
                        // k5 interleaves plain ints and flagged objects: id, keyRef, keyType,
                        // keyParams, then two arrays.
                        int result = k5(data.readInt(),
                                data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null,
                                data.readInt(), data.readInt() != 0 ? q_2.CREATOR.createFromParcel(data) : null,
                                data.createByteArray(), data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    default:
                        // Any other code except the interface query goes to Binder.onTransact. It
                        // handles the system's own codes and otherwise reports the transaction as
                        // not handled.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Answers the interface query with the descriptor string alone. No exception header is
            // written for this code.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        /**
         * Client-side proxy that marshals each call into a transaction on the remote binder.
         */
        private static class Proxy implements UPinpad
        {
            /**
             * The only state a Proxy holds. Every call transacts on this binder with parcels
             * obtained just for that call, so calls never share buffers.
             */
            private IBinder remote;

            Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                // Returns the remote binder, not this object, so a Proxy passed on to another
                // process hands over the original Stub's binder.
                return remote;
            }

            // Writes a presence flag followed by the object, the way the stub reads it back
            private static void writeOptional(Parcel parcel, Parcelable value)
            {
                // The 1 or 0 written here is the flag the Stub tests with readInt() != 0 before
                // calling CREATOR.createFromParcel.
                if (value != null)
                {
                    parcel.writeInt(1);
                    // Written with flags 0, not the return-value flag the Stub uses for results,
                    // since these are arguments.
                    value.writeToParcel(parcel, 0);
                }
                else
                {
                    // A bare 0 and no object, so the Stub passes null and its next read starts
                    // right after this int.
                    parcel.writeInt(0);
                }
            }

            // Lets a checked RemoteException pass through methods that do not declare it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
            {
                // The cast to T is unchecked and erased, so this compiles to a plain throw of the
                // original object, checked or not. At each call site T is inferred as
                // RuntimeException, which lets callers write throw rethrowUnchecked(...) to end a
                // catch block. The method itself never returns.
                throw (T) thrown;
            }

            /**
             * Pattern shared by every Proxy method: obtain two pooled parcels, write the token and
             * arguments, then call transact with flags 0 so the call blocks until the Stub
             * replies. readException rethrows any exception the Stub side reported, and only then
             * are results read. The finally block recycles both parcels on every path, after the
             * return value has been read. The outer catch takes any Throwable and rethrows it
             * unchanged.
             */
            @Override
            public boolean B(int id)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        // The token must be written first, because the Stub's enforceInterface
                        // reads it before any argument.
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(id);
                        // Code 13 selects B's case in the Stub's switch, and the single int
                        // written above is all that case reads.
                        remote.transact(13, parcel, reply, 0);
                        // readException consumes the header written by writeNoException and throws
                        // if the Stub side reported an exception instead. The result int is
                        // therefore only read on success.
                        reply.readException();
                        // Result decoding: 1 becomes true and 0 false; any other non-zero value
                        // would also read as true.
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        // Recycled in reverse order of obtaining. By this point the result has
                        // already been taken out of reply, so nothing that came from the recycled
                        // parcel is used afterwards.
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    // The throw keyword only satisfies the compiler's flow analysis, since
                    // rethrowUnchecked throws by itself.
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * keyRef goes through writeOptional, so a null keyRef is legal. C(null) writes the
             * token and a single 0, and nothing else.
             */
            @Override
            public boolean C(r_2 keyRef)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        writeOptional(parcel, keyRef);
                        remote.transact(49, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * Worked order: C2(5, null, a, null, g) writes 5, 0, 1, a's fields, 0, 1, g's fields.
             * Case 68 reads the same sequence, and each object is parsed by its own CREATOR, so
             * swapping two writes would parse one type's bytes as another.
             */
            @Override
            public boolean C2(int keyId, r_2 keyRef1, r_2 keyRef2, q_2 keyParams, g_2 macParams)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(keyId);
                        writeOptional(parcel, keyRef1);
                        writeOptional(parcel, keyRef2);
                        writeOptional(parcel, keyParams);
                        writeOptional(parcel, macParams);
                        remote.transact(68, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * createByteArray allocates a new array, so the returned bytes stay valid after reply
             * is recycled.
             */
            @Override
            public byte[] D(int id)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(id);
                        remote.transact(7, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * loadParams is optional. loadResult is never written to the outgoing parcel; it is
             * only filled from the reply.
             */
            @Override
            public int E4(int keyId, m_2 loadParams, n_2 loadResult)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(keyId);
                        writeOptional(parcel, loadParams);
                        remote.transact(34, parcel, reply, 0);
                        reply.readException();
                        // The int result is read before the out-object because the Stub writes it
                        // first.
                        int result = reply.readInt();
                        // The Stub sets this flag ahead of the out-object. When it is set,
                        // loadResult must be non-null, or readFromParcel throws
                        // NullPointerException; the finally block still recycles, and the outer
                        // catch rethrows.
                        if (reply.readInt() != 0)
                        {
                            // readFromParcel overwrites the caller's object in place, so the
                            // caller sees the Stub's values through its own reference.
                            loadResult.readFromParcel(reply);
                        }
                        return result;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * A void call still waits for the reply, so that readException can surface a remote
             * failure.
             */
            @Override
            public void F(int slot)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(slot);
                        remote.transact(9, parcel, reply, 0);
                        reply.readException();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * List results are rebuilt into a new ArrayList. A size of -1 yields null, so callers
             * must handle a null list.
             */
            @Override
            public List<p_2> G0(int type)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(type);
                        remote.transact(3, parcel, reply, 0);
                        reply.readException();
                        return reply.createTypedArrayList(p_2.CREATOR);
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public byte[] G2(int keyId, int mode)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(keyId);
                        parcel.writeInt(mode);
                        remote.transact(66, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * request and options are optional inputs. result is an out-object refilled after the
             * boolean, so it is never sent and must be non-null.
             */
            @Override
            public boolean H(com.usdk.apiservice.aidl.pinpad.b_2 request, d_2 options, e_2 result)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        writeOptional(parcel, request);
                        writeOptional(parcel, options);
                        remote.transact(21, parcel, reply, 0);
                        reply.readException();
                        // success is captured first because the out-object follows it in the
                        // reply.
                        boolean success = reply.readInt() != 0;
                        if (reply.readInt() != 0)
                        {
                            result.readFromParcel(reply);
                        }
                        return success;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * Only keyType and keyRef are sent. keyData and macData are read back in that order,
             * each behind its own flag.
             */
            @Override
            public boolean H0(int keyType, r_2 keyRef, com.usdk.apiservice.aidl.data.a_2 keyData,
                    com.usdk.apiservice.aidl.data.a_2 macData)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(keyType);
                        writeOptional(parcel, keyRef);
                        remote.transact(64, parcel, reply, 0);
                        reply.readException();
                        boolean success = reply.readInt() != 0;
                        if (reply.readInt() != 0)
                        {
                            keyData.readFromParcel(reply);
                        }
                        // This second flag belongs to macData. It is only at the right position
                        // because keyData's block has already been consumed.
                        if (reply.readInt() != 0)
                        {
                            macData.readFromParcel(reply);
                        }
                        return success;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * Sends only the token. Three out-objects come back in declaration order, so all three
             * must be non-null whenever the Stub sets their flags, which this file's Stub always
             * does.
             */
            @Override
            public boolean H5(com.usdk.apiservice.aidl.data.a_2 first, com.usdk.apiservice.aidl.data.a_2 second,
                    com.usdk.apiservice.aidl.data.a_2 third)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(39, parcel, reply, 0);
                        reply.readException();
                        boolean success = reply.readInt() != 0;
                        if (reply.readInt() != 0)
                        {
                            first.readFromParcel(reply);
                        }
                        if (reply.readInt() != 0)
                        {
                            second.readFromParcel(reply);
                        }
                        if (reply.readInt() != 0)
                        {
                            third.readFromParcel(reply);
                        }
                        return success;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * Two byte arrays follow the three ints. Either array may be null, and the Stub then
             * sees null.
             */
            @Override
            public byte[] J1(int type, int keyId, int mode, byte[] data, byte[] iv)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(type);
                        parcel.writeInt(keyId);
                        parcel.writeInt(mode);
                        parcel.writeByteArray(data);
                        parcel.writeByteArray(iv);
                        remote.transact(15, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public boolean K()
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(24, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * flag is written as 1 or 0 after data, matching the Stub's readInt() != 0.
             */
            @Override
            public boolean K2(r_2 keyRef, byte[] data, boolean flag)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        writeOptional(parcel, keyRef);
                        parcel.writeByteArray(data);
                        parcel.writeInt(flag ? 1 : 0);
                        remote.transact(61, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * callback is sent as a binder: asBinder() for a non-null callback, a null binder
             * otherwise. The Stub side turns the binder back into a c_2, so the remote process
             * receives a reference to the callback object rather than a copy.
             */
            @Override
            public void L(Bundle params, c_2 callback)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        writeOptional(parcel, params);
                        // The null check guards the asBinder() call, and writeStrongBinder itself
                        // accepts null.
                        parcel.writeStrongBinder(callback != null ? callback.asBinder() : null);
                        remote.transact(20, parcel, reply, 0);
                        reply.readException();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * Returns the Stub's int directly, with no boolean mapping.
             */
            @Override
            public int L5(int keyId, r_2 keyRef, byte[] keyData)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(keyId);
                        writeOptional(parcel, keyRef);
                        parcel.writeByteArray(keyData);
                        remote.transact(55, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * name may be null: writeString encodes that, and the Stub's readString restores it.
             */
            @Override
            public boolean N(int slot, String name)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(slot);
                        parcel.writeString(name);
                        remote.transact(25, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public byte[] N3(r_2 keyRef)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        writeOptional(parcel, keyRef);
                        remote.transact(50, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * Writes keyRef and params as optional objects, then the callback binder, matching the
             * order in which case 54 reads them.
             */
            @Override
            public void N5(r_2 keyRef, Bundle params, c_2 callback)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        writeOptional(parcel, keyRef);
                        writeOptional(parcel, params);
                        parcel.writeStrongBinder(callback != null ? callback.asBinder() : null);
                        remote.transact(54, parcel, reply, 0);
                        reply.readException();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * Nothing beyond the token is sent; info is only an out-object refilled from the
             * reply.
             */
            @Override
            public boolean O1(com.usdk.apiservice.aidl.data.b_2 info)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(4, parcel, reply, 0);
                        reply.readException();
                        boolean success = reply.readInt() != 0;
                        if (reply.readInt() != 0)
                        {
                            info.readFromParcel(reply);
                        }
                        return success;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * The three ints go first and the optional params last, the same sequence that case 65
             * reads.
             */
            @Override
            public byte[] O2(int length, int keyId, int mode, Bundle params)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(length);
                        parcel.writeInt(keyId);
                        parcel.writeInt(mode);
                        writeOptional(parcel, params);
                        remote.transact(65, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * mode is a char widened to int by writeInt, and the Stub narrows it back, so any char
             * value round-trips unchanged.
             */
            @Override
            public boolean P1(char mode, r_2 keyRef1, r_2 keyRef2, q_2 keyParams, byte[] data,
                    com.usdk.apiservice.aidl.data.a_2 result)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(mode);
                        writeOptional(parcel, keyRef1);
                        writeOptional(parcel, keyRef2);
                        writeOptional(parcel, keyParams);
                        parcel.writeByteArray(data);
                        remote.transact(56, parcel, reply, 0);
                        reply.readException();
                        boolean success = reply.readInt() != 0;
                        if (reply.readInt() != 0)
                        {
                            result.readFromParcel(reply);
                        }
                        return success;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * The int result is returned without any boolean mapping.
             */
            @Override
            public int Q()
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(29, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * keyId, then data1 before data2. Swapping them here would swap them for the
             * implementation too, since the Stub cannot tell the arrays apart.
             */
            @Override
            public boolean Q0(int keyId, byte[] data1, byte[] data2)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(keyId);
                        parcel.writeByteArray(data1);
                        parcel.writeByteArray(data2);
                        remote.transact(70, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public byte[] Q5(int id)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(id);
                        remote.transact(18, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * A null data array is sent as length -1 and arrives at the implementation as null.
             */
            @Override
            public boolean S(byte[] data)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeByteArray(data);
                        remote.transact(27, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * Same write sequence as Q0, but sent under code 42.
             */
            @Override
            public boolean S6(int keyId, byte[] data1, byte[] data2)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(keyId);
                        parcel.writeByteArray(data1);
                        parcel.writeByteArray(data2);
                        remote.transact(42, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public byte[] T1(int id)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(id);
                        remote.transact(69, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * The char is written as an int. The reply holds only the exception header.
             */
            @Override
            public void W(char mode)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(mode);
                        remote.transact(8, parcel, reply, 0);
                        reply.readException();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * Two optional objects precede the arrays. A null keyRef or params still writes its 0
             * flag, so data and iv stay at the positions the Stub expects.
             */
            @Override
            public byte[] X1(r_2 keyRef, o_2 params, byte[] data, byte[] iv)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        writeOptional(parcel, keyRef);
                        writeOptional(parcel, params);
                        parcel.writeByteArray(data);
                        parcel.writeByteArray(iv);
                        remote.transact(53, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * slot, keyType and keyData are written in the order case 11 reads them.
             */
            @Override
            public boolean Y(int slot, int keyType, byte[] keyData)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(slot);
                        parcel.writeInt(keyType);
                        parcel.writeByteArray(keyData);
                        remote.transact(11, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public byte[] Y4(int id)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(id);
                        remote.transact(14, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * No arguments; the list comes back through p_2.CREATOR and may be null.
             */
            @Override
            public List<p_2> Z6()
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(31, parcel, reply, 0);
                        reply.readException();
                        return reply.createTypedArrayList(p_2.CREATOR);
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public boolean e0(int id)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(id);
                        remote.transact(26, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public boolean e1(int id)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(id);
                        remote.transact(38, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * config is an optional Bundle, and a null config sends only the 0 flag.
             */
            @Override
            public boolean h0(Bundle config)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        writeOptional(parcel, config);
                        remote.transact(46, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public byte[] h5(r_2 keyRef)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        writeOptional(parcel, keyRef);
                        remote.transact(63, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * id, then the optional keyRef, then data, as case 52 reads them.
             */
            @Override
            public byte[] j1(int id, r_2 keyRef, byte[] data)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(id);
                        writeOptional(parcel, keyRef);
                        parcel.writeByteArray(data);
                        remote.transact(52, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public boolean j4(int id)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(id);
                        remote.transact(10, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * A Bundle result may be null: the flag decides whether Bundle.CREATOR reads one from
             * the reply.
             */
            @Override
            public Bundle j6()
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(30, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public boolean k()
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(1, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * mode, keyId, keyLength, an optional keyParams, then data. result is filled after the
             * boolean and must be non-null when the flag is set.
             */
            @Override
            public boolean k1(char mode, int keyId, int keyLength, q_2 keyParams, byte[] data,
                    com.usdk.apiservice.aidl.data.a_2 result)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(mode);
                        parcel.writeInt(keyId);
                        parcel.writeInt(keyLength);
                        writeOptional(parcel, keyParams);
                        parcel.writeByteArray(data);
                        remote.transact(43, parcel, reply, 0);
                        reply.readException();
                        boolean success = reply.readInt() != 0;
                        if (reply.readInt() != 0)
                        {
                            result.readFromParcel(reply);
                        }
                        return success;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * The returned k_2 is built from the reply by its CREATOR, or is null when the Stub's
             * flag is 0.
             */
            @Override
            public k_2 k2(int type, byte[] data)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(type);
                        parcel.writeByteArray(data);
                        remote.transact(37, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0 ? k_2.CREATOR.createFromParcel(reply) : null;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * Interleaves ints and optional objects in exactly the order case 71 reads them;
             * moving keyType would shift every later read.
             */
            @Override
            public boolean k5(int id, r_2 keyRef, int keyType, q_2 keyParams, byte[] data1, byte[] data2)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(id);
                        writeOptional(parcel, keyRef);
                        parcel.writeInt(keyType);
                        writeOptional(parcel, keyParams);
                        parcel.writeByteArray(data1);
                        parcel.writeByteArray(data2);
                        remote.transact(71, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public byte[] m3(int keyId, int keyType, byte[] data)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(keyId);
                        parcel.writeInt(keyType);
                        parcel.writeByteArray(data);
                        remote.transact(44, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * Same layout as j1, sent under code 57.
             */
            @Override
            public byte[] m6(int id, r_2 keyRef, byte[] data)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(id);
                        writeOptional(parcel, keyRef);
                        parcel.writeByteArray(data);
                        remote.transact(57, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * Three optional objects of different types, then a boolean. The writeOptional calls
             * must stay in this order, because case 67 picks each CREATOR by position.
             */
            @Override
            public byte[] o2(int id, r_2 keyRef, com.usdk.apiservice.aidl.pinpad.a_2 options, j_2 params,
                    boolean flag)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(id);
                        writeOptional(parcel, keyRef);
                        writeOptional(parcel, options);
                        writeOptional(parcel, params);
                        parcel.writeInt(flag ? 1 : 0);
                        remote.transact(67, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public boolean p6(r_2 keyRef)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        writeOptional(parcel, keyRef);
                        remote.transact(47, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * lengthInfo is filled after the int result and must be non-null when the flag is set.
             */
            @Override
            public int q1(int id, h_2 lengthInfo)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(id);
                        remote.transact(33, parcel, reply, 0);
                        reply.readException();
                        int result = reply.readInt();
                        if (reply.readInt() != 0)
                        {
                            lengthInfo.readFromParcel(reply);
                        }
                        return result;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * The optional keyRef comes first, then flag as 1 or 0.
             */
            @Override
            public byte[] q4(r_2 keyRef, boolean flag)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        writeOptional(parcel, keyRef);
                        parcel.writeInt(flag ? 1 : 0);
                        remote.transact(62, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public boolean r()
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(23, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * value1 and value2 are plain ints after the optional keyRef, and their order is all
             * that tells them apart on the wire.
             */
            @Override
            public byte[] r5(r_2 keyRef, int value1, int value2, byte[] data, byte[] iv)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        writeOptional(parcel, keyRef);
                        parcel.writeInt(value1);
                        parcel.writeInt(value2);
                        parcel.writeByteArray(data);
                        parcel.writeByteArray(iv);
                        remote.transact(51, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public boolean r6(int id)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(id);
                        remote.transact(22, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public boolean reset()
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(28, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public boolean s(int slot, byte[] keyData)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(slot);
                        parcel.writeByteArray(keyData);
                        remote.transact(5, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public boolean s0(f_2 config)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        writeOptional(parcel, config);
                        remote.transact(58, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * keyType is a char widened to int and written before slot.
             */
            @Override
            public boolean s2(char keyType, int slot)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(keyType);
                        parcel.writeInt(slot);
                        remote.transact(60, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * id, the optional options, then the callback binder. The call returns once the Stub's
             * header has been read.
             */
            @Override
            public void t(int id, Bundle options, c_2 callback)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(id);
                        writeOptional(parcel, options);
                        parcel.writeStrongBinder(callback != null ? callback.asBinder() : null);
                        remote.transact(19, parcel, reply, 0);
                        reply.readException();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * The int from the reply is returned unchanged.
             */
            @Override
            public int u2(int id, int keyId, byte[] data)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(id);
                        parcel.writeInt(keyId);
                        parcel.writeByteArray(data);
                        remote.transact(36, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * The int code is read before the flagged i_2 block; result must be non-null when that
             * flag is set.
             */
            @Override
            public int u3(int keyId, byte[] data1, byte[] data2, i_2 result)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(keyId);
                        parcel.writeByteArray(data1);
                        parcel.writeByteArray(data2);
                        remote.transact(35, parcel, reply, 0);
                        reply.readException();
                        int code = reply.readInt();
                        if (reply.readInt() != 0)
                        {
                            result.readFromParcel(reply);
                        }
                        return code;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public boolean v(int id)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(id);
                        remote.transact(6, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * Same layout as m3, sent under code 16.
             */
            @Override
            public byte[] w(int keyId, int keyType, byte[] data)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(keyId);
                        parcel.writeInt(keyType);
                        parcel.writeByteArray(data);
                        remote.transact(16, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public boolean w0(byte[] data)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeByteArray(data);
                        remote.transact(40, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * keyType, the optional params, then data and iv, matching the order of case 17.
             */
            @Override
            public byte[] x0(int keyType, o_2 params, byte[] data, byte[] iv)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(keyType);
                        writeOptional(parcel, params);
                        parcel.writeByteArray(data);
                        parcel.writeByteArray(iv);
                        remote.transact(17, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * type is written as a single byte with writeByte, matching the Stub's readByte.
             */
            @Override
            public List<com.usdk.apiservice.aidl.data.b_2> x1(byte type)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeByte(type);
                        remote.transact(32, parcel, reply, 0);
                        reply.readException();
                        return reply.createTypedArrayList(com.usdk.apiservice.aidl.data.b_2.CREATOR);
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public boolean y()
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(2, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public boolean y1(byte[] data)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeByteArray(data);
                        remote.transact(41, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * sourceFormat is written before targetFormat, and both are chars widened to int.
             */
            @Override
            public byte[] y4(r_2 keyRef, char sourceFormat, char targetFormat, byte[] data)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        writeOptional(parcel, keyRef);
                        parcel.writeInt(sourceFormat);
                        parcel.writeInt(targetFormat);
                        parcel.writeByteArray(data);
                        remote.transact(59, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * Five plain values, three ints and then two arrays, with no presence flags involved.
             */
            @Override
            public boolean z0(int type, int keyId, int keyLength, byte[] data1, byte[] data2)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(type);
                        parcel.writeInt(keyId);
                        parcel.writeInt(keyLength);
                        parcel.writeByteArray(data1);
                        parcel.writeByteArray(data2);
                        remote.transact(12, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * Two optional r_2 values, then type, then the optional keyParams, then two arrays.
             */
            @Override
            public boolean z1(r_2 keyRef1, r_2 keyRef2, int type, q_2 keyParams, byte[] data1, byte[] data2)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        writeOptional(parcel, keyRef1);
                        writeOptional(parcel, keyRef2);
                        parcel.writeInt(type);
                        writeOptional(parcel, keyParams);
                        parcel.writeByteArray(data1);
                        parcel.writeByteArray(data2);
                        remote.transact(48, parcel, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }

            /**
             * type first, then three optional objects, then data; a null in any of them still
             * writes its 0 flag.
             */
            @Override
            public byte[] z6(int type, r_2 keyRef1, r_2 keyRef2, q_2 keyParams, byte[] data)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken(DESCRIPTOR);
                        parcel.writeInt(type);
                        writeOptional(parcel, keyRef1);
                        writeOptional(parcel, keyRef2);
                        writeOptional(parcel, keyParams);
                        parcel.writeByteArray(data);
                        remote.transact(45, parcel, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    }
                    finally
                    {
                        reply.recycle();
                        parcel.recycle();
                    }
                }
                catch (Throwable thrown)
                {
                    throw rethrowUnchecked(thrown);
                }
            }
        }
    }
}
