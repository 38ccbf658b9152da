/*
 * Executor subtype declaring no methods of its own; implementers supply execute.
 */
package app.core;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
