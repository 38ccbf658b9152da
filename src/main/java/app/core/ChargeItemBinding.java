package app.core;

import android.view.View;

/**
 * The view binding of a row with one image and one text: a charge cart (chat_charge_item_row:
 * cart_charge, txt_transportation) or a share target (item_share: shareImage, titleShareImage).
 */
public final class ChargeItemBinding {
    public final View root;
    public final View image;
    public final View text;

    public ChargeItemBinding(View root, View image, View text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    public View getRoot() {
        return root;
    }
}
