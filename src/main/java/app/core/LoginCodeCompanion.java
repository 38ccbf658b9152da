package app.core;

/** The companion object of LoginCodeFragment. */
public final class LoginCodeCompanion {
}
