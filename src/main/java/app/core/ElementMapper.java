package app.core;

/**
 * Maps each element of a TransformingList.
 */
public interface ElementMapper {
    Object transform(Object element);
}
