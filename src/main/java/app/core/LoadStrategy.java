package app.core;

/** Compose's FontLoadingStrategy: 0 blocking, 1 optional local, 2 async. */
public final class LoadStrategy {
    private LoadStrategy() {
    }

    public static boolean matches(int strategy, int other) {
        return strategy == other;
    }
}
