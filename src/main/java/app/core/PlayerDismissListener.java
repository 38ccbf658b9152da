/*
 * Used as a dialog's dismiss listener, it releases the given VideoPlayer when the dialog is
 * dismissed.
 */
package app.core;

import android.content.DialogInterface;

/** Releases the video preview's player when its dialog goes. */
public final class PlayerDismissListener implements DialogInterface.OnDismissListener {
    private final int kind;
    private final VideoPlayer player;

    public PlayerDismissListener(int kind, VideoPlayer player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismiss, whatever kind holds, so each later dismiss calls release again.
        player.release();
    }
}
