/*
 * Sends a POST with an empty JSON body to the clear-context URL, with isSecured added as a query
 * parameter, and reports the outcome on the SseClient's eventFlow. A 401 reply triggers one token
 * refresh through BaseApp and one retry with the token then read from SharedPrefs. The call takes
 * its httpClient, gson, logTag and eventFlow from the given SseClient.
 */
package app.core

import com.ixnevia.zigap.di.BaseApp
import app.core.UiState.Success
import com.ixnevia.zigap.model.sse.response.ClearContextResponse
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ClearContextCoroutine(
    val token: String,
    val clearContextUrl: String,
    val isSecured: Boolean,
    val client: SseClient
) : suspend (CoroutineScope) -> Unit {

    /**
     * Every outcome, including exceptions, ends as a Success or ErrorState on client.eventFlow. Nothing
     * is rethrown.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // For a malformed URL toHttpUrlOrNull returns null, so the whole chain yields null and
            // the invalid-URL branch runs.
            val parsedUrl = clearContextUrl.toHttpUrlOrNull()
                ?.newBuilder()
                ?.addQueryParameter("isSecured", isSecured.toString())
                ?.build()
            if (parsedUrl == null) {
                io.sentry.android.core.r.c(client.logTag, "Invalid ClearContext URL: $clearContextUrl")
                client.eventFlow.emit(ErrorState(IllegalArgumentException("Invalid Clear Context URL")))
                return
            }

            // The same empty body object is used for both the first request and the retry.
            val emptyJsonBody = ByteArray(0).toRequestBody("application/json".toMediaTypeOrNull())

            // execute() runs the call synchronously on the thread of the calling coroutine.
            var response = client.httpClient.newCall(
                Request.Builder()
                    .url(parsedUrl)
                    .header("Token-Header", token)
                    .post(emptyJsonBody)
                    .build()
            ).execute()
            if (response.code == 401) {
                io.sentry.android.core.r.t(client.logTag, "Token expired during ClearContext request. Attempting sync token refresh...")
                // The first response is closed before retrying so its connection is released.
                response.close()
                BaseApp.getInstance().refreshToken()
                // 갱신된 토큰으로 한 번 더 요청
                val refreshedToken = SharedPrefs.getString("TOKEN", "") ?: ""
                // There is only one retry; a second 401 falls through to the failure branch below.
                response = client.httpClient.newCall(
                    Request.Builder()
                        .url(parsedUrl)
                        .header("Token-Header", refreshedToken)
                        .post(emptyJsonBody)
                        .build()
                ).execute()
            }

            // isSuccessful covers every 2xx code; any other code, including a repeated 401,
            // becomes an ErrorState.
            if (response.isSuccessful) {
                val bodyString = response.body?.string()
                // A body that Gson cannot parse falls back to a default ClearContextResponse, so
                // the result is still reported as Success.
                val apiResult = try {
                    client.gson.fromJson(bodyString, ClearContextResponse::class.java)
                } catch (e: Exception) {
                    ClearContextResponse(true, 0L, "")
                }
                Objects.toString(apiResult)
                client.eventFlow.emit(Success(apiResult))
            } else {
                val errorBody = response.body?.string()
                io.sentry.android.core.r.c(client.logTag, "ClearContext request failed after retry. Code: ${response.code}, Body: $errorBody")
                client.eventFlow.emit(ErrorState(Exception("ClearContext Error: Code ${response.code}")))
            }
        } catch (e: Exception) {
            // Network errors from either execute call and any exception from refreshToken end
            // here.
            io.sentry.android.core.r.d(client.logTag, "ClearContext (NewChat) request exception.", e)
            client.eventFlow.emit(ErrorState(e))
        }
    }
}
