/*
 * A RecyclerView that decides on each move whether its parent, such as a ViewPager2, may take the
 * gesture. On down it blocks the parent from intercepting, on move it keeps that block only if it
 * can still scroll the dominant way, and on up or cancel it releases it.
 */
package com.mb.temperature.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 解决viewpager2内嵌入recycleview上下滑动的时候左右滑动被拦截问题
 */
class RecycleVForVP2 : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    //按下时的坐标
    private var startX: Float = 0f
    private var startY: Float = 0f

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev!!.x
                startY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev!!.x
                val y = ev.y
                val scrollDistanceX = startX - x
                val scrollDistanceY = startY - y
                // Horizontal wins unless vertical travel exceeds twice the horizontal: dx=10,
                // dy=15 counts as horizontal (20 >= 15), while dx=10, dy=25 counts as vertical.
                if (Math.abs(scrollDistanceX) * 2 >= Math.abs(scrollDistanceY)) {
                    //水平滑动
                    parent.requestDisallowInterceptTouchEvent(this.canScrollHorizontally(scrollDistanceX.toInt()))
                } else {
                    //垂直滑动
                    parent.requestDisallowInterceptTouchEvent(this.canScrollVertically(scrollDistanceY.toInt()))
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Every event still reaches RecyclerView's own dispatch; only the parent's permission to
        // intercept changes.
        return super.dispatchTouchEvent(ev)
    }
}
