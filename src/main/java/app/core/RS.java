package app.core;

/** kotlin.jvm.internal.DefaultConstructorMarker under R8's name: marks the synthetic defaults constructors. */
public final class RS {
    private RS() {
    }
}
