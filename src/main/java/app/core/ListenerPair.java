package app.core;

/** Play services' listener registration under R8's name (DelegatingHolder kind 26 holds one). */
public final class ListenerPair {
}
