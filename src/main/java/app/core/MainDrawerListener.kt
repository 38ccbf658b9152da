package app.core

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.ixnevia.zigap.ui.main.MainActivity

/**
 * DrawerAdapter's case 0, MainActivity's drawer listener (DrawerAdapter stays out: its other case is
 * material's NavigationView listener, on members the served library keeps private): the keyboard
 * closes as the drawer opens or closes, and a close leaves the drawer's search while it is shown.
 */
class MainDrawerListener(private val activity: MainActivity) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerOpened(drawerView: View) {
        activity.closeKeyboard()
    }

    override fun onDrawerClosed(drawerView: View) {
        activity.closeKeyboard()
        if (activity.binding.searchContainer.visibility == View.VISIBLE) activity.exitSearchMode()
    }
}
