/*
 * A ViewPager whose touch paging is off until setScroll(true) is called; while off it neither
 * consumes nor intercepts touches, so they go to its children and parents.
 */
package com.mb.temperature.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 是否允许滑动的一个viewpager
 *
 */
class NoScrollViewPager : ViewPager {

    private var isScroll = false

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    fun setScroll(scroll: Boolean) {
        isScroll = scroll
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When isScroll is false the ViewPager's own handling is skipped entirely and false is
        // returned, meaning the event is not consumed.
        return isScroll && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return isScroll && super.onInterceptTouchEvent(event)
    }

}
