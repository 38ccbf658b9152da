// Stand-in for j$.util.function.BiConsumer$_CC, D8's body of BiConsumer.andThen.
package j$.util.function;

import java.util.function.BiConsumer;

/**
 * No null check on after, unlike Java's andThen.
 */
public final class BiConsumer$_CC {

    public static <T, U> BiConsumer<T, U> $default$andThen(BiConsumer<T, U> self, BiConsumer<? super T, ? super U> after) {
        return (t, u) -> {
            self.accept(t, u);
            after.accept(t, u);
        };
    }
}
