/*
 * Abstract BaseJob subtype that declares nothing of its own.
 */
package app.core;

public abstract class AbstractFetchJob extends BaseJob {
}
