/*
 * Draws the humidity page's WaveProgressView into a bitmap and checks that the water level matches
 * the cached humidity of 65%. It compares pixel colours on the circle's vertical middle line,
 * below and above that level. The test waits for the refresh button to be re-enabled, which marks
 * the end of the rise, before drawing.
 */
package com.mb.temperature.view

import android.graphics.Bitmap
import android.graphics.Canvas
import com.mb.temperature.R
import com.mb.temperature.Started
import com.mb.temperature.app.App
import com.mb.temperature.ui.humidity.HumidityFragment
import com.mb.temperature.waitFor
import com.rennolia.wave_progress_view.WaveProgressView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes wave.draw paint real pixels, so the colours can be compared.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HumidityWaveTest {
    @get:Rule val started = Started()

    @Test
    fun waterRisesToThePageHumidity() {
        App.mmkv.encode("CURRENT_AD_CODE", "330100")
        App.mmkv.encode("CITY_WEATHER_330100", """{"now":{"humidity":"65%"}}""")
        val page = started.show(HumidityFragment()).requireView()
        val wave = page.findViewById<WaveProgressView>(R.id.wave_progress_view)
        // the refresh button is off while the water rises
        waitFor { page.findViewById<android.view.View>(R.id.IV_about).isEnabled }

        // Drawn only after the rise has finished, so the level is final.
        val bitmap = Bitmap.createBitmap(wave.width, wave.height, Bitmap.Config.ARGB_8888)
        wave.draw(Canvas(bitmap))
        // colour at a fraction of the circle's height, on its vertical middle line
        val r = minOf(wave.width, wave.height) / 2f
        // f runs from the circle's bottom at 0 to its top at 1, with y = centre + r - 2r·f. With a
        // height of 200 and r of 100, f 0.1 gives y 180 and f 0.9 gives y 20.
        val at = { f: Float -> bitmap.getPixel(wave.width / 2, (wave.height / 2f + r - 2 * r * f).toInt()) }
        // At 65%, 0.58 lies under the water line and 0.74 above it. The test requires 0.1 and 0.9
        // to differ, and each to match the colour on its own side of the line.
        assertNotEquals(at(0.1f), at(0.9f))
        assertEquals(at(0.1f), at(0.58f))
        assertEquals(at(0.9f), at(0.74f))
    }
}
