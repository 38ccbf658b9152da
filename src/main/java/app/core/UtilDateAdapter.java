package app.core;

import java.util.Date;

/**
 * The date adapter for java.util.Date itself: a parsed date is already of that type.
 */
public final class UtilDateAdapter extends DateAdapter {
    public UtilDateAdapter(Class valueClass) {
        super(valueClass);
    }

    @Override
    public Date adapt(Date value) {
        return value;
    }
}
