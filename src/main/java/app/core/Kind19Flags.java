package app.core;

/** The Play services flag family that FeatureDispatcher kind 19 reads. */
public interface Kind19Flags {
}
