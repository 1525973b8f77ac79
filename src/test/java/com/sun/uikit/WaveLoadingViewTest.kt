/*
 * Checks that WaveLoadingView, drawn at 200 by 200 pixels into a bitmap, fills with water a share
 * of its height that follows progressValue, and that progressValue is held between 0 and 100.
 */
package com.sun.uikit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes Robolectric draw real pixels, so getPixel reads back the colour that
 * was drawn.
 */
@RunWith(UikitTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WaveLoadingViewTest {

    @Test
    fun waterLevelFollowsProgressClampedToHundred() {
        val wave = WaveLoadingView(RuntimeEnvironment.getApplication())
        val spec = MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY)
        wave.measure(spec, spec)
        wave.layout(0, 0, 200, 200)
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // share of the circle's vertical middle line drawn in the water's colour
        val water = { progress: Int ->
            wave.progressValue = progress
            bitmap.eraseColor(0)
            wave.draw(Canvas(bitmap))
            (0 until 200).count { bitmap.getPixel(100, it) == 0xFF4FC3F7.toInt() } / 196.0
        }
        assertEquals(0.0, water(0), 0.0)
        assertEquals(0.3, water(30), 0.03)
        assertEquals(0.7, water(70), 0.03)
        // A progress of 150 is expected to fill the line as 100 would; the next assertion shows it
        // was stored as 100.
        assertEquals(1.0, water(150), 0.03)
        assertEquals(100, wave.progressValue)
        wave.progressValue = -20
        assertEquals(0, wave.progressValue)
    }
}
