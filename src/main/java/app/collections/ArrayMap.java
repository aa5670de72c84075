package app.collections;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * ArrayMap is a generic key->value mapping data structure that keeps its
 * mappings in array data structures -- an integer array of hash codes for
 * each item, and an Object array of the key/value pairs.
 *
 * @param <K> The type of keys maintained by this map.
 * @param <V> The type of mapped values.
 */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V>
        implements Map<K,V> {
    /**
     * This is created lazily by getCollections() and then reused. The set and collection views it
     * caches are live and read and write this map directly.
     */
    public MapCollections<K, V> mCollections;

    /**
     * Create a new empty ArrayMap.
     */
    public ArrayMap() {
        super();
    }

    /**
     * Create a new ArrayMap with a given initial capacity.
     */
    public ArrayMap(int capacity) {
        super(capacity);
    }

    public final MapCollections<K, V> getCollections() {
        if (mCollections == null) {
            mCollections = new MapCollections<K, V>() {
                @Override
                public int getSize() {
                    return ArrayMap.this.size;
                }

                @Override
                public Object getEntry(int index, int offset) {
                    // Each mapping takes two slots: the key at 2*index and the value at 2*index+1.
                    // Offset 0 selects the key and offset 1 the value. For example, index 3 gives
                    // the key at 6 and the value at 7.
                    return ArrayMap.this.array[(index << 1) + offset];
                }

                @Override
                public int findKey(Object key) {
                    return ArrayMap.this.indexOfKey(key);
                }

                @Override
                public int findValue(Object value) {
                    return ArrayMap.this.indexOfValue(value);
                }

                @Override
                public Map<K,V> getMap() {
                    return ArrayMap.this;
                }

                @Override
                public void putEntry(K key, V value) {
                    ArrayMap.this.put(key, value);
                }

                @Override
                public V setValueAt(int index, V value) {
                    // Values are stored right after their keys in the shared array.
                    int valueIndex = (index << 1) + 1;
                    Object[] array = ArrayMap.this.array;
                    Object oldValue = array[valueIndex];
                    array[valueIndex] = value;
                    // The unchecked cast is sound only because value slots are written solely with
                    // V values through this map.
                    return (V) oldValue;
                }

                @Override
                public void removeEntryAt(int index) {
                    ArrayMap.this.removeAt(index);
                }

                @Override
                public void clearAll() {
                    ArrayMap.this.clear();
                }
            };
        }
        return mCollections;
    }

    /**
     * Returns a {@link Set} view of all mappings in the map; the same instance
     * is returned on each call.
     */
    @Override
    public Set<Entry<K, V>> entrySet() {
        // The views are built once and cached, so repeated calls return the same live object.
        // Changes made through it change this map.
        MapCollections<K, V> collections = getCollections();
        if (collections.entrySet == null) {
            collections.entrySet = collections.new EntrySet();
        }
        return collections.entrySet;
    }

    /**
     * Returns a {@link Set} view of all keys in the map; the same instance
     * is returned on each call.
     */
    @Override
    public Set<K> keySet() {
        MapCollections<K, V> collections = getCollections();
        if (collections.keySet == null) {
            collections.keySet = collections.new KeySet();
        }
        return collections.keySet;
    }

    /**
     * Returns a {@link Collection} view of all values in the map; the same
     * instance is returned on each call.
     */
    @Override
    public Collection<V> values() {
        MapCollections<K, V> collections = getCollections();
        if (collections.values == null) {
            collections.values = collections.new ValuesCollection();
        }
        return collections.values;
    }

    /**
     * Perform a {@link #put(Object, Object)} of all key/value pairs in <var>map</var>
     * @param map The map whose contents are to be retrieved.
     */
    @Override
    public void putAll(Map<? extends K,? extends V> map) {
        int firstCount = size;
        // Capacity is reserved once for the worst case, where no keys overlap, so the puts do not
        // regrow the arrays repeatedly. Overlapping keys leave unused capacity.
        ensureCapacity(firstCount + map.size());
        for (Entry<? extends K, ? extends V> e : map.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }
}
