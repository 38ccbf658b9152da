package app.core;

/** The Gson converter that the network module provides. */
public final class nl0 extends ConverterFactory {
    public nl0(ll0 gson) {
        super(gson);
    }
}
