package app.core;

/** Compose's graphics Path under the name a rounded outline (RectBoundsShape) keeps it by. */
public interface Path2 extends PathLike {
}
