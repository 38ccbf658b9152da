/*
 * Holds a window index, its timeline, a period index, and int position and duration values, each
 * set once by the constructor.
 */
package app.core;

public final class WindowState {


  public final int windowIndex;

  public final MediaTimeline timeline;
  public final int periodIndex;

  public final int positionMs;
  public final int durationMs;

  public WindowState(int windowIndex, MediaTimeline timeline, int periodIndex, int positionMs, int durationMs) {
    this.windowIndex = windowIndex;
    this.timeline = timeline;
    this.periodIndex = periodIndex;
    this.positionMs = positionMs;
    this.durationMs = durationMs;
  }
}
