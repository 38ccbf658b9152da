/*
 * AtomicReference subclass that adds no members of its own.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder extends AtomicReference {
}
