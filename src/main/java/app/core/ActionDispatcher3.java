package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.adivery.sdk.h1$c;
import com.adivery.sdk.h1$d;
import com.adivery.sdk.h1$f;
import com.google.firebase.inappmessaging.internal.RateLimitProto$Counter;
import com.google.firebase.inappmessaging.internal.RateLimitProto$RateLimit;
import com.ixnevia.zigap.model.chat.Contact;
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment;

import io.sentry.android.core.SentryAndroidOptions;

import j$.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One object serves many callback interfaces. kind picks the branch, and primary and secondary
 * hold that branch's two captured values, so it must be built with the kind its branch expects or
 * the casts fail.
 */
public final class ActionDispatcher3 implements Action, PlayerStateTask, ControllerTask, Callback, ResultFactory, EventSink, Mapper, DeferredTask, Decoder, StoreOperation, ValueSupplier, ListResultCallback, com.adivery.sdk.t2, io.sentry.d0, io.sentry.M0, io.sentry.instrumentation.file.a_2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ActionDispatcher3(Object obj, int i, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object get(ContentEvent contentEvent) {
        PendingRequests pendingRequests = (PendingRequests) this.primary;
        String key = (String) this.secondary;
        // The key is removed while holding the pendingRequests monitor; the event itself passes
        // through unchanged.
        synchronized (pendingRequests) {
            ((RequestMap) pendingRequests.requests).remove(key);
            return contentEvent;
        }
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 20:
                h1$c.a((com.adivery.sdk.p) this.primary, (Context) this.secondary, (com.adivery.sdk.f1) obj);
                return;
            case 21:
                h1$d.a((com.adivery.sdk.h1) this.primary, (Context) this.secondary, (com.adivery.sdk.f1) obj);
                return;
            default:
                h1$f.a((com.adivery.sdk.w) this.primary, (Context) this.secondary, (com.adivery.sdk.f1) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 12:
                RateLimitProto$Counter rateLimitProto$Counter = (RateLimitProto$Counter) obj;
                // A builder copy gets value + 1, e.g. 4 becomes 5.
                ProtoMessageBase protoMessageBase = RateLimitProto$Counter.newBuilder(rateLimitProto$Counter);
                protoMessageBase.copyOnWrite();
                ((RateLimitProto$Counter) protoMessageBase.instance).clearValue();
                long value = rateLimitProto$Counter.getValue() + 1;
                protoMessageBase.copyOnWrite();
                ((RateLimitProto$Counter) protoMessageBase.instance).setValue(value);
                RateLimitProto$Counter rateLimitProto$Counter2 = (RateLimitProto$Counter) protoMessageBase.build();
                // The new counter goes under the LimitSpec id in a rebuilt copy of the rate limit,
                // replacing any earlier counter for that id.
                ProtoMessageBase protoMessageBase2 = RateLimitProto$RateLimit.newBuilder((RateLimitProto$RateLimit) this.primary);
                String str = ((LimitSpec) this.secondary).id;
                protoMessageBase2.copyOnWrite();
                ((RateLimitProto$RateLimit) protoMessageBase2.instance).getMutableLimitsMap().put(str, rateLimitProto$Counter2);
                return (RateLimitProto$RateLimit) protoMessageBase2.build();
            default:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                LocalEventStore eventStore = (LocalEventStore) this.primary;
                int i = eventStore.config.loadBatchSize;
                DeliveryContext context = (DeliveryContext) this.secondary;
                // The context's own priority is loaded first, up to loadBatchSize events.
                ArrayList events = eventStore.loadEvents(sQLiteDatabase, context, i);
                // Other priorities top up the batch in enum order, each asked only for the room
                // left. With a size of 100 and 60 loaded, the next priority is asked for at most
                // 40; the loop stops once no room is left.
                for (DeliveryPriority priority : DeliveryPriority.values()) {
                    if (priority != context.priority) {
                        int size = events.size();
                        int i2 = eventStore.config.loadBatchSize - size;
                        if (i2 <= 0) {
                            break;
                        }
                        events.addAll(eventStore.loadEvents(sQLiteDatabase, context.withPriority(priority), i2));
                    }
                }
                HashMap hashMap = new HashMap();
                // Event ids are numeric and are appended directly, comma-separated; ids 3, 7, 9
                // give "event_id IN (3,7,9)".
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i3 = 0; i3 < events.size(); i3++) {
                    sb.append(((StoredEvent) events.get(i3)).id);
                    if (i3 < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                Cursor query = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
                try {
                    // Metadata rows are grouped into one set per event id, since one event may
                    // have many rows.
                    while (query.moveToNext()) {
                        long j = query.getLong(0);
                        Set set = (Set) hashMap.get(Long.valueOf(j));
                        if (set == null) {
                            set = new HashSet();
                            hashMap.put(Long.valueOf(j), set);
                        }
                        set.add(new LabelPair(query.getString(1), query.getString(2)));
                    }
                } finally {
                    // Closed in finally, so the cursor is released even when reading a row throws.
                    query.close();
                }
                // ListIterator.set replaces entries in place, which keeps the batch order and
                // size. Events without metadata rows stay as loaded.
                ListIterator listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    StoredEvent storedEvent = (StoredEvent) listIterator.next();
                    if (hashMap.containsKey(Long.valueOf(storedEvent.id))) {
                        EventRecordBuilder builder = storedEvent.event.toBuilder();
                        long j2 = storedEvent.id;
                        for (LabelPair labelPair : (Set<LabelPair>) hashMap.get(Long.valueOf(j2))) {
                            builder.addMetadata(labelPair.first, labelPair.second);
                        }
                        listIterator.set(new StoredEvent(j2, storedEvent.context, builder.build()));
                    }
                }
                return events;
        }
    }

    @Override
    public final void applyChanges(CallbackHolder callbackHolder) {
        int i = this.kind;
        Object obj = this.secondary;
        Object obj2 = this.primary;
        switch (i) {
            case 2:
                // Case 2 applies the new snapshot from primary only for a connected holder;
                // otherwise it does nothing.
                if (callbackHolder.isConnected()) {
                    PlayerSnapshot pendingInfo = callbackHolder.pendingPlayerInfo;
                    PlayerSnapshot newInfo = (PlayerSnapshot) obj2;
                    CommandExclusions exclusions = (CommandExclusions) obj;
                    // A snapshot held back earlier is merged with this one first, so the stashed
                    // change is not lost.
                    if (pendingInfo != null && callbackHolder.pendingExclusions != null) {
                        Pair merged = PlayerInfoMerger.merge(pendingInfo, callbackHolder.pendingExclusions, newInfo, exclusions, callbackHolder.intersectedCommands);
                        newInfo = (PlayerSnapshot) merged.first;
                        exclusions = (CommandExclusions) merged.second;
                    }
                    callbackHolder.pendingPlayerInfo = null;
                    callbackHolder.pendingExclusions = null;
                    // While requests are still pending, the merged result is stashed for a later
                    // call. It is not applied, and no listener hears of it yet.
                    if (!callbackHolder.pendingRequests.isEmpty()) {
                        callbackHolder.pendingPlayerInfo = newInfo;
                        callbackHolder.pendingExclusions = exclusions;
                        return;
                    }
                    PlayerSnapshot oldInfo = callbackHolder.playerInfo;
                    CommandExclusions noExclusions = CommandExclusions.NONE;
                    PlayerSnapshot mergedInfo = (PlayerSnapshot) PlayerInfoMerger.merge(oldInfo, noExclusions, newInfo, exclusions, callbackHolder.intersectedCommands).first;
                    callbackHolder.playerInfo = mergedInfo;
                    // Each reason is null when its field is unchanged, so notifyPlayerInfoChanged
                    // sees only real changes. A discontinuity counts if either the old or the new
                    // position info differs.
                    Integer valueOf = oldInfo.oldPositionInfo.equals(newInfo.oldPositionInfo) && oldInfo.newPositionInfo.equals(newInfo.newPositionInfo) ? null : Integer.valueOf(mergedInfo.discontinuityReason);
                    MediaEntry oldEntry = oldInfo.currentMediaEntry();
                    MediaEntry newEntry = mergedInfo.currentMediaEntry();
                    int i2 = BuildVersion.kind;
                    Integer valueOf2 = Objects.equals(oldEntry, newEntry) ? null : Integer.valueOf(mergedInfo.mediaTransitionReason);
                    Integer valueOf3 = oldInfo.timeline.equals(mergedInfo.timeline) ? null : Integer.valueOf(mergedInfo.timelineChangeReason);
                    int i3 = oldInfo.playWhenReadyReason;
                    int i4 = mergedInfo.playWhenReadyReason;
                    // A change in either the reason or the flag reports the new reason.
                    boolean playWhenReadyChanged = (i3 == i4 && oldInfo.playWhenReady == mergedInfo.playWhenReady) ? false : true;
                    Integer valueOf4 = null;
                    if (playWhenReadyChanged) {
                        valueOf4 = Integer.valueOf(i4);
                    }
                    callbackHolder.notifyPlayerInfoChanged(oldInfo, mergedInfo, valueOf3, valueOf4, valueOf, valueOf2);
                    return;
                }
                return;
            default:
                // Player commands come from secondary and session commands from primary. Nothing
                // happens unless one of them differs from the stored set.
                if (callbackHolder.isConnected()) {
                    CommandSet oldCommands = callbackHolder.playerCommands;
                    int i5 = BuildVersion.kind;
                    CommandSet newCommands = (CommandSet) obj;
                    boolean commandsChanged = !Objects.equals(oldCommands, newCommands);
                    SessionCommandSet oldSessionCommands = callbackHolder.sessionCommands;
                    SessionCommandSet newSessionCommands = (SessionCommandSet) obj2;
                    boolean sessionCommandsChanged = true ^ Objects.equals(oldSessionCommands, newSessionCommands);
                    if (commandsChanged || sessionCommandsChanged) {
                        callbackHolder.sessionCommands = newSessionCommands;
                        boolean intersectedChanged = false;
                        // The intersection with local commands is recomputed only when player
                        // commands change. It counts as changed only if the result differs.
                        if (commandsChanged) {
                            callbackHolder.playerCommands = newCommands;
                            CommandSet previousIntersected = callbackHolder.intersectedCommands;
                            CommandSet intersected = CallbackHolder.intersectCommands(newCommands, callbackHolder.localCommands);
                            callbackHolder.intersectedCommands = intersected;
                            intersectedChanged = !intersected.equals(previousIntersected);
                        }
                        boolean layoutChanged = false;
                        // The button layout depends on session commands and the intersection, so
                        // it is rebuilt when either moved. It is republished only if the result
                        // differs.
                        if (sessionCommandsChanged || intersectedChanged) {
                            ButtonLayout previousLayout = callbackHolder.buttonLayout;
                            callbackHolder.buttonLayout = CallbackHolder.resolveButtonLayout(callbackHolder.customButtons, callbackHolder.mediaButtons, newSessionCommands, callbackHolder.intersectedCommands);
                            layoutChanged = !callbackHolder.buttonLayout.equals(previousLayout);
                        }
                        if (intersectedChanged) {
                            callbackHolder.listeners.sendEvent(13, new PlayerEventTask(callbackHolder, 18));
                        }
                        SessionConnector connector = callbackHolder.kind;
                        if (sessionCommandsChanged) {
                            // The updater may only be called on the connector handler's looper
                            // thread, and checkState enforces this.
                            Assert.checkState(Looper.myLooper() == connector.handler.getLooper());
                            connector.updater.onCommandsChanged();
                        }
                        if (layoutChanged) {
                            Assert.checkState(Looper.myLooper() == connector.handler.getLooper());
                            SessionUpdater updater = connector.updater;
                            updater.rebuildLayout();
                            updater.publishLayout();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void c(io.sentry.L0 scope) {
        switch (this.kind) {
            // Copies two scope fields out into the caller's references.
            case 24:
                ((AtomicReference) this.primary).set(scope.d);
                ((AtomicReference) this.secondary).set(scope.t_2);
                return;
            case 26:
                io.sentry.android.core.internal.gestures.f listener = (io.sentry.android.core.internal.gestures.f) this.primary;
                io.sentry.ITransaction transaction = (io.sentry.ITransaction) this.secondary;
                // The check and the bind both happen under the scope's lock, so a transaction is
                // bound only when none is present. An existing one is kept and the skip is logged.
                synchronized (scope.o) {
                    if (scope.b == null) {
                        scope.d(transaction);
                    } else {
                        listener.c_2.getLogger().log(io.sentry.SentryLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.getName());
                    }
                }
                return;
            default:
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.secondary;
                String canonicalName = fragment.getClass().getCanonicalName();
                // getCanonicalName returns null for anonymous and local classes, so the simple
                // name is used instead.
                if (canonicalName == null) {
                    canonicalName = fragment.getClass().getSimpleName();
                }
                scope.c(canonicalName);
                return;
        }
    }

    @Override
    public final Object call() {
        try {
            switch (this.kind) {
                case 28:
                    // Returns the number of bytes read into the buffer, or -1 at end of stream.
                    return Integer.valueOf(((io.sentry.instrumentation.file.b) this.primary).a.read((byte[]) this.secondary));
                default:
                    // Single-byte read: the byte, or -1, goes into the AtomicInteger. The result
                    // is 1 if a byte was read and 0 at end of stream.
                    int read = ((io.sentry.instrumentation.file.b) this.primary).a.read();
                    ((AtomicInteger) this.secondary).set(read);
                    return Integer.valueOf(read != -1 ? 1 : 0);
            }
        } catch (Throwable th) {
            // Rethrows any failure unwrapped, checked exceptions included, although call()
            // declares none.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onResult(boolean allGranted, ArrayList arrayList, ArrayList arrayList2) {
        switch (this.kind) {
            case 18:
                WakeWordBottomSheetFragment.handlePermissionResult((WakeWordBottomSheetFragment) this.primary, (String) this.secondary, allGranted, arrayList, arrayList2);
                return;
            default:
                WakeWordBottomSheetFragment wakeWordBottomSheetFragment = (WakeWordBottomSheetFragment) this.primary;
                Contact contact = (Contact) this.secondary;
                // With permission granted the contact is called; otherwise the number is only
                // dialed.
                if (allGranted) {
                    wakeWordBottomSheetFragment.callContact(contact.getPhoneNumber());
                    return;
                } else {
                    wakeWordBottomSheetFragment.dialContact(contact.getPhoneNumber());
                    return;
                }
        }
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        Object obj2 = this.primary;
        Object obj3 = this.secondary;
        switch (i) {
            case 6:
                PlayerWrapper player = (PlayerWrapper) obj;
                SessionStubImpl stub = (SessionStubImpl) obj2;
                TrackParameters parameters = (TrackParameters) obj3;
                // Overrides are rebuilt only when some exist; otherwise the parameters pass
                // through unchanged.
                if (!parameters.overrides.isEmpty()) {
                    TrackParametersBuilder builder = parameters.buildUpon().clearOverrides();
                    Iterator iterator = parameters.overrides.valueView().unmodifiableIterator();
                    while (iterator.hasNext()) {
                        TrackOverride override = (TrackOverride) iterator.next();
                        TrackGroupInfo group = override.group;
                        TrackGroupInfo knownGroup = (TrackGroupInfo) stub.sessionImpl.trackGroupsById.get(group.id);
                        // An override is moved onto the session's known group with the same id
                        // only when the types match, keeping its track indices. Any other override
                        // is kept as given.
                        if (knownGroup == null || override.group.type != knownGroup.type) {
                            builder.addOverride(override);
                        } else {
                            builder.addOverride(new TrackOverride(knownGroup, override.trackIndices));
                        }
                    }
                    parameters = builder.build();
                }
                player.setTrackParameters(parameters);
                return;
            case 7:
                Session session = (Session) ((SessionStubImpl) obj2).sessionRef.get();
                // Connects only if the session is still referenced and not released.
                if (session != null && !session.isReleased()) {
                    session.connectController((Request2) obj3, false);
                    return;
                }
                return;
            case 10:
                // Forwards the stored sequence and result together with the request.
                SeqPair seqPair = (SeqPair) obj2;
                ((ControllerCallback) obj).onSessionResult(seqPair.sequence, (SessionResultHolder) seqPair.result, (SessionRequest) obj3);
                return;
            default:
                io.sentry.android.core.u anrEvent = (io.sentry.android.core.u) obj;
                io.sentry.cache.c cache = (io.sentry.android.core.cache.a_2) obj2;
                Long l = anrEvent.d;
                io.sentry.ILogger logger = ((SentryAndroidOptions) obj3).getLogger();
                io.sentry.SentryLevel level = io.sentry.SentryLevel.DEBUG;
                logger.log(level, "Writing last reported ANR marker with timestamp %d", l);
                io.sentry.SentryOptions options = cache.a;
                String cacheDirPath = options.getCacheDirPath();
                // With no cache dir path, the marker is skipped and the skip is only logged.
                if (cacheDirPath == null) {
                    options.getLogger().log(level, "Cache dir path is null, the ANR marker will not be written");
                    return;
                }
                File file = new File(cacheDirPath, "last_anr_report");
                // The timestamp is written as decimal text, or "null" if it is absent.
                // try-with-resources closes the file, and a write failure is logged rather than
                // thrown.
                try (OutputStream stream = new FileOutputStream(file)) {
                    stream.write(String.valueOf(l).getBytes(io.sentry.cache.c.g));
                    stream.flush();
                } catch (Throwable th) {
                    options.getLogger().log(io.sentry.SentryLevel.ERROR, "Error writing the ANR marker to the disk", th);
                }
                return;
        }
    }

    @Override
    public final Object f() {
        Object obj;
        io.sentry.k0 reader = (io.sentry.k0) this.secondary;
        // Tries U, then R, then h0 on the same reader, each only after the previous one threw. A
        // failure in h0 propagates to the caller.
        try {
            obj = ((io.sentry.vendor.gson.stream.a_2) reader.b_3).U();
        } catch (Exception unused) {
            try {
                obj = ((io.sentry.vendor.gson.stream.a_2) reader.b_3).R();
            } catch (Exception unused2) {
                obj = ((io.sentry.vendor.gson.stream.a_2) reader.b_3).h0();
            }
        }
        return obj;
    }

    @Override
    public final void onRemoveQueueItem2(Request2 request2) {
        int i = this.kind;
        Object obj = this.primary;
        Object obj2 = this.secondary;
        switch (i) {
            case 4:
                Bundle bundle = (Bundle) obj2;
                LegacySessionStub stub = (LegacySessionStub) obj;
                if (bundle == null) {
                    Bundle bundle2 = Bundle.EMPTY;
                }
                stub.session.dispatchController(request2);
                return;
            default:
                LegacySessionStub legacyStub = (LegacySessionStub) obj;
                String str = ((QueueItemDescription) obj2).mediaId;
                // A null or empty media id is rejected with a warning before the player is
                // touched.
                if (TextUtils.isEmpty(str)) {
                    AppUtils.logWarning("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
                    return;
                }
                PlayerWrapper player = legacyStub.session.player;
                // Command 17 is needed to read the timeline; without it the item cannot be found
                // by id and only a warning is logged.
                if (player.isCommandAvailable(17)) {
                    MediaTimeline timeline = player.getTimeline();
                    TimelineWindow timelineWindow = new TimelineWindow();
                    // Only the first window with a matching media id is removed; with no match
                    // nothing changes.
                    for (int i2 = 0; i2 < timeline.getWindowCount(); i2++) {
                        if (TextUtils.equals(timeline.getWindow(i2, timelineWindow, 0L).mediaEntry.mediaId, str)) {
                            player.removeMediaItem(i2);
                            return;
                        }
                    }
                    return;
                }
                AppUtils.logWarning("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
                return;
        }
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj2 = this.primary;
        Object obj3 = this.secondary;
        switch (i) {
            case 16:
                LocalEventStore eventStore = (LocalEventStore) ((EventUploader) obj2).eventStore;
                Iterable iterable = (Iterable) obj3;
                // The DELETE runs only for a non-empty id list, so a statement with an empty IN
                // list is never built.
                if (iterable.iterator().hasNext()) {
                    String statement = "DELETE FROM events WHERE _id in " + LocalEventStore.toInClause(iterable);
                    eventStore.getDatabase().compileStatement(statement).execute();
                }
                return null;
            default:
                EventUploader uploader = (EventUploader) obj2;
                // Each entry is a count of dropped events under a string key, all recorded with
                // reason INVALID_PAYLOD. The Integer count is widened to long.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj3).entrySet()) {
                    long intValue = ((Integer) entry.getValue()).intValue();
                    DropReason dropReason = DropReason.INVALID_PAYLOD;
                    String str = (String) entry.getKey();
                    ((LocalEventStore) uploader.healthStore).recordDroppedEvent(intValue, dropReason, str);
                }
                return null;
        }
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.secondary;
        Object obj3 = this.primary;
        switch (i) {
            // Kind 0 passes the entry captured at construction; other kinds read the holder's
            // current entry when the event is delivered.
            case 0:
                ((PlayerEventListener) obj).onMediaEntryTransition((Integer) obj2, (MediaEntry) obj3);
                return;
            default:
                MediaEntry mediaEntry = ((PlayerSnapshot) ((PlayerInfoHolder) obj3).playerInfo).currentMediaEntry();
                ((PlayerEventListener) obj).onMediaEntryTransition((Integer) obj2, mediaEntry);
                return;
        }
    }

    /**
     * Sends each event to primary, then to secondary. If primary throws, secondary does not get
     * the event.
     */
    @Override
    public final void accept(SinkEvent sinkEvent) {
        ((EventSink) this.primary).accept(sinkEvent);
        ((EventSink) this.secondary).accept(sinkEvent);
    }

    @Override
    public final void run() {
        RateLimitCache rateLimitCache = (RateLimitCache) this.primary;
        // Replaces the cached limits with the rate limit held in secondary.
        rateLimitCache.cachedLimits = MaybeValues.of((RateLimitProto$RateLimit) this.secondary);
    }

    /**
     * Always kind 4; primary is the stub and secondary is the bundle.
     */
    public ActionDispatcher3(LegacySessionStub legacySessionStub, CustomCommand customCommand, Bundle bundle) {
        this.kind = 4;
        this.primary = legacySessionStub;
        this.secondary = bundle;
    }

    @Override
    public final Object create(Session session, Request2 request2, int i) {
        switch (this.kind) {
            case 8:
                // A released session gets an immediate result with code -100, and the wrapped
                // factory is not called. Otherwise its future is chained through a
                // ResultTransformer: kind 6 with a command here, kind 7 with a query below.
                return session.isReleased() ? SuspendHelper.immediateResult(new CommandResult(-100)) : BuildVersion.chainAsync((FutureResult) ((ResultFactory) this.primary).create(session, request2, i), new ResultTransformer(session, request2, (ControllerCommand) this.secondary, 6));
            default:
                return session.isReleased() ? SuspendHelper.immediateResult(new CommandResult(-100)) : BuildVersion.chainAsync((FutureResult) ((ResultFactory) this.primary).create(session, request2, i), new ResultTransformer(session, request2, (ControllerQuery) this.secondary, 7));
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
