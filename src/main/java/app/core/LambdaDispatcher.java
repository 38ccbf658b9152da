package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.lifecycle.ViewModelKt;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Location;
import com.ixnevia.zigap.model.operator.ResponseOperators;
import com.ixnevia.zigap.model.promotion.PromotionItem;
import com.ixnevia.zigap.ui.login.profile.PrivacySecurityFragment;
import com.ixnevia.zigap.ui.main.MainActivity;
import com.ixnevia.zigap.ui.main.MainViewModel;
import com.ixnevia.zigap.ui.notification.NotificationDetailFragment;
import com.ixnevia.zigap.ui.notification.NotificationFragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.AsrWebSocketManager;
import unnamed.SendAudioCoroutine;

/**
 * A single Function1 whose invoke behaviour is chosen by kind, applied to target, which is cast
 * differently for each kind. The argument p is likewise cast to whatever that kind expects. A
 * mismatched target or argument fails with ClassCastException when invoked.
 */
public final class LambdaDispatcher extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke. Values 0 to 28 have their own case, and every other value goes
     * to default.
     */
    public final int kind;
    public final Object target;

    public LambdaDispatcher(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sets kind 15 with the collector as target. The scope argument is not stored.
     */
    public LambdaDispatcher(AnimatedFloatCollector collector, PagerScrollScope scope) {
        super(1);
        this.kind = 15;
        this.target = collector;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
    case 0: {
      String it = (String) p;
                          Intrinsics.w(it, "url");
                // The single url is wrapped in a one-item list before it is passed to
                // downloadImages.
                ChatMessageItems.downloadImages((Context) this.target, LifecycleScopes.listOf(it));
                return UnitValue.INSTANCE;
    }

    case 1: {
      InputConnectionHolder removedRef = (InputConnectionHolder) p;
                          InputConnection inputConnection = removedRef.inputConnection;
          // Releases the holder's connection once and clears it, so a second pass does not release
          // it again.
          if (inputConnection != null) {
              removedRef.release(inputConnection);
              removedRef.inputConnection = null;
          }
          ConnectionTracker currentOwner = (ConnectionTracker) this.target;
          MutableVectorList sessions = currentOwner.connections;
          int itemCount = sessions.size;
          int removedIndex = -1;
          if (itemCount > 0) {
              Object[] sessionItems = sessions.content;
              int currentIndex = 0;
              // Linear search for the first slot equal to removedRef. This runs only when the list
              // is non-empty, which keeps index 0 in bounds.
              while (true) {
                  if (Intrinsics.areEqual((WeakReference) sessionItems[currentIndex], removedRef)) {
                      removedIndex = currentIndex;
                      break;
                  }
                  currentIndex++;
                  if (currentIndex >= itemCount) {
                      break;
                  }
              }
          }
          MutableVectorList list = currentOwner.connections;
          if (removedIndex >= 0) {
              list.removeAt(removedIndex);
          }
          // onEmpty also fires when nothing matched but the list was already empty. For example,
          // removing b from [a, b] leaves one item, so it does not fire.
          if (list.isEmpty()) {
              currentOwner.onEmpty.invoke();
          }
          return UnitValue.INSTANCE;
    }

    case 2: {
      Throwable th = (Throwable) p;
                        ResultFuture resultFuture = (ResultFuture) this.target;
          PendingResult future = resultFuture.future;
          // A null throwable means normal completion, and the future must already be done or this
          // throws IllegalArgumentException.
          if (th == null) {
              boolean isDone = future.isDone();
              if (!isDone) {
                  throw new IllegalArgumentException("Failed requirement.".toString());
              }
          } else if (th instanceof CancellationException) {
              future.cancel(true);
          } else {
              // A wrapper's cause is reported when present. For example, a wrapper around an
              // IOException fails the future with the IOException itself.
              Throwable cause = th.getCause();
              future.setFailure(cause != null ? cause : th);
          }
          return UnitValue.INSTANCE;
    }

    case 3: {
      Object key = ((Map.Entry) p).getKey();
            SlotHandle yObj = (SlotHandle) ((Map.Entry) p).getValue();
            SlotReuseTracker tracker = (SlotReuseTracker) this.target;
            int indexOfFirst = tracker.keyIndexMap.indexOf(key);
            boolean disposed;
            // A key counts as active only if its index lies in [0, activeCount). For example, with
            // activeCount 2, a key at index 3 or a missing key (−1) has its handle disposed, and
            // TRUE is returned.
            if (indexOfFirst >= 0 && indexOfFirst < tracker.activeCount) {
                disposed = false;
            } else {
                yObj.dispose();
                disposed = true;
            }
            return disposed ? Boolean.TRUE : Boolean.FALSE;
    }

    case 4: {
      DisposableEffectScope effectEntry = (DisposableEffectScope) p;
                        // The effect scope is ignored, and the returned DeferredAction of kind 5
                        // wraps the target.
                        return new DeferredAction(5, (CurrentHolder) this.target);
    }

    case 5: {
      DisposableEffectScope observerHandle = (DisposableEffectScope) p;
                        // Same shape as kind 4, but builds a DeferredAction of kind 7.
                        return new DeferredAction(7, (StackOwner) this.target);
    }

    case 6: {
      // A lazy list's scroll: the list state's own delta consumption, which the served library
      // keeps private, reached through its public dispatchRawDelta.
      return ((ScrollableState) this.target).dispatchRawDelta(((Number) p).floatValue());
    }

    case 7: {
      byte[] pcmData = (byte[]) p;
                          Intrinsics.w(pcmData, "audioChunk");
            AsrWebSocketManager asrWebSocketManager = ((MainViewModel) this.target).asrWebSocketManager;
            // Launches the send on the ASR manager's own scope and returns Unit without waiting
            // for it to finish.
            AppUtils.startCoroutine(asrWebSocketManager.scope,
                null,
                null,
                new SendAudioCoroutine(asrWebSocketManager, pcmData, null), 3);
            return UnitValue.INSTANCE;
    }

    case 8: {
      Location loc = (Location) p;
                        Intrinsics.w(loc, "item");
                Double latitude = loc.getLatitude();
                Double longitude = loc.getLongitude();
                ((MapGeoUtils) this.target).updateLocation(null, latitude, longitude);
                return UnitValue.INSTANCE;
    }

    case 9: {
      int it2 = ((Number) p).intValue();
                        return ((PositionLookup) this.target).itemAt(it2);
    }

    case 10: {
      LayerScope drawWithoutLayer = (LayerScope) p;
                        float fraction = ((Number) ((AnimatedValue) this.target).getValue()).floatValue();
                float enterTransitionSpecs = LayerScaling.scaledExtent(drawWithoutLayer, fraction);
                float borderStroke = LayerScaling.baseExtent(drawWithoutLayer, fraction);
                // A zero base extent would make the division infinite or NaN, so scale falls back
                // to 1.0. Otherwise, for example, 30 over 20 gives 1.5.
                if (borderStroke == 0.0f) {
                    drawWithoutLayer.setScale(1.0f);
                } else {
                    drawWithoutLayer.setScale(enterTransitionSpecs / borderStroke);
                }
                drawWithoutLayer.setAnchor(LayerScaling.DEFAULT_ANCHOR);
                return UnitValue.INSTANCE;
    }

    case 11: {
      PromotionItem selectedItem = (PromotionItem) p;
                        Intrinsics.w(selectedItem, "selectedItem");
                boolean isUnseen = !selectedItem.isSeenByUser();
                NotificationFragment notificationFragment = (NotificationFragment) this.target;
                // The adapter is told about the item only when it was unseen. A null adapter ends
                // in a throw.
                if (isUnseen) {
                    PromotionAdapter promotionAdapter = notificationFragment.adapter;
                    if (promotionAdapter == null) {
                        Intrinsics.n0("adapter");
                        throw null;
                    }
                    promotionAdapter.markSeen(LifecycleScopes.listOf(selectedItem.getId()));
                }
                int id = selectedItem.getId();
                String title = selectedItem.getTitle();
                // Title falls back first to the primary title, then to the empty string. The other
                // text fields turn null into "".
                if (title == null) {
                    title = selectedItem.getPrimaryTitle();
                    if (title == null) {
                        title = "";
                    }
                }
                String description = selectedItem.getDescription();
                String descriptionText = description == null ? "" : description;
                String imageUrl = selectedItem.getImageUrl();
                String imageText = imageUrl == null ? "" : imageUrl;
                String voiceUrl = selectedItem.getVoiceUrl();
                String voiceText = voiceUrl == null ? "" : voiceUrl;
                String videoUrl = selectedItem.getVideoUrl();
                String videoText = videoUrl == null ? "" : videoUrl;
                String primaryTitle = selectedItem.getPrimaryTitle();
                String primaryTitleText = primaryTitle == null ? "" : primaryTitle;
                String primaryLink = selectedItem.getPrimaryLink();
                String primaryLinkText = primaryLink != null ? primaryLink : "";
                NotificationDetailFragment detailFragment = new NotificationDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("arg_promotion_id", id);
                bundle.putString("arg_title", title);
                bundle.putString("arg_desc", descriptionText);
                bundle.putString("arg_image", imageText);
                bundle.putString("arg_voice", voiceText);
                bundle.putString("arg_video", videoText);
                bundle.putString("arg_primary_title", primaryTitleText);
                bundle.putString("arg_primary_link", primaryLinkText);
                // The detail screen always receives arg_is_seen true. arg_mark_as_seen carries
                // whether the item was unseen before this click.
                bundle.putBoolean("arg_is_seen", true);
                bundle.putBoolean("arg_mark_as_seen", isUnseen);
                detailFragment.setArguments(bundle);
                FragmentManager parentFragmentManager = notificationFragment.getParentFragmentManager();
                FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                // Replaces the container content and adds the change to the back stack, so back
                // returns to the list.
                transaction.replace(R.id.container_fragment, detailFragment, null);
                transaction.addToBackStack(null);
                transaction.commit();
                return UnitValue.INSTANCE;
    }

    case 12: {
      Object it3 = p;
                        ElementList compositeChildren = (ElementList) this.target;
                // A reference to the list itself prints as "(this)", so a list that contains
                // itself is not rendered again.
                if (it3 == compositeChildren) {
                    return "(this)";
                }
                return String.valueOf(it3);
    }

    case 13: {
      ResponseOperators layoutNode = (ResponseOperators) p;
                        Intrinsics.w(layoutNode, "itemOperator");
                Function1 parentListener = ((OperatorListViewHolder) this.target).owner.onOperatorClick;
                // The click is forwarded only when the owner has set a listener. Otherwise it is
                // dropped.
                if (parentListener != null) {
                    parentListener.invoke(layoutNode);
                }
                return UnitValue.INSTANCE;
    }

    case 14: {
      // The pager's scroll: the pager state's own delta consumption, which the served library
      // keeps private, reached through its public dispatchRawDelta.
      float offset = ((Number) p).floatValue();
      return ((PagerScrollState) this.target).state.dispatchRawDelta(offset);
    }

    case 15: {
      float it4 = ((Number) p).floatValue();
                        AnimatedFloatCollector collector = (AnimatedFloatCollector) this.target;
                int itemCount2 = collector.getScaleMapper().pageSizeWithSpacing();
                PagerScrollState dragForce5 = collector.getScaleMapper();
                // Converts the offset into a whole page count, and a page size of 0 gives 0. For
                // example, size 300 and offset 420 give 1.4, which rounds to 1. From current page
                // 2, the target is 3, clamped by coercePage before it is stored in requestedPage.
                int dragForce4 = Rounding.roundToInt(itemCount2 != 0 ? it4 / dragForce5.pageSizeWithSpacing() : 0.0f);
                int dragForce6 = dragForce5.coercePage(dragForce5.currentPage() + dragForce4);
                dragForce5.requestedPage.set(dragForce6);
                return UnitValue.INSTANCE;
    }

    case 16: {
      WE loadStates = (WE) p;
                          Intrinsics.w(loadStates, "loadStates");
          TrackListAdapter multiTypeAdapter = (TrackListAdapter) this.target;
                LoadStatus loadState = loadStates.footerState;
                Intrinsics.w(loadState, "loadState");
                // Nothing changes when the new footer state equals the stored one.
                if (!Intrinsics.areEqual((LoadStatus) multiTypeAdapter.items, loadState)) {
                    boolean wasShown = TrackListAdapter.shouldShowFooter((ToggleBase) multiTypeAdapter.items);
                    boolean isShown = TrackListAdapter.shouldShowFooter((ToggleBase) loadState);
                    // Footer visibility transitions map onto position 0: shown to hidden removes
                    // it, hidden to shown inserts it, and shown to shown changes it. Hidden to
                    // hidden notifies nothing, but the new state is still stored.
                    if (wasShown && !isShown) {
                        multiTypeAdapter.notifyItemRemoved(0);
                    } else if (isShown && !wasShown) {
                        multiTypeAdapter.notifyItemInserted(0);
                    } else if (wasShown && isShown) {
                        multiTypeAdapter.notifyItemChanged(0);
                    }
                    multiTypeAdapter.items = loadState;
                }
                return UnitValue.INSTANCE;
    }

    case 17: {
      int it5 = ((Number) p).intValue();
                        SerialDescriptor descriptorSet = (SerialDescriptor) this.target;
                // Produces "name: serialName" for element it5, for example "id: kotlin.Int".
                return descriptorSet.getElementName(it5) + ": " + descriptorSet.getElementDescriptor(it5).getSerialName();
    }

    case 18: {
      String clickDelete = (String) p;
                        Intrinsics.w(clickDelete, "clickDelete");
                // Only text that contains "delete" triggers anything. That text starts the account
                // deletion in the view model's scope, and a playing player is paused.
                if (StringUtils.contains(clickDelete, "delete", false)) {
                    PrivacySecurityFragment privacySecurityFragment = (PrivacySecurityFragment) this.target;
                    ProfileSettingsViewModel viewModel = privacySecurityFragment.getViewModel();
                    AppUtils.startCoroutine(ViewModelKt.getViewModelScope(viewModel), null, null, new DeleteAccountTask(viewModel, null), 3);
                    Context playerContext = PlayerHolder.context;
                    if (PlayerHolder.isPlaying()) {
                        PlayerHolder.pausePlayback();
                        FragmentActivity activity = privacySecurityFragment.requireActivity();
                        MainActivity mainActivity = null;
                        // The AOD layout is hidden only when the host activity is a MainActivity.
                        if (activity instanceof MainActivity) {
                            mainActivity = (MainActivity) activity;
                        }
                        if (mainActivity != null) {
                            mainActivity.goneAodLayout();
                        }
                    }
                }
                return UnitValue.INSTANCE;
    }

    case 19: {
      Throwable it6 = (Throwable) p;
                        UnitValue unitValue = UnitValue.INSTANCE;
                ((ContinuationHolder) this.target).resume(unitValue);
                return unitValue;
    }

    case 20: {
      Throwable cause = (Throwable) p;
                          final CancellationException closeException = new CancellationException("Recomposer effect job completed");
          closeException.initCause(cause);
          MutationStore mutationStore = (MutationStore) this.target;
          // The lock keeps the job check, the state update and the job cancellation consistent
          // with other users of mutationStore.
          synchronized (mutationStore.lock) {
              Job exceptionChannel = mutationStore.runnerJob;
              // With a running job, the state moves to ShuttingDown, the job is cancelled, and
              // completion is left to the kind 14 callback. With no job, the store records
              // closeCause and goes straight to ShutDown.
              if (exceptionChannel != null) {
                  mutationStore.stateFlow.update(StoreState.ShuttingDown);
                  exceptionChannel.cancel(closeException);
                  mutationStore.pendingContinuation = null;
                  exceptionChannel.invokeOnCompletion(new CallbackDispatcher(mutationStore, 14, cause));
              } else {
                  mutationStore.closeCause = closeException;
                  mutationStore.stateFlow.update(StoreState.ShutDown);
              }
          }
          return UnitValue.INSTANCE;
    }

    case 21: {
      ((ValueReceiver) this.target).accept(p);
                return UnitValue.INSTANCE;
    }

    case 22: {
      EditOperation editCommand = (EditOperation) p;
                        ((InputConnectionState) this.target).apply(editCommand);
                return UnitValue.INSTANCE;
    }

    case 23: {
      LaunchScope it7 = (LaunchScope) p;
                        ((SuspendFunction2) this.target).invoke(it7, null);
                return UnitValue.INSTANCE;
    }

    case 24: {
      KeyValueStore previousState = ((SaveableHolder) this.target).registry;
                // With no registry, every value counts as valid. Otherwise the registry decides.
                return Boolean.valueOf(previousState != null ? previousState.isValid(p) : true);
    }

    case 25: {
      // A scroll state's delta consumption, which the served library keeps private, reached
      // through its public dispatchRawDelta.
      float delta = ((Number) p).floatValue();
      return ((ScrollState) this.target).dispatchRawDelta(delta);
    }

    case 26: {
      StateSnapshot previousSnapshot = (StateSnapshot) p;
          ((ScrollContainerNode) this.target).scrollOffset.snapshot = previousSnapshot;
          return UnitValue.INSTANCE;
    }

    case 27: {
      // The offset travels packed in a long. The drag result is repacked into a new OffsetUtils.
      long consumedScroll = ((OffsetUtils) p).packedValue;
            DraggableNode draggableNode = (DraggableNode) this.target;
            long dragged = DraggableNode.performDrag(draggableNode, draggableNode.flingBehavior, consumedScroll, draggableNode.dragCount);
            return new OffsetUtils(dragged);
    }

    case 28: {
      SemanticsPropertyReceiver properties = (SemanticsPropertyReceiver) p;
            SemanticsSetters.applyRole(properties, ((RoleHolder) this.target).value);
            return UnitValue.INSTANCE;
    }

    // Every kind not listed above ends here, so the target must be a CleanupTarget. The throwable
    // is ignored.
    default: {
      Throwable th2 = (Throwable) p;
                        ((CleanupTarget) this.target).release();
                return UnitValue.INSTANCE;
    }

        }
    }
}
