package app.core;

/** Kotlin's Unit, under the R8 name MainSessionActions (INSTANCE) and TrackClickHandler (VALUE) return it by. */
public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit VALUE = kotlin.Unit.INSTANCE;

    private UnitResult() {
    }
}
