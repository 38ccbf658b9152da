package app.core;

/**
 * A coordinate label of a chart's line.
 */
public class Coordinate {
}
