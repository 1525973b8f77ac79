/*
 * Mutable current-conditions record with Parcelable support. Fields start empty, with sky_code at
 * 0; the Parcel constructor fills them after the no-argument constructor runs, and writeToParcel
 * writes them in the same sequence. Thirteen fields go as strings and sky_code goes as an int in
 * fifth place, so the read and write lists must stay aligned.
 */
package com.mb.temperature.bean

import android.os.Parcel
import android.os.Parcelable

class Now() : Parcelable {
    var data_source: String = ""
    var feel_temp: String = ""
    var humidity: String = ""
    var pressure: String = ""
    var sky_code: Int = 0
    var sunrise: String = ""
    var sunset: String = ""
    var temperature: String = ""
    var update_time: String = ""
    var uv_index: String = ""
    var visibility: String = ""
    var weather: String = ""
    var wind_direction: String = ""
    var wind_power: String = ""

    /**
     * Calls the empty constructor first so defaults exist, then overwrites each field; a null
     * string read becomes "null" through toString.
     */
    constructor(parcel: Parcel) : this() {
        data_source = parcel.readString().toString()
        feel_temp = parcel.readString().toString()
        humidity = parcel.readString().toString()
        pressure = parcel.readString().toString()
        // Read with readInt to match the writeInt below; a string read here would shift every
        // later field.
        sky_code = parcel.readInt()
        sunrise = parcel.readString().toString()
        sunset = parcel.readString().toString()
        temperature = parcel.readString().toString()
        update_time = parcel.readString().toString()
        uv_index = parcel.readString().toString()
        visibility = parcel.readString().toString()
        weather = parcel.readString().toString()
        wind_direction = parcel.readString().toString()
        wind_power = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data_source)
        parcel.writeString(feel_temp)
        parcel.writeString(humidity)
        parcel.writeString(pressure)
        parcel.writeInt(sky_code)
        parcel.writeString(sunrise)
        parcel.writeString(sunset)
        parcel.writeString(temperature)
        parcel.writeString(update_time)
        parcel.writeString(uv_index)
        parcel.writeString(visibility)
        parcel.writeString(weather)
        parcel.writeString(wind_direction)
        parcel.writeString(wind_power)
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Now(data_source='$data_source', feel_temp='$feel_temp', humidity='$humidity', pressure='$pressure', sky_code=$sky_code, sunrise='$sunrise', sunset='$sunset', temperature='$temperature', update_time='$update_time', uv_index='$uv_index', visibility='$visibility', weather='$weather', wind_direction='$wind_direction', wind_power='$wind_power')"
    }

    /**
     * Android rebuilds Now objects and arrays through this CREATOR; newArray fills the array with
     * nulls for the caller to set.
     */
    companion object CREATOR : Parcelable.Creator<Now> {
        override fun createFromParcel(parcel: Parcel): Now {
            return Now(parcel)
        }

        override fun newArray(size: Int): Array<Now?> {
            return arrayOfNulls(size)
        }
    }
}
