package app.core;

/** The base that listener interfaces such as StateListener extend; it declares no members of its own. */
public interface ListenerBase {
}
