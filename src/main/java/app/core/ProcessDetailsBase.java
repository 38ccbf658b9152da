package app.core;

/**
 * The details of an app process (its name, pid and importance) that a crash report records.
 */
public abstract class ProcessDetailsBase {
}
