package app.core;

/** The Play services flag family of numbers that FeatureDispatcher kinds 21, 23, 24 and 26 to 28 read (SharedProvider gives it). */
public interface SharedValues {
}
