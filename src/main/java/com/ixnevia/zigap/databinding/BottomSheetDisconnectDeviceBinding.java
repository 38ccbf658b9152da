/*
 * Inflates the sheet that confirms signing out one device. The constructor binds its icon, its
 * name and IP texts, and its confirm and cancel buttons once, so callers reach them as final
 * fields instead of searching the tree again.
 */
package com.ixnevia.zigap.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevia.zigap.R;

/** View binding of layout/bottom_sheet_disconnect_device: confirms signing one device out. */
public final class BottomSheetDisconnectDeviceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivDeviceIcon;
    public final TextView tvDeviceName;
    public final TextView tvDeviceIp;
    public final MaterialButton btnConfirm;
    public final MaterialButton btnCancel;

    private BottomSheetDisconnectDeviceBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches below the inflated root; an id missing from the layout leaves that
        // field null.
        this.ivDeviceIcon = rootView.findViewById(R.id.iv_device_icon);
        this.tvDeviceName = rootView.findViewById(R.id.tv_device_name);
        this.tvDeviceIp = rootView.findViewById(R.id.tv_device_ip);
        this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
        this.btnCancel = rootView.findViewById(R.id.btn_cancel);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetDisconnectDeviceBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the sheet's root gets no layout params from its XML and is
        // returned detached.
        return new BottomSheetDisconnectDeviceBinding((LinearLayout) inflater.inflate(R.layout.bottom_sheet_disconnect_device, null, false));
    }
}
