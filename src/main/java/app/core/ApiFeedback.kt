package app.core

/** The server's feedback calls; each feature adds the calls its code makes. */
interface ApiFeedback {
    /** More of an answer (the ApplyMore link). */
    @retrofit2.http.POST
    suspend fun applyMore(@retrofit2.http.Url url: String, @retrofit2.http.Body body: com.ixnevia.zigap.model.feedback.body.BodyApplyMore): retrofit2.Response<okhttp3.ResponseBody>

    /** Feedback on an answer (the feedback link). */
    @retrofit2.http.POST
    suspend fun sendFeedback(@retrofit2.http.Url url: String, @retrofit2.http.Body body: com.ixnevia.zigap.model.feedback.body.BodyFeedback): com.ixnevia.zigap.model.feedback.response.FeedbackDetail
}
