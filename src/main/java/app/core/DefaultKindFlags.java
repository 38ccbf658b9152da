package app.core;

/** The Play services flag family that FeatureDispatcher kind other than 17 to 28 reads. */
public interface DefaultKindFlags {
}
