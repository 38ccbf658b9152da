package app.core

import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.Response

/** R8's name of OkHttp's Response (SseErrorEmitJob's failed stream); c its message, d its code. */
typealias du1 = Response

val Response.c: String get() = message

val Response.d: Int get() = code

/** MutableSharedFlow's emit under R8's name (SseErrorEmitJob's `eventFlow.a`). */
suspend fun <T> MutableSharedFlow<T>.a(value: T) = emit(value)

/** SseErrorEmitter's name of the SSE client whose event flow a failed stream's error goes to. */
typealias SseListener = SseClient

/** MutableSharedFlow's emit as SseErrorEmitter calls it. */
suspend fun <T> MutableSharedFlow<T>.send(value: T) = emit(value)
