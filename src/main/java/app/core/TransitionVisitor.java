package app.core;

/** The visitor an EventSink's result is handed with. */
public interface TransitionVisitor {
}
