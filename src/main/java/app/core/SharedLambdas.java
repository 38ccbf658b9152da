package app.core;

/** Shared draw blocks: NO_OP_DRAW draws nothing (a border too thin or a size too small to show). */
public final class SharedLambdas {
    public static final OneArgFunction NO_OP_DRAW = drawScope -> kotlin.Unit.INSTANCE;

    private SharedLambdas() {
    }
}
