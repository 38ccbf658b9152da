package app.core;

import androidx.compose.animation.core.Transition;

/** Compose's transition segment: the state it animates from and the one it animates to. */
public interface TransitionSegment extends Transition.Segment {
}
