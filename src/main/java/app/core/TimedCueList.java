/*
 * Immutable list of cues with a duration value. The keys are base-36 strings "0" and "1".
 */
package app.core;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.List;

public final class TimedCueList {

  public static final TimedCueList empty;

  public static final String cuesKey;

  public static final String durationKey;

  public final ImmutableList cues;

  public final long durationUs;

  static {
    UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
    // No cues and a duration of 0.
    empty = new TimedCueList(ImmutableList.of(), 0L);
    int apiLevel = PlatformUtil.apiLevel;
    cuesKey = Integer.toString(0, 36);
    durationKey = Integer.toString(1, 36);
  }

  public TimedCueList(List cues, long durationUs) {
    // Guava's copyOf snapshots the list, so later changes to the caller's list have no effect;
    // null elements make it throw NullPointerException.
    this.cues = ImmutableList.copyOf(cues);
    this.durationUs = durationUs;
  }

}
