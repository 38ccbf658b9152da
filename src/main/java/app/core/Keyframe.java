package app.core;

/**
 * A keyframe of an animation.
 */
public interface Keyframe {
}
