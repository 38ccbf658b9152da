package app.core;

/** A graphics path (Compose's Path) as the border drawing holds it. */
public interface DrawPath {
}
