package app.core;

/** The Play services flag family that FeatureDispatcher kind 20 reads. */
public interface Kind20Flags {
}
