/*
 * Stand-in for a parcel type of the payment terminal's PIN-pad service (com.usdk.apiservice, a
 * device SDK that cannot be had), under the renamed name app.pinpad.ipc.UPinpad uses.
 * Role: a result the service fills in.
 * Its contents are not visible from the app, so it carries none: only what UPinpad's Stub and
 * Proxy call.
 */
package com.usdk.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class i_2 implements Parcelable {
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
