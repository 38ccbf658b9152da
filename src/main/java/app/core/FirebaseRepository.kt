package app.core

import kotlinx.coroutines.flow.flow

/** Hands the device's messaging token to the server (the "updateUserFireBaseToken" link). */
class FirebaseRepository(@JvmField val api: ApiFirebaseImpl) {
    suspend fun updateUserFireBaseToken(token: String) {
        flow<Any?> { UpdateFirebaseTokenContinuation(this@FirebaseRepository, token, asCollector2(this)) }.collect { }
    }
}
