package app.core;

/**
 * The data a unit of work takes in or hands out (what an InputMerger merges).
 */
public class WorkData {
}
