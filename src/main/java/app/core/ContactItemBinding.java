package app.core;

import android.view.View;

/**
 * The view binding of a contact row in chat (item_contact_in_chat): the card, the photo, the
 * lettered avatar, the type icon, the name, the number and the type label.
 */
public final class ContactItemBinding {
    public final View account;
    public final View tags;
    public final View title;
    public final View key;
    public final View cache;
    public final View config;
    public final View extra;

    public ContactItemBinding(View account, View tags, View title, View key, View cache, View config, View extra) {
        this.account = account;
        this.tags = tags;
        this.title = title;
        this.key = key;
        this.cache = cache;
        this.config = config;
        this.extra = extra;
    }

    public View getRoot() {
        return account;
    }
}
