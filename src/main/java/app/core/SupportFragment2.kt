/*
 * Shows the support screen, binding its back, message and call buttons and wiring each one to
 * navigation or an external intent. Views are looked up in onCreateView and used in onViewCreated,
 * which the fragment lifecycle calls after it, so the lateinit binding is set before any listener
 * is attached.
 */
package app.core

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.ixnevia.zigap.R

class SupportFragment2 : Fragment() {
    lateinit var binding : DrawerHolder
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_support, container, false)
        // A missing view fails at once with a NullPointerException naming the resource, instead of
        // a later crash inside a click listener.
        val btnBack = rootView.findViewById<AppCompatImageView>(R.id.btn_back)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btn_back)}")
        val btnBaleMsg = rootView.findViewById<LinearLayout>(R.id.btn_bale_message)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btn_bale_message)}")
        val btnDirectCall = rootView.findViewById<LinearLayout>(R.id.btn_direct_call)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btn_direct_call)}")
        val toolbar = rootView.findViewById<ConstraintLayout>(R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.toolbar)}")
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        binding = DrawerHolder(rootView as ConstraintLayout, btnBack, btnBaleMsg,  btnDirectCall)
        return rootView
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        binding.btnBack.setOnClickListener{
            Navigation.findNavController(requireView())
                .navigate(SupportFragment2Directions.actionSupportToAccountDetail())
        }
        binding.btnDirectCall.setOnClickListener{
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = "tel:0000000000".toUri()
            }
            startActivity(intent)
        }
        binding.btnBaleMessage.setOnClickListener{
            // ACTION_VIEW lets the system choose an app or browser that can open the web link.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = "https://messenger.example/support".toUri()
            }
            startActivity(intent)
        }
    }
}
