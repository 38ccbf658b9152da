package app.core

import com.ixnevia.zigap.model.feedback.body.BodyApplyMore
import com.ixnevia.zigap.model.feedback.body.BodyFeedback
import com.ixnevia.zigap.model.feedback.response.FeedbackDetail
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The server's feedback calls; each feature adds the calls its code makes. */
interface ApiFeedback {
    /** A like or dislike of an answer (the "feedback" link); a dislike answers with the reasons to pick. */
    @POST
    suspend fun submit(@Url url: String, @Body body: BodyFeedback): FeedbackDetail

    /** The reason picked for a dislike, sent to the link the feedback's answer gave. */
    @POST
    suspend fun applyMore(@Url url: String, @Body body: BodyApplyMore): Response<ResponseBody>
}
