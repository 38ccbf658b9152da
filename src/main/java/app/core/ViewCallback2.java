/*
 * Interface that adds nothing to ViewCallback.
 */
package app.core;

public interface ViewCallback2 extends ViewCallback {
}
