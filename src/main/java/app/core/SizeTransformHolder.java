package app.core;

import androidx.compose.runtime.State;

/** Compose's size modifier of an animated content: its size transform (a FlagPair), null when none is set. */
public final class SizeTransformHolder {
    public final State transformState;

    public SizeTransformHolder(State transformState) {
        this.transformState = transformState;
    }
}
