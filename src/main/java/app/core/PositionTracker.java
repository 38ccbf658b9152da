package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Keeps the last pointer position in a state. */
public final class PositionTracker {
    public final MutableState<Object> position = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
