/*
 * Bundles many one-argument callbacks into one function object: the constructor stores a case
 * index and two captured objects, and invoke switches on that index to cast them and the argument
 * to the types each case needs. Cases detach frame, listener and handler callbacks when a job
 * ends, register component callbacks for an effect, close a text input session, place and draw
 * layout nodes, build size-transition specs, update chat feedback badges, style a bank card,
 * settle drag velocity, describe edit commands, finish a future, and resolve fonts. The longer
 * cases live in private helpers. Font resolution picks fonts by style and weight, loads them
 * through a shared cache, and falls back to platform typefaces.
 */
package unnamed;

import app.core.AbstractPlaybackSession;
import app.core.AppGlobalState;
import app.core.ArrayHelpers;
import app.core.ArraysFloatHelper;
import app.core.AsyncFontListLoader;
import app.core.AsyncTypefaceResult;
import app.core.AudioSeekController;
import app.core.AxisVelocityTracker;
import app.core.BackpressureHelper;
import app.core.CacheEntry;
import app.core.CacheKey;
import app.core.CacheLock;
import app.core.CallbacksDisposer;
import app.core.CancelListener;
import app.core.ChannelHolder;
import app.core.ChatAdapter2;
import app.core.ChatCardViewHolder;
import app.core.ChatMessageViewHolder;
import app.core.CollectorState;
import app.core.ColorTools;
import app.core.CommitTextEdit;
import app.core.ComposeViewScope;
import app.core.CompositionKey;
import app.core.ConfigurationCallbacks;
import app.core.CoroutineLauncher;
import app.core.CoroutineScope2;
import app.core.DefaultFontFamily;
import app.core.DeferredValue;
import app.core.DelegatingDrawScope;
import app.core.DeleteAllEdit;
import app.core.DeleteSurroundingCodePointsEdit;
import app.core.DeleteSurroundingEdit;
import app.core.DeltaConsumer;
import app.core.DispatchLambda;
import app.core.DisposableScope;
import app.core.DisposeAction;
import app.core.DragConfig;
import app.core.DragDefaults;
import app.core.DragDelta;
import app.core.DragVelocityTracker;
import app.core.DrawBrush;
import app.core.DrawHelpers;
import app.core.ErrorMessages;
import app.core.FallbackResolver;
import app.core.FinishComposingEdit;
import app.core.FlagPair;
import app.core.FontEntry;
import app.core.FontFamilyBase;
import app.core.FontListFamily;
import app.core.FontListResolver;
import app.core.FontResolver;
import app.core.FrameCallbackRegistry;
import app.core.FrameDispatcher;
import app.core.FrameStats;
import app.core.FutureBridge;
import app.core.GenderHolder;
import app.core.GroupListener;
import app.core.HandlerPoster;
import app.core.ImageDecoderFactory;
import app.core.ImageDisposable;
import app.core.ImageRequestBuilder;
import app.core.ImmutableTypefaceResult;
import app.core.InputConnectionWrapper;
import app.core.InputSession;
import app.core.IntOffsetMath;
import app.core.IntPairs;
import app.core.KeyEventTypes;
import app.core.KeyEventWrapper;
import kotlin.jvm.internal.Lambda;
import app.core.LayerConfig;
import app.core.LayerZIndex;
import app.core.ListUtils;
import app.core.ListenerGroup;
import app.core.ListenerRegistry;
import app.core.LoadStrategy;
import app.core.LoadTask;
import app.core.LoaderComponents;
import app.core.LocalCompositions;
import app.core.MapDialogBinding;
import app.core.Matcher2;
import app.core.MemoryCallbacks;
import app.core.MusicPlayerUtils;
import app.core.MutableVectorList;
import app.core.NamedFontFamily;
import app.core.NumberParser;
import app.core.OffsetMath;
import app.core.PackedSize;
import app.core.PackedVelocity;
import app.core.Pair3;
import app.core.PathOutline;
import app.core.PersistentFontCache;
import app.core.PlaceableItem;
import app.core.PlacementContext;
import app.core.PlatformFontLoader;
import app.core.PlatformResolver;
import app.core.PlatformTextInput;
import app.core.PopupWindowLayout;
import app.core.PositionProvider;
import app.core.RecyclerAdapterBase;
import app.core.ReflectionSupport;
import app.core.RegexMatchResult;
import app.core.ResultCache;
import app.core.ResultFactory;
import app.core.ResultFailure;
import app.core.RuntimeChecks;
import app.core.Orientation;
import app.core.SelectionMode;
import app.core.SelectionStateHolder;
import app.core.SetComposingRegionEdit;
import app.core.SetComposingTextEdit;
import app.core.SetSelectionEdit;
import app.core.ShareDialogRunnable;
import app.core.SizeAnimationState;
import app.core.SizeTransformHolder;
import app.core.SpecFactory;
import app.core.StartMode;
import app.core.StringBuilders;
import app.core.StyleChecks;
import app.core.SuspendFunction2;
import app.core.SynthesisHelper;
import app.core.TargetHolder;
import app.core.TextEditCommand;
import app.core.TextRef;
import app.core.TransitionSegment;
import app.core.TypefaceCache;
import app.core.TypefaceFactory;
import app.core.TypefaceRequest;
import app.core.UiEvent2;
import app.core.UiLayoutNode;
import app.core.UnaryFunction;
import app.core.UnitResult;
import app.core.ValueHolder2;
import app.core.VelocityDispatcher;
import app.core.VelocityEvent;
import app.core.VelocitySample;
import app.core.WeakFuture;
import app.core.WeightValue;
import app.core.WorkItem;
import app.core.WorkResult;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;

import androidx.compose.ui.graphics.Path;

import com.microsoft.clarity.workers.BaseWorker;
import com.ixnevia.zigap.model.card.BankInfoResponse;
import com.ixnevia.zigap.model.charge.ChargeCart;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.Feedback;
import com.ixnevia.zigap.model.chat.PayMessage;
import com.ixnevia.zigap.model.feedback.response.FeedbackDetail;
import com.ixnevia.zigap.model.feedback.response.Suggestion;
import com.ixnevia.zigap.model.podcast.EpisodeDetail;
import com.ixnevia.zigap.model.podcast.SectionList;
import com.ixnevia.zigap.ui.c2c.CardToCardFragment;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * A single class serves every case, so the pairing of caseIndex with the runtime types of source
 * and payload is fixed when the object is built. A case index given the wrong objects fails with
 * ClassCastException the first time invoke runs.
 */
public final class MultiActionLambda extends Lambda implements UnaryFunction {
    /**
     * Picks the branch of invoke. Values 0 to 28 have their own case, and any other value goes to
     * the default regex-range case.
     */
    public final int caseIndex;
    /**
     * The first captured object. Depending on the case it is a registry, context, session, node,
     * view holder, fragment and so on. It is never reassigned.
     */
    public final Object source;
    /**
     * The second captured object, usually the thing to remove, attach or forward: a callback,
     * listener, provider, request or chat. Case 17 allows it to be null.
     */
    public final Object payload;

