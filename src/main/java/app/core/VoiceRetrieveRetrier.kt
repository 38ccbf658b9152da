/*
 * Polls the voice-retrieval endpoint for one request until a voice cloning URL arrives, emitting
 * outcomes as Results into the flow. The time budget is checked before each request and before
 * each wait. A URL, or a body status of 415 or 503, ends the flow, while failed HTTP responses
 * emit a failure and keep polling. Thrown exceptions are logged and retried under the same budget.
 */
package app.core

import com.ixnevia.zigap.model.voiceclonning.RetrieveVoiceResponse
import io.sentry.android.core.r
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

suspend fun FlowCollector<Result<RetrieveVoiceResponse>>.retrieveVoice(repo: VoiceRepository, requestId: Long) {
            // A null lastVoiceTime falls back to 15 seconds, giving 15000 ms; a value of 40 gives
            // 40000 ms.
            val timeoutLimitMillis = (AppGlobals.lastVoiceTime ?: 15L) * 1000L
            val retryIntervalMillis = 10000L // 10 seconds between retries
            val startTime = System.currentTimeMillis()
            var attemptCount = 0
            while (true) {
                attemptCount++
                try {
                    val elapsed = System.currentTimeMillis() - startTime
                    val remainingTimeout = timeoutLimitMillis - elapsed
                    // This runs before each request, so no request is sent once the budget is
                    // spent.
                    if (remainingTimeout <= 0) {
                        emit(Result.failure(Exception("زمان آماده‌سازی صدا به پایان رسید.")))
                        break
                    }
                    val response = repo.api.service.retrieve(requestId)
                    val retrieved = response.body()
                    val statusCode = response.code()
                    Objects.toString(retrieved)

                    if (response.isSuccessful && retrieved != null) {
                        val dataUrl = retrieved.data?.voiceCloningUrl
                        if (!dataUrl.isNullOrEmpty()) {
                            emit(Result.success(retrieved))
                            return
                        } else {
                            // Handle statusCode inside body if exists
                            val bodyStatusCode = retrieved.statusCode
                            // Body statuses other than 415 and 503 fall through to the wait below,
                            // so a successful response without a URL polls again.
                            when (bodyStatusCode) {
                                415 -> {
                                    emit(Result.failure(Exception("415")))
                                    return
                                }
                                503 -> {
                                    emit(Result.failure(Exception("503")))
                                    return
                                }
                            }
                        }
                    } else {
                        // handle HTTP status codes; polling goes on afterwards
                        when (statusCode) {
                            // Unlike body statuses, these do not return, so a collector may
                            // receive several failures before a later success.
                            415 -> {
                                emit(Result.failure(Exception("415")))
                            }
                            503 -> {
                                emit(Result.failure(Exception("503")))
                            }
                            else -> {
                                emit(Result.failure(Exception("خطا در ارتباط با سرور")))
                            }
                        }
                    }

                    // wait only if the time left before this attempt covers another interval
                    if (remainingTimeout < retryIntervalMillis) {
                        // remainingTimeout was measured before the request, so with the default
                        // 15000 ms the first pass waits, and the second sees under 5000 ms left
                        // and ends with the same message as the expired-budget case.
                        emit(Result.failure(Exception("زمان آماده‌سازی صدا به پایان رسید.")))
                        break
                    }
                    delay(retryIntervalMillis)
                } catch (e: Exception) {
                    r.d("VoiceRepo", "Error on attempt $attemptCount", e)

                    // Unlike the main path, time is measured again after the failed request, and
                    // the final failure carries the exception's message instead of the
                    // expired-budget text.
                    val afterRequestElapsed = System.currentTimeMillis() - startTime
                    val afterRequestRemaining = timeoutLimitMillis - afterRequestElapsed
                    if (afterRequestRemaining <= 0) {
                        emit(Result.failure(Exception(e.message)))
                        break
                    }

                    if (afterRequestRemaining >= retryIntervalMillis) {
                        delay(retryIntervalMillis)
                    } else {
                        emit(Result.failure(Exception(e.message)))
                        break
                    }
                }
            }
        }
