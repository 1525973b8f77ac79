/*
 * Holds the content of a dialog read from JSON and passes it between Android components as a
 * Parcelable. The JSON keys content, btnTxt and forced map to msg, btn and isForced. Every
 * parameter has a default, so Kotlin also generates a no-argument constructor.
 */
package com.dordezo.upgrade.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DialogInfo(
    val id:Int = 0,
    val title: String="",
    @SerializedName("content")
    val msg :String="",
    @SerializedName("btnTxt")
    val btn :String="知道啦",
    val ui: Int=0,
    @SerializedName("forced")
    val isForced :Boolean=false): Parcelable {



    /**
     * Reads the fields in exactly the order writeToParcel writes them (int, three strings, int,
     * byte), so both methods must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(msg)
        parcel.writeString(btn)
        parcel.writeInt(ui)
        // The Boolean travels as one byte; any nonzero byte reads back as true.
        parcel.writeByte(if (isForced) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DialogInfo> {
        override fun createFromParcel(parcel: Parcel): DialogInfo {
            return DialogInfo(parcel)
        }

        override fun newArray(size: Int): Array<DialogInfo?> {
            return arrayOfNulls(size)
        }
    }
}
