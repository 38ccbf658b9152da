/*
 * A Disposable that also exposes a separate release() step for its implementers.
 */
package app.core;

public interface Releasable extends Disposable {

    void release();
}
