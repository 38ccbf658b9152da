package app.core;

/** Makes the value for a key that a map does not hold yet (MultiHolder.computeIfAbsentByKey). */
public interface ValueFactory {
    Object create(String key);
}
