/*
 * Abstract ON0 subtype that adds an enabled flag and an integer priority.
 */
package app.core;

import app.core.ON0;

public abstract class BaseSettings extends ON0 {

    public abstract boolean isEnabled();

    public abstract int getPriority();
}
