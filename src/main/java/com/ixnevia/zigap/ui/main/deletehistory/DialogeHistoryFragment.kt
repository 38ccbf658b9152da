package com.ixnevia.zigap.ui.main.deletehistory

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.core.HiltFragmentBase3
import com.ixnevia.zigap.R

/**
 * Asks before the chat's messages are deleted. The answer goes to the callback given to [show]:
 * "delete" when the user confirms, "cancel" otherwise; the fragment then removes itself.
 */
class DialogeHistoryFragment : HiltFragmentBase3() {
    private var callback: ((Any?) -> Unit)? = null

    fun show(manager: FragmentManager, tag: String, callback: (Any?) -> Unit) {
        this.callback = callback
        manager.beginTransaction().add(this, tag).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_history_question)
            .setPositiveButton(R.string.delete) { _, _ -> answer("delete") }
            .setNegativeButton(R.string.cancel) { _, _ -> answer("cancel") }
            .setOnCancelListener { answer("cancel") }
            .show()
    }

    private fun answer(result: String) {
        callback?.invoke(result)
        callback = null
        parentFragmentManager.beginTransaction().remove(this).commit()
    }
}
