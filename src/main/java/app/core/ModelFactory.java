package app.core;

/**
 * Glide's model loader factory under R8's names: it builds a loader (DelegatingHolder: a resource id
 * loader on its Resources, or one that hands on to itself).
 */
public interface ModelFactory {
    ModelSource createBinding(MapDialogBinding factories);
}
