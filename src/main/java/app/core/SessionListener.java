package app.core;

import javax.inject.Provider;

/**
 * Adds nothing to Provider; it only gives implementations a distinct type.
 */
public interface SessionListener extends Provider {
}
