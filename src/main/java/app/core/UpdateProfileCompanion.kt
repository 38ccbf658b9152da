package app.core

/** The type of UpdateProfileFragment's companion object, as the OTP screen holds it. */
abstract class UpdateProfileCompanion {
    /** The edit sheet's show listener (BottomSheetShowListener 3): it opens fully expanded. */
    fun onDialogShown(dialogInterface: android.content.DialogInterface?) = BottomSheetShowListener(0).onShow(dialogInterface)
}
