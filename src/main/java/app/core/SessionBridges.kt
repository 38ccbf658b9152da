package app.core

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.sessions.SessionDataItem
import com.ixnevia.zigap.ui.c2c.CardToCardFragment
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.chat.ChatFragment

/*
 * The drawer's cases of the R8 grab-bags DispatchLambda3 (its last case, 29) and AutoLoadScrollListener
 * (2), as functions of the same name, while the classes stay out for their other parts' cases
 * (AutoLoadScrollListener's fast scroller, FastScrollerDecoration, is out).
 */

/**
 * DispatchLambda3 case 29: opens a session of the drawer. An active card-to-card session is left
 * first; a secured session opens in the card-to-card screen, any other in the chat screen, which
 * starts from an empty list while the session's messages load.
 */
fun DispatchLambda3(activity: MainActivity, kind: Int, history: SessionDataItem): NoArgFunction = object : NoArgFunction {
    override fun invoke(): Any? {
        val current = activity.supportFragmentManager.findFragmentById(R.id.container_fragment)
        val isCardToCard = current is CardToCardFragment
        if (isCardToCard && (current as CardToCardFragment).isActiveSession) activity.viewModel.exitSecureSession()
        activity.chatHistoryAdapter.selectSession(history.id.toLong())
        if (history.isSecured) {
            if (isCardToCard) {
                activity.viewModel.loadCardToCardHistory(history.id.toLong())
            } else {
                val cardFragment = CardToCardFragment()
                cardFragment.arguments = Bundle().apply { putLong("HISTORY_SESSION_ID", history.id.toLong()) }
                return activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.container_fragment, cardFragment, "CardToCardFragment").commit()
            }
        } else if (current is ChatFragment) {
            current.resetUiForHistory()
            activity.viewModel.loadChatHistoryForSession(history.id.toLong())
        } else {
            activity.openRegularChatFragment()
            activity.viewModel.loadChatHistoryForSession(history.id.toLong())
        }
        return Unit
    }
}

/** AutoLoadScrollListener case 2: the drawer loads its next page of sessions within five rows of its end. */
fun AutoLoadScrollListener(kind: Int, activity: MainActivity) = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val itemCount = layoutManager.itemCount
        if (itemCount > 0 && layoutManager.findLastVisibleItemPosition() >= itemCount - 5) activity.viewModel.loadChatHistory(true)
    }
}
