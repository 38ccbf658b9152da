/*
 * Merges a list of inputs into one WorkData. TAG is a prefixed log tag, built once when the class
 * loads.
 */
package app.core;

import java.util.ArrayList;

public abstract class InputMerger {

    public static final String TAG = WorkTagFactory.tagWithPrefix("InputMerger");

    /** @return The merged data. */
    public abstract WorkData merge(ArrayList inputs);
}
