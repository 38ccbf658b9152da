/*
 * One Runnable that carries a case number, a target and a payload, and on run() casts both to the
 * types that case expects and performs one deferred action, such as delivering a player message,
 * completing a future or task, reporting an experiment, or focusing a chat input. The
 * three-argument constructor accepts any case, while the session constructor fixes case 29, which
 * falls to the default branch. Cases 10, 12, 20 and 26 delegate to private helpers. Pairing a case
 * with objects of other types fails with ClassCastException only when run() executes.
 */
package app.core;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.os.Looper;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.work.ListenableWorker;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.futures.SettableFuture;

import com.adivery.sdk.AdiveryBannerAdViewBase;
import com.adivery.sdk.LocationJobService;
import com.adivery.sdk.networks.adivery.AdActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.abt.AbtException;
import com.google.firebase.abt.AbtExperimentInfo;
import com.google.firebase.inappmessaging.ExperimentPayloadProto$ExperimentPayload;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.EnhancedIntentService;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class RunnableTask implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 have their own case and any other value takes
     * the default branch.
     */
    public final int type;
    /**
     * The object acted upon; its required type depends on type.
     */
    public final Object target;
    /**
     * The second operand of the action, such as a task, a provider or a message; its required type
     * also depends on type.
     */
    public final Object payload;

    public RunnableTask(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The request argument is not stored; only the session and the task are kept, and type 29
     * sends run() to the default branch.
     */
    public RunnableTask(Session session, SessionRequest request, Runnable task) {
        this.type = 29;
        this.target = session;
        this.payload = task;
    }

    /**
     * While the set's values list is still null the provider is queued in pendingProviders; once
     * values exists the provider is resolved at once and its value added. Holding the set's
     * monitor keeps the null check and the add together.
     */
    private final void flushPendingValue() {
        LazyValueSet valueSet = (LazyValueSet) this.target;
        Provider provider = (Provider) this.payload;
        synchronized (valueSet) {
            if (valueSet.values == null) {
                valueSet.pendingProviders.add(provider);
            } else {
                valueSet.values.add(provider.get());
            }
        }
    }

    /**
     * Flag areConstraintsUnmet is read under lock. When it is set, the outer future completes with a
     * retry result and innerFuture is ignored.
     */
    private final void completeInnerFuture() {
        ConstraintTrackingState constraintTrackingWorker = (ConstraintTrackingState) this.target;
        FutureHolder innerFuture = (FutureHolder) this.payload;
        Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
        Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
        synchronized (constraintTrackingWorker.lock) {
            if (constraintTrackingWorker.areConstraintsUnmet) {
                SettableFuture future = constraintTrackingWorker.future;
                Intrinsics.checkNotNullExpressionValue(future, "future");
                String tag = ConstraintWorkerTags.TAG;
                future.set(ListenableWorker.Result.retry());
            } else {
                // Otherwise the outer future takes on innerFuture's eventual result.
                constraintTrackingWorker.future.setFuture(innerFuture);
            }
        }
    }

    /**
     * A canceled message is skipped without being marked processed; otherwise the target handles
     * it and markAsProcessed(true) runs in finally, even when handling throws. An
     * ExoPlaybackException is logged and rethrown wrapped in a RuntimeException.
     */
    private final void dispatchMessage() {
        PlayerMessage message = (PlayerMessage) this.payload;
        // getClass() is called only so a null target throws NullPointerException here.
        this.target.getClass();
        try {
            // Only the cancel check holds the message's monitor; the target handles the message
            // after the lock is released.
            synchronized (message) {
                if (message.isCanceled()) {
                    return;
                }
            }
            try {
                message.getTarget().handleMessage(message.getType(), message.getPayload());
            } finally {
                message.markAsProcessed(true);
            }
        } catch (ExoPlaybackException failure) {
            Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", failure);
            throw new RuntimeException(failure);
        }
    }

    /**
     * Builds a controller from the connection's context and the session token, stores it on the
     * connection, then registers the connection's callback to be invoked on the browser's callback
     * handler.
     */
    private final void registerMediaCallback() {
        MediaConnection connection = (MediaConnection) this.target;
        MediaSessionCompat.Token token = (MediaSessionCompat.Token) this.payload;
        MediaControllerCompat controller = new MediaControllerCompat(connection.context, token);
        connection.controller = controller;
        controller.registerCallback(connection.controllerCallback, connection.browser.callbackHandler);
    }

    public final void run() {
        // positionDiscontinuity is used only by case 19 and starts true; inputMethodManager and i
        // are used only by case 6.
        boolean positionDiscontinuity = true;
        InputMethodManager inputMethodManager = null;
        int i = 0;
        switch (this.type) {
            // Reports the experiment to A/B testing with its start time turned from milliseconds
            // into a Date; an AbtException is only logged, so the task still ends normally.
            case 0:
                ExperimentHelper experimentHelper = (ExperimentHelper) this.target;
                ExperimentPayloadProto$ExperimentPayload experimentPayload = (ExperimentPayloadProto$ExperimentPayload) this.payload;
                experimentHelper.getClass();
                try {
                    experimentPayload.toString();
                    experimentHelper.abTesting.reportActiveExperiment(new AbtExperimentInfo(experimentPayload.getExperimentId(), experimentPayload.getVariantId(), experimentPayload.getTriggerEvent(), new Date(experimentPayload.getExperimentStartTimeMillis()), experimentPayload.getTriggerTimeoutMillis(), experimentPayload.getTimeToLiveMillis()));
                } catch (AbtException e) {
                    io.sentry.android.core.r.c("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                }
                return;
            case 1:
                AdActivity.a_2.a((com.adivery.sdk.f1) this.target, (Context) this.payload);
                break;
            case 2:
                AdiveryBannerAdViewBase.a((AdiveryBannerAdViewBase) this.target, (View) this.payload);
                break;
            case 3:
                ((View) this.target).onVirtualViewTranslationResponses((LongSparseArray) this.payload);
                break;
            // scheduleNext runs in finally, so the queue keeps advancing even if the task throws;
            // the exception still propagates to the caller.
            case 4:
                Runnable task = (Runnable) this.payload;
                SerialRunner taskQueue = (SerialRunner) this.target;
                taskQueue.getClass();
                try {
                    task.run();
                    break;
                } finally {
                    taskQueue.scheduleNext();
                }
            // Forwards the released decoder's name to the listener's router; the dispatcher's
            // listener must be a PlayerListenerBridge.
            case 5:
                RendererEventDispatcher eventDispatcher = (RendererEventDispatcher) this.target;
                eventDispatcher.getClass();
                int sdkInt = Util.SDK_INT;
                ((PlayerListenerBridge) eventDispatcher.listener).router.onAudioDecoderReleased((String) this.payload);
                break;
            // Focuses the edit text, shows the soft keyboard when the input-method service is
            // available, and moves the cursor to the end; a null or empty text leaves the
            // selection untouched.
            case 6:
                ChatMessageHolder chatMessageHolder = (ChatMessageHolder) this.target;
                Intrinsics.checkNotNullParameter(chatMessageHolder, "this$0");
                EditText editText = chatMessageHolder.editText;
                editText.requestFocus();
                Object systemService = ((Context) this.payload).getSystemService("input_method");
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) systemService;
                }
                if (inputMethodManager != null) {
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    inputMethodManager.showSoftInput(editText, 1);
                }
                CharSequence text = editText.getText();
                if (text != null) {
                    i = text.length();
                }
                if (i > 0) {
                    editText.setSelection(i);
                }
                break;
            case 7:
                ChatFragment.onChatTextEditorAction((AppCompatEditText) this.target, (ChatFragment) this.payload);
                break;
            case 8:
                ComponentActivity backInvokerHost = (ComponentActivity) this.target;
                Intrinsics.checkNotNullParameter(backInvokerHost, "this$0");
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) this.payload;
                Intrinsics.checkNotNullParameter(onBackPressedDispatcher, "$dispatcher");
                // Once the activity is created, its back-invoked dispatcher is handed to the dispatcher.
                backInvokerHost.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        onBackPressedDispatcher.setOnBackInvokedDispatcher(backInvokerHost.getOnBackInvokedDispatcher());
                    }
                });
                break;
            // A second provide fails because delegate is no longer EMPTY_PROVIDER. The waiting
            // handler is taken and cleared under the lock, then called outside it with the new
            // provider.
            case 9:
                DeferredProvider deferredProvider = (DeferredProvider) this.target;
                Provider provider = (Provider) this.payload;
                if (deferredProvider.delegate != DeferredProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler pendingHandler;
                synchronized (deferredProvider) {
                    pendingHandler = deferredProvider.handler;
                    deferredProvider.handler = null;
                    deferredProvider.delegate = provider;
                }
                pendingHandler.handle(provider);
                break;
            case 10:
                flushPendingValue();
                break;
            case 11:
                // Each listener in the list receives the tracker's current state.
                List listenersList = (List) this.target;
                Intrinsics.checkNotNullParameter(listenersList, "$listenersList");
                ConstraintTracker node = (ConstraintTracker) this.payload;
                Intrinsics.checkNotNullParameter(node, "this$0");
                for (ConstraintListener listener : (List<ConstraintListener>) listenersList) {
                    listener.onConstraintChanged(node.getState());
                }
                break;
            case 12:
                completeInnerFuture();
                break;
            // Thread priority and, when present, the StrictMode thread policy are applied to the
            // current thread before the payload runs, so the payload runs under that
            // configuration.
            case 13:
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.payload).run();
                break;
            case 14:
                // The audio renderer's sink listener hands the released track's config to its event
                // dispatcher, which posts it to its handler. Without a handler the event is dropped.
                ((AudioSink.Listener) this.target).onAudioTrackReleased((AudioSink.AudioTrackConfig) this.payload);
                break;
            // A session is acquired only while the manager is prepared (prepareCount nonzero) and
            // this entry has not been released; otherwise nothing happens. looper.getClass() makes
            // a null playback looper throw before acquiring.
            case 15:
                PreacquiredSession preacquired = (PreacquiredSession) this.target;
                DrmSessionManagerImpl sessionManager = preacquired.manager;
                if (sessionManager.prepareCount != 0 && !preacquired.released) {
                    Looper looper = sessionManager.playbackLooper;
                    looper.getClass();
                    preacquired.drmSession = sessionManager.acquireSession(looper, preacquired.eventDispatcher, (Format) this.payload, false);
                    sessionManager.preacquiredSessions.add(preacquired);
                }
                break;
            // Applies the controller's final states to the given container.
            case 16:
                androidx.fragment.app.g effectsController = (androidx.fragment.app.g) this.target;
                Intrinsics.checkNotNullParameter(effectsController, "this$0");
                ViewGroup container = (ViewGroup) this.payload;
                Intrinsics.checkNotNullParameter(container, "$container");
                effectsController.applyFinalStates(container);
                break;
            // The callable's value becomes the task's result and any Exception completes the task
            // with that exception instead; an Error is not caught.
            case 17:
                Callable callable = (Callable) this.target;
                TaskCompletionSource completion = (TaskCompletionSource) this.payload;
                try {
                    Object result = callable.call();
                    completion.setResult(result);
                    break;
                } catch (Exception e) {
                    completion.setException(e);
                    break;
                }
            // A false return from offer means the queue refused the runnable and an
            // IllegalStateException is thrown; on success scheduleNext is called.
            case 18:
                SerialRunner serialRunner = (SerialRunner) this.target;
                Intrinsics.checkNotNullParameter(serialRunner, "this$0");
                Runnable runnable = (Runnable) this.payload;
                Intrinsics.checkNotNullParameter(runnable, "$runnable");
                if (serialRunner.queue.offer(runnable)) {
                    serialRunner.scheduleNext();
                    break;
                } else {
                    throw new IllegalStateException("cannot enqueue any more runnables".toString());
                }
            // Subtracts this update's acknowledged operations from the pending count and records
            // any discontinuity; the rest runs only when the count reaches zero, so 3 pending
            // minus 2 acks leaves 1 and defers the update.
            case 19:
                PlayerImpl player = (PlayerImpl) this.target;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.payload;
                int pendingAcks = player.pendingOperationAcks -= update.operationAcks;
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (pendingAcks == 0) {
                    Timeline timeline = ((PlaybackState) update.playbackInfo).timeline;
                    // Going from a non-empty to an empty timeline resets the masking window index
                    // and position.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // Each child timeline is stored on the media-source snapshot with the same
                        // index; the two counts must match or checkState fails.
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        StateChecks.checkState(timelines.size() == player.mediaSourceSnapshots.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((MediaSourceSnapshot) player.mediaSourceSnapshots.get(index)).timeline = (Timeline) timelines.get(index);
                        }
                    }
                    long discontinuityWindowStartPositionUs;
                    if (player.pendingDiscontinuity) {
                        // A reported discontinuity is dropped when the new period equals the
                        // current one and starts at the current position, since no jump occurred.
                        if (((PlaybackState) update.playbackInfo).periodId.equals(player.playbackInfo.periodId) && ((PlaybackState) update.playbackInfo).discontinuityStartPositionUs == player.playbackInfo.positionUs) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            // For content periods the period-relative start is shifted by the
                            // period's offset in its window, so 2,000,000 us in a period at
                            // 500,000 us gives 2,500,000 us; for ads or an empty timeline the raw
                            // start is used.
                            if (!timeline.isEmpty() && !((PlaybackState) update.playbackInfo).periodId.isAd()) {
                                PlaybackState newInfo = (PlaybackState) update.playbackInfo;
                                MediaSource.MediaPeriodId periodId = newInfo.periodId;
                                long startPositionUs = newInfo.discontinuityStartPositionUs;
                                Object periodUid = periodId.periodUid;
                                Timeline.Period period = player.period;
                                timeline.getPeriodByUid(periodUid, period);
                                discontinuityWindowStartPositionUs = startPositionUs + period.positionInWindowUs;
                            } else {
                                discontinuityWindowStartPositionUs = ((PlaybackState) update.playbackInfo).discontinuityStartPositionUs;
                            }
                        } else {
                            // The same constant is passed whenever no discontinuity position is
                            // reported.
                            discontinuityWindowStartPositionUs = -9223372036854775807L;
                        }
                    } else {
                        discontinuityWindowStartPositionUs = -9223372036854775807L;
                        positionDiscontinuity = false;
                    }
                    // Cleared before updatePlaybackInfo so a later batch of acknowledgements
                    // starts with no pending discontinuity.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo((PlaybackState) update.playbackInfo, 1, positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityWindowStartPositionUs, -1, false);
                }
                break;
            case 20:
                dispatchMessage();
                break;
            case 21:
                ((EnhancedIntentService) this.target).handleIntent((Intent) this.payload);
                break;
            case 22:
                // The loader's value goes to onSuccess; an Exception from load, or from onSuccess
                // itself since it sits inside the try, goes to onFailure.
                LoadCallback loadCallback = (LoadCallback) this.payload;
                ValueLoader valueLoader = (ValueLoader) this.target;
                valueLoader.getClass();
                try {
                    loadCallback.onSuccess(valueLoader.load());
                } catch (Exception e) {
                    loadCallback.onFailure(e);
                }
                break;
            // Reports the job as finished with no reschedule requested.
            case 23:
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.payload, false);
                break;
            case 24:
                LoadingImageViewHolder loadingImageViewHolder = (LoadingImageViewHolder) this.target;
                Intrinsics.checkNotNullParameter(loadingImageViewHolder, "this$0");
                Chat chat = (Chat) this.payload;
                Intrinsics.checkNotNullParameter(chat, "$chat");
                // Starts image generation for the chat through the holder's callbacks.
                loadingImageViewHolder.imageCallbacks.startImageGenerationWithRetry(chat);
                break;
            case 25:
                LocationJobService.a((LocationManager) this.target, (LocationJobService) this.payload);
                break;
            case 26:
                registerMediaCallback();
                break;
            case 27:
                // The consumer is called only while the holder has not been released.
                ReleasableHolder durationActiveHolder = (ReleasableHolder) this.target;
                if (!durationActiveHolder.isReleased) {
                    ((Consumer) this.payload).accept(durationActiveHolder);
                    break;
                }
                break;
            // MutableLiveData.setValue must be called on the main thread, so this case must run
            // there.
            case 28:
                Boolean ready = ((Session) this.target).isReady();
                ((MutableLiveData) this.payload).setValue(ready);
                break;
            // Handles type 29 from the session constructor and any other unlisted value by running
            // the payload; getClass() makes a null session throw first.
            default:
                Session mediaSession = (Session) this.target;
                mediaSession.getClass();
                ((Runnable) this.payload).run();
                break;
        }
    }
}
