/*
 * Filters typed text into negative numbers with a limited count of decimals, forcing a leading
 * minus on the first input; returning null keeps the input, and "" drops it.
 */
package com.sun.uikit

import android.text.InputFilter
import android.text.Spanned

class CreditDecimalDigitsInputFilter(
    private val decimalDigits: Int,
    private val maxLength: Int = Int.MAX_VALUE
) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val dotPos: Int
        val len: Int = dest.length
        if (len >= maxLength) return ""
        if (dest.contains(".")) {
            dotPos = dest.indexOf('.')
        } else {
            dotPos = -1
        }

        if (source==".") {
            if (len==0)
                // A lone dot in an empty field becomes "-0.".
                return "-0."
        }
        // The first input gets a minus prefix unless it is "0" or has one, e.g. "5" becomes "-5".
        if (!source.contains("-")&&len==0&&source!="0"){
            return "-$source"
        }


        if (dotPos >= 0) {

            // protects against many dots
            if (source == ".") {
                return ""
            }
            // if the text is entered before the dot
            if (dend <= dotPos) {
                return null
            }
            // With decimalDigits 2, "-1.23" gives 5 - 2 = 3 > 2, so a third decimal is rejected.
            if (len - dotPos > decimalDigits) {
                return ""
            }
        }
        return null
    }
}
