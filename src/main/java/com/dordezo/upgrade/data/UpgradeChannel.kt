/*
 * Three-value enum that parcels itself as its ordinal int; CREATOR restores it by indexing
 * values(), so reordering constants changes which value a parceled int yields.
 */
package com.dordezo.upgrade.data

import android.os.Parcel
import android.os.Parcelable

enum class UpgradeChannel():Parcelable {
    INSIDE,MARKET,BROWSER;

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpgradeChannel> {
        override fun createFromParcel(parcel: Parcel): UpgradeChannel? {
            // For example, 1 restores MARKET, and any int outside 0..2 throws an index exception.
            return values()[parcel.readInt()]
        }

        override fun newArray(size: Int): Array<UpgradeChannel?> {
            return arrayOfNulls(size)
        }
    }
}
