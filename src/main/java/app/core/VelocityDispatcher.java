package app.core;

/** Where a draggable sends its drag events (the drag's end with its velocity, MultiActionLambda 23). */
public interface VelocityDispatcher {
    void dispatch(VelocityEvent event);
}
