package app.core;

/**
 * The scope an Interceptor intercepts a call in.
 */
public interface ScopeSource {
}
