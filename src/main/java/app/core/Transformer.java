/*
 * One step that maps a TransformNode to another within a given context.
 */
package app.core;

public interface Transformer {
    TransformNode transform(TransformNode r, TransformContext context);
}
