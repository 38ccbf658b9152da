// Stand-in for media3's playlist timeline (package-private in the served ExoPlayer): the child timelines
// of a playlist, one after another, on media3's public concatenated timeline (RunnableTask 19).
package app.core;

import androidx.media3.common.C;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.AbstractConcatenatedTimeline;
import androidx.media3.exoplayer.source.ShuffleOrder;

import java.util.Arrays;

public final class PlaylistTimeline extends AbstractConcatenatedTimeline {
    public final Timeline[] timelines;
    private final Object[] uids;
    private final int[] firstPeriodIndices;
    private final int[] firstWindowIndices;
    private final int periodCount;
    private final int windowCount;

    public PlaylistTimeline(Timeline[] timelines, Object[] uids) {
        // The shuffle order is a new DefaultShuffleOrder over the child count, which shuffles with
        // its own Random, whereas media3's playlist timeline is handed the player's shuffle order,
        // so shuffled traversal here need not match the player's.
        super(false, new ShuffleOrder.DefaultShuffleOrder(timelines.length));
        this.timelines = timelines;
        this.uids = uids;
        this.firstPeriodIndices = new int[timelines.length];
        this.firstWindowIndices = new int[timelines.length];
        int periods = 0;
        int windows = 0;
        for (int i = 0; i < timelines.length; i++) {
            firstPeriodIndices[i] = periods;
            firstWindowIndices[i] = windows;
            periods += timelines[i].getPeriodCount();
            windows += timelines[i].getWindowCount();
        }
        this.periodCount = periods;
        this.windowCount = windows;
    }

    @Override
    protected int getChildIndexByPeriodIndex(int periodIndex) {
        return Util.binarySearchFloor(firstPeriodIndices, periodIndex + 1, false, false);
    }

    @Override
    protected int getChildIndexByWindowIndex(int windowIndex) {
        return Util.binarySearchFloor(firstWindowIndices, windowIndex + 1, false, false);
    }

    @Override
    protected int getChildIndexByChildUid(Object childUid) {
        int index = Arrays.asList(uids).indexOf(childUid);
        return index < 0 ? C.INDEX_UNSET : index;
    }

    @Override
    protected Timeline getTimelineByChildIndex(int childIndex) {
        return timelines[childIndex];
    }

    @Override
    protected int getFirstPeriodIndexByChildIndex(int childIndex) {
        return firstPeriodIndices[childIndex];
    }

    @Override
    protected int getFirstWindowIndexByChildIndex(int childIndex) {
        return firstWindowIndices[childIndex];
    }

    @Override
    protected Object getChildUidByChildIndex(int childIndex) {
        return uids[childIndex];
    }

    @Override
    public int getWindowCount() {
        return windowCount;
    }

    @Override
    public int getPeriodCount() {
        return periodCount;
    }
}
