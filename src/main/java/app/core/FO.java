package app.core;

/** R8's name of the composer's invalid-applier failure. */
public final class FO {
    private FO() {
    }

    public static void t() {
        ComposerError.invalidApplier();
    }
}
