/*
 * Stand-in for a parcel type of the payment terminal's PIN-pad service (com.usdk.apiservice, a
 * device SDK that cannot be had), under the renamed name app.pinpad.ipc.UPinpad uses.
 * Role: information the service fills in or returns in a list.
 * Its contents are not visible from the app, so it carries none: only what UPinpad's Stub and
 * Proxy call.
 */
package com.usdk.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

public class b_2 implements Parcelable {
    public static final Parcelable.Creator<b_2> CREATOR = new Parcelable.Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel in) {
            return new b_2();
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public void readFromParcel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
