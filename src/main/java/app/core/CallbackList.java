package app.core;

/**
 * The callbacks a HandlerHolder posts to its handler.
 */
public class CallbackList {
}
