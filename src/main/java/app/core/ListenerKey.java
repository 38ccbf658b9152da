package app.core;

/** Play services' ListenerHolder.ListenerKey under R8's name: the key a registered listener is removed by. */
public final class ListenerKey {
}
