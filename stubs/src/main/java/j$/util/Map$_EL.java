// Stand-in for j$.util.Map$_EL, D8's dispatcher of Map's default methods: hands on to java.util.Map.
package j$.util;

import java.util.Map;
import java.util.function.Function;

public final class Map$_EL {

    public static <K, V> V computeIfAbsent(Map<K, V> map, K key, Function<? super K, ? extends V> mappingFunction) {
        return map.computeIfAbsent(key, mappingFunction);
    }
}
