/*
 * Routes a click to NotificationDetailFragment's voice or video handler with the stored
 * notification id.
 */
package app.core;

import android.view.View;

import com.ixnevia.zigap.ui.notification.NotificationDetailFragment;

public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationDetailFragment fragment;
    public final int kind;
    public final String notificationId;

    /**
     * The fragment-first argument order selects kind 0, the voice handler.
     */
    public NotificationClickListener(NotificationDetailFragment notificationDetailFragment, String str) {
        this.kind = 0;
        this.fragment = notificationDetailFragment;
        this.notificationId = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NotificationDetailFragment.onVoiceClick(this.fragment, this.notificationId, view);
                break;
            default:
                String str = this.notificationId;
                NotificationDetailFragment.onVideoClick(this.fragment, str, view);
                break;
        }
    }

    /**
     * The id-first argument order selects kind 1, the video handler. The two constructors differ
     * only in parameter order, so swapping the arguments swaps the action.
     */
    public NotificationClickListener(String str, NotificationDetailFragment notificationDetailFragment) {
        this.kind = 1;
        this.notificationId = str;
        this.fragment = notificationDetailFragment;
    }
}
