package app.core

/** Acts on the rows of a session's actions sheet (SessionActionsSheet): the screen whose drawer lists the sessions. */
interface SessionActionsListener {
    fun onPinToggleClicked(sessionId: Long, isPinned: Boolean)

    fun onRenameClicked(sessionId: Long)

    fun onDeleteClicked(sessionId: Long, sessionTitle: String)
}

/** Acts on a confirmed deletion of one session (DeleteConfirmDialog). */
interface DeleteConfirmCallback {
    fun onDeleteConfirmed(sessionId: Long)
}

/** The delete confirmation's buttons: 0 deletes the session, 1 cancels; either closes the sheet. */
class ConfirmDialogClickListener(private val dialog: DeleteConfirmDialog, private val kind: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        if (kind == 0) dialog.listener?.onDeleteConfirmed(dialog.sessionId)
        dialog.dismiss()
    }
}
