package app.core

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** kotlinx.coroutines' dispatcher on an Android handler (its HandlerContext), under the name the app's main-dispatcher factory uses. */
typealias HandlerPoster = HandlerDispatcher

fun HandlerPoster(handler: Handler): HandlerPoster = handler.asCoroutineDispatcher()
