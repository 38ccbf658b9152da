package app.core

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Events one part of the app sends to whoever listens (AppState2.emit). */
sealed class AppEvent {
    /** A card-pay answer that waited for the chat list has arrived with it. */
    class ServiceCall : AppEvent()
}

/** AppState2.emit: `AppState2.emit(event)` sends the event on [events]. */
class AppEventEmitter {
    private val flow = MutableSharedFlow<AppEvent>(extraBufferCapacity = 8)
    val events: SharedFlow<AppEvent> get() = flow

    suspend operator fun invoke(event: AppEvent) = flow.emit(event)
}
