/*
 * A media source that exposes one subtitle file as a single-period media item. The constructor
 * builds a MediaItem whose configuration uses an empty Uri and lists the subtitle as its only
 * entry. It also builds a format from the subtitle's mime type, language, flags, label and id, and
 * a data request for the subtitle's uri. prepareSourceInternal stores the transfer listener and
 * publishes the single-item timeline. createPeriod gives each new SingleSamplePeriod the shared
 * request, data source, format and loader, and releasePeriod cancels its loading task and runs its
 * release action.
 */
package app.core;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SingleItemMediaSource extends BaseMediaSource {
    public final ValueProvider4 dataSource;
    public final long durationUs;
    public final ErrorInfo format;
    public TransferObserver listener;
    public final MultiHandler loader;
    public final MediaItem mediaItem;
    public final boolean realtime;
    public final DataRequest dataSpec;
    public final SingleTimeline timeline;

    public SingleItemMediaSource(SubtitleSource source, ValueProvider4 valueProvider4, MultiHandler multiHandler) {
        MediaItemConfiguration configuration;
        this.dataSource = valueProvider4;
        this.durationUs = -9223372036854775807L;
        this.loader = multiHandler;
        this.realtime = true;
        ClippingSettingsBuilder clippingBuilder = new ClippingSettingsBuilder();
        TransformCache transformCache = new TransformCache();
        List emptyList = Collections.emptyList();
        ArraySequence emptySequence = ArraySequence.EMPTY;
        LiveSettingsBuilder liveBuilder = new LiveSettingsBuilder();
        RequestDetails requestDetails = RequestDetails.EMPTY;
        Uri uri = Uri.EMPTY;
        String uri2 = source.uri.toString();
        // Fails at once if the uri's string form is null.
        uri2.getClass();
        ImmutableSequence subtitles = ImmutableSequence.copyOf(ImmutableSequence.of(source));
        Assert.checkState(((Uri) transformCache.scratchMatrix) == null || ((UUID) transformCache.computeBlock) != null);
        // Uri.EMPTY is non-null, so a configuration is built here, with DRM settings only when the
        // cache holds a UUID.
        if (uri != null) {
            DrmSettings drmSettings = null;
            if (((UUID) transformCache.computeBlock) != null) {
                drmSettings = new DrmSettings(transformCache);
            }
            configuration = new MediaItemConfiguration(uri, null, drmSettings, null, emptyList, null, subtitles, null, -9223372036854775807L);
        } else {
            configuration = null;
        }
        this.mediaItem = new MediaItem(uri2, new ClippingSettings(clippingBuilder), configuration, new LiveSettings(liveBuilder), MediaDetails.EMPTY, requestDetails);
        RequestBuilder requestBuilder = new RequestBuilder();
        // The mime type goes through orDefault with text/x-unknown as the fallback, then is
        // normalized.
        requestBuilder.mimeType = MimeTypeUtils.normalize((String) JsonTypeAdapters.orDefault(source.mimeType, "text/x-unknown"));
        requestBuilder.description = source.language;
        requestBuilder.priority = source.selectionFlags;
        requestBuilder.size = source.roleFlags;
        requestBuilder.name = source.label;
        String str = source.id;
        requestBuilder.title = str != null ? str : null;
        this.format = new ErrorInfo(requestBuilder);
        Map map = Collections.emptyMap();
        Uri sourceUri = source.uri;
        // Fails with "The uri must be set." when the subtitle has no uri.
        Assert.checkNotNull(sourceUri, "The uri must be set.");
        this.dataSpec = new DataRequest(sourceUri, 0L, 1, null, map, 0L, -1L, null, 1, null);
        this.timeline = new SingleTimeline(-9223372036854775807L, true, false, this.mediaItem);
    }

    @Override
    public final MediaItem getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    public final PeriodHandle createPeriod(PeriodKey periodKey, BufferAllocator allocator, long j) {
        TransferObserver transferObserver = this.listener;
        // Each period gets its own event dispatcher over the source's current listeners, tagged
        // with the period key.
        SlotTable2 slotTable2 = new SlotTable2((CopyOnWriteArrayList) this.eventDispatcher.listeners, 0, periodKey);
        long j2 = this.durationUs;
        MultiHandler multiHandler = this.loader;
        DataRequest dataRequest = this.dataSpec;
        ValueProvider4 valueProvider4 = this.dataSource;
        ErrorInfo errorInfo = this.format;
        boolean z = this.realtime;
        // Every period shares the same request, data source and format, so all periods load the
        // same subtitle.
        return new SingleSamplePeriod(dataRequest, valueProvider4, transferObserver, errorInfo, j2, multiHandler, slotTable2, z);
    }

    @Override
    public final void releasePeriod(PeriodHandle period) {
        DrawerHolder drawerHolder = ((SingleSamplePeriod) period).loader;
        LoadTask loadTask = (LoadTask) drawerHolder.loadingTask;
        // A period with no load in progress skips the cancel but still runs its release action.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        ReleaseAction state = (ReleaseAction) drawerHolder.releaseAction;
        // The release action runs on the executor it was given, not necessarily on this thread.
        state.executor.execute(state.target);
    }

    @Override
    public final void releaseSourceInternal() {
    }

    @Override
    public final void prepareSourceInternal(TransferObserver transferObserver) {
        // The listener is stored before the timeline is published, so periods created afterwards
        // receive it.
        this.listener = transferObserver;
        refreshSourceInfo(this.timeline);
    }
}
