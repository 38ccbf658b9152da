package app.core;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A payment bottom sheet whose close click is ClickHandler3's case 28 (it dismisses the sheet); no file shows its content. */
public class PayBottomSheet extends BottomSheetDialogFragment {
}
