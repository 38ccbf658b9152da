/*
 * A no-argument action bound to MainActivity; the index fixed at construction picks what invoke
 * does. The choices are: start a new chat, launch a coroutine in the activity's lifecycle scope,
 * call the activity's callApplication, or build a WakeWordServiceController. invoke returns the
 * coroutine starter's result for index 1 and the new controller for any index above 3. Every other
 * case returns UnitValue.INSTANCE.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.functions.Function0;
import app.core.cw0;

import androidx.lifecycle.LifecycleOwnerKt;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.ui.c2c.CardToCardFragment;
import com.ixnevia.zigap.ui.main.MainActivity;
import kotlin.jvm.internal.Lambda;

public final class MainNavigationAction extends Lambda implements Function0 {
    public final int index;
    public final MainActivity activity;

    public MainNavigationAction(MainActivity lambdaArityType, int sessionId) {
        super(0);
        this.index = sessionId;
        this.activity = lambdaArityType;
    }

    @Override
    public final Object invoke() {
        UnitValue valueType = UnitValue.INSTANCE;
        MainActivity mainActivity = this.activity;

        switch (this.index) {
            case 0:
                androidx.fragment.app.Fragment current = mainActivity.getSupportFragmentManager()
                        .findFragmentById(R.id.container_fragment);
                CardToCardFragment currentFragment = current instanceof CardToCardFragment
                        ? (CardToCardFragment) current
                        : null;
                // Over an active CardToCardFragment session, a new chat first shows a
                // SwitchSessionDialog in mode_new_chat. MainActivityCallbacks with index 2 then
                // listens for its REQUEST_SWITCH_SESSION result for as long as the activity's
                // lifecycle runs.
                if (currentFragment != null && currentFragment.isActiveSession()) {
                    SwitchSessionDialog dialog = new SwitchSessionDialog();
                    Bundle args = LifecycleScopes.bundleOf(new Pair3("arg_mode", "mode_new_chat"));
                    dialog.setArguments(args);
                    dialog.show(mainActivity.getSupportFragmentManager(), "CustomZigapPayDialog");
                    mainActivity.getSupportFragmentManager().setFragmentResultListener("REQUEST_SWITCH_SESSION", mainActivity, new MainActivityCallbacks(mainActivity, 2));
                } else {
                    mainActivity.getSupportFragmentManager().popBackStack(null, 1); // the whole back stack (R8 called it V(-1, 1, null))
                    // With no active session, the new chat starts at once: the current session id
                    // becomes -1, history viewing is turned off, and a fresh CardToCardFragment
                    // replaces the container.
                    mainActivity.getViewModel().setCurrentSessionId(-1L);
                    mainActivity.getViewModel().setViewingHistory(false);
                    CardToCardFragment fragment = new CardToCardFragment();
                    androidx.fragment.app.FragmentManager fm = mainActivity.getSupportFragmentManager();
                    fm.getClass();

                    FragmentTransaction action = fm.beginTransaction();
                    action.replace(R.id.container_fragment, fragment, "CardToCardFragment");
                    action.commit();
                    // The new-chat button is switched off, and the history adapter's selected
                    // session id is also set to -1.
                    mainActivity.updateNewChatButtonState(false);
                    if (mainActivity.chatHistoryAdapter != null) {
                        ChatHistoryAdapter adapter = mainActivity.chatHistoryAdapter;
                        if (adapter == null) {
                            cw0.n0("chatHistoryAdapter");
                            throw null;
                        }
                        adapter.setSelectedSessionId(-1L);
                    }
                }
                return valueType;

            case 1:
                // The lifecycle scope ties WakeWordEnabler2 to the activity's lifecycle; the value
                // returned by AppUtils.startCoroutine is passed back.
                return AppUtils.startCoroutine(LifecycleOwnerKt.getLifecycleScope(mainActivity), null, null, new WakeWordEnabler2(mainActivity, null), 3);

            // Indexes 2 and 3 both just call callApplication.
            case 2:
                mainActivity.callApplication();
                return valueType;
            case 3:
                mainActivity.callApplication();
                return valueType;
            default:
                // Only the application context is handed to the controller, not the activity
                // itself.
                Context appContext = mainActivity.getApplicationContext();
                cw0.v(appContext, "getApplicationContext(...)");
                return new WakeWordServiceController(appContext);
        }
    }
}
