package app.core;

/**
 * ReflectionUtils under the other name its callers use.
 */
public final class ReflectionHelper extends ReflectionUtils {
}
