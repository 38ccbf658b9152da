/*
 * Routes fragment results and window-inset callbacks for the main activity. Kind 1 forwards a
 * result to MainActivity.handleFragmentResult. Any other kind handles the session-switch
 * confirmation by tearing down the current chat and showing the card-to-card screen. Insets always
 * go to MainActivity.applyWindowInsets.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.ui.c2c.CardToCardFragment;
import com.ixnevia.zigap.ui.main.MainActivity;

public final class MainActivityCallbacks implements FragmentResultHandler, InsetsListener {
    public final int kind;
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        switch (this.kind) {
            case 1:
                MainActivity.handleFragmentResult(this.activity, requestKey, result);
                return;
            default:
        // Confirmed session switch: drop the pending listener, reset the chat state and open card-to-card.
        cw0.w(requestKey, "<anonymous parameter 0>");
        // A missing CONFIRMED key reads as false, so only an explicit confirmation acts.
        if (result.getBoolean("CONFIRMED")) {
            // Clearing the listener first stops a later result on the same key from running this
            // teardown again.
            this.activity.getSupportFragmentManager().clearFragmentResultListener("REQUEST_SWITCH_SESSION");
            this.activity.getViewModel().exitSecureSession();
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, and with a null name the whole back stack is
            // popped before the new fragment replaces the container.
            this.activity.getSupportFragmentManager().popBackStack(null, 1); // the whole back stack (R8 called it V(-1, 1, null))
            // -1 marks no current session, and the history adapter below gets the same value.
            this.activity.getViewModel().setCurrentSessionId(-1L);
            this.activity.getViewModel().setViewingHistory(false);
            CardToCardFragment cardToCardFragment = new CardToCardFragment();
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.container_fragment, cardToCardFragment, "CardToCardFragment");
            // commit() schedules the transaction rather than running it at once.
            transaction.commit();
            this.activity.updateNewChatButtonState(false);
            if (this.activity.chatHistoryAdapter != null) {
                ChatHistoryAdapter historyAdapter = this.activity.chatHistoryAdapter;
                if (historyAdapter == null) {
                    cw0.n0("chatHistoryAdapter");
                    throw null;
                }
                historyAdapter.setSelectedSessionId(-1L);
            }
        }
        return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        return MainActivity.applyWindowInsets(this.activity, view, windowInsets);
    }
}
