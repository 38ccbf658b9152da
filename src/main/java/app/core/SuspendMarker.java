package app.core;

/**
 * Kotlin's CoroutineSingletons under the name the decompiled collectors read COROUTINE_SUSPENDED by
 * (Kotlin's enum is final). They only hold it in a local; a suspension returns Kotlin's own marker.
 */
public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
