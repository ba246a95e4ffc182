package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Remembers one value per key for the length of one font load. Null values are kept too. */
public class UriBufferCache<K, V> {
    private final Map<K, V> map = new HashMap<>();

    public V get(K key) { return map.get(key); }

    public void put(K key, V value) { map.put(key, value); }
}
