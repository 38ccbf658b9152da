package app.core;

import java.util.HashMap;
import java.util.Map;

/** Compose's animated content scope: the size (a ValueHolder2 of PackedSize) measured for each target state. */
public final class SizeAnimationState {
    public final Map sizeStates = new HashMap();
}
