/*
 * A SafeParcelable value holding an int and a byte array, written as SafeParcel fields 1 and 2;
 * instances are read back through the shared CREATOR built from dk(21).
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class l11 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<l11> CREATOR = new dk(21);
    public final int e;
    public final byte[] h;

    public l11(int type, byte[] data) {
        this.e = type;
        this.h = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header position must be handed to finishObjectHeader so the object's total
        // length can be filled in after the fields are written.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.e);
        // With false, a null array is left out of the parcel instead of being written as an
        // explicit null field.
        SafeParcelWriter.writeByteArray(parcel, 2, this.h, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
