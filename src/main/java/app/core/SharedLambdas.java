package app.core;

/** Shared draw blocks: NO_OP_DRAW draws nothing (a border too thin or a size too small to show). */
public final class SharedLambdas {
    public static final OneArgFunction NO_OP_DRAW = drawScope -> kotlin.Unit.INSTANCE;
    /** A click that does nothing (the onboarding's saving overlay takes the taps). */
    public static final kotlin.jvm.functions.Function0<kotlin.Unit> NO_OP = () -> kotlin.Unit.INSTANCE;

    private SharedLambdas() {
    }
}
