package app.core;

/** kotlin.reflect.KProperty1 under the name DataStoreAccessor gives it. */
public interface ReflectedProperty extends kotlin.reflect.KProperty1 {
}
