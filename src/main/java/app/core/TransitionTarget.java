package app.core;

/** What an EventSink's result is about. */
public interface TransitionTarget {
}
