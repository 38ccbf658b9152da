package com.ixnevia.zigap.services

import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.core.PlayerHolder

/**
 * The media session over the shared player (PlayerHolder.player): controllers (the wake-word
 * sheet, the system) play, pause, skip and seek through it, and media3 posts its notification
 * while it plays.
 */
class MusicService : MediaSessionService() {

    @JvmField
    val lock = Any()

    private var mediaSession: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSession.Builder(this, PlayerHolder.getPlayer()).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onDestroy() {
        mediaSession?.release()
        mediaSession = null
        super.onDestroy()
    }
}
