/*
 * Function reference to a two-argument max on ConstraintHelper. invoke unboxes both Numbers to int
 * and returns the larger one boxed; for example, (3, 7) gives 7.
 */
package app.core;

public final class MaxFunction extends FunctionReference implements SuspendFunction2 {
    public static final MaxFunction MAX = new MaxFunction(2, ConstraintHelper.class, "max", "max(II)I", 1);

    public MaxFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(Math.max(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }
}
