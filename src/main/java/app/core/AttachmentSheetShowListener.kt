/*
 * Expands the attachment sheet fully once its dialog appears, so it opens at full height.
 */
package app.core

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixnevia.zigap.R

/** The attachment sheet opens fully expanded, as the app's other sheets do (BottomSheetShowListener). */
class AttachmentSheetShowListener(
    private val dialog: BottomSheetDialog,
    private val fragment: AttachmentBottomSheetFragment
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // Without the material sheet view there is no behavior to change, so nothing happens.
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With collapsing skipped, dragging down hides the sheet instead of stopping half open.
        behavior.skipCollapsed = true
    }
}
