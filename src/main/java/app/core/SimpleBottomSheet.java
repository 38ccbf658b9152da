package app.core;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet whose close click is ClickHandler3's case 7 (it dismisses the sheet); no file shows its content. */
public class SimpleBottomSheet extends BottomSheetDialogFragment {
}
