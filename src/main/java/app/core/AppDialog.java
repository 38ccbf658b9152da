package app.core;

import android.content.Context;

/** The alert dialog that AppDialogBuilder makes: app.AppDialog under the name ClickRouter (case 1) casts to. */
public class AppDialog extends app.AppDialog {
    public AppDialog(Context context) {
        super(context);
    }
}
