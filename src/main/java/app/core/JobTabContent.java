package app.core;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * R8's merge of no-argument lambdas, by kind. Kind 1 is a memory row's click: the row's item
 * (second) leaves the selected list (first) if it is in it, else joins it. Other kinds are
 * written with their callers.
 */
public final class JobTabContent implements Function0<Object> {
    public final Object first;
    public final int kind;
    public final Object second;

    public JobTabContent(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1: {
                List selected = (List) first;
                if (!selected.remove(second)) {
                    selected.add(second);
                }
                return UnitValue.INSTANCE;
            }
            default:
                throw new UnsupportedOperationException("JobTabContent kind " + kind);
        }
    }
}
