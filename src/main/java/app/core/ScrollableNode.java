/*
 * A scroll container node that turns drags, pointer events, page keys and semantics scroll actions
 * into scrolls through one DraggableNode. The constructor builds that controller from the scroll
 * target, overscroll handler and fling behaviour, falling back to a decay-based DefaultFling, and
 * registers helper nodes through delegate. The pointer and key handlers compute an offset and
 * start a coroutine task in the node's scope. onAttach must run first, so velocityState is set
 * before the pointer path checks it.
 */
package app.core;

import android.view.KeyEvent;

import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScrollableNode extends AbstractPlaybackSession
        implements Releasable, FocusConfigurable, KeyInputHandler, SemanticsProvider {
    public OverscrollHandler scrollState;
    public final SseConnection scrollOffset;
    public final DefaultFling defaultFlingBehavior;
    public final DraggableNode dragController;
    public final ScrollConfigNode scrollConfig;
    public final DurationCalculator scrollingLogic;
    public SwitchedFlowLambda keyHandler;
    public ScrollByOffsetAction pointerHandler;
    public final NestedFlingConnector coroutineScopeHolder;
    public FlingHandler flingBehavior;
    public LayerConfig velocityState;

    /**
     * z4 sets enabled on the base class, the config node and DurationCalculator; z5 goes to both
     * DraggableNode and SseConnection.
     */
    public ScrollableNode(
            Interpolation interpolation,
            FlingHandler flingHandler,
            ChannelHolder channelHolder,
            Orientation orientation,
            OverscrollHandler overscrollHandler,
            ScrollTarget scrollTarget,
            boolean z4,
            boolean z5) {
        super(ScrollDefaults.canDragCalculation, z4, channelHolder, orientation);
        this.scrollState = overscrollHandler;
        this.flingBehavior = flingHandler;
        // One NestedFlingConnector is shared by DraggableNode, NestedScrollLink and seekTo, so all
        // of them draw on the same scope holder.
        this.coroutineScopeHolder = new NestedFlingConnector();
        ScrollConfigNode scrollConfigNode = new ScrollConfigNode();
        scrollConfigNode.enabled = z4;
        // enabled is set before delegate, so the config node is registered already configured.
        delegate(scrollConfigNode);
        this.scrollConfig = scrollConfigNode;
        DefaultFling defaultFling = new DefaultFling(new FlingDecay(new DecayFunction(androidx.compose.foundation.gestures.a_2.c)));
        this.defaultFlingBehavior = defaultFling;
        OverscrollHandler overscrollHandler2 = this.scrollState;
        FlingHandler flingHandler2 = this.flingBehavior;
        // A null flingHandler falls back to the DefaultFling built above; the flingBehavior field
        // itself stays null.
        flingHandler2 = flingHandler2 == null ? defaultFling : flingHandler2;
        // The controller receives the overscroll handler and fling behaviour values held at
        // construction; this constructor does not pass it later writes to those fields.
        DraggableNode draggableNode = new DraggableNode(
                scrollTarget, overscrollHandler2, flingHandler2, orientation, z5, this.coroutineScopeHolder);
        this.dragController = draggableNode;
        this.scrollingLogic = new DurationCalculator(draggableNode, z4);
        SseConnection sseConnection = new SseConnection(orientation, draggableNode, z5, interpolation);
        delegate(sseConnection);
        this.scrollOffset = sseConnection;
        delegate(new NestedScrollLink(this.scrollingLogic, this.coroutineScopeHolder));
        delegate(new FocusTarget());
        SessionOwner sessionOwner = new SessionOwner();
        // The session owner targets the SseConnection, and that target is set before the owner is
        // registered.
        sessionOwner.target = this.scrollOffset;
        delegate(sessionOwner);
        delegate(new ParentHolderNode(new LambdaDispatcher(26, this)));
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final Object drag(CollectStateContinuation collectStateContinuation, SuspendContinuation continuation) {
        InputSource inputSource = InputSource.UserInput;
        DraggableNode draggableNode = this.dragController;
        Object result = draggableNode.scroll(
                inputSource, new FlowTransformCoroutine(null, collectStateContinuation, draggableNode), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final void addInputHandlers(SemanticsReceiver receiver) {
        // Both handlers are built together when the node is enabled and either one is missing;
        // nothing here clears them, so once built they are set on every later call regardless of
        // isEnabled.
        if (this.isEnabled && (this.keyHandler == null || this.pointerHandler == null)) {
            this.keyHandler = new SwitchedFlowLambda(1, this);
            this.pointerHandler = new ScrollByOffsetAction(this, null);
        }
        SwitchedFlowLambda switchedFlowLambda = this.keyHandler;
        if (switchedFlowLambda != null) {
            PropertyRef[] delegates = SemanticsProps.delegates;
            // Each entry is only added when its handler exists, so a node that was never enabled
            // exposes neither scrollBy nor scrollByOffset.
            receiver.set(SemanticsKeys.scrollBy, new ActionEntry(null, switchedFlowLambda));
        }
        ScrollByOffsetAction scrollByOffsetAction = this.pointerHandler;
        if (scrollByOffsetAction != null) {
            PropertyRef[] delegates = SemanticsProps.delegates;
            receiver.set(SemanticsKeys.scrollByOffset, scrollByOffsetAction);
        }
    }

    @Override
    public final void onPointerEvent(SnapshotList sh, WaitMode th, long j4) {
        boolean z4;
        List list = sh.items;
        int size = list.size();
        int i4 = 0;
        while (true) {
            if (i4 >= size) {
                z4 = false;
                break;
            } else {
                if (((Boolean) canDrag.invoke(list.get(i4))).booleanValue()) {
                    z4 = true;
                    break;
                }
                i4++;
            }
        }
        if (z4) {
            super.onPointerEvent(sh, th, j4);
        }
        // On the Main pass for event type 6, deltas are handled here unless some change is already
        // consumed, in which case the method returns at once.
        if (th == WaitMode.Main && MiscUtils.intEquals(sh.type, 6)) {
            int size2 = list.size();
            for (int i5 = 0; i5 < size2; i5++) {
                if (((WorkItem) list.get(i5)).isConsumed()) {
                    return;
                }
            }
            // velocityState is only set in onAttach, so this check fails for an event that arrives
            // before attach.
            Intrinsics.checkNotNull(this.velocityState);
            DensityScope density = BackpressureHelper.requireLayoutNode(this).density;
            // Sum the scroll deltas of all changes, then scale them to pixels.
            OffsetUtils total = new OffsetUtils(0L);
            int size3 = list.size();
            for (int i6 = 0; i6 < size3; i6++) {
                total = new OffsetUtils(OffsetUtils.plus(total.value, ((WorkItem) list.get(i6)).scrollDelta));
            }
            // The summed delta is scaled by the pixel value of 64 and negated, e.g. a total of (0,
            // 2) with toPx(64) = 128 gives (0, -256).
            long delta = OffsetUtils.times(-density.toPx(64), total.value);
            // The scroll runs as a WheelScrollTask coroutine in the node's scope; the handler does
            // not wait for it.
            AppUtils.startCoroutine(getCoroutineScope(), null, null, new WheelScrollTask(this, delta, null), 3);
            int size4 = list.size();
            // Every change is consumed after the task starts, so other handlers in the same pass
            // see these changes as consumed.
            for (int i7 = 0; i7 < size4; i7++) {
                ((WorkItem) list.get(i7)).consume();
            }
        }
    }

    @Override
    public final void applySemantics(FocusOptions focusOptions) {
        // The node itself never takes focus.
        focusOptions.setCanFocus(false);
    }

    @Override
    public final boolean sharesPointerInputWithSiblings() {
        return false;
    }

    @Override
    public final boolean isDetachable() {
        return false;
    }

    @Override
    public final void onAttach() {
        // Starts read observation with SwitchLambda(28, this), then sets the velocityState that
        // onPointerEvent requires; release repeats the same observation call.
        LifecycleScopes.observeReads(this, new SwitchLambda(28, this));
        this.velocityState = LayerConfig.DEFAULT;
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        boolean z4 = this.isEnabled;
        boolean z5 = false;
        if (z4) {
            // Only page up or page down is handled, with action type 2 and Ctrl released; page up
            // is matched through keyEventToKey and page down through the packed key code.
            if ((KeyCodes.same(ComposeUiUtils.keyEventToKey(keyEvent), KeyCodes.pageUp)
                            || KeyCodes.same(
                                    MiscUtils.packToLong(keyEvent.getKeyCode()), KeyCodes.pageDown))
                    && Assert.typeEquals(ComposeUiUtils.keyActionType(keyEvent), 2)
                    && !keyEvent.isCtrlPressed()) {
                // z5 first marks a vertical axis and is later reused as the handled result.
                if (this.dragController.axis == Orientation.Vertical) {
                    z5 = true;
                }
                SseConnection sseConnection = this.scrollOffset;
                // viewportSize packs the width in its upper 32 bits and the height in its lower
                // 32. A vertical node scrolls by the height and a horizontal one by the width,
                // positive for page down and negative for page up; e.g. height 1920 with page up
                // gives (0, -1920).
                long delta = z5
                        ? IntStateFactory.offsetOf(
                                0.0f,
                                KeyCodes.same(
                                                MiscUtils.packToLong(
                                                        keyEvent.getKeyCode()),
                                                KeyCodes.pageDown)
                                        ? (int) (sseConnection.viewportSize
                                                & 4294967295L)
                                        : -(float) (int) (sseConnection.viewportSize
                                                & 4294967295L))
                        : IntStateFactory.offsetOf(
                                KeyCodes.same(
                                                MiscUtils.packToLong(
                                                        keyEvent.getKeyCode()),
                                                KeyCodes.pageDown)
                                        ? (int) (sseConnection.viewportSize >> 32)
                                        : -(float) (int) (sseConnection.viewportSize >> 32),
                                0.0f);
                // The scroll runs asynchronously in a KeyScrollTask, and the key is reported as
                // handled without waiting for it.
                AppUtils.startCoroutine(
                        getCoroutineScope(),
                        null,
                        null,
                        new KeyScrollTask(this, delta, null),
                        3);
                z5 = true;
            }
        }
        return z5;
    }

    @Override
    public final boolean onPreKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final void release() {
        LifecycleScopes.observeReads(this, new SwitchLambda(28, this));
    }

    @Override
    public final void seekTo(long j4) {
        // Starts SheetAnimation in the scope taken from the shared NestedFlingConnector, not in
        // the node's own coroutine scope.
        AppUtils.startCoroutine(this.coroutineScopeHolder.requireScope(), null, null, new SheetAnimation(this, j4, null), 3);
    }

    @Override
    public final void setPosition(long j4) {
    }

    @Override
    public final boolean isPlaying() {
        DraggableNode draggableNode = this.dragController;
        // True while the drag state reports a scroll in progress; otherwise the overscroll handler
        // held as orientation decides, and without one the answer is false.
        if (draggableNode.dragState.isScrollInProgress()) {
            return true;
        }
        OverscrollHandler overscrollHandler = draggableNode.orientation;
        return overscrollHandler != null ? overscrollHandler.isInProgress() : false;
    }
}
