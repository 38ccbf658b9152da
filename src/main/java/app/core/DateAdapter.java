/*
 * Base for adapters that map one Date to another for a given value class; DATE_ADAPTER is an
 * instance for java.util.Date itself.
 */
package app.core;

import java.util.Date;

public abstract class DateAdapter {

    public static final UtilDateAdapter DATE_ADAPTER = new UtilDateAdapter(
        Date.class);
    
    public final Class valueClass;

    public DateAdapter(Class valueClass) {
        this.valueClass = valueClass;
    }

    public abstract Date adapt(Date value);
}
