/*
 * Holds one day's weather values, split into day and night halves, and implements Parcelable so a
 * Daily can travel through an Android Parcel. The no-argument constructor defaults every field to
 * 0 or empty text, so a Daily can be created blank and filled one field at a time. The Parcel
 * constructor rebuilds a Daily by reading values back in the exact sequence writeToParcel wrote
 * them. Android uses CREATOR to reach that constructor, so the field order in the two methods must
 * stay matched.
 */
package com.mb.temperature.bean

import android.os.Parcel
import android.os.Parcelable

class Daily() : Parcelable {
  
    /**
     * This is the only Int field, written with writeInt and read with readInt, so changing its
     * type means changing both methods.
     */
    var date: Int = 0
    var date_zn: String = ""
    var day_cloud_cover: String = ""
    var day_feel_temp: String = ""
    var day_pre_probability: String = ""
    var day_sky_code: String = ""
    var day_temperature: String = ""
    var day_weather: String = ""
    var day_wind_direction: String = ""
    var day_wind_power: String = ""
    var format_date: String = ""
    var night_cloud_cover: String = ""
    var night_feel_temp: String = ""
    var night_pre_probability: String = ""
    var night_sky_code: String = ""
    var night_temperature: String = ""
    var night_weather: String = ""
    var night_wind_direction: String = ""
    var night_wind_power: String = ""
    var sunrise: String = ""
    var sunset: String = ""
    var update_time: String = ""

    /**
     * A Parcel stores values by position, not by name, so each read here must match the write at
     * the same position in writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        date = parcel.readInt()
        // readString gives a nullable String, and toString makes it non-null, so a null entry
        // comes back as the text "null", not as empty text.
        date_zn = parcel.readString().toString()
        day_cloud_cover = parcel.readString().toString()
        day_feel_temp = parcel.readString().toString()
        day_pre_probability = parcel.readString().toString()
        day_sky_code = parcel.readString().toString()
        day_temperature = parcel.readString().toString()
        day_weather = parcel.readString().toString()
        day_wind_direction = parcel.readString().toString()
        day_wind_power = parcel.readString().toString()
        format_date = parcel.readString().toString()
        night_cloud_cover = parcel.readString().toString()
        night_feel_temp = parcel.readString().toString()
        night_pre_probability = parcel.readString().toString()
        night_sky_code = parcel.readString().toString()
        night_temperature = parcel.readString().toString()
        night_weather = parcel.readString().toString()
        night_wind_direction = parcel.readString().toString()
        night_wind_power = parcel.readString().toString()
        sunrise = parcel.readString().toString()
        sunset = parcel.readString().toString()
        update_time = parcel.readString().toString()
    }

    /**
     * Writes date as an Int first, then the 21 String fields in declaration order, which is the
     * sequence the Parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(date)
        parcel.writeString(date_zn)
        parcel.writeString(day_cloud_cover)
        parcel.writeString(day_feel_temp)
        parcel.writeString(day_pre_probability)
        parcel.writeString(day_sky_code)
        parcel.writeString(day_temperature)
        parcel.writeString(day_weather)
        parcel.writeString(day_wind_direction)
        parcel.writeString(day_wind_power)
        parcel.writeString(format_date)
        parcel.writeString(night_cloud_cover)
        parcel.writeString(night_feel_temp)
        parcel.writeString(night_pre_probability)
        parcel.writeString(night_sky_code)
        parcel.writeString(night_temperature)
        parcel.writeString(night_weather)
        parcel.writeString(night_wind_direction)
        parcel.writeString(night_wind_power)
        parcel.writeString(sunrise)
        parcel.writeString(sunset)
        parcel.writeString(update_time)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Daily(date=$date, date_zn='$date_zn', day_cloud_cover='$day_cloud_cover', day_feel_temp='$day_feel_temp', day_pre_probability='$day_pre_probability', day_sky_code='$day_sky_code', day_temperature='$day_temperature', day_weather='$day_weather', day_wind_direction='$day_wind_direction', day_wind_power='$day_wind_power', format_date='$format_date', night_cloud_cover='$night_cloud_cover', night_feel_temp='$night_feel_temp', night_pre_probability='$night_pre_probability', night_sky_code='$night_sky_code', night_temperature='$night_temperature', night_weather='$night_weather', night_wind_direction='$night_wind_direction', night_wind_power='$night_wind_power', sunrise='$sunrise', sunset='$sunset', update_time='$update_time')"
    }

    /**
     * Kotlin exposes a named companion as a static field with that name, and Android looks up the
     * static CREATOR field to recreate instances.
     */
    companion object CREATOR : Parcelable.Creator<Daily> {
        override fun createFromParcel(parcel: Parcel): Daily {
            return Daily(parcel)
        }

        /**
         * Returns an array of nulls with the requested size, for the Parcel to fill.
         */
        override fun newArray(size: Int): Array<Daily?> {
            return arrayOfNulls(size)
        }
    }

}
