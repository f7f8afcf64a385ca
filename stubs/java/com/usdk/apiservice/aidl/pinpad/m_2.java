/*
 * Stand-in for a parcel type of the payment terminal's PIN-pad service (com.usdk.apiservice, a
 * device SDK that cannot be had), under the renamed name app.pinpad.ipc.UPinpad uses.
 * Role: key load parameters, sent to the service.
 * Its contents are not visible from the app, so it carries none: only what UPinpad's Stub and
 * Proxy call.
 */
package com.usdk.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class m_2 implements Parcelable {
    public static final Parcelable.Creator<m_2> CREATOR = new Parcelable.Creator<m_2>() {
        @Override
        public m_2 createFromParcel(Parcel in) {
            return new m_2();
        }

        @Override
        public m_2[] newArray(int size) {
            return new m_2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
