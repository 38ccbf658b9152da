/*
 * On the activity's ON_DESTROY event, clears the input method manager's served view once that view
 * is no longer attached to a window. An ImeHelper taken from a shared lazy value does the reading
 * and clearing, under the lock it returns for the manager.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ImeCleanupObserver(
    activity: FragmentActivity
) : LifecycleEventObserver {

    val activity: Activity = activity

    companion object {
        val managerProvider = LazyValue(NoOpScope.instance)
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event != Lifecycle.Event.ON_DESTROY) return

        val imm = activity.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        val helper = managerProvider.value as ImeHelper
        val lock = helper.lockFor(imm) ?: return
        // A missing lock, a missing served view or a view still attached to a window returns
        // without clearing anything.
        val cleared = synchronized(lock) {
            val view = helper.servedView(imm) ?: return
            if (view.isAttachedToWindow) return
            helper.clearServedView(imm)
        }

        if (cleared) {
            // called for its side effect on the manager
            imm.isActive
        }
    }
}
