package com.sun.uikit

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

/**
 * 圆形水波进度：圆内的水面高度为 progressValue（0..100），水波每 animDuration 毫秒平移一个波长，
 * centerTitle 居中显示。
 */
class WaveLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 水波平移一个波长所用的毫秒数 */
    var animDuration: Long = 2000
        set(value) {
            field = value
            waveAnimator.duration = value
        }

    /** 水位，0..100 */
    var progressValue: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    var centerTitle: String = ""
        set(value) {
            field = value
            invalidate()
        }

    private var wavePhase = 0f
    private val density = resources.displayMetrics.density
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE1F5FE.toInt() }
    private val waterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF4FC3F7.toInt() }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF0288D1.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF0D3C61.toInt()
        textAlign = Paint.Align.CENTER
        textSize = 22 * density
        isFakeBoldText = true
    }
    private val waterPath = Path()
    private val clipPath = Path()

    private val waveAnimator = ValueAnimator.ofFloat(0f, (2 * PI).toFloat()).apply {
        duration = animDuration
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            wavePhase = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        waveAnimator.start()
    }

    override fun onDetachedFromWindow() {
        waveAnimator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (150 * density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val r = min(width, height) / 2f - borderPaint.strokeWidth
        if (r <= 0) return
        canvas.drawCircle(cx, cy, r, circlePaint)

        if (progressValue > 0) {
            val level = cy + r - 2 * r * progressValue / 100f
            val amplitude = if (progressValue >= 100) 0f else r * 0.06f
            val left = cx - r
            val right = cx + r
            waterPath.reset()
            waterPath.moveTo(left, cy + r)
            var x = left
            while (x <= right) {
                val angle = (x - left) / (2 * r) * 2 * PI + wavePhase
                waterPath.lineTo(x, level + amplitude * sin(angle).toFloat())
                x += 2f
            }
            waterPath.lineTo(right, cy + r)
            waterPath.close()
            clipPath.reset()
            clipPath.addCircle(cx, cy, r, Path.Direction.CW)
            canvas.save()
            canvas.clipPath(clipPath)
            canvas.drawPath(waterPath, waterPaint)
            canvas.restore()
        }
        canvas.drawCircle(cx, cy, r, borderPaint)

        val baseline = cy - (titlePaint.descent() + titlePaint.ascent()) / 2
        canvas.drawText(centerTitle, cx, baseline, titlePaint)
    }
}
