package app.core;

/** Compose's graphics Path, as the outline hit test (MusicPlayerUtils.hitTest) takes it. */
public interface PathLike {
}
