/*
 * A ShapeRef that can also report its arity as an int through getArity.
 */
package app.core;

public interface HasArity extends ShapeRef {
    int getArity();
}
