/*
 * Configures a bottom sheet dialog when it is shown, choosing the behaviour from an integer
 * variant fixed at construction. Most variants look up the dialog's design_bottom_sheet view and
 * force it fully expanded with the collapsed state skipped. Variant 5 also clears the sheet's
 * background. Variants 2 to 4 pass the dialog to a static onDialogShown on a fragment class
 * instead.
 */
package app.core

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment
import com.ixnevia.zigap.ui.onboard.OnboardingBottomSheetFragment
import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment

/**
 * Variants 0, 1 and any value outside 0 to 5 behave the same way; only 2, 3, 4 and 5 differ from
 * them.
 */
class BottomSheetShowListener(private val variant: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        when (variant) {
            0 -> {
                // The cast fails if the dialog is not a BottomSheetDialog or is null. If the sheet
                // view is not found, let skips the block and nothing changes.
                val sheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                sheet?.let {
                    val sheetBehavior = BottomSheetBehavior.from(it)
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed set, dragging the sheet down from expanded hides it
                    // instead of stopping at the collapsed peek height.
                    sheetBehavior.skipCollapsed = true
                }
            }
            1 -> {
                val sheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                sheet?.let {
                    val sheetBehavior = BottomSheetBehavior.from(it)
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    sheetBehavior.skipCollapsed = true
                }
            }
            2 -> OnboardingBottomSheetFragment.onDialogShown(dialogInterface)
            3 -> UpdateProfileFragment.onDialogShown(dialogInterface)
            4 -> VoiceHistoryFragment.onDialogShown(dialogInterface)
            5 -> {
                val sheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                sheet?.let {
                    // Clearing the container background leaves only the content's own drawing
                    // visible behind the sheet.
                    it.setBackgroundResource(android.R.color.transparent)
                    val sheetBehavior = BottomSheetBehavior.from(it)
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    sheetBehavior.skipCollapsed = true
                }
            }
            else -> {
                val sheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                sheet?.let {
                    val sheetBehavior = BottomSheetBehavior.from(it)
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    sheetBehavior.skipCollapsed = true
                }
            }
        }
    }
}
