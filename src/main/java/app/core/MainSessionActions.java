/*
 * Handles three click callbacks from the main screen, chosen by kind, and each acts on the held
 * MainActivity. Kind 0 opens a session from the drawer, kind 1 shows the actions sheet for a
 * session, and any other kind switches to a chat found by search. Each branch null-checks its
 * argument first and returns UnitResult.INSTANCE.
 */
package app.core;

import android.os.Bundle;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.search.ChatSearchResponse;
import com.ixnevia.zigap.model.sessions.SessionDataItem;
import com.ixnevia.zigap.ui.main.MainActivity;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;

public final class MainSessionActions extends BaseLambda implements kotlin.jvm.functions.Function1 {
    public final MainActivity activity;
    public final int kind;

    public MainSessionActions(MainActivity mainActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SessionDataItem sessionDataItem = (SessionDataItem) obj;
                NullChecks.checkNotNull(sessionDataItem, "clickedSession");
                MainActivity mainActivity = this.activity;
                mainActivity.closeDrawer();
                // Opening is wrapped in a callable so it can run now or later. Secured sessions
                // hand it to checkC2cAuthAndNavigate instead of running it directly, and other
                // sessions open at once.
                DispatchLambda3 openSession = new DispatchLambda3(mainActivity, 29, sessionDataItem);
                if (sessionDataItem.isSecured()) {
                    mainActivity.checkC2cAuthAndNavigate(new ActionWrapper(openSession, 1));
                } else {
                    openSession.invoke();
                }
                return UnitResult.INSTANCE;
            case 1:
                SessionDataItem sessionDataItem2 = (SessionDataItem) obj;
                NullChecks.checkNotNull(sessionDataItem2, "chatSession");
                long id = sessionDataItem2.getId();
                boolean isPinned = sessionDataItem2.isPinned();
                String title = sessionDataItem2.getTitle();
                NullChecks.checkNotNull(title, "sessionTitle");
                // The sheet gets the session id, title and pin state as arguments under these
                // keys, not through its constructor.
                Bundle bundle = new Bundle();
                bundle.putLong("session_id", id);
                bundle.putString("session_title", title);
                bundle.putBoolean("is_pinned", isPinned);
                SessionActionsSheet sessionActionsSheet = new SessionActionsSheet();
                sessionActionsSheet.setArguments(bundle);
                sessionActionsSheet.show(this.activity.getSupportFragmentManager(), "SessionActionsBottomSheet");
                return UnitResult.INSTANCE;
            default:
                ChatSearchResponse chatSearchResponse = (ChatSearchResponse) obj;
                NullChecks.checkNotNull(chatSearchResponse, "result");
                MainActivity mainActivity2 = this.activity;
                // A null name with flag 1 (POP_BACK_STACK_INCLUSIVE) pops every back stack entry
                // before the session switches.
                mainActivity2.getSupportFragmentManager().popBackStack(null, 1);
                long chatSessionId = chatSearchResponse.getChatSessionId();
                mainActivity2.getViewModel().setCurrentSessionId(chatSessionId);
                mainActivity2.updateNewChatButtonState(false);
                // The adapter may not be set up yet, and in that case the selection highlight is
                // skipped.
                if (mainActivity2.chatHistoryAdapter != null) {
                    ChatHistoryAdapter historyAdapter = mainActivity2.chatHistoryAdapter;
                    if (historyAdapter == null) {
                        NullChecks.throwUninitialized("chatHistoryAdapter");
                        throw null;
                    }
                    historyAdapter.selectSession(chatSessionId);
                }
                androidx.fragment.app.Fragment currentFragment = mainActivity2.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
                // Only a ChatFragment in the container is reset; any other fragment there is left
                // as it is.
                ChatFragment chatFragment = currentFragment instanceof ChatFragment ? (ChatFragment) currentFragment : null;
                if (chatFragment != null) {
                    chatFragment.resetUiForHistory();
                }
                // History loads only after the session id is set and the chat UI has been reset.
                mainActivity2.getViewModel().loadChatHistoryForSession(chatSessionId);
                mainActivity2.exitSearchMode();
                mainActivity2.closeDrawer();
                return UnitResult.INSTANCE;
        }
    }
}
