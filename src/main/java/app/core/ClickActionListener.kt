package app.core

import android.view.View
import androidx.fragment.app.FragmentManager
import com.ixnevia.zigap.ui.main.MainActivity

class ClickActionListener(
    private val owner: OwnerFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(it: View) {
        // Action 0 only dismisses, 1 calls T on the activity's fragment manager, any other value
        // opens payment.
        when (action) {
            0->{
                owner.dismiss()
            }
            1->{
                owner.requireActivity().supportFragmentManager.T(FragmentManager.POP_BACK_STACK_INCLUSIVE, null)
            }
            else->{
                (owner.activity as MainActivity).getProfile()
                (owner.activity as MainActivity).openPaymentFragment()
                // owner.activity must be a MainActivity, or the casts throw; dismissal comes after
                // both calls.
                owner.dismiss()
            }
        }
    }
}
