package app.core

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.ui.main.MainActivity

/*
 * The drawer's case of the R8 grab-bag AutoLoadScrollListener (2), as a function of the same name,
 * while the class stays out for its other parts' cases (its fast scroller, FastScrollerDecoration, is out).
 */

/** AutoLoadScrollListener case 2: the drawer loads its next page of sessions within five rows of its end. */
fun AutoLoadScrollListener(kind: Int, activity: MainActivity) = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val itemCount = layoutManager.itemCount
        if (itemCount > 0 && layoutManager.findLastVisibleItemPosition() >= itemCount - 5) activity.viewModel.loadChatHistory(true)
    }
}
