package app.core

/**
 * One page of the user's made voices (VoiceViewModel's prefetch), boxed as the view model's
 * callback reads it: the server's answer, or a Failure2 with the reason.
 */
suspend fun VoiceRepository.loadPage(page: Int, pageSize: Int): nu1 = nu1(
    try {
        val response = api.service.history(page, pageSize)
        val body = response.body()
        if (response.isSuccessful && body != null && body.isFailure != true) body
        else Failure2(Exception(body?.error ?: "خطا در دریافت تاریخچه: ${response.code()}"))
    } catch (e: Exception) {
        Failure2(e)
    })
