/*
 * Binds a card's options panel: a preview made of a background view, a curved layer, bank name,
 * card number and logo, then a default switch and three option rows for default, edit and delete.
 * The constructor looks each view up once below the root.
 */
package com.ixnevia.zigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.ixnevia.zigap.R;

/** View binding of layout/layout_card_options: a card's preview and its options (default, edit, delete). */
public final class LayoutCardOptionsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View cardPreview;
    public final View cardCurveBg;
    public final TextView tvBankNamePreview;
    public final TextView tvCardNumberPreview;
    public final ImageView imgLogo;
    public final SwitchCompat switchDefault;
    public final View optionDefault;
    public final View optionEdit;
    public final View optionDelete;

    private LayoutCardOptionsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // These ids are camelCase, so each field keeps the same spelling as its id; a missing id
        // leaves its field null.
        cardPreview = rootView.findViewById(R.id.cardPreview);
        cardCurveBg = rootView.findViewById(R.id.cardCurveBg);
        tvBankNamePreview = rootView.findViewById(R.id.tvBankNamePreview);
        tvCardNumberPreview = rootView.findViewById(R.id.tvCardNumberPreview);
        imgLogo = rootView.findViewById(R.id.imgLogo);
        // switchDefault and optionDefault are separate views, so a tap on the row does not flip
        // the switch unless a listener does it.
        switchDefault = rootView.findViewById(R.id.switchDefault);
        optionDefault = rootView.findViewById(R.id.optionDefault);
        optionEdit = rootView.findViewById(R.id.optionEdit);
        optionDelete = rootView.findViewById(R.id.optionDelete);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutCardOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params; with attachToParent false, the new root
        // is returned unattached.
        return new LayoutCardOptionsBinding((LinearLayout) inflater.inflate(R.layout.layout_card_options, parent, attachToParent));
    }
}
