package app.core;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet of service menus: a picked one goes to onServiceSelected, and the sheet closes. */
public class ServiceMenuSheet extends BottomSheetDialogFragment {
    public OneArgFunction onServiceSelected;
}
