package app.core;

/** javax.inject's Provider under R8's name: get gives the provided instance. */
public interface Provider3 {
    Object get();
}
