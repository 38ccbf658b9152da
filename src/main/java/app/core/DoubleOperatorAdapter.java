/*
 * Adapts a Kotlin Function1 to java.util.function.DoubleUnaryOperator. applyAsDouble boxes the
 * double, invokes the function and unboxes its Number result; both variants behave the same.
 * andThen and compose use the j$ library's default implementations instead of their own logic.
 */
package app.core;

import j$.util.function.DoubleUnaryOperator$_CC;

import java.util.function.DoubleUnaryOperator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DoubleOperatorAdapter implements DoubleUnaryOperator {
    public final int variant;
    public final Function1 function;

    /**
     * Casts lambdaBase to Function1, so any Lambda that isn't one fails here with
     * ClassCastException.
     */
    public DoubleOperatorAdapter(Lambda lambdaBase, int i) {
        this.variant = i;
        this.function = (Function1) lambdaBase;
    }

    public final DoubleUnaryOperator andThen(DoubleUnaryOperator doubleUnaryOperator) {
        switch (this.variant) {
            case 0:
            default:
                return DoubleUnaryOperator$_CC.$default$andThen(this, doubleUnaryOperator);
        }
    }

    @Override
    public final double applyAsDouble(double d) {
        switch (this.variant) {
            case 0:
                // A result that isn't a Number throws ClassCastException.
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
        }
    }

    public final DoubleUnaryOperator compose(DoubleUnaryOperator doubleUnaryOperator) {
        switch (this.variant) {
            case 0:
            default:
                return DoubleUnaryOperator$_CC.$default$compose(this, doubleUnaryOperator);
        }
    }
}
