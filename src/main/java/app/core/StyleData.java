package app.core;

/** The parent data StyleNodeCreator writes for its child: a radius and whether it is enabled. */
public final class StyleData {
    public float radius;
    public boolean enabled;
}
