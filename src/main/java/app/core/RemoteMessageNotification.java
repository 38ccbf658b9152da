package app.core;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * The wake-word row's binding (layout wake_word_exception), as WakeWordViewHolder makes it once its
 * views are found: the row's message and its button.
 */
public final class RemoteMessageNotification {
    public final TextView messageText;
    public final MaterialButton actionButton;

    public RemoteMessageNotification(int kind, TextView messageText, MaterialButton actionButton, boolean attached) {
        this.messageText = messageText;
        this.actionButton = actionButton;
    }
}
