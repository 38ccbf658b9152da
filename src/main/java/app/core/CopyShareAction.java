/*
 * Runs one of two text actions on the string it is given, chosen by actionId at construction:
 * action 0 copies the text to the clipboard and shows a confirmation toast, and any other value
 * opens the system share chooser for it. Both branches reach the host fragment's activity through
 * the held view holder and return the unit value.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import com.ixnevia.zigap.R;
import kotlin.jvm.internal.Lambda;

public final class CopyShareAction extends Lambda implements UnaryFunction {
    /**
     * Selects the branch in invoke. 0 means copy and every other value means share.
     */
    public final int actionId;
    public final ComposeVoiceViewHolder fragment;

    public CopyShareAction(ComposeVoiceViewHolder composeVoiceViewHolder, int i) {
        // The 1 passed up is the arity of this function, matching the single text argument invoke
        // takes.
        super(1);
        this.actionId = i;
        this.fragment = composeVoiceViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                String str = (String) obj;
                Checks.checkNotNullParameter(str, "text");
                ClipboardManager clipboardManager = (ClipboardManager) ContextHelper.getSystemService(AppState.getAppContext(), ClipboardManager.class);
                ClipData newPlainText = ClipData.newPlainText(AppState.getAppContext().getText(R.string.clipboard_label), str);
                Checks.checkNotNullValue(newPlainText, "newPlainText(...)");
                // When the clipboard service comes back null, copying is skipped but the toast
                // below still shows.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                }
                ComposeVoiceViewHolder composeVoiceViewHolder = this.fragment;
                // requireActivity throws if the host fragment is not attached, so invoke must run
                // while the fragment is attached.
                androidx.fragment.app.FragmentActivity activity = composeVoiceViewHolder.hostFragment.requireActivity();
                String string = composeVoiceViewHolder.hostFragment.requireActivity().getString(R.string.copied);
                Checks.checkNotNullValue(string, "getString(...)");
                ToastHelper.show(activity, string);
                return UnitValue.INSTANCE;
            default:
                String str2 = (String) obj;
                Checks.checkNotNullParameter(str2, "text");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", str2);
                intent.setType("text/plain");
                // Wrapping the send intent in a chooser makes the system ask which plain-text app
                // should receive it each time, rather than using a remembered default.
                Intent createChooser = Intent.createChooser(intent, null);
                this.fragment.hostFragment.requireActivity().startActivity(createChooser);
                return UnitValue.INSTANCE;
        }
    }
}
