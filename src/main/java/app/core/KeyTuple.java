package app.core;

/** kotlin.reflect.KCallable under the name ReflectivePropertyReference gives it. */
public interface KeyTuple extends ReflectedCallable {
}
