/*
 * Offers one shared IdleState instance through INSTANCE; it adds no members.
 */
package app.core;

public final class IdleState extends ChecksKt{
    public static final IdleState INSTANCE = new IdleState();

}
