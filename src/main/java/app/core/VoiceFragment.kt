/*
 * Shows the voice screen and fades through three prompt questions, one after another. onCreateView
 * looks up every view in the layout and fails at once if any is missing. Only the back, history
 * and start buttons and the rotating question view are kept in the binding. onViewCreated stops
 * any playing voice, disables the activity's drawer, wires navigation to the history and
 * network-permission screens and starts the rotation. onDestroyView undoes the drawer change and
 * drops the binding.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.core.FragmentVoiceBinding as MapDialogBinding
import app.core.ViewFinder as BindingUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.MainActivity
import kotlinx.coroutines.launch

class VoiceFragment : Fragment() {
    
    /**
     * Non-null only between onCreateView and the end of onDestroyView; onViewCreated dereferences
     * it with !!, so it must run after onCreateView.
     */
    var binding: MapDialogBinding? = null
    /**
     * Shown in this order by the rotation in onViewCreated.
     */
    val questions = listOf(
        "باهاش خاطره داری؟",
        "میخوای باهاش شوخی کنی؟",
        "دلت براش تنگ شده؟"
    )
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_voice, container, false)
        // Every child view of the layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
        // Every lookup falls back to missingView, which throws a NullPointerException naming the
        // missing resource. The layout must therefore hold all of these ids, even the ones whose
        // result is discarded.
        val backCard = BindingUtils.findChildViewById(root, R.id.btn_back) as MaterialCardView? ?: missingView(R.id.btn_back)
        val historyCard = BindingUtils.findChildViewById(root, R.id.btn_history) as MaterialCardView? ?: missingView(R.id.btn_history)
        val startButton = BindingUtils.findChildViewById(root, R.id.btn_start) as MaterialButton? ?: missingView(R.id.btn_start)
        BindingUtils.findChildViewById(root, R.id.circle_1) as TextView? ?: missingView(R.id.circle_1)
        BindingUtils.findChildViewById(root, R.id.circle_2) as TextView? ?: missingView(R.id.circle_2)
        BindingUtils.findChildViewById(root, R.id.circle_3) as TextView? ?: missingView(R.id.circle_3)
        // The layout root must be a ConstraintLayout, or this cast throws a ClassCastException.
        val layout = root as ConstraintLayout
        BindingUtils.findChildViewById(root, R.id.img_sound_wave) as ImageView? ?: missingView(R.id.img_sound_wave)
        BindingUtils.findChildViewById(root, R.id.layout_steps) as ConstraintLayout? ?: missingView(R.id.layout_steps)
        BindingUtils.findChildViewById(root, R.id.line_1_2) ?: missingView(R.id.line_1_2)
        BindingUtils.findChildViewById(root, R.id.line_2_3) ?: missingView(R.id.line_2_3)
        BindingUtils.findChildViewById(root, R.id.text_1) as TextView? ?: missingView(R.id.text_1)
        BindingUtils.findChildViewById(root, R.id.text_2) as TextView? ?: missingView(R.id.text_2)
        BindingUtils.findChildViewById(root, R.id.text_3) as TextView? ?: missingView(R.id.text_3)
        BindingUtils.findChildViewById(root, R.id.toolbar) as ConstraintLayout? ?: missingView(R.id.toolbar)
        BindingUtils.findChildViewById(root, R.id.tv_header_title) as TextView? ?: missingView(R.id.tv_header_title)
        BindingUtils.findChildViewById(root, R.id.txt_description) as TextView? ?: missingView(R.id.txt_description)
        val rotatingQuestion = BindingUtils.findChildViewById(root, R.id.txt_rotating_question) as TextView?
            ?: missingView(R.id.txt_rotating_question)
        val newBinding = MapDialogBinding()
        newBinding.btnBack = backCard
        newBinding.btnHistory = historyCard
        newBinding.btnStart = startButton
        newBinding.txtRotatingQuestion = rotatingQuestion
        binding = newBinding
        return layout
    }
    
    override fun onDestroyView() {
        binding?.apply {
            (txtRotatingQuestion as TextView?)?.animate()?.cancel()
        }
        (activity as? MainActivity)?.setDrawerEnabled(true)
        super.onDestroyView()
        // Cleared after super.onDestroyView so that the code above can still reach the views.
        binding = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops any voice still playing from another screen before this one is shown.
        if (VoicePlayer.playing) VoicePlayer.release()
        (requireActivity() as MainActivity).setDrawerEnabled(false)
        binding!!.apply {
            (btnBack as MaterialCardView).setOnClickListener { findNavController().navigateUp() }
            val owner = viewLifecycleOwner
            // Runs in the view lifecycle's scope, so it is cancelled when the view is destroyed;
            // onDestroyView also cancels any running fade.
            owner.lifecycleScope.launch { val items = questions;val count = items.size;var index = 0
                var shown = 0
                val questionView = txtRotatingQuestion as TextView
                while (true) {
                    // Shows each question once and then stops, leaving the last one on screen.
                    // With three items: index 0, 1, 2, and the loop breaks when shown reaches 3.
                    // An empty list never enters the loop, so the mod by zero below never runs.
                    if (!(shown < count)) break
                    // Each cycle takes about 3.55 s: a 350 ms fade down to 0.4 alpha, a text swap,
                    // then 3200 ms of waiting, during which the 450 ms fade back in runs.
                    questionView.animate().alpha(0.4f).setDuration(350).start()
                    kotlinx.coroutines.delay(350)
                    val question = items.getOrNull(index) ?: ""
                    questionView.text = question
                    questionView.animate().alpha(1.0f).setDuration(450).start()
                    kotlinx.coroutines.delay(3200)
                    index = (index + 1).mod(items.size)
                    shown++
                }
            }
            (btnStart as MaterialButton).setOnClickListener {
                findNavController().navigate(R.id.voiceFragmentToNetworkPermissionFragment)
            }
            (btnHistory as MaterialCardView).setOnClickListener {
                val bundle = Bundle()
                findNavController().navigate(
                    R.id.voiceFragmentToHistoryFragment,
                    bundle)
            }
            
        }
        // Tied to the view lifecycle, so the HISTORY_REQUEST result listener is removed together
        // with the view.
        parentFragmentManager.setFragmentResultListener(
            "HISTORY_REQUEST",
            viewLifecycleOwner,
            FragmentResultCallback(23, this))
    }
}
