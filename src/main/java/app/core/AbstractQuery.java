/*
 * Abstract reply type holding a name, an enabled flag, two query parts and an untyped item list,
 * and printing itself through getLabel.
 */
package app.core;

import java.util.ArrayList;

public abstract class AbstractQuery extends ReplyBase {
    public String name = null;
    public Boolean enabled = null;
    public QueryPart left = null;
    public QueryPart right = null;
    public ArrayList items = null;

    @Override
    public final String toString() {
        return getLabel();
    }
}
