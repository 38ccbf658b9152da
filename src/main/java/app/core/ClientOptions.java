package app.core;

/**
 * The API descriptor a Play services client is built for (GoogleApi's Api argument); R8 merged
 * into it the view binding of an operator row (chat_charge_item_operator: the root and avatarImg).
 */
public final class ClientOptions {
    public final android.view.View root;
    public final android.view.View avatarImg;

    public ClientOptions() {
        this(null, 0, null);
    }

    public ClientOptions(android.view.View root, int kind, android.view.View avatarImg) {
        this.root = root;
        this.avatarImg = avatarImg;
    }
}
