package app.core

import android.view.View

/** A button of the attachment sheet: hands its option to the sheet's listener and closes the sheet. */
class AttachmentOptionClickListener(private val sheet: AttachmentBottomSheetFragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        sheet.listObserver?.invoke(AttachmentOption.entries[index])
        sheet.dismiss()
    }
}
