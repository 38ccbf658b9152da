package app.core;

/**
 * The timeline of a player's media (its windows and periods).
 */
public interface MediaTimeline {
}
