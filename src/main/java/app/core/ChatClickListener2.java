/*
 * Click listener that sends a click on a chat dialog to one of three static ChatFragment handlers,
 * chosen by an action code fixed at construction and passed the dialog, fragment and clicked view.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.ixnevia.zigap.ui.main.chat.ChatFragment;

public final class ChatClickListener2 implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final ChatFragment fragment;

    public ChatClickListener2(Dialog dialog, ChatFragment fragment, int i) {
        this.action = i;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 0 goes to the positive handler and 1 to the negative; any other value, including the 2
        // set by the two-argument constructor, goes to the neutral handler.
        switch (this.action) {
            case 0:
                ChatFragment.onDialogPositiveClick(this.dialog, this.fragment, view);
                return;
            case 1:
                ChatFragment.onDialogNegativeClick(this.dialog, this.fragment, view);
                return;
            default:
                ChatFragment target = this.fragment;
                Dialog targetDialog = this.dialog;
                ChatFragment.onDialogNeutralClick(targetDialog, target, view);
                return;
        }
    }

    /**
     * This constructor takes the fragment first and always selects the neutral action.
     */
    public ChatClickListener2(ChatFragment fragment, Dialog dialog) {
        this.action = 2;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
