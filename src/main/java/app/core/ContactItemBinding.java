package app.core;

import android.view.View;

/**
 * The view binding of a contact row in chat (item_contact_in_chat): the card, the photo, the
 * lettered avatar, the type icon, the name, the number and the type label. The contact list's row
 * (item_contact_in_list, ContactsAdapter) goes by the same name: its fields are the second group.
 */
public final class ContactItemBinding {
    public final View account;
    public final View tags;
    public final View title;
    public final View key;
    public final View cache;
    public final View config;
    public final View extra;

    public final View root;
    public final View avatarCircleContact;
    public final View avatarContact;
    public final View deleteButton;
    public final View editButton;
    public final View editLayContact;
    public final View phoneList;
    public final View rootCart;
    public final View txtNameContact;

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

    /** The contact list's row: its root, photo, lettered avatar, delete and edit actions and their row, numbers, card and name. */
    public ContactItemBinding(View root, View avatarCircleContact, View avatarContact, View deleteButton, View editButton,
            View editLayContact, View phoneList, View rootCart, View txtNameContact) {
        this.account = null;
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
        return account != null ? account : root;
    }
}
