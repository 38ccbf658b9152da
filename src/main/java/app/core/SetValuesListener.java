/*
 * Callback base whose one abstract method receives a Set of values.
 */
package app.core;

import java.util.Set;

public abstract class SetValuesListener {
    public abstract void onValuesChanged(Set set);
}
