/*
 * Draws a horizontal progress bar with a filled segment sized by progress/max, the whole-number
 * percentage as text just after it, and a second segment filling the rest of the width. Setting
 * progress or max only invalidates the view, so each onDraw recomputes every position from the
 * current width, padding and text width. Height comes from the text's font metrics plus vertical
 * padding, and the parent decides the width.
 */
package com.dordezo.upgrade.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 带百分比文字的横向进度条：左侧已完成段，中间 "progress/max" 的百分比，右侧未完成段。
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var max: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF1E88E5.toInt() }
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFCCCCCC.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF1E88E5.toInt()
        textSize = 12 * density
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (textPaint.descent() - textPaint.ascent()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Integer division truncates the value. For example, progress 37 of max 200 gives 3700 /
        // 200 = 18, shown as 18%. A max of zero or less shows 0%, and results outside 0..100 are
        // clamped.
        val percent = if (max > 0) (progress * 100 / max).coerceIn(0, 100) else 0
        val text = "$percent%"
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val cy = height / 2f
        val barHalf = 1.5f * density
        val gap = 4 * density
        val textWidth = textPaint.measureText(text)
        // Only the width left after the text and its two gaps scales with the percentage. At 100%
        // this puts unreachedStart exactly on right, so the second segment is not drawn.
        val barSpace = (right - left - textWidth - 2 * gap).coerceAtLeast(0f)

        val reachedEnd = left + barSpace * percent / 100f
        if (percent > 0) {
            canvas.drawRect(left, cy - barHalf, reachedEnd, cy + barHalf, reachedPaint)
        }
        // At 0% no filled segment is drawn, and the text starts flush at the left padding rather
        // than one gap in.
        val textStart = if (percent > 0) reachedEnd + gap else left
        canvas.drawText(text, textStart, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        val unreachedStart = textStart + textWidth + gap
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, cy - barHalf, right, cy + barHalf, unreachedPaint)
        }
    }
}
