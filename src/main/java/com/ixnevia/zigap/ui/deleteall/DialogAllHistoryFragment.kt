package com.ixnevia.zigap.ui.deleteall

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.core.ProfileSettingsViewModel
import app.core.ToastHelper
import com.ixnevia.zigap.R

/**
 * Asks before all the user's chats are deleted (the privacy screen's "delete all history"): the
 * delete button runs the deletion the caller hands in, the other one only closes. A dialog the
 * system recreated has lost that callback, so its delete runs the same deletion on the activity's
 * view model.
 */
class DialogAllHistoryFragment : DialogFragment() {
    private var onConfirm: (() -> Unit)? = null
    private val viewModel: ProfileSettingsViewModel by activityViewModels()

    fun show(manager: FragmentManager, tag: String?, onConfirm: () -> Unit) {
        this.onConfirm = onConfirm
        show(manager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        ToastHelper.setupDialog(dialog)
        dialog.setContentView(R.layout.dialog_delete_confirm)
        dialog.findViewById<TextView>(R.id.text_delete_description).text = "همه گفتگوهایت حذف می‌شوند و قابل بازگشت نیستند."
        dialog.findViewById<TextView>(R.id.button_confirm_delete).setOnClickListener {
            onConfirm?.invoke() ?: viewModel.deleteAllHistory()
            dismiss()
        }
        dialog.findViewById<TextView>(R.id.button_cancel_delete).setOnClickListener { dismiss() }
        return dialog
    }
}
