/*
 * Wraps another source and exposes only a time range of it. refreshClipping turns the requested
 * range into window bounds, pushes them into every tracked ClippedPeriod and publishes a
 * ClippedTimeline. createPeriod and releasePeriod keep mediaPeriods in step with the live periods.
 * A clipping failure is stored, copied to the periods and thrown again by
 * maybeThrowSourceInfoRefreshError. releaseSourceInternal clears that state so that a later
 * prepare recomputes everything.
 */
package app.core;

import java.util.ArrayList;

public final class ClippingSource extends WrappingSource {
    public ClippedTimeline clippingTimeline;
    public InvalidClippingException clippingError;
    /**
     * These are the clip bounds in first-period time: the requested range shifted by the window's
     * positionInFirstPeriodUs. A Long.MIN_VALUE end stays Long.MIN_VALUE, meaning no end bound.
     */
    public long windowStartUs;
    public long windowEndUs;
    public final long startUs;
    public final long endUs;
    public final boolean enableInitialDiscontinuity;
    public final boolean allowDynamicClipping;
    public final boolean relativeToDefaultPosition;
    public final ArrayList mediaPeriods;
    public final TimelineWindow window;

    public ClippingSource(SourceBase source, long j, long j2, boolean z, boolean z2, boolean z3) {
        super(source);
        // A negative start is rejected here; the end is not checked.
        Comparisons.checkArgument(j >= 0);
        this.startUs = j;
        this.endUs = j2;
        this.enableInitialDiscontinuity = z;
        this.allowDynamicClipping = z2;
        this.relativeToDefaultPosition = z3;
        this.mediaPeriods = new ArrayList();
        this.window = new TimelineWindow();
    }

    public final void refreshClipping(WriteOptions writeOptions) {
        TimelineWindow timelineWindow = this.window;
        writeOptions.getWindow(0, timelineWindow);
        long j2 = timelineWindow.positionInFirstPeriodUs;
        ClippedTimeline timeline = this.clippingTimeline;
        ArrayList arrayList = this.mediaPeriods;
        long j3 = this.endUs;
        long clipStart;
        long clipEnd;
        // Once a timeline and periods exist and dynamic clipping is off, the bounds stay frozen
        // and are only converted back to window time. For example, windowStartUs 3_000_000 at
        // position 1_000_000 gives clipStart 2_000_000.
        if (timeline != null && !arrayList.isEmpty() && !this.allowDynamicClipping) {
            clipStart = this.windowStartUs - j2;
            clipEnd = j3 != Long.MIN_VALUE ? this.windowEndUs - j2 : Long.MIN_VALUE;
        } else {
            clipStart = this.startUs;
            clipEnd = j3;
            // For example, startUs 2_000_000 with defaultPositionUs 500_000 gives clipStart
            // 2_500_000, and a positionInFirstPeriodUs of 1_000_000 then makes windowStartUs
            // 3_500_000.
            if (this.relativeToDefaultPosition) {
                long j7 = timelineWindow.defaultPositionUs;
                clipStart += j7;
                clipEnd = j7 + j3;
            }
            this.windowStartUs = j2 + clipStart;
            this.windowEndUs = j3 != Long.MIN_VALUE ? j2 + clipEnd : Long.MIN_VALUE;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ClippedPeriod period = (ClippedPeriod) arrayList.get(i);
                period.startUs = this.windowStartUs;
                period.endUs = this.windowEndUs;
            }
        }
        ClippedTimeline timeline2;
        try {
            timeline2 = new ClippedTimeline(writeOptions, clipStart, clipEnd);
            this.clippingTimeline = timeline2;
        } catch (InvalidClippingException e) {
            this.clippingError = e;
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                ((ClippedPeriod) arrayList.get(i2)).clippingError = this.clippingError;
            }
            return;
        }
        publishTimeline(timeline2);
    }

    @Override
    public final boolean canUpdateMediaItem(MediaEntry mediaEntry) {
        SourceBase source = this.mediaSource;
        // The item can be updated only when its local configuration is unchanged and the wrapped
        // source also accepts the new item.
        return source.getMediaItem().localConfig.equals(mediaEntry.localConfig) && source.canUpdateMediaItem(mediaEntry);
    }

    @Override
    public final PlaybackPeriod createPeriod(PeriodId periodId, BufferAllocator allocator, long j) {
        PlaybackPeriod mediaPeriodCreatePeriod = this.mediaSource.createPeriod(periodId, allocator, j);
        long j2 = this.windowStartUs;
        long j3 = this.windowEndUs;
        boolean z = this.enableInitialDiscontinuity;
        ClippedPeriod clippedPeriod = new ClippedPeriod(mediaPeriodCreatePeriod, z, j2, j3);
        // The period is tracked so that later refreshes can move its bounds and releasePeriod can
        // find it.
        this.mediaPeriods.add(clippedPeriod);
        return clippedPeriod;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        try {
            InvalidClippingException e = this.clippingError;
            if (e != null) {
                throw e;
            }
            super.maybeThrowSourceInfoRefreshError();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void releasePeriod(PlaybackPeriod playbackPeriod) {
        ArrayList arrayList = this.mediaPeriods;
        // Releasing a period that was not created here fails this state check.
        Comparisons.checkState(arrayList.remove(playbackPeriod));
        PlaybackPeriod wrapped = ((ClippedPeriod) playbackPeriod).wrappedPeriod;
        this.mediaSource.releasePeriod(wrapped);
        // With the last period gone, the frozen bounds no longer apply. The empty list sends
        // refreshClipping down its recompute branch, using the wrapped timeline; getClass() throws
        // if no timeline was ever published.
        if (arrayList.isEmpty() && !this.allowDynamicClipping) {
            DelegatingTimeline timeline = this.clippingTimeline;
            timeline.getClass();
            refreshClipping(timeline.wrapped);
        }
    }

    @Override
    public final void releaseSourceInternal() {
        super.releaseSourceInternal();
        // Clearing both fields lets a later prepareSourceInternal run refreshClipping again.
        this.clippingError = null;
        this.clippingTimeline = null;
    }

    @Override
    public final void prepareSourceInternal(WriteOptions writeOptions) {
        if (this.clippingError != null) {
            return;
        }
        refreshClipping(writeOptions);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
