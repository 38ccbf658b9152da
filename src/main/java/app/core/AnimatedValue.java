package app.core;

/** An animated value that a layer reads as it draws (LambdaDispatcher kind 10: the back-gesture progress). */
public interface AnimatedValue {
    Object getValue();
}
