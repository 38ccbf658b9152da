package app.core;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Lambda;

/**
 * The memory screen's select-all chip (kind 2): with everything selected it clears the selection, otherwise it
 * selects every listed memory. {@code selection} is the screen's selection list, {@code listed} the memories shown.
 */
public final class SelectAllClick extends Lambda implements NoArgFunction {
    public final int kind;
    public final List selection;
    public final List listed;
    public final boolean allSelected;

    public SelectAllClick(int kind, List selection, List listed, boolean allSelected) {
        super(0);
        this.kind = kind;
        this.selection = selection;
        this.listed = listed;
        this.allSelected = allSelected;
    }

    @Override
    public final Object invoke() {
        this.selection.clear();
        if (!this.allSelected) {
            this.selection.addAll((Collection) this.listed);
        }
        return UnitValue.INSTANCE;
    }
}
