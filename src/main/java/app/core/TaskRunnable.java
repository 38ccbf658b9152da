/*
 * Runs one of twenty-nine numbered deferred actions, or a default one, chosen by taskId and
 * applied to three untyped slots captured at construction. Each case casts the slots to the types
 * it needs, so a creator must pair each taskId with matching objects or run fails with
 * ClassCastException. The actions forward player and DRM events to analytics, deliver Retrofit
 * callbacks, finish fragment transition effects, drive media session tasks, redraw a map marker,
 * chain futures and Task results, synchronize a SurfaceView's root surface, and capture or persist
 * Sentry replay and trace data. Case 19 builds and registers a case 20 instance.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.AttachedSurfaceControl;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.window.SurfaceSyncGroup;

import androidx.emoji2.text.EmojiInternals;
import androidx.fragment.app.FragmentTransition;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.TransitionImpl;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionInternals;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.google.firebase.messaging.EnhancedIntentService;
import com.microsoft.clarity.ClarityConfig;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.avatar.Avatar;
import com.ixnevia.zigap.model.chat.Location;
import com.ixnevia.zigap.services.MusicService;

import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor;
import io.sentry.android.replay.ReplayIntegration;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * All four fields are final. What target, payload and extra hold depends entirely on taskId.
 */
public final class TaskRunnable implements Runnable {
	public final int taskId;
	public final Object target;
	public final Object payload;
	public final Object extra;

	public TaskRunnable(Object target, Object payload, Object extra, int taskId) {
		this.taskId = taskId;
		this.target = target;
		this.payload = payload;
		this.extra = extra;
	}

