/*
 * Records a position in a media queue: a window index, the sequence number of a period key (kept
 * in positionUs, -1 when there is no key), and the key itself only when it belongs to a group.
 * isNewerThan decides whether an incoming PlaybackEvent lies past this position, and resolveIndex
 * remaps the window index when the timeline changes, using the queue's shared window and period
 * objects as scratch space.
 */
package app.core;

public final class PlaybackPosition {

  public int windowIndex;
  public long positionUs;
  public PeriodKey periodInfo;
  public boolean isSeeking;
  public boolean hasEnded;

  public final PlaybackQueue queue;

  public final String periodId;

  public PlaybackPosition(
      PlaybackQueue queue,
      String periodId,
      int windowIndex,
      PeriodKey periodInfo) {
    this.queue = queue;
    this.periodId = periodId;
    this.windowIndex = windowIndex;
    // -1 marks an unknown value
    this.positionUs = periodInfo == null ? -1L : periodInfo.sequenceNumber;
    if (periodInfo != null && periodInfo.isInGroup()) {
      this.periodInfo = periodInfo;
    }
  }

  public boolean isNewerThan(final PlaybackEvent other) {
    // Without a period key only the window index is compared; an unknown positionUs is never
    // passed, and a higher sequence number always is.
    if (other.periodKey == null) {
      return this.windowIndex != other.windowIndex;
    }
    if (this.positionUs == -1L) {
      return false;
    }
    if (other.periodKey.sequenceNumber > this.positionUs) {
      return true;
    }
    if (this.periodInfo == null) {
      return false;
    }
    // Both periods are located in the event's timeline, so period order there decides before group
    // order.
    final int otherWindowSequenceNumber = other.timeline.indexOfPeriod(other.periodKey.uid);
    final int thisWindowSequenceNumber = other.timeline.indexOfPeriod(this.periodInfo.uid);

    if (other.periodKey.sequenceNumber >= this.periodInfo.sequenceNumber
        && otherWindowSequenceNumber >= thisWindowSequenceNumber) {
      if (otherWindowSequenceNumber != thisWindowSequenceNumber) {
        return otherWindowSequenceNumber > thisWindowSequenceNumber;
      }
      if (other.periodKey.isInGroup()) {
        final int otherIndex = other.periodKey.groupIndex;
        final int thisIndex = this.periodInfo.groupIndex;
        // Example: same period, this key in group 2 at index 1, other key in group 2 at index 3,
        // returns true.
        return otherIndex > thisIndex || (otherIndex == thisIndex && other.periodKey.indexInGroup > this.periodInfo.indexInGroup);
      }
      // An ungrouped key is newer when it has no next group (-1) or its next group lies past this
      // key's group.
      return other.periodKey.nextGroupIndex == -1 || other.periodKey.nextGroupIndex > this.periodInfo.groupIndex;
    }
    return false;
  }

  /**
   * An index beyond the old timeline is kept only if the new timeline has that many windows.
   * Otherwise the old window's periods are scanned in order, and the first still present gives the
   * new window, e.g. old periods 5 to 7 with 5 removed and 6 now in window 1 yields 1. Returns
   * false when no window is found or the grouped period is gone.
   */
  public boolean resolveIndex(final MediaTimeline oldTimeline, final MediaTimeline newTimeline) {
    int newIndex = this.windowIndex;
    if (newIndex >= oldTimeline.windowCount()) {
      newIndex = newIndex < newTimeline.windowCount() ? newIndex : -1;
    } else {
      oldTimeline.getWindow(newIndex, this.queue.window);
      newIndex = -1;
      for (int i = this.queue.window.firstPeriodIndex; i <= this.queue.window.lastPeriodIndex; ++i) {
        final int index = newTimeline.indexOfPeriod(oldTimeline.periodUid(i));
        if (index != -1) {
          newIndex = newTimeline.getPeriod(index, this.queue.period, false).windowIndex;
          break;
        }
      }
    }
    this.windowIndex = newIndex;
    return newIndex != -1 && (this.periodInfo == null || newTimeline.indexOfPeriod(this.periodInfo.uid) != -1);
  }
}
