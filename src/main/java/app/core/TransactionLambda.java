/*
 * A zero-argument callback that passes its stored TransactionType to onSelected and returns Unit.
 */
package app.core;

import com.ixnevia.zigap.model.subscriptionHistory.TransactionType;
import kotlin.jvm.internal.Lambda;

public final class TransactionLambda extends Lambda implements NoArgFunction {
    public final OneArgFunction onSelected;
    public final TransactionType type;
    public final int kind;

    public TransactionLambda(OneArgFunction onSelected, TransactionType type, int kind) {
        super(0);
        this.kind = kind;
        this.onSelected = onSelected;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // All three branches make the same call, so the kind value, whether 0, 1 or anything else,
        // does not change what happens.
        switch (this.kind) {
            case 0:
                this.onSelected.invoke(this.type);
                return UnitValue.INSTANCE;
            case 1:
                this.onSelected.invoke(this.type);
                return UnitValue.INSTANCE;
            default:
                this.onSelected.invoke(this.type);
                return UnitValue.INSTANCE;
        }
    }
}
