/*
 * Bottom-sheet dialog that asks for confirmation before deleting a session. onAttach finds the
 * callback to report to before any view exists. onCreate reads the session id and title from the
 * fragment arguments, and onViewCreated puts the title into the description text. The two buttons
 * each get a ConfirmDialogClickListener that holds this dialog.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixnevia.zigap.R;

public final class DeleteConfirmDialog extends BaseSheetFragment {
    /**
     * Set in onAttach; stays null when neither the parent fragment nor the host context implements
     * DeleteConfirmCallback.
     */
    public DeleteConfirmCallback listener;
    /**
     * Keeps -1 only when no arguments bundle is given; a bundle without session_id yields 0 from
     * getLong.
     */
    public long sessionId = -1;
    /**
     * Empty means no title, and then the layout's own description text is kept.
     */
    public String sessionTitle = "";

    /**
     * The parent fragment takes priority over the host context, so a dialog shown from a callback
     * fragment reports there even if its activity is also a callback.
     */
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        DeleteConfirmCallback deleteConfirmCallback = null;
        if (!(parentFragment instanceof DeleteConfirmCallback)) {
            parentFragment = null;
        }
        deleteConfirmCallback = (DeleteConfirmCallback) parentFragment;
        if (deleteConfirmCallback == null) {
            boolean isCallback = context instanceof DeleteConfirmCallback;
            Object candidate = context;
            if (!isCallback) {
                candidate = null;
            }
            deleteConfirmCallback = (DeleteConfirmCallback) candidate;
        }
        this.listener = deleteConfirmCallback;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, R.style.AppBottomSheetSessionDialogTheme);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.sessionId = arguments.getLong("session_id");
            // A missing title falls back to the empty string, so sessionTitle stays non-null.
            String string = arguments.getString("session_title", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            this.sessionTitle = string;
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_delete_confirm, viewGroup, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.button_confirm_delete);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        Button button = (Button) findViewById;
        View findViewById2 = view.findViewById(R.id.button_cancel_delete);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        Button button2 = (Button) findViewById2;
        View findViewById3 = view.findViewById(R.id.text_delete_description);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        TextView textView = (TextView) findViewById3;
        // The quoted title sits between a fixed prefix and suffix, replacing the layout's text.
        if (this.sessionTitle.length() > 0) {
            StringBuilder sb = new StringBuilder("\u0627\u06cc\u0646 \u06a9\u0627\u0631 \"");
            sb.append(this.sessionTitle);
            sb.append("\" \u0631\u0627 \u0628\u0647 \u0637\u0648\u0631 \u062f\u0627\u0626\u0645\u06cc \u0627\u0632 \u062a\u0627\u0631\u06cc\u062e\u0686\u0647 \u06cc\u0627 \u067e\u0648\u0634\u0647\u200c\u0647\u0627\u06cc \u0634\u0645\u0627 \u062d\u0630\u0641 \u0645\u06cc\u200c\u06a9\u0646\u062f. \u0622\u06cc\u0627 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u062f\u0627\u0645\u0647 \u062f\u0647\u06cc\u062f\u061f");
            textView.setText(sb.toString());
        }
        // Index 0 marks the confirm button and 1 the cancel button. Each listener gets this
        // dialog, whose public listener and sessionId fields it can read.
        button.setOnClickListener(new ConfirmDialogClickListener(this, 0));
        button2.setOnClickListener(new ConfirmDialogClickListener(this, 1));
    }
}
