/*
 * One click listener type for two buttons of ServerDownFragment. Mode 0 calls onPrimaryClick, and
 * any other mode calls onSecondaryClick, each given the fragment and the clicked view.
 */
package app.core;

import android.view.View;

import com.ixnevia.zigap.ui.splash.ServerDownFragment;

public final class ServerDownClickListener implements View.OnClickListener {

    public final int mode;
    public final ServerDownFragment serverDownFragment;

    public ServerDownClickListener(ServerDownFragment serverDownFragment, int i) {
        this.mode = i;
        this.serverDownFragment = serverDownFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ServerDownFragment.onPrimaryClick(serverDownFragment, view);
                break;
            default:
                ServerDownFragment.onSecondaryClick(serverDownFragment, view);
        }
    }
}
