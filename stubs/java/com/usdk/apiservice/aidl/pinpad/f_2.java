/*
 * Stand-in for a parcel type of the payment terminal's PIN-pad service (com.usdk.apiservice, a
 * device SDK that cannot be had), under the renamed name app.pinpad.ipc.UPinpad uses.
 * Role: a configuration, sent to the service.
 * Its contents are not visible from the app, so it carries none: only what UPinpad's Stub and
 * Proxy call.
 */
package com.usdk.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class f_2 implements Parcelable {
    public static final Parcelable.Creator<f_2> CREATOR = new Parcelable.Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            return new f_2();
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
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
