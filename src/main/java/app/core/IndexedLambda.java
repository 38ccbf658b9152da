package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * A lazy row's content type by index. Kind 7 (StateUpdateLambda case 7, the row's items(list) with
 * no content type given) answers foundation's default for every item: null, one type for all.
 */
public final class IndexedLambda extends LambdaBase implements Function1 {
    public final int kind;
    public final List items;

    public IndexedLambda(int kind, List items) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
