package app.core;

/** The item at a position (LambdaDispatcher kind 9). */
public interface PositionLookup {
    Object itemAt(int position);
}
