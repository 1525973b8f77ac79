/*
 * Holds one upgrade description and makes it Parcelable so it can be passed between Android
 * components. Gson's SerializedName annotations map the JSON keys url, size, md5, type and forced
 * onto clearer property names. The parcel constructor must read the fields in exactly the order
 * writeToParcel writes them. The companion also holds a shared, mutable network manager reference.
 */
package com.dordezo.upgrade.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dordezo.upgrade.net.INetManager

data class UpgradeInfo(
    val versionCode: Int = 1,
    val versionName: String = "",
    @SerializedName("url")
    val apkUrl: String = "",
    @SerializedName("size")
    val apkSize: String = "",
    @SerializedName("md5")
    val apkMd5: String = "",
    val desc: String = "",
    val title: String = "",
    val ui: Int = 1,
    @SerializedName("type")
    val upgradeChannel: UpgradeChannel = UpgradeChannel.INSIDE,
    @SerializedName("forced")
    val isForced: Boolean = false,
    val isDelta: Boolean = false // apk增量更新
) : Parcelable {
    /**
     * Reads the fields back in the same order writeToParcel wrote them. A null string becomes ""
     * and a missing channel falls back to INSIDE. The two Booleans come from bytes, where any
     * nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readParcelable(UpgradeChannel::class.java.classLoader)
            ?: UpgradeChannel.INSIDE,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * The field order here must match the constructor above, so adding or reordering a field means
     * changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(versionCode)
        parcel.writeString(versionName)
        parcel.writeString(apkUrl)
        parcel.writeString(apkSize)
        parcel.writeString(apkMd5)
        parcel.writeString(desc)
        parcel.writeString(title)
        parcel.writeInt(ui)
        parcel.writeParcelable(upgradeChannel, flags)
        parcel.writeByte(if (isForced) 1 else 0)
        parcel.writeByte(if (isDelta) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that the Parcelable runtime finds it as the static
     * factory.
     */
    companion object CREATOR : Parcelable.Creator<UpgradeInfo> {
        override fun createFromParcel(parcel: Parcel): UpgradeInfo {
            return UpgradeInfo(parcel)
        }

        override fun newArray(size: Int): Array<UpgradeInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * 网络访问管理器
         */
        var httpManager: INetManager? = null
    }

}
