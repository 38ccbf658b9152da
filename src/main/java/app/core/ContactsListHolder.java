package app.core;

/** A contacts list's holder: the adapter whose contact click it hands on. */
public final class ContactsListHolder {
    public final Adapter adapter;

    public ContactsListHolder(Adapter adapter) {
        this.adapter = adapter;
    }

    /** The contacts list's adapter: what a tapped contact goes to (optional). */
    public static class Adapter {
        public OneArgFunction onContactClick;
    }
}
