package app.core;

import java.util.List;

/**
 * Cue list paired with its duration in microseconds. The shared empty instance has no cues and a
 * zero duration.
 */
public final class TimedCueList {

  public static final TimedCueList empty;

  public static final String cuesKey;

  public static final String durationKey;

  public final FrozenList cues;

  public final long durationUs;

  static {
    FrozenListIterator emptyIterator = FrozenList.emptyIterator;
    empty = new TimedCueList(ArrayFrozenList.EMPTY, 0L);
    int apiLevel = PlatformUtil.apiLevel;
    // Keys are field indices written in base 36, giving "0" and "1".
    cuesKey = Integer.toString(0, 36);
    durationKey = Integer.toString(1, 36);
  }

  public TimedCueList(List cues, long durationUs) {
    this.cues = FrozenList.copyOf(cues);
    this.durationUs = durationUs;
  }

}
