package app.core;

/** A tag that a drawing context carries (the layer it draws into). */
public class DrawTag {
}
