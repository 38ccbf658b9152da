package app.core;

/** kotlin.reflect.KCallable under the name DataStoreAccessor gives it. */
public interface ReflectedCallable extends kotlin.reflect.KCallable {
}
