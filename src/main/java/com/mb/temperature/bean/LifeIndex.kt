/*
 * Immutable set of twelve lifestyle index texts that can be passed through Android parcels. The
 * secondary constructor and writeToParcel must handle the fields in the same order.
 */
package com.mb.temperature.bean

import android.os.Parcel
import android.os.Parcelable

data class LifeIndex(
    val car_wash: String,
    val cold: String,
    val dress: String,
    val exercise: String,
    val umbrella: String,
    val uv: String,
    val dress_detail: String,
    val cold_detail: String,
    val cw_detail: String,
    val ex_detail: String,
    val uv_detail: String,
    val air_detail: String
) : Parcelable {
    /**
     * Reads the twelve strings back in exactly the order writeToParcel wrote them; a null read
     * would become the text "null" through toString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()
    )

    /**
     * Writes every field as a string; changing this order without changing the constructor mixes
     * up the values on the way back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(car_wash)
        parcel.writeString(cold)
        parcel.writeString(dress)
        parcel.writeString(exercise)
        parcel.writeString(umbrella)
        parcel.writeString(uv)
        parcel.writeString(dress_detail)
        parcel.writeString(cold_detail)
        parcel.writeString(cw_detail)
        parcel.writeString(ex_detail)
        parcel.writeString(uv_detail)
        parcel.writeString(air_detail)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild instances and typed arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<LifeIndex> {
        override fun createFromParcel(parcel: Parcel): LifeIndex {
            return LifeIndex(parcel)
        }

        override fun newArray(size: Int): Array<LifeIndex?> {
            return arrayOfNulls(size)
        }
    }


}
