package app.core;

/**
 * The state of a unit of work.
 */
public interface WorkStatus {
}
