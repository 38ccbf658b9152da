package app.core;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.abdularis.civ.AvatarImageView;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A contact row's view binding, under the one name both contact lists use: in chat
 * (item_contact_in_chat: the card, the photo, the lettered avatar, the type icon, the name, the number
 * and the type label) and in the contact list (item_contact_in_list; editButton and deleteButton are
 * the edit row's two actions). The other layout's fields stay null.
 */
public final class ContactItemBinding {
    public final View account;
    public final View tags;
    public final View title;
    public final View key;
    public final View cache;
    public final View config;
    public final View extra;

    public final ConstraintLayout root;
    public final CircleImageView avatarCircleContact;
    public final AvatarImageView avatarContact;
    public final AppCompatTextView deleteButton;
    public final AppCompatTextView editButton;
    public final ConstraintLayout editLayContact;
    public final RecyclerView phoneList;
    public final MaterialCardView rootCart;
    public final AppCompatTextView txtNameContact;

    public ContactItemBinding(View account, View tags, View title, View key, View cache, View config, View extra) {
        this.account = account;
        this.tags = tags;
        this.title = title;
        this.key = key;
        this.cache = cache;
        this.config = config;
        this.extra = extra;
        this.root = null;
        this.avatarCircleContact = null;
        this.avatarContact = null;
        this.deleteButton = null;
        this.editButton = null;
        this.editLayContact = null;
        this.phoneList = null;
        this.rootCart = null;
        this.txtNameContact = null;
    }

    public ContactItemBinding(ConstraintLayout root, CircleImageView avatarCircleContact, AvatarImageView avatarContact,
            AppCompatTextView deleteButton, AppCompatTextView editButton, ConstraintLayout editLayContact,
            RecyclerView phoneList, MaterialCardView rootCart, AppCompatTextView txtNameContact) {
        this.account = root;
        this.tags = null;
        this.title = null;
        this.key = null;
        this.cache = null;
        this.config = null;
        this.extra = null;
        this.root = root;
        this.avatarCircleContact = avatarCircleContact;
        this.avatarContact = avatarContact;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.editLayContact = editLayContact;
        this.phoneList = phoneList;
        this.rootCart = rootCart;
        this.txtNameContact = txtNameContact;
    }

    public View getRoot() {
        return account;
    }
}
