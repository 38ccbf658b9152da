package app.core;

/** A crash report's log entry (LogMessage is its only kind). */
public abstract class RO {
}
