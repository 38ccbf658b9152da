package app.core;

/** A Crashlytics crash report's signal (its name, code and address are {@link SignalInfo}'s). */
public abstract class SignalBase {
}
