/*
 * Turns a click into one navigation step for the owning fragment, chosen by the action code given
 * at construction.
 */
package app.core

import android.view.View
import androidx.fragment.app.FragmentManager
import com.ixnevia.zigap.ui.main.MainActivity

class ClickActionListener(
    private val owner: OwnerFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(it: View) {
        // Action 0 only dismisses, 1 pops the activity's whole back stack, any other value
        // opens payment.
        when (action) {
            0->{
                owner.dismiss()
            }
            1->{
                owner.requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            else->{
                (owner.activity as MainActivity).getProfile()
                (owner.activity as MainActivity).openPaymentFragment()
                // Dismissal comes after the payment screen is requested; this branch needs the
                // owner's activity to be a MainActivity, or the casts throw.
                owner.dismiss()
            }
        }
    }
}
