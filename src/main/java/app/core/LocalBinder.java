/*
 * Binder that hands local clients the session state it was built with.
 */
package app.core;

import android.os.Binder;

public final class LocalBinder extends Binder {
  public final SessionState service;

  public LocalBinder(SessionState playbackService) {
    this.service = playbackService;
  }
}
