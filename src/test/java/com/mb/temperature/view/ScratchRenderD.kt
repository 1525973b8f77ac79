package com.mb.temperature.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.biansemao.widget.ThermometerView
import com.dordezo.upgrade.widget.NumberProgressBar
import com.rennolia.wave_progress_view.WaveProgressView
import com.sun.uikit.WaveLoadingView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import simple.ppg.com.ppgsemicircle.Views.SemicircleProgressView
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScratchRenderD {
    @Test
    fun render() {
        val c = RuntimeEnvironment.getApplication()
        val views = listOf<View>(
            DashboardView1(c).apply { realTimeValue = 1013 },
            WaveProgressView(c).apply { setProgress(0.66f) },
            View(c),
            NumberProgressBar(c).apply { progress = 37; max = 100 },
            ThermometerView(c, ThermometerView.ThermometerBuilder(c).setCurScaleValue(2f).setMaxScaleValue(30f).setMinScaleValue(2f)
                .setViewBg(-0x1).setSpaceScaleWidth(5f).setMinLineWidth(0f).setMaxLineWidth(36f).setMidLineWidth(25f).setUnitTextSize(30f)).apply { setCurValue(21f) },
            SemicircleProgressView(c).apply { setSesameValues(85, 300); setTitle("85") },
            ViewPagerIndicator(c).apply { setIcon(4) }
        )
        for ((i, v) in views.withIndex()) {
            val w = if (i == 3) 600 else if (i == 4) 300 else View.MeasureSpec.UNSPECIFIED
            v.measure(if (i == 3 || i == 4) View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY) else 0,
                if (i == 4) View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY) else 0)
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
            val b = Bitmap.createBitmap(maxOf(1, v.width), maxOf(1, v.height), Bitmap.Config.ARGB_8888)
            val cv = Canvas(b); cv.drawColor(Color.rgb(120, 160, 200)); v.draw(cv)
            FileOutputStream(File("/tmp/D-render-$i.png")).use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
