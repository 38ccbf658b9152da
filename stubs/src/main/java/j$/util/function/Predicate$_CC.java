// Stand-in for j$.util.function.Predicate$_CC, D8's bodies of Predicate's default methods.
package j$.util.function;

import java.util.function.Predicate;

/**
 * Unlike Java's, and and or don't reject a null other up front.
 */
public final class Predicate$_CC {

    public static <T> Predicate<T> $default$and(Predicate<T> self, Predicate<? super T> other) {
        return t -> self.test(t) && other.test(t);
    }

    public static <T> Predicate<T> $default$negate(Predicate<T> self) {
        return t -> !self.test(t);
    }

    public static <T> Predicate<T> $default$or(Predicate<T> self, Predicate<? super T> other) {
        return t -> self.test(t) || other.test(t);
    }
}
