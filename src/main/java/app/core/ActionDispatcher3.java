/*
 * Packs one small task into each instance: a kind number picks the branch, and two held objects
 * (plus a custom command for kind 4) supply its inputs. This lets one class serve as callback,
 * mapper, supplier, consumer or runnable for media3 sessions and controllers, Firebase in-app
 * messaging rate limits, the transport runtime's event store, Sentry scopes and a wake-word
 * sheet's permission results. Most interface methods switch on kind and cast primary and secondary
 * to the types their branch expects, so a kind sent to the wrong method runs that method's default
 * branch. Every field is final and set once by a constructor.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.SessionInternals;
import androidx.media3.session.SessionResult;
import androidx.media3.session.legacy.MediaDescriptionCompat;

import com.adivery.sdk.h1$c;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.adivery.sdk.h1$d;
import com.adivery.sdk.h1$f;
import com.google.firebase.inappmessaging.internal.RateLimitProto$Counter;
import com.google.firebase.inappmessaging.internal.RateLimitProto$RateLimit;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.ixnevia.zigap.model.chat.Contact;
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment;

import io.sentry.android.core.SentryAndroidOptions;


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

public final class ActionDispatcher3 implements ListenerSet.Event, Callback, ResultFactory, java.util.function.Consumer, Mapper, Runnable, Decoder, ValueSupplier, ListResultCallback, com.adivery.sdk.t2, io.sentry.ScopeCallback, java.util.concurrent.Callable {
    /**
     * Chooses the branch in each switching method. The first constructor accepts any value, and
     * the second always sets 4. Values with no case go to the method's default branch, and nothing
     * rejects an unknown kind.
     */
    public final int kind;
    /**
     * Its type depends on kind and on the method called; each branch casts it as it needs.
     */
    public final Object primary;
    public final Object secondary;
    // Kind 4's custom command (the legacy stub's onCustomAction hands it on with the bundle).
    public final Object command;

    /**
     * Argument order differs from field order: obj becomes primary, i the kind, obj2 secondary.
     * Command stays null here; only the session constructor sets it.
     */
    public ActionDispatcher3(Object obj, int i, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.command = null;
    }

    @Override
    public final Object readFrom(ContentEvent contentEvent) {
        // Drops the request keyed by secondary from the pending set, then returns the event
        // unchanged so the next step of the read receives it.
        PendingRequests pendingRequests = (PendingRequests) this.primary;
        String key = (String) this.secondary;
        // The lock is the PendingRequests object itself, so the removal cannot interleave with
        // other code that synchronizes on it.
        synchronized (pendingRequests) {
            ((RequestMap) pendingRequests.requests).remove(key);
            return contentEvent;
        }
    }

    @Override
    public final void a(Object obj) {
        // Kind 20, kind 21 and every other kind each pass primary, the Context in secondary and
        // the received argument to a different static method, casting primary differently per
        // branch.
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
                // Builds a new counter one higher and stores it in a copy of the rate limit under
                // the spec's id; the rate limit in primary is only read by the builder.
                RateLimitProto$Counter rateLimitProto$Counter = (RateLimitProto$Counter) obj;
                // Example: a counter at 4 gives 5, and putLimits replaces any counter already held
                // under that id.
                long value = rateLimitProto$Counter.getValue() + 1;
                RateLimitProto$Counter rateLimitProto$Counter2 = RateLimitProto$Counter.newBuilder(rateLimitProto$Counter).clearValue().setValue(value).build();
                String str = ((LimitSpec) this.secondary).id;
                return RateLimitProto$RateLimit.newBuilder((RateLimitProto$RateLimit) this.primary).putLimits(str, rateLimitProto$Counter2).build();
            default:
                // The event store's batch for a context: its own priority first, then the other
                // priorities up to the store's batch size, each event with its metadata (the
                // transport runtime's loadBatch, whose loading and config are private to it).
                return ((SQLiteEventStore) this.primary).loadBatch((TransportContext) this.secondary);
        }
    }

    /**
     * The session's updates that a media controller applies (media3's controller stub tasks): kind
     * 2 a new player info with its bundling exclusions, kind 3 the available session commands
     * (primary) and player commands (secondary). The controller keeps them package-private, so
     * they go through SessionInternals.
     */
    public final void applyChanges(Object controller) {
        int i = this.kind;
        Object obj = this.secondary;
        Object obj2 = this.primary;
        // Only kind 2 is the player-info update; any other kind is treated as the commands update
        // and casts its fields accordingly.
        switch (i) {
            case 2:
                SessionInternals.onPlayerInfoChanged(controller, obj2, obj);
                return;
            default:
                SessionInternals.onAvailableCommandsChangedFromSession(controller, (SessionCommands) obj2, (Player.Commands) obj);
                return;
        }
    }

    @Override
    public final void run(io.sentry.IScope scope) {
        switch (this.kind) {
            // Copies two scope fields out into the caller's references: the user and the replay id.
            case 24:
                ((AtomicReference) this.primary).set(scope.getUser());
                ((AtomicReference) this.secondary).set(scope.getReplayId());
                return;
            case 26:
                io.sentry.SentryOptions options = (io.sentry.SentryOptions) this.primary;
                io.sentry.ITransaction transaction = (io.sentry.ITransaction) this.secondary;
                // The bound transaction is read inside withTransaction, so an already bound one is
                // kept and only logged, never replaced.
                scope.withTransaction(current -> {
                    if (current == null) {
                        scope.setTransaction(transaction);
                    } else {
                        options.getLogger().log(io.sentry.SentryLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.getName());
                    }
                });
                return;
            default:
                // The screen name is the fragment class's canonical name. Local and anonymous
                // classes have none, so their simple name is used instead.
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.secondary;
                String canonicalName = fragment.getClass().getCanonicalName();
                if (canonicalName == null) {
                    canonicalName = fragment.getClass().getSimpleName();
                }
                scope.setScreen(canonicalName);
                return;
        }
    }

    @Override
    public final Object call() {
        try {
            switch (this.kind) {
                case 28:
                    // Reads into the buffer in secondary and returns the count read, or -1 at end
                    // of stream.
                    return Integer.valueOf(((java.io.InputStream) this.primary).read((byte[]) this.secondary));
                default:
                    // Reads a single byte, publishes it through secondary and returns 1 when a
                    // byte came, 0 at end. Example: byte 0x41 stores 65 and returns 1; end of
                    // stream stores -1 and returns 0.
                    int read = ((java.io.InputStream) this.primary).read();
                    ((AtomicInteger) this.secondary).set(read);
                    return Integer.valueOf(read != -1 ? 1 : 0);
            }
        } catch (Throwable th) {
            // Any Throwable, including a checked IOException from the stream, leaves unchanged
            // even though call() declares no exception.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onResult(boolean allGranted, ArrayList arrayList, ArrayList arrayList2) {
        switch (this.kind) {
            case 18:
                // Kind 18 passes the permission outcome, both lists and the string in secondary on
                // to the fragment unchanged.
                WakeWordBottomSheetFragment.handlePermissionResult((WakeWordBottomSheetFragment) this.primary, (String) this.secondary, allGranted, arrayList, arrayList2);
                return;
            default:
                WakeWordBottomSheetFragment wakeWordBottomSheetFragment = (WakeWordBottomSheetFragment) this.primary;
                Contact contact = (Contact) this.secondary;
                // With every permission granted the contact is called directly; otherwise the
                // number goes to dialContact.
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
                Player player = (Player) obj;
                TrackSelectionParameters parameters = (TrackSelectionParameters) obj3;
                // With no overrides the parameters are applied exactly as given.
                if (!parameters.overrides.isEmpty()) {
                    TrackSelectionParameters.Builder builder = parameters.buildUpon().clearOverrides();
                    Iterator iterator = parameters.overrides.values().iterator();
                    while (iterator.hasNext()) {
                        TrackSelectionOverride override = (TrackSelectionOverride) iterator.next();
                        TrackGroup group = override.mediaTrackGroup;
                        // The session's groups are the player's current ones (media3 keeps its map
                        // of them by id private to the session stub).
                        TrackGroup knownGroup = null;
                        // The loop does not stop at a match, so when several current groups share
                        // an id, the last one wins.
                        for (Tracks.Group known : player.getCurrentTracks().getGroups()) {
                            if (known.getMediaTrackGroup().id.equals(group.id)) {
                                knownGroup = known.getMediaTrackGroup();
                            }
                        }
                        // An override is moved onto the session's known group with the same id
                        // only when the types and track counts match, keeping its track indices.
                        // Any other override is kept as given.
                        if (knownGroup == null || override.mediaTrackGroup.type != knownGroup.type || override.mediaTrackGroup.length != knownGroup.length) {
                            builder.addOverride(override);
                        } else {
                            builder.addOverride(new TrackSelectionOverride(knownGroup, override.trackIndices));
                        }
                    }
                    parameters = builder.build();
                }
                player.setTrackSelectionParameters(parameters);
                return;
            case 7:
                // A controller's play request, handled only if the session is not released.
                SessionInternals.handlePlayRequest((MediaSession) obj2, (MediaSession.ControllerInfo) obj3);
                return;
            case 10:
                SeqPair seqPair = (SeqPair) obj2;
                ((ControllerCallback) obj).onSessionResult(seqPair.sequence, seqPair.result, obj3);
                return;
            default:
                // Writes the ANR timestamp as text to a marker file in the cache dir; primary is
                // not read in this branch.
                io.sentry.android.core.AnrV2Integration.AnrV2Hint anrEvent = (io.sentry.android.core.AnrV2Integration.AnrV2Hint) obj;
                Long l = anrEvent.timestamp();
                io.sentry.ILogger logger = ((SentryAndroidOptions) obj3).getLogger();
                io.sentry.SentryLevel level = io.sentry.SentryLevel.DEBUG;
                logger.log(level, "Writing last reported ANR marker with timestamp %d", l);
                // The envelope cache's options (primary's) are these same options.
                io.sentry.SentryOptions options = (SentryAndroidOptions) obj3;
                String cacheDirPath = options.getCacheDirPath();
                if (cacheDirPath == null) {
                    options.getLogger().log(level, "Cache dir path is null, the ANR marker will not be written");
                    return;
                }
                // FileOutputStream opens without append, so each write replaces the previous
                // marker instead of adding to it.
                File file = new File(cacheDirPath, "last_anr_report");
                // The stream closes through try-with-resources; any write failure is logged at
                // ERROR and not rethrown.
                try (OutputStream stream = new FileOutputStream(file)) {
                    stream.write(String.valueOf(l).getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    stream.flush();
                } catch (Throwable th) {
                    options.getLogger().log(io.sentry.SentryLevel.ERROR, "Error writing the ANR marker to the disk", th);
                }
                return;
        }
    }

    /**
     * A JSON number as Sentry's object deserializer reads it (its value reader is private to it).
     */
    public final Object f() throws java.io.IOException {
        Object obj;
        // Only secondary is read; primary plays no part in parsing.
        io.sentry.JsonObjectReader reader = (io.sentry.JsonObjectReader) this.secondary;
        // Tries an int, then a double, then a long on the same reader, each only after the
        // previous one threw. A failure of the last propagates to the caller.
        try {
            obj = Integer.valueOf(reader.nextInt());
        } catch (Exception unused) {
            try {
                obj = Double.valueOf(reader.nextDouble());
            } catch (Exception unused2) {
                obj = Long.valueOf(reader.nextLong());
            }
        }
        return obj;
    }

    /**
     * The legacy media session's controller tasks: kind 4 a custom action (the command with its
     * bundle), the others a queue item removed by its media id.
     */
    public final void onRemoveQueueItem2(MediaSession.ControllerInfo request2) {
        int i = this.kind;
        Object obj = this.primary;
        Object obj2 = this.secondary;
        switch (i) {
            case 4:
                Bundle bundle = (Bundle) obj2;
                MediaSession session = (MediaSession) obj;
                // A null bundle becomes Bundle.EMPTY, so the session's custom-command handling
                // always receives a non-null bundle.
                if (bundle == null) {
                    bundle = Bundle.EMPTY;
                }
                SessionInternals.onCustomCommand(session, request2, (SessionCommand) this.command, bundle);
                return;
            default:
                MediaSession legacySession = (MediaSession) obj;
                String str = ((MediaDescriptionCompat) obj2).getMediaId();
                // A null or empty media id is logged and ignored; nothing is removed.
                if (TextUtils.isEmpty(str)) {
                    AppUtils.logWarning("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
                    return;
                }
                Player player = legacySession.getPlayer();
                // Command 17 is the one the warning below names COMMAND_GET_TIMELINE; without it
                // the timeline cannot be searched.
                if (player.isCommandAvailable(17)) {
                    Timeline timeline = player.getCurrentTimeline();
                    Timeline.Window timelineWindow = new Timeline.Window();
                    // Only the first window whose media id matches is removed. Example: ids a, b,
                    // b and a target of b remove index 1 only.
                    for (int i2 = 0; i2 < timeline.getWindowCount(); i2++) {
                        if (TextUtils.equals(timeline.getWindow(i2, timelineWindow, 0L).mediaItem.mediaId, str)) {
                            player.removeMediaItem(i2);
                            return;
                        }
                    }
                    // With no matching window nothing is removed, and nothing is logged.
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
                // The uploader's sent events are deleted from its event store (the store's own
                // recordSuccess, which skips an empty list).
                EventStore eventStore = (EventStore) obj2;
                Iterable iterable = (Iterable) obj3;
                eventStore.recordSuccess(iterable);
                return null;
            default:
                // Records a dropped-event count for each map entry, keyed by the entry's string,
                // always with reason INVALID_PAYLOD.
                ClientHealthMetricsStore healthStore = (ClientHealthMetricsStore) obj2;
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj3).entrySet()) {
                    // The Integer count is widened to the long the store takes. Example: an entry
                    // "x" → 3 records 3 drops for "x".
                    long intValue = ((Integer) entry.getValue()).intValue();
                    LogEventDropped.Reason dropReason = LogEventDropped.Reason.INVALID_PAYLOD;
                    String str = (String) entry.getKey();
                    healthStore.recordLogEventDropped(intValue, dropReason, str);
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
            case 0:
                ((Player.Listener) obj).onMediaItemTransition((MediaItem) obj3, (Integer) obj2);
                return;
            default:
                // Other kinds read the current media item out of primary through SessionInternals
                // at the moment the listener is notified.
                MediaItem mediaEntry = SessionInternals.currentMediaItem(obj3);
                ((Player.Listener) obj).onMediaItemTransition(mediaEntry, (Integer) obj2);
                return;
        }
    }

    @Override
    public final void accept(Object sinkEvent) {
        ((java.util.function.Consumer) this.primary).accept(sinkEvent);
        ((java.util.function.Consumer) this.secondary).accept(sinkEvent);
    }

    @Override
    public final void run() {
        RateLimitCache rateLimitCache = (RateLimitCache) this.primary;
        // Swaps the cache's held limits for secondary wrapped in MaybeValues, replacing whatever
        // was cached before.
        rateLimitCache.cachedLimits = MaybeValues.of((RateLimitProto$RateLimit) this.secondary);
    }

    /**
     * Always kind 4; primary is the session, secondary the bundle and command the custom command.
     */
    public ActionDispatcher3(MediaSession legacySessionStub, SessionCommand customCommand, Bundle bundle) {
        this.kind = 4;
        this.primary = legacySessionStub;
        this.secondary = bundle;
        this.command = customCommand;
    }

    @Override
    public final Object create(MediaSession session, MediaSession.ControllerInfo request2, int i) {
        switch (this.kind) {
            case 8:
                // A released session short-circuits to an already completed SessionResult with
                // code -100 without calling primary. Otherwise primary's future is chained through
                // a ResultTransformer in mode 6 with the ControllerCommand.
                return SessionInternals.isReleased(session) ? Futures.immediateFuture(new SessionResult(-100)) : BuildVersion.chainAsync((ListenableFuture) ((ResultFactory) this.primary).create(session, request2, i), new ResultTransformer(session, request2, (ControllerCommand) this.secondary, 6));
            default:
                // Same as kind 8, but the ResultTransformer gets the ControllerQuery and mode 7.
                return SessionInternals.isReleased(session) ? Futures.immediateFuture(new SessionResult(-100)) : BuildVersion.chainAsync((ListenableFuture) ((ResultFactory) this.primary).create(session, request2, i), new ResultTransformer(session, request2, (ControllerQuery) this.secondary, 7));
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable itself is thrown; the
        // RuntimeException return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
