/*
 * Supplies four fixed pages in the order temperature, humidity, air pressure and weather.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
 */
package com.mb.temperature.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mb.temperature.ui.airpress.AirpressureFragment
import com.mb.temperature.ui.humidity.HumidityFragment
import com.mb.temperature.ui.temperature.TemperatureFragment
import com.mb.temperature.ui.weather.WeatherFragment

class MainViewPagerAdapter(fm:FragmentManager):FragmentPagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // A position above 3 also gets a new WeatherFragment, though getCount keeps the pager
        // within positions 0 to 3.
        return when(position){
            0-> TemperatureFragment()
            1-> HumidityFragment()
            2-> AirpressureFragment()
           3->WeatherFragment()
            else -> WeatherFragment()
        }

    }

    override fun getCount(): Int {
        return 4
    }
}