	@Override  // java.lang.Runnable
	public final void run() {
		// taskId values 0 to 28 have their own case, and any other value, negative included, falls
		// to the default branch.
		switch(this.taskId) {
			case 0: {
				AudioEventDispatcher dispatcher = (AudioEventDispatcher)this.target;
				// getClass() throws NullPointerException on a null dispatcher, so a missing target
				// fails here before any event is forwarded.
				dispatcher.getClass();
				int sdkInt = BuildVersion.sdkInt;
				// The dispatcher's listener must be a HolderWrapper, and the event reaches the
				// ExoPlayer owned by its player.
				PlayerHolder2 player = ((HolderWrapper)dispatcher.listener).player;
				player.getClass();
				// The player's analytics collector takes the audio renderer's new input format, as the
				// served ExoPlayer's own listener hands it on.
				player.exoPlayer.getAnalyticsCollector().onAudioInputFormatChanged(((Format)this.payload), ((DecoderReuseEvaluation)this.extra));
				return;
			}
			case 1: {
				AvatarAdapter adapter = (AvatarAdapter)this.target;
				Intrinsics.w(adapter, "this$0");
				AvatarAdapter.Holder holder = (AvatarAdapter.Holder)this.extra;
				Intrinsics.w(holder, "$holder");
				AvatarCallback callback = adapter.avatarCallback;
				// The avatar callback is optional. notifyItemChanged runs either way, using the
				// holder's position at run time rather than at scheduling time.
				if(callback != null) {
					callback.onAvatarLoaded(((Avatar)this.payload), null);
				}

				adapter.notifyItemChanged(holder.getPosition());
				return;
			}
			case 2: {
				retrofit2.Call call = (retrofit2.Call)((DispatchHolder)this.target).getPrimary();
				// A call canceled before this runs is reported to the callback as onFailure with
				// IOException("Canceled"), and the stored response is dropped. onResponse is
				// reached only for calls that are still live.
				if(call.isCanceled()) {
					((retrofit2.Callback)this.payload).onFailure(call, new IOException("Canceled"));
					return;
				}

				((retrofit2.Callback)this.payload).onResponse(call, ((retrofit2.Response)this.extra));
				return;
			}
			case 3: {
				retrofit2.Call call = (retrofit2.Call)((DispatchHolder)this.target).getPrimary();
				((retrofit2.Callback)this.payload).onFailure(call, ((Throwable)this.extra));
				return;
			}
			case 4: {
				ViewGroup container = (ViewGroup)this.target;
				Intrinsics.w(container, "$container");
				androidx.fragment.app.c controller = (androidx.fragment.app.c)this.extra;
				Intrinsics.w(controller, "this$0");
				// The view is released from the container's transition first, and only then is the
				// effect marked complete on its operation.
				container.endViewTransition(((View)this.payload));
				controller.c.getOperation().completeEffect(controller);
				return;
			}
			case 5: {
				androidx.fragment.app.g effect = (androidx.fragment.app.g)this.extra;
				Intrinsics.w(effect, "this$0");
				// target holds the entering operation and payload the exiting one. The final false
				// passed below selects the end callback for the shared elements.
				androidx.fragment.app.Fragment inFragment = ((SpecialEffectsController.Operation)this.target).getFragment();
				androidx.fragment.app.Fragment outFragment = ((SpecialEffectsController.Operation)this.payload).getFragment();
				FragmentTransitionImpl impl = FragmentTransition.PLATFORM_IMPL;
				Intrinsics.w(inFragment, "inFragment");
				Intrinsics.w(outFragment, "outFragment");
				Intrinsics.w(effect.n, "sharedElements");
				FragmentTransition.callSharedElementStartEnd(inFragment, outFragment, effect.o, effect.n, false);

				return;
			}
			case 6: {
				TransitionImpl impl = (TransitionImpl)this.target;
				Intrinsics.w(impl, "$impl");
				Rect lastInEpicenterRect = (Rect)this.extra;
				Intrinsics.w(lastInEpicenterRect, "$lastInEpicenterRect");
				// The Rect is filled in place with the payload view's on-screen bounds, so
				// anything holding the same Rect sees the new values.
				TransitionImpl.getBoundsOnScreen(lastInEpicenterRect, ((View)this.payload));
				return;
			}
			case 7: {
				DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher)this.target;
				((DrmSessionEventListener)this.payload).onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, ((Exception)this.extra));
				return;
			}
			case 8: {
				ThreadPoolExecutor executor = (ThreadPoolExecutor)this.extra;
				// emoji2's background loader: the default font config's metadata loads on the executor
				// (its doLoad, which the served library keeps package-private). Any failure, including a
				// missing font config, reports to the callback and shuts the executor down.
				EmojiInternals.doLoad(this.target, this.payload, executor);
				return;
			}
			case 9: {
				Intent intent = (Intent)this.payload;
				TaskCompletionSource callback = (TaskCompletionSource)this.extra;
				EnhancedIntentService service = (EnhancedIntentService)this.target;
				service.getClass();
				try {
					service.handleIntent(intent);
				}
				finally {
					callback.setResult(null);
				}

				return;
			}
			case 10: {
				List list = (List)this.target;
				Intrinsics.w(list, "$list");
				MapGeoUtils presenter = (MapGeoUtils)this.payload;
				Intrinsics.w(presenter, "this$0");
				MapDialogBinding binding = (MapDialogBinding)this.extra;
				Intrinsics.w(binding, "$binding");
				// An empty list leaves the map and the stored marker untouched. Otherwise only the
				// first location is used, and a null latitude or longitude fails in checkNotNull.
				if(!list.isEmpty()) {
					Location location = (Location)list.get(0);
					Double latitudeValue = location.getLatitude();
					Intrinsics.checkNotNull(latitudeValue);
					double latitude = (double)latitudeValue;
					Double longitudeValue = location.getLongitude();
					Intrinsics.checkNotNull(longitudeValue);
					double longitude = (double)longitudeValue;
					Marker marker = (Marker)presenter.marker;
					MapView map = (MapView)binding.mapView;
					// The previous marker is removed first, so the map shows at most one marker
					// from this presenter.
					if(marker != null) {
						map.getOverlays().remove(marker);
					}

					marker = new Marker(map);
					marker.setPosition(new GeoPoint(latitude, longitude));
					// An anchor of (0.5, 0.5) centers the icon on the point. The null info window
					// means tapping the marker opens nothing.
					marker.setAnchor(0.5f, 0.5f);
					marker.setIcon(DrawableLoader.load(((Activity)presenter.activity), R.drawable.set_location));
					marker.setInfoWindow(null);
					map.getOverlays().add(marker);
					map.invalidate();
					// The new marker is stored so the next update can remove it.
					presenter.marker = marker;
				}

				return;
			}
			case 11: {
				PlayerListenerBridge bridge = (PlayerListenerBridge)this.target;
				bridge.getClass();
				// The builder is built only when this runs, so items added to it before then are
				// included.
				ImmutableList periodIds = ((ImmutableList.Builder)this.payload).build();
				// The analytics collector's queue tracker takes the new queue and reading period
				// (the served collector's updateMediaPeriodQueueInfo).
				bridge.router.updateMediaPeriodQueueInfo(periodIds, ((MediaSource.MediaPeriodId)this.extra));
				return;
			}
			case 12: {
				// media3's media-button task (MediaSessionImpl, package-private in the served library):
				// the command runs, then the controller's queued commands.
				Object session = this.target;
				session.getClass();
				((Runnable)this.payload).run();
				SessionInternals.flushCommandQueue(session, ((MediaSession.ControllerInfo)this.extra));
				return;
			}
			case 13: {
				// A notification controller gets the key event directly. Any other controller goes
				// through the legacy stub. Both paths clear the pending task: the served play/pause key
				// handler runs its own task for the key (its session and legacy stub are private).
				SessionInternals.runPlayPauseTask(this.target, ((MediaSession.ControllerInfo)this.payload), ((KeyEvent)this.extra));
				return;
			}
			case 14: {
				MusicService service = (MusicService)this.target;
				service.getClass();
				// One controller per session: the notification manager (package-private in the served
				// media3-session) keeps its future, so repeat calls skip creation. The session listener is
				// set on every call.
				SessionInternals.addSession(service, this.payload, (MediaSession)this.extra);
				return;
			}
			case 15: {
				// Nothing is dispatched once the session is released; the media items go to the player
				// task with the session's player.
				SessionInternals.runMediaItemsTask(this.target, this.payload, this.extra);
				return;
			}
			case 16: {
				// The media source list's analytics collector (private in the served media3) is the
				// target.
				AnalyticsCollector slotsState = (AnalyticsCollector)this.target;
				Pair pair = (Pair)this.payload;
				slotsState.onDownstreamFormatChanged((Integer)pair.first, (MediaSource.MediaPeriodId)pair.second, ((MediaLoadData)this.extra));
				return;
			}
			case 17: {
				AnalyticsCollector slotsState1 = (AnalyticsCollector)this.target;
				Pair pair = (Pair)this.payload;
				slotsState1.onDrmSessionManagerError((Integer)pair.first, (MediaSource.MediaPeriodId)pair.second, ((Exception)this.extra));
				return;
			}
			case 18: {
				DispatchCallback callback = (DispatchCallback)this.target;
				callback.getClass();
				AttachedSurfaceControl rootSurfaceControl = ((SurfaceView)this.payload).getRootSurfaceControl();
				// A null root surface control skips everything, including the extra runnable.
				if(rootSurfaceControl != null) {
					SurfaceSyncGroup syncGroup = SyncGroupFactory.create();
					// The sync group is stored on the callback before the root surface is added.
					// checkState throws if add returns false.
					callback.syncGroup = syncGroup;
					Checks.checkState(syncGroup.add(rootSurfaceControl, new CommitCallback(2)));
					((Runnable)this.extra).run();
					SurfaceControlHelper.applyTransactionOnDraw(rootSurfaceControl, TransactionFactory.create());
				}

				return;
			}
			case 19: {
				// The span exporter's shutdown (the processor's exporter, a private field of the served
				// SimpleSpanProcessor) succeeds at once.
				((SimpleSpanProcessor)this.target).getClass();
				CompletableResultCode resultCode = CompletableResultCode.ofSuccess();
				Intrinsics.v(resultCode, "ofSuccess(...)");
				// The new case 20 instance has the payload result as target, this success as
				// payload and extra as the result to complete.
				TaskRunnable completion = new TaskRunnable((CompletableResultCode)this.payload, resultCode, (CompletableResultCode)this.extra, 20);
				resultCode.whenComplete(completion);
				return;
			}
			case 20: {
				// The result succeeds only if both codes report success. For example, with target
				// succeeded and payload failed, the else branch calls fail(). A code that is not
				// yet complete also counts as not successful.
				boolean firstSucceeded = ((CompletableResultCode)this.target).isSuccess();
				CompletableResultCode result = (CompletableResultCode)this.extra;
				if(firstSucceeded && ((CompletableResultCode)this.payload).isSuccess()) {
					result.succeed();
				}
				else {
					result.fail();
				}

				return;
			}
			case 21: {
				FutureHolder holder = (FutureHolder)this.target;
				FutureResult output = (FutureResult)this.payload;
				ValueMapper mapper = (ValueMapper)this.extra;
				Object value;
				try {
					// A cancelled holder cancels the output with false. Execution failures pass on
					// their cause, or the ExecutionException itself when the cause is null.
					value = Coerce.getDone(holder);
				}
				catch(CancellationException cancelled) {
					output.cancel(false);
					return;
				}
				catch(ExecutionException executionError) {
					Throwable cause = executionError.getCause();
					if(cause == null) {
						cause = executionError;
					}

					output.setException(cause);
					return;
				}
				catch(RuntimeException runtimeError) {
					output.setException(runtimeError);
					return;
				}
				catch(Error error) {
					output.setException(error);
					return;
				}

				// The mapper runs in its own try, after the value was obtained, so its exceptions
				// reach the output without being confused with failures of the holder.
				try {
					output.set(mapper.apply(value));
				}
				catch(Throwable error) {
					output.setException(error);
				}

				return;
			}
			case 22: {
				FutureResult future = (FutureResult)this.target;
				Runnable task = (Runnable)this.payload;
				Object value = this.extra;
				try {
					// A cancelled future skips the task and stays cancelled. Otherwise the fixed
					// value from extra is set only after the task returns, and any throw from the
					// task becomes the future's exception.
					if(!future.isCancelled()) {
						task.run();
						future.set(value);
					}

					return;
				}
				catch(Throwable error) {
					future.setException(error);
					return;
				}
			}
			case 23: {
				Callable task = (Callable)this.target;
				Executor executor = (Executor)this.payload;
				TaskCompletionSource callback = (TaskCompletionSource)this.extra;
				try {
					((Task)task.call()).continueWith(executor, new ResultCallbackAdapter(4, callback));
				}
				catch(Exception error) {
					callback.setException(error);
				}

				return;
			}
			case 24: {
				DispatchHolder dispatcher = (DispatchHolder)this.target;
				dispatcher.getClass();
				int sdkInt = BuildVersion.sdkInt;
				// The holder is the video renderer's event dispatcher: its second slot is the listener.
				PlayerHolder2 player = ((HolderWrapper)dispatcher.getSecondary()).player;
				player.getClass();
				// Same path as case 0, but for the video input format.
				player.exoPlayer.getAnalyticsCollector().onVideoInputFormatChanged(((Format)this.payload), ((DecoderReuseEvaluation)this.extra));
				return;
			}
			case 25: {
				Application context = (Application)this.target;
				Intrinsics.w(context, "$context");
				ClarityConfig config = (ClarityConfig)this.payload;
				Intrinsics.w(config, "$config");
				ClarityLifecycleObserver lifecycleObserver = (ClarityLifecycleObserver)this.extra;
				Intrinsics.w(lifecycleObserver, "$lifecycleObserver");
				// The setup work runs through SafeRunner under the startup error category.
				SafeRunner.run(new unnamed.ContactStoreCallback(context, config, lifecycleObserver, 29), ErrorCategory.startup, null, 10);
				return;
			}
			case 26: {
				Object sdkListener = this.extra;
				// The application, the string and the listener from extra are handed on unchanged
				// to the static entry point.
				com.adivery.sdk.n.a(((Application)this.target), ((String)this.payload), ((com.adivery.sdk.n)sdkListener));
				return;
			}
			case 27: {
				Bitmap bitmap = (Bitmap)this.target;
				Intrinsics.w(bitmap, "$bitmap");
				io.sentry.android.replay.p recorder = (io.sentry.android.replay.p)this.payload;
				Intrinsics.w(recorder, "this$0");
				io.sentry.android.replay.viewhierarchy.ViewHierarchyNode viewHierarchy = (io.sentry.android.replay.viewhierarchy.ViewHierarchyNode)this.extra;
				Intrinsics.w(viewHierarchy, "$viewHierarchy");
				// The canvas draws straight into the payload bitmap with the recorder's matrix,
				// and the traversal paints each view hierarchy node onto it.
				Canvas canvas = new Canvas(bitmap);
				canvas.setMatrix(recorder.k);
				viewHierarchy.traverse(new DispatchFunction(recorder, bitmap, canvas, 29));
				// The copy is immutable, because of the false argument, and it is the bitmap kept
				// and reported. The source bitmap is recycled at the end, after the traversal and
				// the copy are done with it.
				Bitmap screenshot = bitmap.copy(Bitmap.Config.ARGB_8888, false);
				ReplayIntegration integration = recorder.d;
				if(integration != null) {
					Intrinsics.v(screenshot, "screenshot");
					integration.onScreenshotRecorded(screenshot);
				}

				Bitmap previous = recorder.n;
				// The screenshot held before is recycled before it is replaced, so only the newest
				// copy stays alive.
				if(previous != null) {
					previous.recycle();
				}

				recorder.n = screenshot;
				recorder.l.set(false);
				bitmap.recycle();
				return;
			}
			case 28: {
				io.sentry.android.replay.util.b persister = (io.sentry.android.replay.util.b)this.target;
				Intrinsics.w(persister, "this$0");
				io.sentry.ReplayRecording recording = (io.sentry.ReplayRecording)this.payload;
				Intrinsics.w(recording, "$recording");
				io.sentry.android.replay.ReplayCache cache = (io.sentry.android.replay.ReplayCache)this.extra;
				Intrinsics.w(cache, "$cache");
				// The recording is serialized into an in-memory string, which is then handed to
				// the cache together with the persister's field.
				StringWriter writer = new StringWriter();
				try {
					persister.b.getSerializer().serialize(recording, new BufferedWriter(writer));
				}
				catch(IOException error) {
					// The served serializer declares its writer's IOException; it is thrown on unchecked.
					throw new java.io.UncheckedIOException(error);
				}
				cache.persistSegmentValues(persister.a_4, writer.toString());
				return;
			}
			default: {
				io.sentry.cache.f cache = (io.sentry.cache.f)this.target;
				io.sentry.SpanContext trace = (io.sentry.SpanContext)this.payload;
				// Without a span context from payload, one is built from the scope's propagation
				// trace and span ids, with operation "default" and origin "auto". Either way the
				// context goes to the cache under the name "trace.json".
				if(trace == null) {
					cache.getClass();
					io.sentry.PropagationContext propagation = ((io.sentry.IScope)this.extra).getPropagationContext();
					trace = new io.sentry.SpanContext(propagation.getTraceId(), propagation.getSpanId(), "default", null, null);
					trace.setOrigin("auto");
					cache.h(trace, "trace.json");
					return;
				}

				cache.h(trace, "trace.json");
				return;
			}
		}
	}
}
