/*
 * Reacts to media button broadcasts by driving a single player kept in PlayerHolder, so every key
 * press acts on the same playback. onReceive keeps only the media button action and key-down
 * events. It builds and stores the player if none exists yet, then maps the key code to a play,
 * pause, stop or skip call.
 */
package com.ixnevia.zigap.services;

import app.core.AudioConfig;
import app.core.Checks;
import app.core.PlayerBuilder;
import app.core.PlayerHolder;
import app.core.StateChecks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;

/** Handles media button key events by controlling the shared player. */
public final class MediaButtonReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (context != null && intent != null) {
      if (Checks.areEqual(intent.getAction(), "android.intent.action.MEDIA_BUTTON")) {
        KeyEvent event = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
        // Action 0 is KeyEvent.ACTION_DOWN, so the matching key-up broadcast is ignored and one
        // press acts only once.
        if (event != null && event.getAction() == 0) {
          Context app = context.getApplicationContext();
          Checks.checkNotNullValue(app, "getApplicationContext(...)");
          // The shared player is created on the first key press
          if (PlayerHolder.player == null) {
            Context appContext = app.getApplicationContext();
            AudioConfig audioAttr = new AudioConfig(2, 0, 1, 1, 0);
            PlayerBuilder builder = new PlayerBuilder(appContext);
            builder.setAudioConfig(audioAttr);
            builder.configure();
            // Fails if this builder was already built, before mode is set and build runs.
            StateChecks.checkState(!builder.built);
            builder.mode = 2;
            // Kept in the static holder so later broadcasts reuse this player instead of building
            // another.
            PlayerHolder.player = builder.build();
          }

          ExoPlayer current = PlayerHolder.player;
          Checks.checkNotNull(current);
          ExoPlayer exoPlayer = current;
          // 85 play/pause, 86 stop, 87 next, 88 previous, 126 play, 127 pause
          switch(event.getKeyCode()) {
            case 85:
              if (exoPlayer.isPlaying()) {
                exoPlayer.pause();
              } else {
                exoPlayer.play();
              }
              break;
            case 86:
              exoPlayer.stop();
              break;
            case 87:
              // At the last item the next key does nothing, and the previous key behaves the same
              // way at the first item.
              if (exoPlayer.hasNextMediaItem()) {
                exoPlayer.seekToNextMediaItem();
              }
              break;
            case 88:
              if (exoPlayer.hasPreviousMediaItem()) {
                exoPlayer.seekToPreviousMediaItem();
              }
              break;
            case 126:
              exoPlayer.play();
              break;
            case 127:
              exoPlayer.pause();
              break;
            default:
              break;
          }
        }
      }
    }

  }
}
