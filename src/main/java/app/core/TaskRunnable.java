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

import com.microsoft.clarity.ClarityConfig;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.avatar.Avatar;
import com.ixnevia.zigap.model.chat.Location;
import com.ixnevia.zigap.services.MusicService;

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

import org.osmdroid.views.MapView;

/**
 * One Runnable whose work is chosen by taskId. target, payload and extra are cast to different
 * types in each case, so the values given to the constructor must match the case, or run throws
 * ClassCastException.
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
		// Any taskId without its own case, including values above 28, runs the default branch.
		switch(this.taskId) {
			case 0: {
				AudioEventDispatcher dispatcher = (AudioEventDispatcher)this.target;
				dispatcher.getClass();
				int sdkInt = BuildVersion.sdkInt;
				PlayerHolder2 player = ((HolderWrapper)dispatcher.listener).player;
				player.getClass();
				Router router = player.router;
				ComponentContext eventTime = router.generateEventTime();
				// The same event time goes to both sendEvent and the action, so they carry one
				// timestamp.
				router.sendEvent(eventTime, 1009, new RunnableAction(eventTime, ((ErrorInfo)this.payload), ((Callback)this.extra), 17));
				return;
			}
			case 1: {
				Adapter adapter = (Adapter)this.target;
				Intrinsics.w(adapter, "this$0");
				ListViewHolder holder = (Holder)this.extra;
				Intrinsics.w(holder, "$holder");
				AvatarCallback callback = adapter.avatarCallback;
				if(callback != null) {
					callback.onAvatarLoaded(((Avatar)this.payload), null);
				}

				// The holder is rebound at its current position even when no avatar callback is
				// set.
				adapter.bindHolder(holder.getPosition());
				return;
			}
			case 2: {
				Call call = (Call)((DispatchHolder)this.target).owner;
				// Cancellation is checked before delivery, so a canceled call gets onFailure with
				// a "Canceled" IOException instead of the response.
				if(call.transmitter.isCanceled()) {
					((HttpResponse)this.payload).onFailure(call, new IOException("Canceled"));
					return;
				}

				((HttpResponse)this.payload).onResponse(call, ((Response)this.extra));
				return;
			}
			case 3: {
				Call call = (Call)((DispatchHolder)this.target).owner;
				((HttpResponse)this.payload).onFailure(call, ((Throwable)this.extra));
				return;
			}
			case 4: {
				ViewGroup container = (ViewGroup)this.target;
				Intrinsics.w(container, "$container");
				androidx.fragment.app.c controller = (androidx.fragment.app.c)this.extra;
				Intrinsics.w(controller, "this$0");
				// The view's transition ends on the container before the controller call that
				// follows.
				container.endViewTransition(((View)this.payload));
				controller.c.a_4.c(controller);
				return;
			}
			case 5: {
				androidx.fragment.app.g effect = (androidx.fragment.app.g)this.extra;
				Intrinsics.w(effect, "this$0");
				androidx.fragment.app.Fragment inFragment = ((androidx.fragment.app.F)this.target).c;
				androidx.fragment.app.Fragment outFragment = ((androidx.fragment.app.F)this.payload).c;
				PlatformTransitionImpl impl = FragmentTransitions.platformImpl;
				Intrinsics.w(inFragment, "inFragment");
				Intrinsics.w(outFragment, "outFragment");
				Intrinsics.w(effect.n, "sharedElements");
				if(effect.o) {
					outFragment.getEnterTransitionCallback();
				}
				else {
					inFragment.getEnterTransitionCallback();
				}

				return;
			}
			case 6: {
				TransitionImpl impl = (TransitionImpl)this.target;
				Intrinsics.w(impl, "$impl");
				Rect lastInEpicenterRect = (Rect)this.extra;
				Intrinsics.w(lastInEpicenterRect, "$lastInEpicenterRect");
				TransitionImpl.getBoundsOnScreen(lastInEpicenterRect, ((View)this.payload));
				return;
			}
			case 7: {
				DrmEventDispatcher dispatcher = (DrmEventDispatcher)this.target;
				((DrmEventListener)this.payload).onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.periodId, ((Exception)this.extra));
				return;
			}
			case 8: {
				FontProviderLoader loader = (FontProviderLoader)this.target;
				ComposeUtils callback = (ComposeUtils)this.payload;
				ThreadPoolExecutor executor = (ThreadPoolExecutor)this.extra;
				loader.getClass();
				// Any failure here, including a missing font config, reports to the callback and
				// shuts the executor down. On success, the callback and executor go to
				// ShutdownAfterCallback.
				try {
					FontConfig config = ErrorHelper.createConfig(loader.context);
					if(config == null) {
						throw new RuntimeException("EmojiCompat font provider not available on this device.");
					}

					FontMetadataLoader metadataLoader = (FontMetadataLoader)(MetadataLoader)config.loader;
					// The executor is set under the loader's lock.
					synchronized(metadataLoader.lock) {
						metadataLoader.executor = executor;
					}

					((MetadataLoader)config.loader).load(new ShutdownAfterCallback(callback, executor));
				}
				catch(Throwable error) {
					callback.fail(error);
					executor.shutdown();
				}
				return;
			}
			case 9: {
				Intent intent = (Intent)this.payload;
				ResultCallback5 callback = (ResultCallback5)this.extra;
				IntentHandlerService service = (IntentHandlerService)this.target;
				service.getClass();
				// The finally block sets the callback's result even if handleIntent throws; the
				// exception still propagates.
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
				LocationMapPresenter presenter = (LocationMapPresenter)this.payload;
				Intrinsics.w(presenter, "this$0");
				MapDialogBinding binding = (MapDialogBinding)this.extra;
				Intrinsics.w(binding, "$binding");
				// An empty list leaves the map unchanged. Only the first location is used, and
				// checkNotNull throws if its latitude or longitude is null.
				if(!list.isEmpty()) {
					Location location = (Location)list.get(0);
					Double latitudeValue = location.getLatitude();
					Intrinsics.checkNotNull(latitudeValue);
					double latitude = (double)latitudeValue;
					Double longitudeValue = location.getLongitude();
					Intrinsics.checkNotNull(longitudeValue);
					double longitude = (double)longitudeValue;
					MapMarker marker = (MapMarker)presenter.marker;
					MapView map = (MapView)binding.mapView;
					// The presenter's previous marker is removed first, so this code leaves at
					// most one marker of its own on the map.
					if(marker != null) {
						map.getOverlays().remove(marker);
					}

					marker = new MapMarker(map);
					MapPoint center = new MapPoint();
					center.latitude = latitude;
					center.longitude = longitude;
					center.altitude = 0;
					marker.position = center;
					if(marker.isPopupShown()) {
						MarkerPopup popup = marker.popup;
						if(popup != null) {
							popup.close();
						}

						marker.showPopup();
					}

					new MapBounds(latitude, longitude, latitude, longitude);
					// Anchors of 0.5 and 0.5 center the icon on the point.
					marker.anchorU = 0.5f;
					marker.anchorV = 0.5f;
					marker.setIcon(DrawableLoader.load(((Activity)presenter.activity), R.drawable.set_location));
					marker.popup = null;
					map.getOverlays().add(marker);
					// The map is redrawn so the new overlay shows.
					map.invalidate();
					presenter.marker = marker;
				}

				return;
			}
			case 11: {
				PlayerListenerBridge bridge = (PlayerListenerBridge)this.target;
				bridge.getClass();
				PeriodIdList periodIds = ((PeriodListSource)this.payload).getPeriodIds();
				Router router = bridge.router;
				PlayerState player = router.player;
				player.getClass();
				PeriodQueueTracker tracker = router.queueTracker;
				tracker.getClass();
				// The queue is always replaced. The playing and reading periods change only when
				// the new list is not empty.
				tracker.queue = ReadOnlyList.copyOf(periodIds);
				if(!periodIds.isEmpty()) {
					tracker.playingPeriod = (PeriodId)periodIds.get(0);
					PeriodId readingPeriod = (PeriodId)this.extra;
					readingPeriod.getClass();
					tracker.readingPeriod = readingPeriod;
				}

				// The current period is computed only when none is set yet.
				if(((PeriodId)tracker.currentPeriod) == null) {
					tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, ((ReadOnlyList)tracker.queue), ((PeriodId)tracker.playingPeriod), ((TimelinePeriod)tracker.period));
				}

				tracker.updateTimelines(player.getCurrentTimeline());
				return;
			}
			case 12: {
				SessionImpl session = (SessionImpl)this.target;
				session.getClass();
				((Runnable)this.payload).run();
				session.stub.connectedControllers.removeController(((ControllerRecord)this.extra));
				return;
			}
			case 13: {
				MediaButtonHandler handler = (MediaButtonHandler)this.target;
				SessionImpl session = (SessionImpl)handler.session;
				ControllerRecord controller = (ControllerRecord)this.payload;
				// A notification controller gets the key event directly. Any other controller goes
				// through the legacy stub. Both paths clear pendingEvent.
				if(session.isNotificationController(controller)) {
					session.handleMediaButton(((KeyEvent)this.extra), false);
				}
				else {
					RemoteControllerInfo remoteInfo = controller.remoteInfo;
					remoteInfo.getClass();
					LegacySessionStub legacyStub = session.legacyStub;
					legacyStub.getClass();
					legacyStub.dispatchCommand(1, new LegacyCommand(legacyStub, 1), remoteInfo, true);
				}

				handler.pendingEvent = null;
				return;
			}
			case 14: {
				MusicService service = (MusicService)this.target;
				service.getClass();
				NotificationManagerHelper manager = (NotificationManagerHelper)this.payload;
				HashMap controllerMap = manager.controllerMap;
				MediaSessionHandle session = (MediaSessionHandle)this.extra;
				// One controller per session: the future goes into the map before the connection
				// completes, so repeat calls skip creation. The session listener is set on every
				// call.
				if(!controllerMap.containsKey(session)) {
					MusicService context = manager.service;
					ControllerListener listener = new ControllerListener(context, session);
					Bundle hints = new Bundle();
					hints.putBoolean("androidx.media3.session.MediaNotificationManager", true);
					SessionTokenData token = session.impl.token;
					context.getClass();
					token.getClass();
					Bundle emptyHints = Bundle.EMPTY;
					BuildVersion.getCurrentOrMainLooper();
					Bundle connectionHints = new Bundle(hints);
					Looper mainLooper = Looper.getMainLooper();
					mainLooper.getClass();
					ControllerFuture future = new ControllerFuture(mainLooper);
					ClientOptions serviceMetadata = null;
					// Only legacy session tokens get client options with a bitmap loader;
					// otherwise null is passed.
					if(token.impl.isLegacySession()) {
						serviceMetadata = new ClientOptions(4, new ContextBitmapLoader(context));
					}

					RemoteMediaController controller = new RemoteMediaController(context, token, connectionHints, listener, mainLooper, future, serviceMetadata);
					// Initialization goes to the main looper's handler.
					BuildVersion.postOrRun(new Handler(mainLooper), new ControllerInitTask(future, controller, 0));
					controllerMap.put(session, future);
					future.addListener(new ControllerReadyTask(manager, future, listener, session, 4), manager.mainExecutor);
				}

				DispatchCallback callback = new DispatchCallback(4, service);
				session.impl.listener = callback;
				return;
			}
			case 15: {
				SessionImpl session = (SessionImpl)this.target;
				// Nothing is dispatched once the session is released.
				if(!session.isReleased()) {
					PlayerInfoSnapshot playerInfo = session.playerInfo;
					((PlayerInfoCallback)this.payload).dispatch(playerInfo, ((PlayerInfoParams)this.extra));
				}

				return;
			}
			case 16: {
				Router slotsState = (Router)((DrmListenerAdapter)this.target).host.listener;
				Pair pair = (Pair)this.payload;
				// pair.first is the index and pair.second the period id.
				slotsState.onLoadEvent((Integer)pair.first, (PeriodId)pair.second, ((LoadInfo)this.extra));
				return;
			}
			case 17: {
				Router slotsState1 = (Router)((DrmListenerAdapter)this.target).host.listener;
				Pair pair = (Pair)this.payload;
				slotsState1.onDrmSessionManagerError((Integer)pair.first, (PeriodId)pair.second, ((Exception)this.extra));
				return;
			}
			case 18: {
				DispatchCallback callback = (DispatchCallback)this.target;
				callback.getClass();
				AttachedSurfaceControl rootSurfaceControl = ((SurfaceView)this.payload).getRootSurfaceControl();
				// With no root surface control, nothing runs, not even the extra runnable.
				if(rootSurfaceControl != null) {
					SurfaceSyncGroup syncGroup = SyncGroupFactory.create();
					callback.syncGroup = syncGroup;
					// checkState throws if the root surface control cannot join the sync group.
					// The extra runnable runs after it joins and before the draw transaction is
					// applied.
					Checks.checkState(syncGroup.add(rootSurfaceControl, new CommitCallback(2)));
					((Runnable)this.extra).run();
					SurfaceControlHelper.applyTransactionOnDraw(rootSurfaceControl, TransactionFactory.create());
				}

				return;
			}
			case 19: {
				((ExporterHolder)this.target).delegate.getClass();
				CompletableResultCode resultCode = CompletableResultCode.d;
				Intrinsics.v(resultCode, "ofSuccess(...)");
				// When the success result completes, case 20 combines it with the payload and
				// extra results.
				TaskRunnable completion = new TaskRunnable((CompletableResultCode)this.payload, resultCode, (CompletableResultCode)this.extra, 20);
				resultCode.whenComplete(completion);
				return;
			}
			case 20: {
				// The result succeeds only if both inputs succeeded; otherwise it fails.
				boolean firstSucceeded = ((CompletableResultCode)this.target).b();
				CompletableResultCode result = (CompletableResultCode)this.extra;
				if(firstSucceeded && ((CompletableResultCode)this.payload).b()) {
					result.e();
				}
				else {
					result.a();
				}

				return;
			}
			case 21: {
				FutureHolder holder = (FutureHolder)this.target;
				FutureResult output = (FutureResult)this.payload;
				ValueMapper mapper = (ValueMapper)this.extra;
				Object value;
				try {
					// A canceled input cancels the output without interrupting it. An
					// ExecutionException passes on its cause, or itself when the cause is null.
					// Mapper failures also go to the output.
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
					// The task is skipped if the future already holds a cancellation. Anything the
					// task throws becomes the future's exception.
					if(!(future.value instanceof CancellationMarker)) {
						task.run();
						future.setResult(value);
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
				ResultCallback5 callback = (ResultCallback5)this.extra;
				// Exceptions from call() go to the callback. Otherwise the callback is completed
				// by the returned event's listener on the given executor.
				try {
					((ContentEvent)task.call()).addOnCompleteListener(executor, new ResultCallbackAdapter(4, callback));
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
				PlayerHolder2 player = ((HolderWrapper)dispatcher.owner).player;
				player.getClass();
				Router router = player.router;
				ComponentContext eventTime = router.generateEventTime();
				router.sendEvent(eventTime, 1017, new RunnableAction(eventTime, ((ErrorInfo)this.payload), ((Callback)this.extra), 15));
				return;
			}
			case 25: {
				Application context = (Application)this.target;
				Intrinsics.w(context, "$context");
				ClarityConfig config = (ClarityConfig)this.payload;
				Intrinsics.w(config, "$config");
				ClarityLifecycleObserver lifecycleObserver = (ClarityLifecycleObserver)this.extra;
				Intrinsics.w(lifecycleObserver, "$lifecycleObserver");
				// Startup work runs through SafeRunner under the startup error category.
				SafeRunner.run(new unnamed.ContactStoreCallback(context, config, lifecycleObserver, 29), ErrorCategory.startup, null, 10);
				return;
			}
			case 26: {
				Object sdkListener = this.extra;
				com.adivery.sdk.n.a(((Application)this.target), ((String)this.payload), ((com.adivery.sdk.n)sdkListener));
				return;
			}
			case 27: {
				Bitmap bitmap = (Bitmap)this.target;
				Intrinsics.w(bitmap, "$bitmap");
				io.sentry.android.replay.p recorder = (io.sentry.android.replay.p)this.payload;
				Intrinsics.w(recorder, "this$0");
				io.sentry.android.replay.viewhierarchy.d viewHierarchy = (io.sentry.android.replay.viewhierarchy.d)this.extra;
				Intrinsics.w(viewHierarchy, "$viewHierarchy");
				// The hierarchy is drawn onto the bitmap, and a copy is handed on and kept. The
				// copy kept from the previous run is recycled before being replaced, and the drawn
				// bitmap is recycled last, after the copy exists.
				Canvas canvas = new Canvas(bitmap);
				canvas.setMatrix(recorder.k);
				viewHierarchy.a(new DispatchFunction(recorder, bitmap, canvas, 29));
				Bitmap screenshot = bitmap.copy(Bitmap.Config.ARGB_8888, false);
				ReplayIntegration integration = recorder.d;
				if(integration != null) {
					Intrinsics.v(screenshot, "screenshot");
					integration.h(screenshot);
				}

				Bitmap previous = recorder.n;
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
				io.sentry.J0 recording = (io.sentry.J0)this.payload;
				Intrinsics.w(recording, "$recording");
				io.sentry.android.replay.i cache = (io.sentry.android.replay.i)this.extra;
				Intrinsics.w(cache, "$cache");
				// The recording is serialized into an in-memory string, and the cache gets that
				// string.
				StringWriter writer = new StringWriter();
				persister.b.getSerializer().x(recording, new BufferedWriter(writer));
				cache.e(persister.a_4, writer.toString());
				return;
			}
			default: {
				io.sentry.cache.f cache = (io.sentry.cache.f)this.target;
				io.sentry.J1 trace = (io.sentry.J1)this.payload;
				// With no payload trace, one is built from extra's fields with "default" and
				// "auto". Both paths write to "trace.json".
				if(trace == null) {
					cache.getClass();
					io.sentry.F0 propagation = ((io.sentry.L0)this.extra).s;
					trace = new io.sentry.J1(((io.sentry.protocol.t)propagation.a_4), ((io.sentry.L1)propagation.b), "default", null, null);
					trace.i = "auto";
					cache.h(trace, "trace.json");
					return;
				}

				cache.h(trace, "trace.json");
				return;
			}
		}
	}
}
