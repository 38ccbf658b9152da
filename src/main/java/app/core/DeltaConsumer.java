package app.core;

/** What takes a drag's movement along its axis (Compose's DragScope.dragBy). */
public interface DeltaConsumer {
    void dispatch(float delta);
}
