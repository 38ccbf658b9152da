/*
 * Handles a click on one action of a SessionActionsSheet, chosen by action: 0 toggles the pin, 1
 * renames, and any other value deletes. Each branch reports the sheet's sessionId to the sheet's
 * listener, adding isPinned for the pin toggle and sessionTitle for delete, and then closes the
 * sheet.
 */
package app.core;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Set once at construction, so each instance always fires the same one of the three branches.
     */
    public final int action;

    public final SessionActionsSheet sheet;

    public ActionClickListener(SessionActionsSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                SessionActionsSheet sheet = this.sheet;
                Checks.checkParameter(sheet, "this$0");
                SessionActionsListener listener = sheet.listener;
                if (listener != null) {
                    listener.onPinToggleClicked(sheet.sessionId, sheet.isPinned);
                }
                // The sheet is dismissed whether or not a listener is set, so a click always
                // closes it.
                sheet.dismiss();
                return;
            }
            case 1: {
                SessionActionsSheet sheet = this.sheet;
                Checks.checkParameter(sheet, "this$0");
                SessionActionsListener listener = sheet.listener;
                if (listener != null) {
                    listener.onRenameClicked(sheet.sessionId);
                }
                sheet.dismiss();
                return;
            }
            default: {
                SessionActionsSheet sheet = this.sheet;
                Checks.checkParameter(sheet, "this$0");
                SessionActionsListener listener = sheet.listener;
                if (listener != null) {
                    listener.onDeleteClicked(sheet.sessionId, sheet.sessionTitle);
                }
                sheet.dismiss();
                return;
            }
        }
    }
}
