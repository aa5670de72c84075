/*
 * Adapts an ArraySet to the MapCollections callbacks so a KeySet view and its iterator can run
 * over the set, with each element serving as both key and value.
 */
package app.collections;

import java.util.Map;

public class ArraySetView extends MapCollections<Object, Object> {
    public final ArraySet set;

    public ArraySetView(ArraySet set) {
        this.set = set;
    }

    @Override
    public int getSize() {
        return set.size;
    }

    @Override
    public Object getEntry(int index, int offset) {
        // The offset that would pick key or value is ignored, since both are the same element.
        return set.array[index];
    }

    @Override
    public int findKey(Object key) {
        return set.indexOf(key);
    }

    @Override
    public int findValue(Object value) {
        return set.indexOf(value);
    }

    @Override
    public Map<Object, Object> getMap() {
        // There is no backing map and no separate value, so the map-only operations throw.
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public void putEntry(Object key, Object value) {
        // Adds only the key; the value argument is dropped.
        set.add(key);
    }

    @Override
    public Object setValueAt(int index, Object value) {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public void removeEntryAt(int index) {
        set.removeAt(index);
    }

    @Override
    public void clearAll() {
        set.clear();
    }
}
