/*
 * Media source for a single media item. Each createMediaPeriod call builds a period from a fresh
 * data source, the configured extractor, the DRM manager and the load policy. It publishes a
 * one-period timeline that stays a placeholder until updateTimeline first reports real values.
 * prepareSource must run before periods are created: it stores the transfer listener, binds the
 * DRM manager to the calling thread's looper and publishes the first timeline. releaseMediaPeriod
 * tears down one period's sample queues, loader and handler.
 */
package app.core;

import android.net.Uri;
import android.os.Looper;

import j$.util.Objects;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaPeriodSource extends BaseMediaSource {
    public final LoadErrorPolicy loadErrorHandlingPolicy;
    public MediaItemInfo mediaItem;
    public final ExtractorFactoryProvider extractorFactoryProvider;
    public final DataSourceFactory dataSourceFactory;
    public final DrmManager drmSessionManager;
    /**
     * Passed unchanged to every period it creates.
     */
    public final int continueLoadingCheckIntervalBytes;
    public final boolean useLazyLoading;
    /**
     * true until the first updateTimeline call; while true, refreshTimeline wraps the timeline in
     * PlaceholderTimeline.
     */
    public boolean timelineIsPlaceholder;
    /**
     * Starts at -9223372036854775807L, the value updateTimeline also treats as "keep the current
     * duration".
     */
    public long timelineDurationUs;
    public boolean timelineIsSeekable;
    public boolean timelineIsDynamic;
    public TransferObserver mediaTransferListener;
    public final Provider3 executorProvider;

    public MediaPeriodSource(MediaItemInfo mediaItem, DataSourceFactory dataSourceFactory, ExtractorFactoryProvider extractorFactoryProvider, DrmManager drmSessionManager, LoadErrorPolicy loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes, boolean useLazyLoading) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorFactoryProvider = extractorFactoryProvider;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        this.useLazyLoading = useLazyLoading;
        this.timelineIsPlaceholder = true;
        this.timelineDurationUs = -9223372036854775807L;
        this.executorProvider = null;
    }

    @Override
    public final synchronized void setMediaItem(MediaItemInfo mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final synchronized MediaItemInfo getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public final MediaPeriodBase createMediaPeriod(PeriodId periodId, BufferAllocator allocator, long positionUs) {
        // Each period gets its own data source. The listener stored by prepareSource is attached
        // only when one was given.
        DataSourceHandle dataSource = this.dataSourceFactory.createDataSource();
        TransferObserver mediaTransferListener = this.mediaTransferListener;
        if (mediaTransferListener != null) {
            dataSource.addTransferListener(mediaTransferListener);
        }
        MediaItemConfig mediaItemConfig = getMediaItem().localConfiguration;
        // Throws NullPointerException when the current item has no local configuration.
        Objects.requireNonNull(mediaItemConfig);
        Object periodDefaults = MediaPeriod2.defaults;
        // playerIdentity must already be set, as prepareSource also requires.
        Checks.checkNotNull(this.playerIdentity);
        ExtractorFactory extractorFactory = (ExtractorFactory) this.extractorFactoryProvider.factory;
        ExtractorAdapter extractorAdapter = new ExtractorAdapter();
        extractorAdapter.extractorFactory = extractorFactory;
        CopyOnWriteArrayList listeners = this.eventDispatcher.listeners;
        // The per-period dispatchers share the source's copy-on-write listener lists and are
        // tagged with index 0 and this periodId.
        PeriodEventDispatcher periodEventDispatcher = new PeriodEventDispatcher(listeners, 0, periodId);
        Object drmDefaults = DrmEventDispatcher.shared;
        CopyOnWriteArrayList drmListeners = (CopyOnWriteArrayList) this.drmEventDispatcher.listeners;
        DrmEventDispatcher localDrmEventDispatcher = new DrmEventDispatcher(drmListeners, 0, periodId);
        // The config holds the start position in milliseconds; the period takes microseconds.
        long startPositionUs = MediaUtil.toUs(mediaItemConfig.startPositionMs);
        Provider3 provider = this.executorProvider;
        // Without an executor provider, the period receives a null load executor.
        LoadExecutor loadExecutor = provider != null ? (LoadExecutor) provider.get() : null;
        Uri uri = mediaItemConfig.uri;
        return new MediaPeriod2(uri, dataSource, extractorAdapter, this.drmSessionManager, periodEventDispatcher, this.loadErrorHandlingPolicy, localDrmEventDispatcher, this, allocator, mediaItemConfig.customCacheKey, this.continueLoadingCheckIntervalBytes, this.useLazyLoading, startPositionUs, loadExecutor);
    }

    @Override
    public final boolean isMediaItemCompatible(MediaItemInfo newItem) {
        // The current item must have a local configuration, or requireNonNull throws.
        MediaItemInfo current = getMediaItem();
        MediaItemConfig localConfiguration = current.localConfiguration;
        Objects.requireNonNull(localConfiguration);
        MediaItemConfig newConfiguration = newItem.localConfiguration;
        // Compatible only when the URI, start position and custom cache key all match.
        // Objects.equals treats two null cache keys as equal, so two items with the same URI and
        // start and no cache key are compatible.
        if (newConfiguration != null && newConfiguration.uri.equals(localConfiguration.uri) && newConfiguration.startPositionMs == localConfiguration.startPositionMs) {
            int sdkInt = MediaUtil.sdkInt;
            if (Objects.equals(newConfiguration.customCacheKey, localConfiguration.customCacheKey)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void prepareSource(TransferObserver mediaTransferListener) {
        // Stored first so that periods created after preparation attach this listener.
        this.mediaTransferListener = mediaTransferListener;
        Looper looper = Looper.myLooper();
        // Fails on a thread without a Looper, so prepareSource must be called on a looper thread.
        Objects.requireNonNull(looper);
        PlayerIdentity playerIdentity = this.playerIdentity;
        Checks.checkNotNull(playerIdentity);
        DrmManager drmManager = this.drmSessionManager;
        // The player and looper are set before prepare is called on the DRM manager.
        drmManager.setPlayer(looper, playerIdentity);
        drmManager.prepare();
        refreshTimeline();
    }

    @Override
    public final void releaseSource() {
        // Releases only the DRM manager; each period is released separately through
        // releaseMediaPeriod.
        this.drmSessionManager.release();
    }

    @Override
    public final void checkSourceError() {
    }

    @Override
    public final void releaseMediaPeriod(MediaPeriodBase period) {
        MediaPeriod2 mediaPeriod = (MediaPeriod2) period;
        // Sample queues are released only when the period has samples. A held DRM session is
        // released with the queue's DRM event dispatcher, then cleared along with the format.
        if (mediaPeriod.hasSamples) {
            for (SampleStore sampleQueue : mediaPeriod.streams) {
                sampleQueue.release();
                DrmSessionRef drmSession = sampleQueue.drmSession;
                if (drmSession != null) {
                    drmSession.release(sampleQueue.drmEvents);
                    sampleQueue.drmSession = null;
                    sampleQueue.format = null;
                }
            }
        }
        TaskLoader loader = mediaPeriod.loader;
        LoadTask currentTask = (LoadTask) loader.currentTask;
        if (currentTask != null) {
            // The argument true interrupts a load that is already running.
            currentTask.cancel(true);
        }
        Action releaseAction = new Action(25, mediaPeriod);
        LoadExecutor executor = (LoadExecutor) loader.executor;
        // The period's release action runs on the loader's executor before the executor's releaser
        // is handed its delegate.
        executor.execute(releaseAction);
        executor.releaser.accept(executor.delegate);
        // Drops every pending message and callback, then detaches the callback and marks the
        // period released.
        mediaPeriod.handler.removeCallbacksAndMessages(null);
        mediaPeriod.callback = null;
        mediaPeriod.released = true;
    }

    public final void refreshTimeline() {
        TimelineBase timeline = new SingleTimeline(this.timelineDurationUs, this.timelineIsSeekable, this.timelineIsDynamic, getMediaItem());
        if (this.timelineIsPlaceholder) {
            // The placeholder wrapper marks the duration and flags as provisional.
            timeline = new PlaceholderTimeline(timeline);
        }
        publishTimeline(timeline);
    }

    public final void updateTimeline(long durationUs, boolean isSeekable, boolean isDynamic) {
        // An unknown duration keeps the previous one, so only the seekable and dynamic flags
        // change.
        if (durationUs == -9223372036854775807L) {
            durationUs = this.timelineDurationUs;
        }
        // Skips republishing when nothing changed. The first call always publishes, because the
        // placeholder flag is still true. For example, calling (5000000, true, false) twice
        // publishes once.
        if (!this.timelineIsPlaceholder && this.timelineDurationUs == durationUs && this.timelineIsSeekable == isSeekable && this.timelineIsDynamic == isDynamic) {
            return;
        }
        this.timelineDurationUs = durationUs;
        this.timelineIsSeekable = isSeekable;
        this.timelineIsDynamic = isDynamic;
        this.timelineIsPlaceholder = false;
        refreshTimeline();
    }
}
