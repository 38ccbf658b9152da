package app.core;

/** Glide's model loader under R8's name: what a ModelFactory builds. */
public interface ModelSource {
}
