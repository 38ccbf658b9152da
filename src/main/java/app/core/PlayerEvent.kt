package app.core

/** The events that MusicPlayerViewModel.playerEventFlow carries to the player screen. */
sealed interface PlayerEvent
