package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The uploaded files' side of ApplicationRepository (repository.dao), as TimedFlowCollector calls it:
 * fetch(sessionId, fileId, continuation) sends the server's delete of the file (the call
 * deleteFileCoroutine makes) and gives its answer, or COROUTINE_SUSPENDED.
 */
class FileDao(private val api: ApplicationApi) {
    fun fetch(sessionId: Long, fileId: Long, continuation: Continuation<Any?>): Any? {
        val call: suspend () -> Any? = { api.service.deleteFile(fileId) }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }
}
