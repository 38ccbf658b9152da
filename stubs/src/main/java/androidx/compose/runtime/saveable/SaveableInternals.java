package androidx.compose.runtime.saveable;

/**
 * A door into compose-runtime-saveable's package (the served library): rememberSaveable's holder and
 * its value provider are private there, so this class, in the same package, runs the library's own
 * lambda for the app's R8-merged copy of it (app.core's SwitchLambda case 25). It adds no logic of its
 * own.
 */
public final class SaveableInternals {
    private SaveableInternals() {
    }

    /**
     * The holder's value as its saver saves it; IllegalArgumentException while the value is not set
     * (SaveableHolder.valueProvider).
     */
    @SuppressWarnings("rawtypes")
    public static Object saveValue(Object holder) {
        return new SaveableHolder$valueProvider$1((SaveableHolder) holder).invoke();
    }
}
