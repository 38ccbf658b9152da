// Stand-in for j$.util.function.DoubleUnaryOperator$_CC, D8's bodies of DoubleUnaryOperator's
// default methods.
package j$.util.function;

import java.util.function.DoubleUnaryOperator;

/**
 * Unlike Java's, neither method rejects a null argument up front.
 */
public final class DoubleUnaryOperator$_CC {

    public static DoubleUnaryOperator $default$andThen(DoubleUnaryOperator self, DoubleUnaryOperator after) {
        return v -> after.applyAsDouble(self.applyAsDouble(v));
    }

    public static DoubleUnaryOperator $default$compose(DoubleUnaryOperator self, DoubleUnaryOperator before) {
        return v -> self.applyAsDouble(before.applyAsDouble(v));
    }
}
