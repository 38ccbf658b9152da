package app.core;

/** A semantics role (Compose's Role, packed as an int) that LambdaDispatcher kind 28 sets on a node. */
public class RoleHolder {
    public final int value;

    public RoleHolder(int value) {
        this.value = value;
    }
}
