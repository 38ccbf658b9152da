package app.core

/** R8's name of kotlinx.coroutines' delay, as the screens' coroutines call it. */
object OrderComposables {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
