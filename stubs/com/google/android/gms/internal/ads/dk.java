/*
 * Stand-in for an obfuscated Ads SDK internal: the Parcelable creator shared by several classes,
 * picked by kind. Kind 21 reads l11 as SafeParcelWriter wrote it.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class dk implements Parcelable.Creator {
    public final int a;

    public dk(int kind) {
        this.a = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (a != 21) {
            throw new IllegalStateException("No creator for kind " + a);
        }
        int end = parcel.readInt() + parcel.dataPosition();
        int type = 0;
        byte[] data = null;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            if (id == 1) {
                type = parcel.readInt();
            } else {
                data = parcel.createByteArray();
            }
        }
        return new l11(type, data);
    }

    @Override
    public Object[] newArray(int size) {
        return a == 21 ? new l11[size] : new Object[size];
    }
}
