package app;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The alert dialog that DialogBuilder makes (appcompat's AlertDialog). */
public class AppDialog extends AlertDialog {
    public AppDialog(Context context) {
        super(context);
    }
}
