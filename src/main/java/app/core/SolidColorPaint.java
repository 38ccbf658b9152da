/*
 * Data source labelled "solidColor" that loads nothing into a receiver and reports an empty,
 * immutable item list.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class SolidColorPaint extends AbstractQuery implements DataSource {
    @Override
    public final String getLabel() { return "solidColor"; }

    @Override
    public final void loadInto(ReplyBase receiver) {}

    @Override
    public final List getItems() {
        return Collections.emptyList();
    }
}
