package app.core;

import android.content.Context;

/**
 * Material's BottomSheetDialog under the name ClickRouter's sheets (cases 14, 18, 28) use; a
 * SheetDialog, as their buttons' listeners (ClickActionListener2) take it. Theme 0 is the default.
 */
public class AppBottomSheetDialog extends SheetDialog {
    public AppBottomSheetDialog(Context context) {
        super(context, 0);
    }
}
