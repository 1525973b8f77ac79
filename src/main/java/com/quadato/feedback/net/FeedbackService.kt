package com.quadato.feedback.net

import com.quadato.feedback.entity.ModelFeedbackMessage
import com.th.supplement.net.ApiResult
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface FeedbackService {

    /**
     * The header picks the URL FeedbackLib registers under "model_feedback"; no path is named
     * anywhere, so the message is posted to that URL itself.
     */
    @Headers("Domain-Name: model_feedback")
    @POST(".")
    suspend fun commitFeedback(@Body message: ModelFeedbackMessage): ApiResult<Any?>
}
