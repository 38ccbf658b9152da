/*
 * Binds the connected-devices screen: the current device's icon, name and IP, a button and text
 * for signing out the others, and a list of the other devices. inflate builds the tree, then the
 * constructor looks each view up once, so callers reach the views as fields.
 */
package com.ixnevia.zigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevia.zigap.R;

/** View binding of layout/fragment_connected_devices. */
public final class FragmentConnectedDevicesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView btnBack;
    public final ImageView ivCurrentIcon;
    public final TextView tvCurrentName;
    public final TextView tvCurrentIp;
    public final View dividerCurrent;
    public final MaterialButton btnDeactivateOthers;
    public final TextView tvDeactivateDesc;
    public final TextView tvOtherDevicesTitle;
    public final RecyclerView rvOtherDevices;

    /**
     * Lookups run once per binding; an id missing from the layout leaves its field null.
     */
    private FragmentConnectedDevicesBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.btnBack = rootView.findViewById(R.id.btn_back);
        this.ivCurrentIcon = rootView.findViewById(R.id.iv_current_icon);
        this.tvCurrentName = rootView.findViewById(R.id.tv_current_name);
        this.tvCurrentIp = rootView.findViewById(R.id.tv_current_ip);
        this.dividerCurrent = rootView.findViewById(R.id.divider_current);
        this.btnDeactivateOthers = rootView.findViewById(R.id.btn_deactivate_others);
        this.tvDeactivateDesc = rootView.findViewById(R.id.tv_deactivate_desc);
        this.tvOtherDevicesTitle = rootView.findViewById(R.id.tv_other_devices_title);
        this.rvOtherDevices = rootView.findViewById(R.id.rv_other_devices);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentConnectedDevicesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the root's layout_
        // attributes for the parent's type, without attaching the root yet.
        View root = inflater.inflate(R.layout.fragment_connected_devices, parent, false);
        // The root is added only when asked and a parent exists; with attachToParent true but
        // parent null, the view stays detached and is still returned in the binding.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentConnectedDevicesBinding((ConstraintLayout) root);
    }
}
