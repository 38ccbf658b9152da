/*
 * Runs when a text field's layout coordinates change. The new coordinates are stored on the editor
 * state and on its layout holder. In selection mode, the toolbar and handle visibility are
 * recomputed and the platform text input gets fresh layout data. The constructor captures
 * everything else the callback needs, since the function receives only the coordinates. The return
 * value is always UnitValue.INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectionChangeHandler extends Lambda implements Function1 {
    public final EditorState state;
    public final boolean isSelectionMode;
    public final WindowInfo focusState;
    public final ComposeState2 layoutState;
    public final EditorValue selectionRange;
    public final OffsetTranslator clipboardManager;

    public SelectionChangeHandler(EditorState state,
                                  boolean isSelectionMode,
                                  WindowInfo focusState,
                                  ComposeState2 layoutState,
                                  EditorValue selectionRange,
                                  OffsetTranslator clipboardManager) {
        super(1);
        this.state = state;
        this.isSelectionMode = isSelectionMode;
        this.focusState = focusState;
        this.layoutState = layoutState;
        this.selectionRange = selectionRange;
        this.clipboardManager = clipboardManager;
    }

    @Override
    public final Object invoke(Object request) {
        // The argument must be a StateSnapshot, or the cast fails.
        StateSnapshot value = (StateSnapshot) request;
        EditorState textFieldState = this.state;

        textFieldState.coordinates = value;
        // The layout holder may be absent, in which case only the state receives the coordinates.
        TextLayoutHolder selectionRegistrar = textFieldState.getLayoutResult();
        if (selectionRegistrar != null) {
            selectionRegistrar.innerCoordinates = value;
        }

        // Outside selection mode, the callback stops after storing the coordinates.
        if (this.isSelectionMode) {
            if (textFieldState.getHandleState() == SelectionMode.Selection) {
                // The toolbar shows only when the field has focus and its window is focused;
                // otherwise it is hidden.
                if ((Boolean) textFieldState.hasFocus.getValue() && ((WindowFocusInfo) this.focusState).isWindowFocused()) {
                    this.layoutState.showToolbar();
                } else {
                    this.layoutState.hideToolbar();
                }
                textFieldState.showStartHandle.setValue(SelectionHandles.isVisible(this.layoutState, true));
                textFieldState.showEndHandle.setValue(SelectionHandles.isVisible(this.layoutState, false));
                // In selection state, the cursor handle shows only when TextRanges.isCollapsed
                // reports the selection as collapsed.
                textFieldState.showCursorHandle.setValue(TextRanges.isCollapsed(this.selectionRange.selection));
            } else if (textFieldState.getHandleState() == SelectionMode.Cursor) {
                // In cursor state, only the cursor handle is updated; the start and end handles
                // keep their earlier values.
                textFieldState.showCursorHandle.setValue(SelectionHandles.isVisible(this.layoutState, true));
            }

            ToastHelper.updateFocusRect(textFieldState, this.selectionRange, this.clipboardManager);

            // Passes the new layout to the platform input only while this session is still the active one.
            TextLayoutHolder liveSelectionRegistrar = textFieldState.getLayoutResult();
            if (liveSelectionRegistrar != null) {
                InputSession selectionHandle = textFieldState.inputSession;
                if (selectionHandle != null && textFieldState.isFocused()) {
                    StateSnapshot start = liveSelectionRegistrar.innerCoordinates;
                    // Inner coordinates must exist and be attached, and decoration coordinates
                    // must exist, or nothing is sent.
                    if (start != null) {
                        if (start.isAttached()) {
                            StateSnapshot end = liveSelectionRegistrar.decorationCoordinates;
                            if (end != null) {
                                CallbackAdapter bounds =
                                        new CallbackAdapter(7, start);

                                // The first rectangle is the visible bounds of the inner
                                // coordinates; the second is the inner box measured in the
                                // decoration coordinates.
                                Rect2 startHandle = ComposerError.visibleBounds(start);
                                Rect2 endHandle = start.boundsIn(end, false);
                                InputSession activeHandle =
                                        (InputSession) selectionHandle.service.current.get();
                                if (cw0.h(activeHandle,
                                        selectionHandle)) {
                                    PlatformInput manager =
                                            selectionHandle.platform;
                                    LayoutResultData registrar =
                                            liveSelectionRegistrar.layoutResult;
                                    manager.updateTextLayoutResult(this.selectionRange, this.clipboardManager, registrar, bounds, startHandle, endHandle);
                                }
                            }
                        }
                    }
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
