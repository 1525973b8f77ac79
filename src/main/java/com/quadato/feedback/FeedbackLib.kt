/*
 * Registers the feedback base URL under the domain key model_feedback; an empty URL throws.
 */
package com.quadato.feedback

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

object FeedbackLib {
    @JvmStatic
    fun initialize(url: String) {
        if (url.isEmpty()) throw RuntimeException("url 不能为 null")
        val manager = RetrofitUrlManager.getInstance()
        manager.putDomain("model_feedback", url)
    }
}
