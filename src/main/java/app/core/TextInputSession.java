/*
 * Connects a text-editing node to the platform input method through a shared InputSessionState.
 * onStartInput and onDetach both go through launchInput, which starts a coroutine on the node's
 * scope and keeps its Job so onStopInput can cancel it. onUpdateState and onUpdateSelection push
 * cursor data, selection and text changes to the InputMethodManager and to the session's
 * connections. inputModifierNode must be set before input can start or the keyboard can be shown
 * or hidden, and detachNode clears it only for that same node.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.OffsetMapping;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class TextInputSession implements TextInputHandler {
    /**
     * Owning node; while it is null, input requests and keyboard calls do nothing.
     */
    public OptionsConfig inputModifierNode;
    /**
     * Job of the running input coroutine, replaced by each launchInput call that finds a node.
     */
    public Job scopeJob;
    /**
     * Null when no session exists; the update methods then return without effect.
     */
    public InputSessionState session;
    /**
     * Created lazily by getChannel and cleared, not discarded, by onStopInput.
     */
    public Channel3 inputChannel;

    @Override
    public final void onRectChanged(Rect2 bounds) {
        InputSessionState state = this.session;
        if (state != null) {
            // Float bounds are rounded to whole pixels because android.graphics.Rect holds ints.
            state.focusedRect = new Rect(
                    ConstraintHelper.roundToInt(bounds.left),
                    ConstraintHelper.roundToInt(bounds.top),
                    ConstraintHelper.roundToInt(bounds.right),
                    ConstraintHelper.roundToInt(bounds.bottom));
            // The view is asked to show the rect only while no connection is registered; a copy is
            // passed so the stored focusedRect is not affected by what the view does with its
            // argument.
            if (state.connections.isEmpty()) {
                Rect rect = state.focusedRect;
                if (rect != null) {
                    Rect copy = new Rect(rect);
                    state.view.requestRectangleOnScreen(copy);
                }
            }
        }
    }

    @Override
    public final void onDetach() {
        // A null request still goes through launchInput, so with an attached node a new coroutine
        // starts with no session request and replaces scopeJob.
        this.launchInput(null);
    }

    @Override
    public final void onStartInput(EditingValue textSelectionRange, ImeOptions options, Function1 action, Function1 ime) {
        this.launchInput(new InputSessionRequest(textSelectionRange, this, options, action, ime, 0));
    }

    @Override
    public final void onShowKeyboard() {
        OptionsConfig node = this.inputModifierNode;
        if (node != null) {
            // The keyboard controller is looked up through the node on every call; a missing
            // controller is ignored.
            SoftwareKeyboardController controller = (SoftwareKeyboardController) BackpressureHelper.lookup(node, LocalCompositions.keyboardController);
            if (controller != null) {
                controller.show();
            }
        }
    }

    @Override
    public final void onStopInput() {
        Job job = this.scopeJob;
        if (job != null) {
            // Cancelling the job ends the input coroutine; clearing scopeJob afterwards means a
            // later stop has no job left to cancel.
            job.cancel(null);
        }

        this.scopeJob = null;
        // getChannel can create the channel here when InputFlags.enabled is set, so stopping can
        // leave an empty channel behind.
        Channel3 channel = this.getChannel();
        if (channel != null) {
            ((Channel3) channel).clear();
        }
    }

    @Override
    public final void onUpdateState(EditingValue date, OffsetMapping mapping, TextLayoutResult layout, Function1 measured, Rect2 innerBounds, Rect2 outerBounds) {
        InputSessionState state = this.session;
        if (state != null) {
            CursorAnchorMonitor monitor = state.cursorMonitor;
            // The same lock guards the clearing in onUpdateSelection, so a cursor update never
            // mixes fields from before and after a selection change.
            synchronized (monitor.lock) {
                monitor.value = date;
                monitor.mapping = mapping;
                monitor.layout = layout;
                monitor.innerBounds = innerBounds;
                monitor.outerBounds = outerBounds;
                boolean monitoring = monitor.monitoring;
                // An update is sent only while monitoring is on or one was requested; otherwise
                // the data is just stored for a later request.
                if (monitoring || monitor.updateRequested) {
                    monitor.sendUpdate();
                }

            }
        }
    }

    @Override
    public final void onUpdateSelection(EditingValue previous, EditingValue current) {
        InputSessionState state = this.session;
        if (state != null) {
            boolean selectionChanged;
            label86:
            {
                // selectionChanged is false only when both the selection and the composition equal
                // the stored value; a difference in either makes it true.
                if (SelectionRange.equalsRange(state.editingValue.selection, current.selection)) {
                    SelectionRange oldComposition = state.editingValue.composition;
                    SelectionRange newComposition = current.composition;
                    if (RuntimeChecks.areEqual(oldComposition, newComposition)) {
                        selectionChanged = false;
                        break label86;
                    }
                }

                selectionChanged = true;
            }

            // The value is stored before anything is reported, then copied into every connection
            // still alive; entries whose connection was collected are skipped.
            state.editingValue = current;
            int count = state.connections.size();

            for (int i = 0; i < count; ++i) {
                RecordingConnection connection = (RecordingConnection) ((WeakReference) state.connections.get(i)).get();
                if (connection != null) {
                    connection.editingValue = current;
                }
            }

            CursorAnchorMonitor monitor = state.cursorMonitor;
            synchronized (monitor.lock) {
                // The cached layout and bounds belong to the old value, so they are dropped until
                // the next onUpdateState.
                monitor.value = null;
                monitor.mapping = null;
                monitor.layout = null;
                monitor.innerBounds = null;
                monitor.outerBounds = null;
            }

            // Three cases follow. If previous equals current, only a changed selection or
            // composition is reported. The second branch is the restart case. Otherwise, with no
            // previous value or with only the selection moved, each active connection is
            // refreshed.
            if (RuntimeChecks.areEqual(previous, current)) {
                if (selectionChanged) {
                    DispatchHolder holder = state.inputMethod;
                    int start = SelectionRange.minOf(current.selection);
                    int end = SelectionRange.maxOf(current.selection);
                    SelectionRange composition = state.editingValue.composition;
                    int compositionStart;
                    // A missing composition is reported as -1 at both ends, e.g. a cursor at 5
                    // with no composition sends (5, 5, -1, -1).
                    if (composition != null) {
                        compositionStart = SelectionRange.minOf(composition.packed);
                    } else {
                        compositionStart = -1;
                    }

                    SelectionRange composition2 = state.editingValue.composition;
                    int compositionEnd;
                    if (composition2 != null) {
                        compositionEnd = SelectionRange.maxOf(composition2.packed);
                    } else {
                        compositionEnd = -1;
                    }

                    InputMethodManager manager = holder.getInputMethodManager();
                    manager.updateSelection((View) holder.getPrimary(), start, end, compositionStart, compositionEnd);
                }
            } else if (previous != null
                    && (!RuntimeChecks.areEqual(previous.content.getText(), current.content.getText())
                    || SelectionRange.equalsRange(previous.selection, current.selection)
                    && !RuntimeChecks.areEqual(previous.composition, current.composition))) {
                // Text changed, or only the composition changed: the IME has to restart
                DispatchHolder holder = state.inputMethod;
                InputMethodManager manager = holder.getInputMethodManager();
                manager.restartInput((View) holder.getPrimary());
            } else {
                // Example: moving the cursor from 3 to 7 with unchanged text reaches this branch
                // and sends (7, 7, -1, -1) for each active connection.
                int size = state.connections.size();

                for (int i = 0; i < size; ++i) {
                    RecordingConnection connection = (RecordingConnection) ((WeakReference) state.connections.get(i)).get();
                    if (connection != null) {
                        EditingValue value = state.editingValue;
                        DispatchHolder holder = state.inputMethod;
                        // Inactive connections keep their old value; only active ones are updated
                        // and reported.
                        if (connection.active) {
                            connection.editingValue = value;
                            // Extracted text is pushed only to connections that asked to monitor
                            // it, tagged with their own token.
                            if (connection.monitorExtractedText) {
                                int token = connection.extractedTextToken;
                                ExtractedText extracted = Assert.toExtractedText(value);
                                InputMethodManager manager = holder.getInputMethodManager();
                                manager.updateExtractedText((View) holder.getPrimary(), token, extracted);
                            }

                            SelectionRange composition = value.composition;
                            int compositionStart;
                            if (composition != null) {
                                compositionStart = SelectionRange.minOf(composition.packed);
                            } else {
                                compositionStart = -1;
                            }

                            SelectionRange composition2 = value.composition;
                            int compositionEnd;
                            if (composition2 != null) {
                                compositionEnd = SelectionRange.maxOf(composition2.packed);
                            } else {
                                compositionEnd = -1;
                            }

                            long selection = value.selection;
                            int start = SelectionRange.minOf(selection);
                            int end = SelectionRange.maxOf(selection);
                            InputMethodManager manager = holder.getInputMethodManager();
                            manager.updateSelection((View) holder.getPrimary(), start, end, compositionStart, compositionEnd);
                        }
                    }
                }

            }
        }
    }

    @Override
    public final void onHideKeyboard() {
        OptionsConfig node = this.inputModifierNode;
        if (node != null) {
            SoftwareKeyboardController controller = (SoftwareKeyboardController) BackpressureHelper.lookup(node, LocalCompositions.keyboardController);
            if (controller != null) {
                controller.hide();
            }
        }
    }

    public final Channel3 getChannel() {
        Channel3 channel = this.inputChannel;
        if (channel != null) {
            // Returns null without creating anything while InputFlags.enabled is false.
            return channel;
        } else if (!InputFlags.enabled) {
            return null;
        } else {
            BufferOverflow overflow = BufferOverflow.DROP_LATEST;
            int mask = 2;
            byte extraBuffer = 0;
            // Replay 1 with no extra buffer keeps the single most recent value for new collectors;
            // DROP_LATEST drops a new emission instead of suspending when the buffer is full.
            channel = new Channel3(SharedFlowKt.MutableSharedFlow(1, extraBuffer, overflow));
            this.inputChannel = channel;
            return channel;
        }
    }

    public final void launchInput(InputSessionRequest onInputSessionRequested) {
        final OptionsConfig inputModifierNode = this.inputModifierNode;
        // Without a node nothing happens, and scopeJob keeps its previous value.
        if(inputModifierNode == null) return;

        TimeoutRunner callback = new TimeoutRunner(onInputSessionRequested, this, inputModifierNode, null);
        Job coroutine;

        if (inputModifierNode.isAttached()) {
            // UNDISPATCHED runs the coroutine at once on the calling thread up to its first
            // suspension.
            coroutine = AppUtils.startCoroutine(inputModifierNode.getCoroutineScope(), null,
                    StartMode.UNDISPATCHED,
                    new RetryingCollector(inputModifierNode, callback, null),
                    1
            );
        } else {
            // A detached node gets no coroutine, so scopeJob becomes null.
            coroutine = null;
        }

        scopeJob = coroutine;
    }

    public final void detachNode(OptionsConfig inputModifierNode) {
        // Detaching a node other than the current one throws and leaves the current node in place.
        if (this.inputModifierNode != inputModifierNode) {
            String message = "Expected textInputModifierNode to be " + inputModifierNode + " but was " + this.inputModifierNode;
            throw new IllegalStateException(message.toString());
        } else {
            this.inputModifierNode = null;
        }
    }
}
