package app.core;

/**
 * R8's name of androidx.collection's ArrayMap, under which the code keeps its pending requests.
 */
public class RequestMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
