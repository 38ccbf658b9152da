package app.core;

/** Guava's Supplier under R8's name; it hands on to the real one. */
public interface vP1 extends com.google.common.base.Supplier<Object> {
}
