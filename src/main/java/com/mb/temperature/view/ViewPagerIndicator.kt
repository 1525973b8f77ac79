package com.mb.temperature.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.mb.temperature.R

/**
 * ViewPager2 的页面指示器：每页一个圆点，第一页（定位城市）可用 itemIcon 代替圆点，
 * 当前页用 itemSelectedTint 着色并放大 itemScale 倍。
 * ViewPager2 的翻页回调以旧 ViewPager.OnPageChangeListener 的形式转发给 addOnPageChangeListener 的监听。
 */
class ViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val delimiterSize: Float
    private val itemIcon: Drawable?
    private val itemScale: Float
    private val itemSelectedTint: Int
    private val itemSize: Float
    private val itemTint: Int

    private var count = 0
    private var selected = 0
    private var viewPager: ViewPager2? = null
    private val listeners = ArrayList<ViewPager.OnPageChangeListener>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            listeners.toList().forEach { it.onPageScrolled(position, positionOffset, positionOffsetPixels) }
        }

        override fun onPageSelected(position: Int) {
            selected = position
            invalidate()
            listeners.toList().forEach { it.onPageSelected(position) }
        }

        override fun onPageScrollStateChanged(state: Int) {
            listeners.toList().forEach { it.onPageScrollStateChanged(state) }
        }
    }

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator, defStyleAttr, 0)
        delimiterSize = a.getDimension(R.styleable.ViewPagerIndicator_delimiterSize, 6 * density)
        itemIcon = a.getDrawable(R.styleable.ViewPagerIndicator_itemIcon)?.mutate()
        itemScale = a.getFloat(R.styleable.ViewPagerIndicator_itemScale, 1.4f)
        itemSelectedTint = a.getColor(R.styleable.ViewPagerIndicator_itemSelectedTint, Color.WHITE)
        itemSize = a.getDimension(R.styleable.ViewPagerIndicator_itemSize, 6 * density)
        itemTint = a.getColor(R.styleable.ViewPagerIndicator_itemTint, 0x80FFFFFF.toInt())
        a.recycle()
    }

    /** 绑定（或重新绑定）ViewPager2，页数取自其 adapter（可为空），当前页取自 currentItem */
    fun setupWithViewPager(viewPager: ViewPager2) {
        this.viewPager?.unregisterOnPageChangeCallback(pageCallback)
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(pageCallback)
        count = viewPager.adapter?.itemCount ?: 0
        selected = viewPager.currentItem
        requestLayout()
        invalidate()
    }

    fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        listeners.add(listener)
    }

    fun removeOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        listeners.remove(listener)
    }

    /** 按页数重画指示点 */
    fun setIcon(count: Int) {
        if (this.count != count) {
            this.count = count
            requestLayout()
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val big = itemSize * itemScale.coerceAtLeast(1f)
        val w = if (count == 0) 0f else (count - 1) * (itemSize + delimiterSize) + big
        setMeasuredDimension(
            resolveSize((w + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((big + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count == 0) return
        val step = itemSize + delimiterSize
        val total = (count - 1) * step
        val startX = width / 2f - total / 2f
        val cy = height / 2f
        for (i in 0 until count) {
            val isSelected = i == selected
            val color = if (isSelected) itemSelectedTint else itemTint
            val half = itemSize * (if (isSelected) itemScale else 1f) / 2f
            val cx = startX + i * step
            val icon = itemIcon
            if (i == 0 && icon != null) {
                icon.setTint(color)
                icon.setBounds((cx - half).toInt(), (cy - half).toInt(), (cx + half).toInt(), (cy + half).toInt())
                icon.draw(canvas)
            } else {
                paint.color = color
                canvas.drawCircle(cx, cy, half, paint)
            }
        }
    }
}
