/*
 * Click listener that runs one of three actions chosen by kind: dismissing a message display,
 * dismissing a picker dialog, or forwarding a toolbar menu item selection to the window callback.
 * The owner and payload are cast according to kind, so each kind needs objects of the matching
 * types.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class ClickHandler2 implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public ClickHandler2(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    public ClickHandler2(ToolbarWrapper wrapper) {
        this.kind = 2;
        this.owner = wrapper;
        // The menu item is built once, at construction, from the toolbar's context and the
        // wrapper's title.
        this.payload = new NavMenuItem(wrapper.toolbar.getContext(), wrapper.title);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MessageDisplay display = (MessageDisplay) this.owner;
                MessageCallbacks callbacks = display.callbacks;
                // Callbacks hear of the click before the dismissal, and both references are
                // cleared afterwards; callbacks must be a MessageCallbacksImpl or the cast fails.
                if (callbacks != null) {
                    ((MessageCallbacksImpl) callbacks).onDismissed(DismissType.CLICK);
                }
                display.dismiss((Activity) this.payload);
                display.message = null;
                display.callbacks = null;
                return;
            case 1:
                ir.hamsaa.persiandatepicker.f picker = (ir.hamsaa.persiandatepicker.f) this.owner;
                // Only forces a null check on the owner.
                picker.getClass();
                PickerDialog pickerDialog = (PickerDialog) this.payload;
                pickerDialog.dismiss();
                return;
            default:
                ToolbarWrapper wrapper = (ToolbarWrapper) this.owner;
                Window.Callback callback = wrapper.windowCallback;
                // The selection is dropped until the menu is prepared.
                if (callback != null && wrapper.menuPrepared) {
                    callback.onMenuItemSelected(0, (NavMenuItem) this.payload);
                }
                return;
        }
    }
}
