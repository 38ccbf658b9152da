/*
 * Interpolates between two floats by a fraction and exposes its motion spec.
 */
package app.core;

public interface Interpolation {

  ChatDefaults DEFAULT = ChatDefaults.INSTANCE;

  float lerp(float start, float stop, float fraction);

  MotionSpec getSpec();
}
