package app.core;

/** Kotlin's Unit, under the R8 name MainSessionActions returns it by. */
public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitResult() {
    }
}
