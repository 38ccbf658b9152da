package app.core;

/**
 * Stand-in: the name the app's code gives RxJava's Function (RxJava is not in the build): apply
 * maps one value to another.
 */
public interface Mapper {
    Object apply(Object obj);
}
