package app.core;

/**
 * The state of a piece of content that a ContentStateProvider hands out.
 */
public interface ContentState {
}
