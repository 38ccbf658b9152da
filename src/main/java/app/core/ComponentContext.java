package app.core;

/** The time and place of a player event that GenericHandler's kind 27 is built with (and ignores). */
public final class ComponentContext {
}
