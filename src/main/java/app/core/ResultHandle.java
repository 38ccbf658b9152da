package app.core;

/**
 * A type that nothing creates: R8 left AndroidUtils.requireNoResultHandle as a cast to it, which
 * only null passes.
 */
public final class ResultHandle {
    private ResultHandle() {
    }
}
