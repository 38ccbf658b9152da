/*
 * Handles a pointer offset for a text selection state. It dispatches EMPTY when the state is
 * detached and cancels the pending handle when disabled; then, if selection is allowed, it either
 * moves the caret to the text position under the offset or, in Selection mode, forwards the offset
 * to the drag handler.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class SelectionDragHandler extends Lambda implements UnaryFunction{
	public final SelectionState state;
	public final SelectionCallback onSelect;
	public final boolean enabled;
	public final boolean allowSelection;
	public final ComposeState2 dragHandler;
	public final LayoutHelper layoutHelper;

	public SelectionDragHandler(SelectionState state, SelectionCallback onSelect, boolean enabled, boolean allowSelection, ComposeState2 dragHandler, LayoutHelper layoutHelper){
		super(1);
		this.state=state;
		this.onSelect=onSelect;
		this.enabled=enabled;
		this.allowSelection=allowSelection;
		this.dragHandler=dragHandler;
		this.layoutHelper=layoutHelper;
	}

	/**
	 *
	 * @param value offset
	 * @return UnitValue
	 */
	@Override
	public final Object invoke(Object value){
		long offset=((OffsetUtils)value).value;
		boolean notEnabled = !this.enabled;
		if(!state.isAttached()){
			// A detached state also skips the block below, which requires attachment too.
			onSelect.dispatch(MappingFunction.EMPTY);
		}
		else if(notEnabled){
			HandleRef handle = state.handle;
			if(handle != null){
				((DefaultHandleRef)handle).cancel();
			}
		}
		if(state.isAttached() && this.allowSelection){
			if(state.getMode() != SelectionMode.Selection){
				TextLayoutInfo layout = state.getSelection();
				if(layout != null){
					int position = layout.getOffsetForPosition(offset, true);
					position = layoutHelper.mapOffset(position);
					// The mapped position is used as both ends, collapsing the selection to a
					// single point before it is sent to onValueChange.
					long range=AppGlobalState.range(position, position);
					EditorValue current = (EditorValue) state.selectionField.value;
					EditorValue updated=EditorValue.copy$default(current, null, range, 5);
					state.onValueChange
					.invoke(updated);
					// Cursor mode is only set when the text is non-empty; empty text keeps the
					// current mode.
					if(state.editor.state.text.length() > 0){
						SelectionMode mode = SelectionMode.Cursor;
						state.modeState.setValue(mode);
					}
				}
			}
			else{
				OffsetUtils dragOffset = new OffsetUtils(offset);
				dragHandler.update(dragOffset);
			}
		}
		return UnitValue.INSTANCE;
	}
}
