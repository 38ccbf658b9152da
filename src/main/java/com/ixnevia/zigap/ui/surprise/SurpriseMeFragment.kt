/*
 * A dialog that fetches a question for the "type" argument, shows it, and lets the user ask for
 * another one or confirm it. onCreate reads the argument and starts the first request.
 * onCreateView builds the binding by hand, and onViewCreated wires the close and button listeners
 * and starts collecting view model states. Those states toggle the buttons, the loading animation
 * and the subtitle. The latest successful response is kept in responseSurpriseMe, which gates the
 * send action. The host MainActivity is told "SurpriseMe" while the dialog is shown and "Chat"
 * once it is dismissed.
 */
package com.ixnevia.zigap.ui.surprise

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.core.ErrorState
import app.core.FirebaseHolder
import app.core.FragmentSurpriseMeBinding
import app.core.HiltInjectedDialogFragment
import app.core.Loading
import app.core.SuccessState
import app.core.ToastHelper
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.surprise.ResponseSurpriseMe
import com.ixnevia.zigap.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SurpriseMeFragment : HiltInjectedDialogFragment() {

    val surpriseMeViewModel: SurpriseMeViewModel by viewModels()
    lateinit var binding: FragmentSurpriseMeBinding
    /**
     * Stays empty when there are no arguments or no "type" key; the same value is sent with the
     * first request and every repeat.
     */
    private var type: String = ""
    /**
     * Null until the first SuccessState arrives; later loading or error states do not clear it, so
     * send still works with the previously stored response.
     */
    var responseSurpriseMe: ResponseSurpriseMe? = null

    private fun bindFlow() {
        // The collector runs in the fragment's lifecycle scope and is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            surpriseMeViewModel._surpriseMeFlow.collect { state ->
                when (state) {
                    is Loading -> {
                        // Both buttons stay disabled while a request is loading, so neither a
                        // further request nor send can be triggered until a result or error
                        // arrives.
                        binding.btnResend.isEnabled = false
                        binding.btnSend.isEnabled = false
                        binding.txtSubSurpriseMe.text = getString(R.string.loading_surprise_please_wait)
                        binding.loading.visibility = View.VISIBLE
                        binding.loading.playAnimation()
                    }
                    is SuccessState -> {
                        // The payload must be a ResponseSurpriseMe; any other type throws
                        // ClassCastException inside the collector.
                        val response = state.data as ResponseSurpriseMe
                        binding.btnResend.isEnabled = true
                        binding.btnSend.isEnabled = true
                        responseSurpriseMe = response
                        binding.loading.visibility = View.GONE
                        binding.txtSubSurpriseMe.text = response.question
                    }
                    is ErrorState -> {
                        binding.loading.visibility = View.GONE
                        binding.btnResend.isEnabled = true
                        binding.btnSend.isEnabled = true
                        // Only the error branch replaces the subtitle with a fixed message; the
                        // stored response from an earlier success is kept.
                        binding.txtSubSurpriseMe.text =
                            getString(R.string.server_error_surprise_please_try_again_later)
                    }
                    else -> {
                        // Any other state, such as idle, only resets the loading view and the
                        // buttons and leaves the subtitle as it was.
                        binding.loading.visibility = View.GONE
                        binding.btnResend.isEnabled = true
                        binding.btnSend.isEnabled = true
                    }
                }
            }
        }
    }

    private fun closeDialog() {
        binding.closeDialog.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("type") ?: ""
        }
        // onCreate runs again when the fragment is recreated, so each recreation issues another
        // request with the same type.
        surpriseMeViewModel.surpriseMe(type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout params are not applied against a
        // container; the dialog window hosts it.
        val view =
            inflater.inflate(R.layout.fragment_surprise_me, null, false)

        // Reports the missing view by its resource name and aborts view creation.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Views that are not kept in the binding are only checked for presence
        val btnResend = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_resend_surprise_me)
            ?: missing(R.id.btn_resend_surprise_me)
        val btnSend = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_send_surprise_me)
            ?: missing(R.id.btn_send_surprise_me)
        val closeDialog = ViewBindings.findChildViewById<ImageView>(view, R.id.close_dialog_surprise_me)
            ?: missing(R.id.close_dialog_surprise_me)
        ViewBindings.findChildViewById<ImageView>(view, R.id.imageView2)
            ?: missing(R.id.imageView2)
        ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.img_surprise_me)
            ?: missing(R.id.img_surprise_me)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.img_surprise_me_layout)
            ?: missing(R.id.img_surprise_me_layout)
        val loading = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.loading)
            ?: missing(R.id.loading)
        val txtSubSurpriseMe = ViewBindings.findChildViewById<TextView>(view, R.id.txt_sub_surprise_me)
            ?: missing(R.id.txt_sub_surprise_me)
        ViewBindings.findChildViewById<TextView>(view, R.id.txt_surprise_me)
            ?: missing(R.id.txt_surprise_me)
        // The layout root must itself be a ConstraintLayout or this cast throws.
        val layout = view as ConstraintLayout
        binding = FragmentSurpriseMeBinding(
            layout,
            btnResend,
            btnSend,
            closeDialog,
            loading,
            txtSubSurpriseMe
        )
        ToastHelper.attach(layout)
        return binding.root
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, including the close icon, send and any other dismissal the
        // dialog allows, and hands "Chat" back to the activity.
        setCurrentFragment("Chat")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the window's default dialog background with a transparent one, so only the
        // inflated layout draws.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        closeDialog()
        bindFlow()
        setCurrentFragment("SurpriseMe")

        binding.btnResend.setOnClickListener {
            onNextClick(it)
        }

        binding.btnSend.setOnClickListener {
            onSendClick(it)
        }
    }

    private fun onNextClick(view: View) {
        // Repeats the request with the same type; the stored response is replaced only when the
        // next SuccessState arrives.
        surpriseMeViewModel.surpriseMe(type)
        AdTrace.trackEvent(AdTraceEvent("ws2vu5"))
        FirebaseHolder.firebaseAnalytics?.logEvent("surprise_me_next_question", null)
    }

    private fun onSendClick(view: View) {
        // Send does nothing until at least one question has loaded; after that it only records the
        // two events and dismisses the dialog.
        if (responseSurpriseMe == null) return

        AdTrace.trackEvent(AdTraceEvent("vgwfc8"))
        FirebaseHolder.firebaseAnalytics?.logEvent("surprise_me_send", null)
        dismiss()
    }

    private fun setCurrentFragment(tag: String) {
        (requireActivity() as MainActivity).setCurrentFragment(tag)
    }

    companion object {

    }
}
