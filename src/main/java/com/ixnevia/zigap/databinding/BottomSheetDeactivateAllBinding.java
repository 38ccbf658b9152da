/*
 * Inflates the sheet that confirms signing out all other devices and looks up its confirm and
 * cancel buttons once, in the constructor, so callers reach them as fields instead of searching
 * the tree again.
 */
package com.ixnevia.zigap.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevia.zigap.R;

/** View binding of layout/bottom_sheet_deactivate_all: confirms signing out every other device. */
public final class BottomSheetDeactivateAllBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton btnConfirm;
    public final MaterialButton btnCancel;

    private BottomSheetDeactivateAllBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Either button field is null if the layout has no view with that id; the cast in inflate
        // holds only while the layout's root is a LinearLayout.
        this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
        this.btnCancel = rootView.findViewById(R.id.btn_cancel);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetDeactivateAllBinding inflate(LayoutInflater inflater) {
        return new BottomSheetDeactivateAllBinding((LinearLayout) inflater.inflate(R.layout.bottom_sheet_deactivate_all, null, false));
    }
}
