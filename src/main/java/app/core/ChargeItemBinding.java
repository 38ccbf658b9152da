package app.core;

import android.view.View;

/**
 * The view binding of a row with one image and one text: a charge cart (chat_charge_item_row:
 * cart_charge, txt_transportation), a share target (item_share: shareImage, titleShareImage) or a
 * suggestion row (suggestion_item_row: description, start_chat; read as description and button).
 */
public final class ChargeItemBinding {
    public final View root;
    public final View image;
    public final View text;
    public final View description;
    public final View button;

    public ChargeItemBinding(View root, View image, View text) {
        this.root = root;
        this.image = image;
        this.text = text;
        this.description = image;
        this.button = text;
    }

    public View getRoot() {
        return root;
    }
}
