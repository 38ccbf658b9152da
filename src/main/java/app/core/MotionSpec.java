package app.core;

/**
 * The spec of a motion (an animation spec).
 */
public interface MotionSpec {
}
