package app.core;

import androidx.compose.animation.core.FiniteAnimationSpec;

/** Compose's finite animation spec, as an animated content's size transform gives one. */
public interface TextRef extends FiniteAnimationSpec {
}
