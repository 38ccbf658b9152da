package app.core;

/** The Play services flag family that FeatureDispatcher kind 25 reads. */
public interface Kind25Flags {
}
