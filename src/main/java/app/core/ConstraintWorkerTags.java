/*
 * Holds one prefixed tag string, built once when the class loads.
 */
package app.core;

public abstract class ConstraintWorkerTags {
    public static final String TAG = WorkTagFactory.tagWithPrefix("ConstraintTrkngWrkr");
}
