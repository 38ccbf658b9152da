package app.core

/** Material's bottom-sheet dialog under the name the app's screens import it by. */
typealias BottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
