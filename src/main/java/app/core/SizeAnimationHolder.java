package app.core;

/** The animated sizes of a size transition's targets, each a state of a PackedSize, by target. */
public final class SizeAnimationHolder {
    public final StateMap sizes = new StateMap();
}
