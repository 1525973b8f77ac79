/*
 * Carries air-quality readings and passes them between Android components as a Parcelable. Each
 * pollutant has an Int value with a matching description String, and the class adds a code and an
 * update_time. The parcel constructor reads fields in exactly the order writeToParcel writes them,
 * and CREATOR uses that constructor to rebuild instances.
 */
package com.mb.temperature.bean

import android.os.Parcel
import android.os.Parcelable

data class Air(
    val aqi: Int,
    val aqi_desc: String,
    val co: Int,
    val co_desc: String,
    val code: String,
    val no2: Int,
    val no2_desc: String,
    val o3: Int,
    val o3_desc: String,
    val pm10: Int,
    val pm10_desc: String,
    val pm25: Int,
    val pm25_desc: String,
    val so2: Int,
    val so2_desc: String,
    val update_time: String
): Parcelable{

    /**
     * Reads must match writeToParcel field for field. code and update_time are strings placed
     * among the ints, so adding or moving a field in one method but not the other shifts every
     * later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(aqi)
        parcel.writeString(aqi_desc)
        parcel.writeInt(co)
        parcel.writeString(co_desc)
        parcel.writeString(code)
        parcel.writeInt(no2)
        parcel.writeString(no2_desc)
        parcel.writeInt(o3)
        parcel.writeString(o3_desc)
        parcel.writeInt(pm10)
        parcel.writeString(pm10_desc)
        parcel.writeInt(pm25)
        parcel.writeString(pm25_desc)
        parcel.writeInt(so2)
        parcel.writeString(so2_desc)
        parcel.writeString(update_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the CREATOR field to rebuild parcelled objects. newArray returns an
     * all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Air> {
        override fun createFromParcel(parcel: Parcel): Air {
            return Air(parcel)
        }

        override fun newArray(size: Int): Array<Air?> {
            return arrayOfNulls(size)
        }
    }
}
