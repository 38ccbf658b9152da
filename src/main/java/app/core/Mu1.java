package app.core;

import java.util.concurrent.Executor;

/**
 * A serial executor under R8's name (a resolver's executor; TaskQueue is one).
 */
public interface Mu1 extends Executor {
}
