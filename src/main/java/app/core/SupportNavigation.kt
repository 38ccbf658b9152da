package app.core

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.ixnevia.zigap.R

/**
 * The profile hub's support entry: the support screen (SupportFragment2) in its navigation graph
 * (xml/nav_support), whose back navigates to the account's hub.
 */
class SupportFragment : NavHostFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController.setGraph(R.xml.nav_support)
    }
}

/** The support screen's navigation actions (as Safe Args names them). */
class SupportFragment2Directions private constructor() {
    companion object {
        fun actionSupportToAccountDetail(): NavDirections = ActionOnlyNavDirections(R.id.action_support_to_account_detail)
    }
}
