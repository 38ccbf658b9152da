package app.core;

/** A model loader that hands each model on to the factory that built it (DelegatingHolder's). */
public final class DelegateSource implements ModelSource {
    public final ModelFactory factory;

    public DelegateSource(ModelFactory factory) {
        this.factory = factory;
    }
}
