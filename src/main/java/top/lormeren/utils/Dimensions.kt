/*
 * Extension functions convert between dp or sp and pixels on Context, View and Fragment. The
 * Context versions do the arithmetic with the display metrics' density or scaledDensity. The View
 * versions delegate to the view's context, and the Fragment versions delegate to the host
 * activity, returning zero when there is none.
 */
package top.lormeren.utils

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Truncates toward zero, so 10 dp at density 2.75 gives 27.5, returned as 27.
 */
fun Context.dip(value: Int): Int {
    return (value * resources.displayMetrics.density).toInt()
}

fun Context.dip(value: Float): Int {
    return (value * resources.displayMetrics.density).toInt()
}

/**
 * Uses scaledDensity, which includes the user's font scale, so results change with the text size
 * setting.
 */
fun Context.sp(value: Int): Int {
    return (value * resources.displayMetrics.scaledDensity).toInt()
}

fun Context.sp(value: Float): Int {
    return (value * resources.displayMetrics.scaledDensity).toInt()
}

/**
 * Inverse of dip with no rounding, so 27 px at density 2.75 gives about 9.82.
 */
fun Context.px2dip(px: Int): Float {
    return px / resources.displayMetrics.density
}

fun Context.px2sp(px: Int): Float {
    return px / resources.displayMetrics.scaledDensity
}

fun Context.dimen(resource: Int): Int {
    return resources.getDimensionPixelSize(resource)
}

fun View.dip(value: Int): Int {
    return context.dip(value)
}

fun View.dip(value: Float): Int {
    return context.dip(value)
}

fun View.sp(value: Int): Int {
    return context.sp(value)
}

fun View.sp(value: Float): Int {
    return context.sp(value)
}

fun View.px2dip(px: Int): Float {
    return context.px2dip(px)
}

fun View.px2sp(px: Int): Float {
    return context.px2sp(px)
}

fun View.dimen(resource: Int): Int {
    return context.dimen(resource)
}

/**
 * Returns 0 while no activity is attached, which callers cannot tell apart from a real zero
 * result.
 */
fun Fragment.dip(value: Int): Int {
    val ctx = this.activity ?: return 0
    return ctx.dip(value)
}

fun Fragment.dip(value: Float): Int {
    val ctx = this.activity ?: return 0
    return ctx.dip(value)
}

fun Fragment.sp(value: Int): Int {
    val ctx = this.activity ?: return 0
    return ctx.sp(value)
}

fun Fragment.sp(value: Float): Int {
    val ctx = this.activity ?: return 0
    return ctx.sp(value)
}

fun Fragment.px2dip(px: Int): Float {
    val ctx = this.activity ?: return 0F
    return ctx.px2dip(px)
}

fun Fragment.px2sp(px: Int): Float {
    val ctx = this.activity ?: return 0F
    return ctx.px2sp(px)
}

fun Fragment.dimen(resource: Int): Int {
    val ctx = this.activity ?: return 0
    return ctx.dimen(resource)
}
