package app.core;

/** The Play services flag family that FeatureDispatcher kinds 17 and 18 read (ServiceProvider2 gives it). */
public interface ServiceValues {
}
