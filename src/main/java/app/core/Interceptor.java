/*
 * A single step that takes a scope source and a result continuation and returns a result.
 */
package app.core;

public interface Interceptor {
    Object intercept(ScopeSource scope, ResultContinuation continuation);
}
