/*
 * Adds no members of its own to Closeable.
 */
package app.core;

import java.io.Closeable;

public interface CloseableResource extends Closeable {
}
