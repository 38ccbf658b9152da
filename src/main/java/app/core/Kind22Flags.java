package app.core;

/** The Play services flag family that FeatureDispatcher kind 22 reads. */
public interface Kind22Flags {
}