    /**
     * The argument order is source, index, payload, which differs from the field order. Callers
     * that build the object must pass the two captured objects in the positions their case
     * expects.
     */
    public MultiActionLambda(Object source, int i, Object payload) {
        // Arity 1 marks this as a one-argument function, matching the single input that invoke
        // takes.
        super(1);
        this.caseIndex = i;
        this.source = source;
        this.payload = payload;
    }

    /**
     * Used by case 6 as a completion handler. The Throwable argument is cast but not consulted, so
     * the frame callback is removed whether the job finished normally or failed.
     */
    private final Object unregisterCallback(Object input) {
        Throwable cause = (Throwable) input;
        FrameCallbackRegistry registry = (FrameCallbackRegistry) this.source;
        Choreographer.FrameCallback frameCallback = (Choreographer.FrameCallback) this.payload;
        // Removal happens under the registry's own lock, so it cannot interleave with other code
        // that touches callbacks while holding that lock.
        synchronized (registry.lock) {
            registry.callbacks.remove(frameCallback);
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Used by case 16. It removes one listener and, if that empties the group, resets the group
     * counter.
     */
    private final Object releaseListenerAndReset(Object input) {
        Throwable cause = (Throwable) input;
        ListenerGroup group = (ListenerGroup) this.source;
        Object lock = group.lock;
        GroupListener listener = (GroupListener) this.payload;
        // The removal and the emptiness check share one lock, so a listener added by another
        // thread cannot slip in between them. Example: with two listeners, removing one leaves the
        // counter unchanged; removing the second sets it to 0.
        synchronized (lock) {
            group.listeners.remove(listener);
            if (group.listeners.isEmpty()) {
                group.counter.set(0);
            }
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Used by case 27. The input is the callback handed to any asynchronous loader. A
     * FontListFamily is resolved against its own font entries; any other family gets a null result
     * here and is sent to the platform resolver at the end.
     */
    private final Object resolveFontRequest(Object input) {
        UnaryFunction onAsyncCompletion = (UnaryFunction) input;
        FontResolver resolver = (FontResolver) this.source;
        FontListResolver listResolver = resolver.fontListResolver;
        TypefaceRequest request = (TypefaceRequest) this.payload;
        PlatformFontLoader loader = resolver.platformLoader;
        FallbackResolver fallback = resolver.fallback;
        // getClass on a null reference throws NullPointerException, so this line fails fast if the
        // list resolver is missing before any work starts. The later loader.getClass calls work
        // the same way.
        listResolver.getClass();
        FontFamilyBase family = request.fontFamily;
        Object result;
        // Matching runs in stages: exact weight and style first, then style only, and then a
        // nearest-weight search. The search rule depends on whether the requested weight is below
        // the lower threshold, above the upper threshold, or between them.
        if (family instanceof FontListFamily) {
            List fonts = ((FontListFamily) family).fonts;
            WeightValue weight = request.fontWeight;
            int style = request.fontStyle;
            int size = fonts.size();
            // Capacities are sized to the whole font list because no filter can keep more entries
            // than that.
            ArrayList matched = new ArrayList<>(size);
            int fontCount = fonts.size();
            // Prefer fonts matching both weight and style
            for (int i = 0; i < fontCount; i++) {
                Object candidate = fonts.get(i);
                FontEntry entry = (FontEntry) candidate;
                if (RuntimeChecks.areEqual(entry.weight, weight) && StyleChecks.equalsStyle(entry.style, style)) {
                    matched.add(candidate);
                }
            }
            // Only reached when no entry matches both weight and style exactly. A non-empty exact
            // match skips all the nearest-weight logic below.
            if (matched.isEmpty()) {
                int styleSize = fonts.size();
                ArrayList styleMatched = new ArrayList<>(styleSize);
                int styleCount = fonts.size();
                for (int i = 0; i < styleCount; i++) {
                    Object candidate = fonts.get(i);
                    if (StyleChecks.equalsStyle(((FontEntry) candidate).style, style)) {
                        styleMatched.add(candidate);
                    }
                }
                // If no entry has the requested style, the nearest-weight search runs over every
                // font, so a style mismatch alone never leaves the list empty.
                List candidates = (List) (!styleMatched.isEmpty() ? styleMatched : fonts);
                // The order comparison against the lower threshold chooses the branch, while the
                // raw weight number in target drives the nearest-value comparisons.
                int lowerOrder = weight.compareTo(WeightValue.LOWER_THRESHOLD);
                int target = weight.weight;
                // Example below the lower threshold: target 300 with candidates 100, 200 and 500.
                // The loop takes 100 and then 200 as lighter, and 500 as heavier. Because a
                // lighter weight exists, every candidate weighing 200 is kept.
                if (lowerOrder < 0) {
                    // Light request: closest lighter weight first, else the closest heavier one
                    int candidateCount = candidates.size();
                    // lighter tracks the largest weight below target and heavier the smallest
                    // weight at or above it. The same pattern repeats in each branch below.
                    WeightValue lighter = null;
                    WeightValue heavier = null;
                    for (int i = 0; i < candidateCount; i++) {
                        WeightValue candidateWeight = ((FontEntry) candidates.get(i)).weight;
                        int order = RuntimeChecks.compare(candidateWeight.weight, target);
                        int value = candidateWeight.weight;
                        if (order < 0) {
                            if (lighter == null || RuntimeChecks.compare(value, lighter.weight) > 0) {
                                lighter = candidateWeight;
                            }
                        } else {
                            // A candidate that reaches this point is at or above target, so
                            // passing this test means it equals target. Both slots take the exact
                            // weight and the scan stops early.
                            if (RuntimeChecks.compare(value, target) <= 0) {
                                lighter = candidateWeight;
                                heavier = lighter;
                                break;
                            }
                            if (heavier == null || RuntimeChecks.compare(value, heavier.weight) < 0) {
                                heavier = candidateWeight;
                            }
                        }
                    }
                    // With only heavier candidates, for example 500 and 600 against target 300,
                    // lighter stays null and the closest heavier weight, 500, is used.
                    if (lighter == null) {
                        lighter = heavier;
                    }
                    // Filtering by the chosen WeightValue keeps every entry with that weight, so
                    // several fonts of one weight can all be tried in list order.
                    int filteredSize = candidates.size();
                    matched = new ArrayList<>(filteredSize);
                    int filteredCount = candidates.size();
                    for (int i = 0; i < filteredCount; i++) {
                        Object candidate = candidates.get(i);
                        if (RuntimeChecks.areEqual(((FontEntry) candidate).weight, lighter)) {
                            matched.add(candidate);
                        }
                    }
                } else {
                    // The same upper-threshold value is reused as the cap in the middle branch and
                    // as the floor of its second search.
                    WeightValue upper = WeightValue.UPPER_THRESHOLD;
                    // Above the upper threshold the preference flips: the closest heavier weight
                    // wins, and the closest lighter weight is used only when nothing is heavier.
                    if (weight.compareTo(upper) > 0) {
                        // Heavy request: closest heavier weight first, else the closest lighter one
                        int candidateCount = candidates.size();
                        WeightValue lighter = null;
                        WeightValue heavier = null;
                        for (int i = 0; i < candidateCount; i++) {
                            WeightValue candidateWeight = ((FontEntry) candidates.get(i)).weight;
                            int order = RuntimeChecks.compare(candidateWeight.weight, target);
                            int value = candidateWeight.weight;
                            if (order < 0) {
                                if (lighter == null || RuntimeChecks.compare(value, lighter.weight) > 0) {
                                    lighter = candidateWeight;
                                }
                            } else {
                                if (RuntimeChecks.compare(value, target) <= 0) {
                                    lighter = candidateWeight;
                                    heavier = lighter;
                                    break;
                                }
                                if (heavier == null || RuntimeChecks.compare(value, heavier.weight) < 0) {
                                    heavier = candidateWeight;
                                }
                            }
                        }
                        // The heavier choice overwrites lighter so that the single filter below
                        // can reuse the lighter variable. An exact match had already set both
                        // slots to the same value.
                        if (heavier != null) {
                            lighter = heavier;
                        }
                        int filteredSize = candidates.size();
                        matched = new ArrayList<>(filteredSize);
                        int filteredCount = candidates.size();
                        for (int i = 0; i < filteredCount; i++) {
                            Object candidate = candidates.get(i);
                            if (RuntimeChecks.areEqual(((FontEntry) candidate).weight, lighter)) {
                                matched.add(candidate);
                            }
                        }
                    } else {
                        // Middle request: search up to the upper threshold first
                        int candidateCount = candidates.size();
                        // Middle branch: only candidates at or below the upper threshold are
                        // considered at first, and among them a heavier-or-equal weight is
                        // preferred over a lighter one.
                        WeightValue lighter = null;
                        WeightValue heavier = null;
                        for (int i = 0; i < candidateCount; i++) {
                            WeightValue candidateWeight = ((FontEntry) candidates.get(i)).weight;
                            // Candidates above the upper threshold are skipped in this pass. If
                            // every candidate is above it, both slots stay null and the filter
                            // below matches nothing.
                            if (RuntimeChecks.compare(candidateWeight.weight, upper.weight) <= 0) {
                                int order = RuntimeChecks.compare(candidateWeight.weight, target);
                                int value = candidateWeight.weight;
                                if (order < 0) {
                                    if (lighter == null || RuntimeChecks.compare(value, lighter.weight) > 0) {
                                        lighter = candidateWeight;
                                    }
                                } else {
                                    if (RuntimeChecks.compare(value, target) <= 0) {
                                        lighter = candidateWeight;
                                        heavier = lighter;
                                        break;
                                    }
                                    if (heavier == null || RuntimeChecks.compare(value, heavier.weight) < 0) {
                                        heavier = candidateWeight;
                                    }
                                }
                            }
                        }
                        // If no candidate at or under the cap is at or above target, the closest
                        // lighter one under the cap is used instead.
                        if (heavier != null) {
                            lighter = heavier;
                        }
                        int filteredSize = candidates.size();
                        matched = new ArrayList<>(filteredSize);
                        int filteredCount = candidates.size();
                        for (int i = 0; i < filteredCount; i++) {
                            Object candidate = candidates.get(i);
                            if (RuntimeChecks.areEqual(((FontEntry) candidate).weight, lighter)) {
                                matched.add(candidate);
                            }
                        }
                        // Reached when the capped pass found no weight at all. Comparing against a
                        // null weight matches no entry, so an empty list here means there are no
                        // candidates at or below the upper threshold.
                        if (matched.isEmpty()) {
                            // Nothing at or below the threshold: look above it
                            WeightValue lowerBound = WeightValue.UPPER_THRESHOLD;
                            int remainingCount = candidates.size();
                            WeightValue nearLighter = null;
                            WeightValue nearHeavier = null;
                            for (int i = 0; i < remainingCount; i++) {
                                WeightValue candidateWeight = ((FontEntry) candidates.get(i)).weight;
                                // Every admitted candidate is above target in this pass, so
                                // nearHeavier ends up as the smallest such weight. That is the
                                // weight just above the threshold.
                                if (lowerBound == null || RuntimeChecks.compare(candidateWeight.weight, lowerBound.weight) >= 0) {
                                    int order = RuntimeChecks.compare(candidateWeight.weight, target);
                                    int value = candidateWeight.weight;
                                    if (order < 0) {
                                        if (nearLighter == null || RuntimeChecks.compare(value, nearLighter.weight) > 0) {
                                            nearLighter = candidateWeight;
                                        }
                                    } else {
                                        if (RuntimeChecks.compare(value, target) <= 0) {
                                            nearLighter = candidateWeight;
                                            nearHeavier = nearLighter;
                                            break;
                                        }
                                        if (nearHeavier == null || RuntimeChecks.compare(value, nearHeavier.weight) < 0) {
                                            nearHeavier = candidateWeight;
                                        }
                                    }
                                }
                            }
                            if (nearHeavier != null) {
                                nearLighter = nearHeavier;
                            }
                            int nearSize = candidates.size();
                            matched = new ArrayList<>(nearSize);
                            int nearCount = candidates.size();
                            for (int i = 0; i < nearCount; i++) {
                                Object candidate = candidates.get(i);
                                if (RuntimeChecks.areEqual(((FontEntry) candidate).weight, nearLighter)) {
                                    matched.add(candidate);
                                }
                            }
                        }
                    }
                }
            }
            // The cache is read before the loop and shared with the async loader created below.
            // Results stored here are seen by later requests for the same entry.
            TypefaceCache cache = listResolver.cache;
            int total = matched.size();
            int index = 0;
            List deferred = null;
            // Try each candidate in order; async fonts that are not cached yet are deferred
            while (true) {
                Pair3 outcome;
                // Candidates are tried in list order, and the first one that yields a typeface
                // ends the loop. When the index passes the end, the fallback resolver supplies the
                // typeface instead.
                if (index < total) {
                    FontEntry entry = (FontEntry) matched.get(index);
                    int strategy = entry.loadingStrategy;
                    // The three loading strategies behave differently. Strategy 0 loads
                    // synchronously and throws if loading fails. Strategy 1 loads synchronously
                    // and moves to the next candidate on failure. Strategy 2 never loads here: it
                    // uses only a cached result and otherwise defers the entry. Any other value
                    // throws.
                    if (!LoadStrategy.matches(strategy, 0)) {
                        // Strategy 1 path: look up both caches under the lock, and if neither has
                        // the entry, load it outside the lock and store the outcome.
                        if (LoadStrategy.matches(strategy, 1)) {
                            CacheLock lock = (CacheLock) cache.lock;
                            Object loaded;
                            optionalLoad: {
                                // Only the cache lookups hold the lock. The blocking load runs
                                // after the lock is released, so a slow font file does not stall
                                // other threads waiting on this cache.
                                synchronized (lock) {
                                    loader.getClass();
                                    CacheKey key = new CacheKey(entry);
                                    CacheEntry cached = (CacheEntry) ((ResultCache) cache.resultCache).get(key);
                                    if (cached == null) {
                                        cached = (CacheEntry) ((PersistentFontCache) cache.permanentCache).get(key);
                                    }
                                    if (cached != null) {
                                        loaded = cached.result;
                                        break optionalLoad;
                                    }
                                }
                                // Any Throwable from the load becomes a failure value rather than
                                // escaping, so one broken font in this strategy cannot abort the
                                // whole request.
                                try {
                                    loaded = loader.loadBlocking(entry);
                                } catch (Throwable loadError) {
                                    loaded = ResultFactory.failure(loadError);
                                }
                                // A failure is turned into null before it is stored, so the cache
                                // records the entry as unavailable and the code below moves on to
                                // the next candidate.
                                if (loaded instanceof ResultFailure) {
                                    loaded = null;
                                }
                                // The store also runs when the result is null, so the next lookup
                                // for this entry finds a cached entry whose result is null.
                                TypefaceCache.store(cache, entry, loader, loaded);
                            }
                            // A null result, whether freshly loaded or read from the cache, skips
                            // this candidate instead of failing.
                            if (loaded == null) {
                                index++;
                                continue;
                            }
                            Object typeface = SynthesisHelper.synthesize(request.fontSynthesis, loaded, entry, request.fontWeight, request.fontStyle);
                            outcome = new Pair3(deferred, typeface);
                        } else {
                            // Strategy 2 path: anything else throws IllegalStateException naming
                            // the entry, so an unrecognised strategy is never silently ignored.
                            if (!LoadStrategy.matches(strategy, 2)) {
                                String message = "Unknown font type " + entry;
                                throw new IllegalStateException(message);
                            }
                            // Only the cache is consulted here, and no load starts on this thread.
                            CacheEntry cached = cache.getCached(entry, loader);
                            // An uncached entry is added to deferred and the loop carries on. The
                            // list is created on first use, so deferred stays null when nothing
                            // needed deferring.
                            if (cached == null) {
                                if (deferred == null) {
                                    deferred = ArraysFloatHelper.mutableListOf(new FontEntry[]{entry});
                                } else {
                                    deferred.add(entry);
                                }
                                index++;
                                continue;
                            }
                            // A cached entry with a null result counts as a known miss and is
                            // skipped without being deferred again.
                            Object loaded = cached.result;
                            if (loaded == null) {
                                index++;
                                continue;
                            }
                            Object typeface = SynthesisHelper.synthesize(request.fontSynthesis, loaded, entry, request.fontWeight, request.fontStyle);
                            outcome = new Pair3(deferred, typeface);
                        }
                    } else {
                        // Strategy 0 path: the same cache lookup as strategy 1, but a load error
                        // or a null result throws instead of moving on to the next candidate.
                        CacheLock lock = (CacheLock) cache.lock;
                        Object loaded;
                        blockingLoad: {
                            synchronized (lock) {
                                loader.getClass();
                                CacheKey key = new CacheKey(entry);
                                CacheEntry cached = (CacheEntry) ((ResultCache) cache.resultCache).get(key);
                                if (cached == null) {
                                    cached = (CacheEntry) ((PersistentFontCache) cache.permanentCache).get(key);
                                }
                                if (cached != null) {
                                    loaded = cached.result;
                                    break blockingLoad;
                                }
                            }
                            // Only Exception is caught here, unlike the Throwable catch in
                            // strategy 1. The error is rethrown wrapped with the entry in the
                            // message.
                            try {
                                loaded = loader.loadBlocking(entry);
                            } catch (Exception loadError) {
                                String message = "Unable to load font " + entry;
                                throw new IllegalStateException(message, loadError);
                            }
                            TypefaceCache.store(cache, entry, loader, loaded);
                        }
                        // The result is stored before this check, so a null load is cached first
                        // and then reported by throwing.
                        if (loaded == null) {
                            String message = "Unable to load font " + entry;
                            throw new IllegalStateException(message);
                        }
                        Object typeface = SynthesisHelper.synthesize(request.fontSynthesis, loaded, entry, request.fontWeight, request.fontStyle);
                        outcome = new Pair3(deferred, typeface);
                    }
                } else {
                    // The fallback runs only after every matched candidate has been skipped or
                    // deferred. It also runs straight away when matching found no fonts.
                    Object typeface = fallback.invoke(request);
                    outcome = new Pair3(deferred, typeface);
                }
                // The pair carries the deferred entries alongside the typeface found now, so the
                // typeface can be returned immediately while deferred fonts are still pending.
                List pending = (List) outcome.first;
                Object initial = outcome.second;
                // With nothing deferred, the result is final. The true flag passed to
                // ImmutableTypefaceResult is not read anywhere in this class.
                if (pending == null) {
                    result = new ImmutableTypefaceResult(initial, true);
                    break;
                }
                // Deferred fonts are handed to an async loader with the current typeface as its
                // starting value and the input callback for completion. The launch uses the
                // undispatched start mode.
                TypefaceCache asyncCache = listResolver.cache;
                AsyncFontListLoader asyncLoader = new AsyncFontListLoader(pending, initial, request, asyncCache, onAsyncCompletion, loader);
                // The loader is launched in the list resolver's scope, so its lifetime follows
                // that scope and not this call.
                CoroutineLauncher.launchDefault(listResolver.scope, null, StartMode.UNDISPATCHED, new LoadTask(asyncLoader, null), 1);
                result = new AsyncTypefaceResult(asyncLoader);
                break;
            }
        } else {
            // Families that are not font lists fall through to the platform resolver below.
            result = null;
        }
        // Re-reads source and payload instead of reusing the earlier locals. Both refer to the
        // same captured objects.
        if (result == null) {
            PlatformResolver platformResolver = ((FontResolver) this.source).platformResolver;
            TypefaceRequest platformRequest = (TypefaceRequest) this.payload;
            platformResolver.getClass();
            FontFamilyBase platformFamily = platformRequest.fontFamily;
            // A null family is treated the same as the default family. Both go to createDefault
            // with the requested weight and style.
            boolean useDefault = platformFamily == null ? true : platformFamily instanceof DefaultFontFamily;
            TypefaceFactory factory = (TypefaceFactory) platformResolver.typefaceFactory;
            int platformStyle = platformRequest.fontStyle;
            WeightValue platformWeight = platformRequest.fontWeight;
            ImmutableTypefaceResult platformResult;
            platformLoad: {
                Typeface typeface;
                if (useDefault) {
                    typeface = factory.createDefault(platformWeight, platformStyle);
                } else {
                    // A family that is neither default nor named leaves platformResult null, which
                    // leads to the "Could not load font" exception.
                    if (!(platformFamily instanceof NamedFontFamily)) {
                        platformResult = null;
                        break platformLoad;
                    }
                    typeface = factory.createNamed((NamedFontFamily) platformFamily, platformWeight, platformStyle);
                }
                platformResult = new ImmutableTypefaceResult(typeface, true);
            }
            if (platformResult == null) {
                throw new IllegalStateException("Could not load font");
            }
            result = platformResult;
        }
        return result;
    }

    @Override
    public final Object invoke(Object input) {
        // Scratch values shared by several cases: j holds the target size in case 10, f the NaN
        // replacement in case 23, and i both the loop index in case 4 and the handled flag in case
        // 20.
        long j = 0L;
        float f = 0.0f;
        int i = 0;
        // Each case casts input, source and payload to the types that case expects. Most return
        // the Unit instance, but some return a disposer, session, spec, Boolean, String or
        // typeface result.
        switch (this.caseIndex) {
            // Forwards the payload and the non-null section to the two-argument function held in
            // source. checkParameter rejects a null section first.
            case 0:
                SectionList section = (SectionList) input;
                RuntimeChecks.checkParameter(section, "section");
                ((SuspendFunction2) this.source).invoke((EpisodeDetail) this.payload, section);
                return UnitResult.INSTANCE;
            // Registers the configuration callbacks on the application context, not on the given
            // context. The returned disposer receives the original context, selector 0 and the
            // callback.
            case 1:
                DisposableScope disposableEffectScope = (DisposableScope) input;
                Context context = (Context) this.source;
                Context applicationContext = context.getApplicationContext();
                ConfigurationCallbacks callback = (ConfigurationCallbacks) this.payload;
                // Registering on the application context ties the callbacks to that context rather
                // than to the context that was captured.
                applicationContext.registerComponentCallbacks(callback);
                // Case 2 builds the same kind of disposer with selector 1, so one disposer type
                // can serve both callback kinds.
                return new CallbacksDisposer(context, 0, callback);
            case 2:
                DisposableScope disposableEffectScope2 = (DisposableScope) input;
                Context context2 = (Context) this.source;
                Context applicationContext2 = context2.getApplicationContext();
                MemoryCallbacks callback2 = (MemoryCallbacks) this.payload;
                applicationContext2.registerComponentCallbacks(callback2);
                return new CallbacksDisposer(context2, 1, callback2);
            // Builds a text input session from the platform input in source and a dispatch lambda
            // wrapping the view scope in payload. The coroutine scope argument is only cast.
            case 3:
                CoroutineScope2 coroutineScope = (CoroutineScope2) input;
                ComposeViewScope composeViewScope = (ComposeViewScope) this.payload;
                DispatchLambda dispatchLambda = new DispatchLambda(1, composeViewScope);
                PlatformTextInput textInput = (PlatformTextInput) this.source;
                return new InputSession(textInput, dispatchLambda);
            // Closes an input session. Under its lock, it marks the session closed, releases every
            // connection that is still reachable, and empties the list.
            case 4:
                Throwable cause = (Throwable) input;
                InputSession session = (InputSession) this.source;
                // Holding the session lock while closing means code that checks closed under the
                // same lock cannot add a connection after the list is cleared.
                synchronized (session.lock) {
                    session.closed = true;
                    MutableVectorList mutableVectorList = session.connections;
                    int count = mutableVectorList.size;
                    // Guarding with count above zero lets the do-while read content[0] only when
                    // at least one element exists.
                    if (count > 0) {
                        Object[] content = mutableVectorList.content;
                        do {
                            // Connections are held weakly. A reference that has already been
                            // cleared is skipped rather than dereferenced.
                            Object obj = ((WeakReference) content[i]).get();
                            if (obj != null) {
                                InputConnectionWrapper wrapper = (InputConnectionWrapper) obj;
                                InputConnection inputConnection = wrapper.connection;
                                // The connection field is nulled after release, so a wrapper never
                                // releases the same connection twice.
                                if (inputConnection != null) {
                                    wrapper.release(inputConnection);
                                    wrapper.connection = null;
                                }
                            }
                            i++;
                        } while (i < count);
                    }
                    // Once the list is cleared and the lock released, the payload owner's scope is
                    // cancelled. The cancel call is outside the synchronized block.
                    session.connections.clear();
                }
                ((ComposeViewScope) this.payload).owner.scope.cancel();
                return UnitResult.INSTANCE;
            case 5:
                DisposableScope disposableEffectScope3 = (DisposableScope) input;
                // The provider is set before refresh, so the refresh uses the new provider. The
                // returned DisposeAction is built with 0.
                PopupWindowLayout popupLayout = (PopupWindowLayout) this.source;
                popupLayout.setPositionProvider((PositionProvider) this.payload);
                popupLayout.refresh();
                return new DisposeAction(0);
            // Case 6 removes a frame callback under the registry lock (see unregisterCallback).
            // Case 7 removes one straight from the choreographer.
            case 6:
                return unregisterCallback(input);
            case 7:
                // The Throwable is ignored, so the frame callback is removed from the
                // Choreographer whatever the outcome was.
                Throwable cause2 = (Throwable) input;
                ((Choreographer) ((FrameDispatcher) this.source).frameSource).removeFrameCallback((Choreographer.FrameCallback) this.payload);
                return UnitResult.INSTANCE;
            case 8:
                // The input matcher is combined with the payload matcher, in that order, and the
                // combined result replaces the node's modifier.
                Matcher2 matcher2 = (Matcher2) input;
                Matcher2 combined = matcher2.combine((Matcher2) this.payload);
                ((UiLayoutNode) this.source).setModifier(combined);
                return UnitResult.INSTANCE;
            case 9:
                // Places the source item at the origin plus its apparent offset.
                PlacementContext placement = (PlacementContext) input;
                float density = ((LayerZIndex) this.payload).zIndexState.getFloatValue();
                placement.getClass();
                // Packing (0, 0) gives an origin of zero, so the placement offset comes entirely
                // from apparentOffset.
                long origin = IntPairs.pack(0, 0);
                PlaceableItem drawNode = (PlaceableItem) this.source;
                PlacementContext.attach(placement, drawNode);
                // The float read from the payload's zIndexState is passed as the second placeAt
                // argument, with null as the third.
                drawNode.placeAt(IntOffsetMath.plus(origin, drawNode.apparentOffset), density, null);
                return UnitResult.INSTANCE;
            case 10:
                // Chooses the animation spec for a size change between the segment's initial and
                // target states.
                TransitionSegment segment = (TransitionSegment) input;
                SizeAnimationState animState = (SizeAnimationState) this.source;
                ValueHolder2 initialHolder = (ValueHolder2) animState.sizeStates.get(segment.getInitialState());
                // A state missing from the size map counts as a packed size of 0. The target uses
                // the same rule through j, which stays 0L unless a holder exists.
                long nonFatalOldOffset = initialHolder != null ? ((PackedSize) initialHolder.getValue()).packedValue : 0L;
                Object targetState = segment.getTargetState();
                ValueHolder2 targetHolder = (ValueHolder2) animState.sizeStates.get(targetState);
                if (targetHolder != null) {
                    j = ((PackedSize) targetHolder.getValue()).packedValue;
                }
                FlagPair flagPair = (FlagPair) ((SizeTransformHolder) this.payload).transformState.getValue();
                TextRef textRef = null;
                // With a transform set, its function receives the from and to sizes and may return
                // a custom spec. A null return falls back like an unset transform.
                if (flagPair != null) {
                    PackedSize fromSize = new PackedSize(nonFatalOldOffset);
                    PackedSize toSize = new PackedSize(j);
                    TextRef customSpec = (TextRef) flagPair.payload.invoke(fromSize, toSize);
                    if (customSpec != null) {
                        textRef = customSpec;
                    }
                }
                // Example: no transform set, or a transform that returns null, both yield the
                // spring default built with 0.0f and 7.
                return textRef == null ? SpecFactory.springDefault(0.0f, 7, null) : textRef;
            case 11:
                // checkParameter rejects a null exception before anything is stored.
                Exception exc = (Exception) input;
                RuntimeChecks.checkParameter(exc, "it");
                // The holder gets a new WorkResult before the worker's i method is called with the
                // exception.
                WorkResult workResult = new WorkResult();
                ((GenderHolder) this.source).value = workResult;
                ((BaseWorker) this.payload).i(exc);
                return UnitResult.INSTANCE;
            case 12:
                // Places the source item at (0, 0) using the payload's layer block.
                PlacementContext placement2 = (PlacementContext) input;
                UnaryFunction layerBlock = ((LayerConfig) this.payload).layerBlock;
                PlacementContext.placeWithLayerDefault(placement2, (PlaceableItem) this.source, 0, 0, layerBlock, 4);
                return UnitResult.INSTANCE;
            case 13:
                // Cases 13 and 14 differ only in where the path comes from: from the PathOutline
                // in source, or source itself as a Path.
                DelegatingDrawScope delegatingDrawScope = (DelegatingDrawScope) input;
                // drawNodes runs before drawPaint, so the path is painted after the delegated
                // content.
                delegatingDrawScope.drawNodes();
                DrawHelpers.drawPaint$default(delegatingDrawScope, ((PathOutline) this.source).path, (DrawBrush) this.payload, 0.0f, null, 60);
                return UnitResult.INSTANCE;
            case 14:
                DelegatingDrawScope delegatingDrawScope2 = (DelegatingDrawScope) input;
                delegatingDrawScope2.drawNodes();
                DrawHelpers.drawPaint$default(delegatingDrawScope2, (Path) this.source, (DrawBrush) this.payload, 0.0f, null, 60);
                return UnitResult.INSTANCE;
            case 15:
                Throwable cause3 = (Throwable) input;
                ((ListenerRegistry) this.source).listeners.remove((CancelListener) this.payload);
                return UnitResult.INSTANCE;
            case 16:
                return releaseListenerAndReset(input);
            case 17:
                // A null bank response does nothing. Otherwise the logo, holder name and card
                // background are set up in turn.
                BankInfoResponse bankInfoResponse = (BankInfoResponse) input;
                if (bankInfoResponse != null) {
                    ChatCardViewHolder chatCardViewHolder = (ChatCardViewHolder) this.source;
                    Context context3 = chatCardViewHolder.activity;
                    MapDialogBinding mapDialogBinding = new MapDialogBinding(context3);
                    // Four of the component lists stay empty and the fifth holds one
                    // ImageDecoderFactory. All five are copied into immutable lists before the
                    // loader config is set.
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    ArrayList arrayList4 = new ArrayList();
                    ArrayList arrayList5 = new ArrayList();
                    arrayList5.add(new ImageDecoderFactory());
                    List list = ListUtils.immutableCopy(arrayList);
                    List list2 = ListUtils.immutableCopy(arrayList2);
                    List list3 = ListUtils.immutableCopy(arrayList3);
                    List list4 = ListUtils.immutableCopy(arrayList4);
                    List list5 = ListUtils.immutableCopy(arrayList5);
                    // The config has to be set before build is called, so the built loader
                    // includes the decoder factory.
                    mapDialogBinding.config = new LoaderComponents(list, list2, list3, list4, list5);
                    ImageDisposable build = mapDialogBinding.build();
                    String logoUrl = bankInfoResponse.getLogoUrl();
                    // The logo and its background view become visible only for a non-empty URL.
                    // Otherwise their visibility is left as it was.
                    if (logoUrl != null && logoUrl.length() != 0) {
                        ImageView imageView = chatCardViewHolder.bankLogo;
                        imageView.setVisibility(0);
                        ImageView imageView2 = chatCardViewHolder.bankLogoBg;
                        imageView2.setVisibility(0);
                        String logoUrl2 = bankInfoResponse.getLogoUrl();
                        ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageView.getContext());
                        imageRequestBuilder.data = logoUrl2;
                        imageRequestBuilder.into(imageView);
                        // The same URL is queued twice, once for each view, and each request
                        // targets its own view.
                        build.enqueue(imageRequestBuilder.build());
                        String logoUrl3 = bankInfoResponse.getLogoUrl();
                        ImageRequestBuilder imageRequestBuilder2 = new ImageRequestBuilder(imageView2.getContext());
                        imageRequestBuilder2.data = logoUrl3;
                        imageRequestBuilder2.into(imageView2);
                        build.enqueue(imageRequestBuilder2.build());
                    }
                    String bankName = bankInfoResponse.getBankName();
                    // The holder name is set only when the bank name is non-empty. A null payload
                    // sets null text.
                    if (bankName != null && bankName.length() != 0) {
                        PayMessage payMessage = (PayMessage) this.payload;
                        chatCardViewHolder.cardHolderName.setText(payMessage != null ? payMessage.getDestinationCardHolderName() : null);
                    }
                    // Parsing and styling sit in one try block, so a bad colour string leaves the
                    // current card background untouched.
                    try {
                        // A value starting with "#" is parsed as the colour, and anything else
                        // becomes "#FFFFFF". setAlpha applies 128 to the parsed colour, which
                        // becomes the first gradient colour, with -1 as the second.
                        int[] colors = {ColorTools.setAlpha(Color.parseColor(NumberParser.startsWith(bankInfoResponse.getBackGroundColor(), "#", false)
                                ? bankInfoResponse.getBackGroundColor() : "#FFFFFF"), 128), -1};
                        GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
                        GradientDrawable drawable = new GradientDrawable(gradientOrientation, colors);
                        drawable.setShape(1);
                        chatCardViewHolder.cardBackground.setBackground(drawable);
                    } catch (Exception parseError) {
                        io.sentry.android.core.r.d("CardPaymentViewHolder", "Failed parsing hex values", parseError);
                    }
                }
                return UnitResult.INSTANCE;
            case 18:
                // Shows a suggestion title as the feedback badge on the chat that matches the
                // feedback's chat id, then refreshes that row.
                Suggestion suggestion = (Suggestion) input;
                RuntimeChecks.checkParameter(suggestion, "suggestion");
                String chatId = ((FeedbackDetail) this.source).getChatId();
                // A feedback detail with no chat id changes nothing.
                if (chatId != null) {
                    CardToCardFragment cardToCardFragment = (CardToCardFragment) this.payload;
                    ChatAdapter2 chatAdapter2 = cardToCardFragment.chatAdapter;
                    if (chatAdapter2 == null) {
                        RuntimeChecks.throwUninitializedProperty("chatAdapter");
                        throw null;
                    }
                    // Linear search for the first chat whose id, request id or client request id
                    // equals chatId. When the iterator runs out, found is null.
                    Iterator it = ((Iterable) chatAdapter2.chats).iterator();
                    Object found;
                    Chat chat;
                    // The do-while exits when one of the three ids matches. The loop stops at the
                    // first match, so later chats with the same id are ignored.
                    do {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                        chat = (Chat) found;
                    } while (!RuntimeChecks.areEqual(chat.getId(), chatId) && !RuntimeChecks.areEqual(chat.getRequestId(), chatId)
                            && !RuntimeChecks.areEqual(chat.getClientRequestId(), chatId));
                    // If no chat matches, the badge is not set and no refresh is sent.
                    Chat findChatById = (Chat) found;
                    if (findChatById != null) {
                        Feedback feedback = findChatById.getFeedback();
                        if (feedback != null) {
                            feedback.setBadgeMessage(suggestion.getTitle());
                        }
                        ChatAdapter2 chatAdapter22 = cardToCardFragment.chatAdapter;
                        if (chatAdapter22 == null) {
                            RuntimeChecks.throwUninitializedProperty("chatAdapter");
                            throw null;
                        }
                        // indexOf finds the row using the list's equals. An index of -1 skips the
                        // refresh.
                        int chatIndex = chatAdapter22.chats.indexOf(findChatById);
                        if (chatIndex != -1) {
                            androidx.recyclerview.widget.RecyclerView.Adapter adapter = cardToCardFragment.chatAdapter;
                            if (adapter != null) {
                                adapter.notifyItemChanged(chatIndex);
                            } else {
                                RuntimeChecks.throwUninitializedProperty("chatAdapter");
                                throw null;
                            }
                        }
                    }
                }
                return UnitResult.INSTANCE;
            case 19:
                // Same behaviour as case 18, but the lookup goes through the adapter's own
                // findChatById.
                Suggestion suggestion2 = (Suggestion) input;
                RuntimeChecks.checkParameter(suggestion2, "suggestion");
                String chatId2 = ((FeedbackDetail) this.source).getChatId();
                if (chatId2 != null) {
                    ChatFragment chatFragment = (ChatFragment) this.payload;
                    // getChatAdapter is called again for each step, so all three steps use
                    // whatever adapter the fragment returns at that moment.
                    Chat chatById = chatFragment.getChatAdapter().findChatById(chatId2);
                    if (chatById != null) {
                        Feedback feedback2 = chatById.getFeedback();
                        if (feedback2 != null) {
                            feedback2.setBadgeMessage(suggestion2.getTitle());
                        }
                        int chatIndex2 = chatFragment.getChatAdapter().chats.indexOf(chatById);
                        if (chatIndex2 != -1) {
                            chatFragment.getChatAdapter().notifyItemChanged(chatIndex2);
                        }
                    }
                }
                return UnitResult.INSTANCE;
            case 20:
                // Handles only the back key (key code 4), and only while the holder is in
                // Selection mode with event type 1. Any other key returns false so it can be
                // handled elsewhere.
                KeyEvent event = ((KeyEventWrapper) input).nativeEvent;
                // Back key released while in selection mode
                if (((SelectionStateHolder) this.source).getMode() == SelectionMode.Selection && event.getKeyCode() == 4 && KeyEventTypes.isType(IntPairs.eventType(event), 1)) {
                    ((TargetHolder) this.payload).reset(null);
                    // i is reused as the handled flag. It is 1 only after the payload target has
                    // been reset.
                    i = 1;
                }
                // The Boolean tells the caller whether the key event was consumed.
                return Boolean.valueOf(i != 0);
            case 21:
                Throwable error = (Throwable) input;
                // Passes the outcome of a job to a wrapped future: cancellation, an error, or the
                // payload's completed value when the input is null.
                FutureBridge bridge = (FutureBridge) this.source;
                // A CancellationException cancels the future. Any other Throwable completes it
                // exceptionally.
                if (error != null) {
                    if (error instanceof CancellationException) {
                        bridge.cancelled = true;
                        WeakFuture weakFuture = bridge.future;
                        // The owner, future and listener fields are cleared only when the future
                        // accepts the new state. If there is no future, or the future is already
                        // done, the method returns early and leaves them set.
                        if (weakFuture == null || !weakFuture.delegate.cancel(true)) {
                            return UnitResult.INSTANCE;
                        }
                        // Clearing the three references drops the bridge's hold on them once the
                        // future has taken its final state.
                        bridge.owner = null;
                        bridge.future = null;
                        bridge.listener = null;
                    } else {
                        bridge.cancelled = true;
                        WeakFuture weakFuture2 = bridge.future;
                        if (weakFuture2 == null || !weakFuture2.delegate.completeExceptionally(error)) {
                            return UnitResult.INSTANCE;
                        }
                        bridge.owner = null;
                        bridge.future = null;
                        bridge.listener = null;
                    }
                } else {
                    // getCompleted is read only on the null-error path, where the job has finished
                    // without an error.
                    Object completedValue = ((DeferredValue) this.payload).getCompleted();
                    bridge.cancelled = true;
                    WeakFuture weakFuture3 = bridge.future;
                    if (weakFuture3 == null || !weakFuture3.delegate.complete(completedValue)) {
                        return UnitResult.INSTANCE;
                    }
                    bridge.owner = null;
                    bridge.future = null;
                    bridge.listener = null;
                }
                return UnitResult.INSTANCE;
            case 22:
                // Forwards the cart and the payload chat to the adapter's onCharge. If no handler
                // is set, nothing happens.
                ChargeCart chargeCart = (ChargeCart) input;
                RuntimeChecks.checkParameter(chargeCart, "chargeCart");
                SuspendFunction2 onCharge = ((ChatMessageViewHolder) this.source).baseAdapter.onCharge;
                if (onCharge != null) {
                    onCharge.invoke(chargeCart, (Chat) this.payload);
                }
                return UnitResult.INSTANCE;
            case 23:
                // Computes a fling velocity from the drag samples, resets both axis trackers, and
                // dispatches the result.
                WorkItem workItem = (WorkItem) input;
                DragVelocityTracker tracker = (DragVelocityTracker) this.source;
                // The work item is added as a sample first, so the velocity below includes it.
                MusicPlayerUtils.updateSamples(tracker, workItem);
                CompositionKey configKey = LocalCompositions.viewConfiguration;
                AbstractPlaybackSession abstractPlaybackSession = (AbstractPlaybackSession) this.payload;
                // The peak level from the composition's view configuration caps both axes equally.
                float peakLevel = ((FrameStats) BackpressureHelper.lookup(abstractPlaybackSession, configKey)).peakLevel();
                long maxVelocity = AppGlobalState.packVelocity(peakLevel, peakLevel);
                // The "> 0" test is negated so that NaN is rejected along with zero and negative
                // values. Example: a peak level of 0 throws before any velocity is calculated.
                if (!(PackedVelocity.getX(maxVelocity) > 0.0f) || !(PackedVelocity.getY(maxVelocity) > 0.0f)) {
                    BackpressureHelper.throwIllegalArgument("maximumVelocity should be a positive value. You specified=" + PackedVelocity.toDisplayString(maxVelocity));
                    throw null;
                }
                // Each axis computes its velocity against its own cap before the samples are
                // cleared, because the clearing below would leave nothing to calculate from.
                float maxX = PackedVelocity.getX(maxVelocity);
                AxisVelocityTracker xTracker = (AxisVelocityTracker) tracker.xTracker;
                float velocityX = xTracker.calculate(maxX);
                float maxY = PackedVelocity.getY(maxVelocity);
                AxisVelocityTracker yTracker = (AxisVelocityTracker) tracker.yTracker;
                long velocity = AppGlobalState.packVelocity(velocityX, yTracker.calculate(maxY));
                // Clear the samples of both axes once the velocity is known
                ArrayHelpers.fill((VelocitySample[]) xTracker.samples, null);
                // Resetting the samples, index and lastTime means the next gesture starts with no
                // history.
                xTracker.index = 0;
                ArrayHelpers.fill((VelocitySample[]) yTracker.samples, null);
                yTracker.index = 0;
                tracker.lastTime = 0L;
                VelocityDispatcher velocityDispatcher = abstractPlaybackSession.cursor;
                // With no dispatcher attached, the velocity is computed and the trackers reset,
                // but nothing is dispatched.
                if (velocityDispatcher != null) {
                    DragConfig defaults = DragDefaults.DEFAULT;
                    // A NaN component is replaced by 0 (f) on its own axis. Example: velocity
                    // (NaN, 120) is sent as (0, 120).
                    long settledVelocity = AppGlobalState.packVelocity(Float.isNaN(PackedVelocity.getX(velocity)) ? 0.0f : PackedVelocity.getX(velocity),
                            !Float.isNaN(PackedVelocity.getY(velocity)) ? PackedVelocity.getY(velocity) : f);
                    velocityDispatcher.dispatch(new VelocityEvent(settledVelocity));
                }
                return UnitResult.INSTANCE;
            case 24:
                // Turns a 2D drag delta into a single-axis value and passes it to the source
                // consumer.
                long rawDelta = ((DragDelta) input).value;
                AudioSeekController audioSeekController = (AudioSeekController) this.payload;
                // While seeking, the delta is negated. Example: raw (3, -5) becomes (-3, 5).
                long scaledDelta = OffsetMath.times(audioSeekController.seeking ? -1.0f : 1.0f, rawDelta);
                Orientation axis = audioSeekController.scope;
                DragConfig defaults2 = DragDefaults.DEFAULT;
                // A vertical orientation takes the Y component and any other takes X. Continuing
                // the example, vertical gives 5 and horizontal gives -3.
                float axisDelta = axis == Orientation.Vertical ? OffsetMath.getY(scaledDelta) : OffsetMath.getX(scaledDelta);
                ((DeltaConsumer) this.source).dispatch(axisDelta);
                return UnitResult.INSTANCE;
            case 25:
                // Builds a one-line description of an edit command for a list of commands.
                TextEditCommand editCommand = (TextEditCommand) input;
                // The command identical to source is marked with " > ", and every other command
                // gets three spaces so the lines stay aligned.
                StringBuilder prefixBuilder = ErrorMessages.prefix((TextEditCommand) this.source == editCommand ? " > " : "   ");
                ((ShareDialogRunnable) this.payload).getClass();
                String description;
                // The two text-carrying commands report the text length and the new cursor
                // position instead of the text itself.
                if (editCommand instanceof CommitTextEdit) {
                    StringBuilder commitBuilder = new StringBuilder("CommitTextCommand(text.length=");
                    CommitTextEdit commitTextEdit = (CommitTextEdit) editCommand;
                    description = StringBuilders.appendClosing(commitBuilder.append(commitTextEdit.annotated.text.length()).append(", newCursorPosition="), commitTextEdit.newCursorPosition, ')');
                } else if (editCommand instanceof SetComposingTextEdit) {
                    StringBuilder composingBuilder = new StringBuilder("SetComposingTextCommand(text.length=");
                    SetComposingTextEdit composingTextEdit = (SetComposingTextEdit) editCommand;
                    description = StringBuilders.appendClosing(composingBuilder.append(composingTextEdit.annotated.text.length()).append(", newCursorPosition="), composingTextEdit.newCursorPosition, ')');
                } else if (editCommand instanceof SetComposingRegionEdit) {
                    description = editCommand.toString();
                } else if (editCommand instanceof DeleteSurroundingEdit) {
                    description = editCommand.toString();
                } else if (editCommand instanceof DeleteSurroundingCodePointsEdit) {
                    description = editCommand.toString();
                } else if (editCommand instanceof SetSelectionEdit) {
                    description = editCommand.toString();
                } else if (editCommand instanceof FinishComposingEdit) {
                    ((FinishComposingEdit) editCommand).getClass();
                    // The two commands without fields get fixed names. The getClass calls before
                    // them only act as null checks.
                    description = "FinishComposingTextCommand()";
                } else if (editCommand instanceof DeleteAllEdit) {
                    ((DeleteAllEdit) editCommand).getClass();
                    description = "DeleteAllCommand()";
                } else {
                    // Unknown command types are named by their simple class name, or "{anonymous
                    // EditCommand}" when that name is null.
                    String simpleName = ReflectionSupport.classOf(editCommand.getClass()).getSimpleName();
                    description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }
                // The prefix comes first, followed by the description.
                return prefixBuilder.append(description).toString();
            case 26:
                // Ignores the Throwable and removes the payload event from the channel holder.
                Throwable cause4 = (Throwable) input;
                ((ChannelHolder) this.source).unregister((UiEvent2) this.payload);
                return UnitResult.INSTANCE;
            case 27:
                return resolveFontRequest(input);
            // Ignores the Throwable and removes the payload runnable from the handler, cancelling
            // it if it has not yet run.
            case 28:
                Throwable cause5 = (Throwable) input;
                ((HandlerPoster) this.source).handler.removeCallbacks((Runnable) this.payload);
                return UnitResult.INSTANCE;
            default:
                // Records regex match ranges across two collectors: the first collector keeps the
                // start of the first match, and the payload collector keeps the end of the latest
                // match plus one.
                RegexMatchResult regexMatchResult = (RegexMatchResult) input;
                CollectorState collectorState = (CollectorState) this.source;
                // -1 means no match has been recorded yet. Once it is set, later matches leave the
                // start unchanged.
                if (collectorState.position == -1) {
                    collectorState.position = regexMatchResult.getRange().first;
                }
                ((CollectorState) this.payload).position = regexMatchResult.getRange().last + 1;
                // Example: matches at ranges 2..4 and then 7..9 leave the source position at 2 and
                // the payload position at 10. Every call returns the empty string.
                return "";
        }
    }
}
