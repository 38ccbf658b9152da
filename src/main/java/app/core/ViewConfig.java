package app.core;

/** The sign-in options a client's settings carry (`ViewHolder`'s first constructor); DEFAULT asks for none. */
public final class ViewConfig {
    public static final ViewConfig DEFAULT = new ViewConfig();
}
