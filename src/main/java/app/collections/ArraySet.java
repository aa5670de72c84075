/*
 * Keeps a set of distinct elements, null included, in two parallel arrays: the elements in array
 * and their hash codes in hashes, with null stored under hash 0. Lookups go through indexOf or
 * indexOfNull, which return either the element's slot or the complement of the slot where a new
 * element goes; add, remove and the bulk operations are built on those two. Backing arrays of
 * length 4 and 8 are pooled in static lists shared by every instance, so every array swap pairs
 * allocArrays with freeArrays. The iterator comes from an ArraySetView created on first use.
 */
package app.collections;

import com.onesignal.v2_2;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * ArraySet is a set that keeps its elements in an array sorted by hash code,
 * with a parallel array of hash codes. Small backing arrays are cached and
 * reused between instances.
 *
 * @param <E> The type of elements maintained by this set.
 */
public final class ArraySet<E> implements Collection<E>, Set<E> {

    /**
     * Smallest capacity; capacities of exactly BASE_SIZE and twice BASE_SIZE are the only ones the
     * pool keeps.
     */
    private static final int BASE_SIZE = 4;
    /**
     * Most arrays each pool holds; freeArrays leaves arrays unpooled once a pool has this many.
     */
    private static final int CACHE_SIZE = 10;

    /**
     * Shared zero-length arrays used while a set is empty; having no slots, they are never
     * written, so every instance can hold them.
     */
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final int[] EMPTY_INTS = new int[0];

    /**
     * Hash code of each element, at the same index as the element in array; allocArrays gives both
     * arrays the same length, which is the capacity.
     */
    public int[] hashes;
    public Object[] array;
    /**
     * Number of elements, held in slots 0 to size - 1 of both arrays.
     */
    public int size;

    /**
     * Adapter built by iterator on first use and kept afterwards.
     */
    public MapCollections<E, E> mCollections;

    /**
     * Head of a linked pool of free arrays of length BASE_SIZE: slot 0 of each pooled object array
     * points to the next pooled one and slot 1 holds its paired hash array. Read and written only
     * under the ArraySet.class lock.
     */
    public static Object[] sBaseCache;
    public static int sBaseCacheSize;
    /**
     * Same kind of pool for arrays of length BASE_SIZE * 2.
     */
    public static Object[] sTwiceBaseCache;
    public static int sTwiceBaseCacheSize;

    /**
     * Create a new empty ArraySet.
     */
    public ArraySet() {
        this(0);
    }

    /**
     * Create a new ArraySet with a given initial capacity.
     */
    public ArraySet(int capacity) {
        // A zero capacity takes the shared empty arrays, so nothing is allocated until the first
        // add.
        if (capacity == 0) {
            hashes = EMPTY_INTS;
            array = EMPTY_OBJECTS;
        } else {

            allocArrays(capacity);
        }
        size = 0;
    }

    /**
     * Puts arrays of the two cacheable sizes into the shared cache for later reuse.
     */
    public static void freeArrays(final int[] hashes, final Object[] array, final int size) {
        // The hash array's length picks the pool and the element array is taken to match it; any
        // other length is not pooled.
        if (hashes.length == (BASE_SIZE * 2)) {
            synchronized (ArraySet.class) {
                if (sTwiceBaseCacheSize < CACHE_SIZE) {
                    // The freed element array itself becomes the pool node: slot 0 links to the
                    // previous head and slot 1 carries the hash array.
                    array[0] = sTwiceBaseCache;
                    array[1] = hashes;
                    // Slots 2 to size - 1 are nulled so a pooled array keeps no elements
                    // reachable; slots 0 and 1 were just overwritten.
                    for (int i = size - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    sTwiceBaseCache = array;
                    sTwiceBaseCacheSize++;
                }
            }
        } else if (hashes.length == BASE_SIZE) {
            synchronized (ArraySet.class) {
                if (sBaseCacheSize < CACHE_SIZE) {
                    array[0] = sBaseCache;
                    array[1] = hashes;
                    for (int i = size - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    sBaseCache = array;
                    sBaseCacheSize++;
                }
            }
        }
    }

    /**
     * Allocates the backing arrays, taking them from the cache when the size matches.
     */
    public final void allocArrays(final int size) {
        // Only requests for exactly 8 or 4 slots can reuse pooled arrays; any other size, or an
        // empty pool, falls through to fresh allocation.
        if (size == (BASE_SIZE * 2)) {
            synchronized (ArraySet.class) {
                if (sTwiceBaseCache != null) {
                    final Object[] array = sTwiceBaseCache;
                    this.array = array;
                    // Pops the head: the next node becomes the head, the paired hash array is
                    // taken, and both link slots are nulled before the array holds elements.
                    sTwiceBaseCache = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    array[0] = array[1] = null;
                    sTwiceBaseCacheSize--;
                    return;
                }
            }
        } else if (size == BASE_SIZE) {
            synchronized (ArraySet.class) {
                if (sBaseCache != null) {
                    final Object[] array = sBaseCache;
                    this.array = array;
                    sBaseCache = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    array[0] = array[1] = null;
                    sBaseCacheSize--;
                    return;
                }
            }
        }
        // Fresh arrays start empty; callers that grow or shrink copy the old contents themselves.
        hashes = new int[size];
        array = new Object[size];
    }

    /**
     * Returns the index of the key, or the bitwise complement of the insertion
     * point when the key is absent.
     */
    public final int indexOf(final Object key, final int hash) {
        final int N = size;

        // With no elements the answer is ~0, that is -1: insert at slot 0.
        if (N == 0) {
            return -1;
        }

        // A negative result from v2_2.a is returned unchanged as the absent answer; a non-negative
        // one is the starting slot for the equality checks.
        int index = v2_2.a(hashes, N, hash);


        if (index < 0) {
            return index;
        }


        // Several elements can share a hash code, so equals is tried at this slot and then across
        // the neighbouring slots whose stored hash equals hash.
        if (key.equals(array[index])) {
            return index;
        }

        // Search for a matching key after the index.

        int end;
        // end stops at the first slot past the run of equal hashes and is kept for the absent
        // answer.
        for (end = index + 1; end < N && hashes[end] == hash; end++) {
            if (key.equals(array[end])) {
                return end;
            }
        }

        // Search for a matching key before the index.

        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (key.equals(array[i])) {
                return i;
            }
        }

        // Absent: ~end places a new element after the whole run. Example: hashes [3, 7, 7, 9], a
        // new key with hash 7 and start slot 1; the forward scan checks slot 2 and stops at 3, so
        // the result is ~3 = -4 and add inserts at slot 3.
        return ~end;
    }

    /**
     * Returns the index of the null element, or the bitwise complement of the
     * insertion point when it is absent.
     */
    public final int indexOfNull() {
        // Same search as indexOf(Object, int), but for null, which is stored with hash 0 and
        // matched with == since it has no equals.
        final int N = size;


        if (N == 0) {
            return -1;
        }

        int index = v2_2.a(hashes, N, 0);


        if (index < 0) {
            return index;
        }


        if (array[index] == null) {
            return index;
        }

        // Search for a matching null key after the index.
        int end;
        for (end = index + 1; end < N && hashes[end] == 0; end++) {
            if (array[end] == null) {
                return end;
            }
        }

        // Search for a matching null key before the index.

        for (int i = index - 1; i >= 0 && hashes[i] == 0; i--) {
            if (array[i] == null) {
                return i;
            }
        }

        return ~end;
    }

    public boolean remove(final Object object) {
        // Handles null too, because indexOf(Object) sends null to indexOfNull.
        final int index = indexOf(object);
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    /**
     * @see #remove(Object)
     */
    public E removeAt(final int index) {
        final Object[] oarray = array;
        final Object oldObject = oarray[index];

        // Removing the last element hands the arrays to the pool when they are a pooled size and
        // switches to the shared empty arrays.
        if (size <= 1) {


            freeArrays(hashes, oarray, size);

            hashes = EMPTY_INTS;
            array = EMPTY_OBJECTS;
            size = 0;

        } else {

            final int[] ohashes = hashes;
            final int oldHashSize = ohashes.length;
            // Shrinks only when capacity is above 8 and fewer than a third of it is used before
            // the removal. Example: capacity 24 with 7 elements gives 7 < 8 and a new capacity of
            // 8; capacity 36 with 10 elements gives 10 < 12 and 10 + 5 = 15.
            if (oldHashSize > BASE_SIZE * 2 && size < oldHashSize / 3) {

                // Shrink the backing arrays when they are mostly empty.
                final int newSize = size > BASE_SIZE * 2 ? (size + (size >> 1))
                        : BASE_SIZE * 2;


                allocArrays(newSize);

                // size now counts what remains, so the copies take index elements before the
                // removed slot and size - index after it, skipping the removed one.
                size--;




                if (index > 0) {
                    System.arraycopy(ohashes, 0, this.hashes, 0, index);
                    System.arraycopy(oarray, 0, this.array, 0, index);
                }
                if (index < size) {

                    System.arraycopy(ohashes, index + 1, this.hashes, index, size
                            - index);
                    System.arraycopy(oarray, index + 1, this.array, index, size
                            - index);
                }

            } else {


                // In place: later elements shift left by one and the freed last slot is nulled so
                // the removed element is not kept reachable.
                size--;
                if (index < size) {
                    System.arraycopy(hashes, index + 1, hashes, index, size
                            - index);
                    System.arraycopy(array, index + 1, array, index, size
                            - index);
                }

                array[size] = null;
            }
        }
        return (E) oldObject;
    }

    /**
     * Returns whether the specified object is contained in this set.
     *
     * @param key The object to find.
     */
    public boolean contains(final Object key) {
        return indexOf(key) >= 0;
    }

    public int indexOf(final Object key) {
        // Null has no hashCode, so it goes to indexOfNull; every other key is searched under its
        // own hashCode.
        return key == null ? indexOfNull() : indexOf(key, key.hashCode());
    }

    public boolean isEmpty() {
        return size <= 0;
    }

    public void clear() {
        // Does nothing while size is 0, so arrays from a capacity constructor are kept; otherwise
        // they go to the pool and the shared empty arrays take their place.
        if (size != 0) {

            freeArrays(hashes, array, size);
            hashes = EMPTY_INTS;
            array = EMPTY_OBJECTS;
            size = 0;

        }
    }

    /**
     * Adds the value if it is not already present.
     *
     * @return true if the set changed.
     */
    public boolean add(final E value) {
        final int hash;
        int index;
        // Null is stored with hash 0, which is the hash indexOfNull searches for.
        if (value == null) {
            hash = 0;
            index = indexOfNull();
        } else {
            hash = value.hashCode();
            index = indexOf(value, hash);
        }
        // Already present: the set is left unchanged and false tells the caller so.
        if (index >= 0) {
            return false;
        }
        // Turns the absent answer back into the insertion slot, e.g. -4 becomes 3.
        index = ~index;

        // Grows only when full: 0 to 4, 4 to 8, then by half again, 8 to 12 and 12 to 18, so the
        // first two steps land on pooled sizes.
        if (size >= hashes.length) {
            final int n = size >= BASE_SIZE * 2 ? (size + (size >> 1))
                    : (size >= BASE_SIZE ? (BASE_SIZE * 2) : BASE_SIZE);


            final int[] ohashes = hashes;
            final Object[] oarray = array;
            allocArrays(n);
            if (hashes.length > 0) {
                // Copies the whole old capacity, which equals size here because growth happens
                // only when the arrays are full.
                System.arraycopy(ohashes, 0, hashes, 0, ohashes.length);
                System.arraycopy(oarray, 0, array, 0, oarray.length);
            }
            // The old arrays go to the pool only after their contents are copied, since freeArrays
            // overwrites slots 0 and 1.
            freeArrays(ohashes, oarray, size);
        }

        // Opens the insertion slot by shifting the tail right by one; the check above ensures slot
        // size exists.
        if (index < size) {
            System.arraycopy(hashes, index, hashes, index + 1, size - index);
            System.arraycopy(array, index, array, index + 1, size - index);
        }

        hashes[index] = hash;
        array[index] = value;
        size++;
        return true;
    }

    /**
     * Add all elements of the source collection into this set.
     *
     * @return true if the set changed.
     */
    public boolean addAll(final Collection<? extends E> source) {
        final int sourceSize = source.size();

        int cumulativeSize = size + sourceSize;

        // Grows once to the exact sum of both sizes, so the adds below need not regrow step by
        // step; duplicates in source can leave spare capacity.
        if (hashes.length < cumulativeSize) {

            final int ohashes[] = hashes;
            final Object[] oarray = array;
            allocArrays(cumulativeSize);
            if (size > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, size);
                System.arraycopy(oarray, 0, array, 0, size);
            }
            freeArrays(ohashes, oarray, size);
        }

        boolean changed = false;

        for (final E value : source) {
            changed |= add(value);
        }

        return changed;
    }

    /**
     * Removes every element of the given collection from this set.
     *
     * @return true if the set changed.
     */
    public boolean removeAll(final Collection<?> container) {

        boolean removed = false;

        for (final Object value : container) {
            removed |= remove(value);
        }

        return removed;
    }

    /**
     * Removes every element that the given collection does not contain.
     *
     * @return true if the set changed.
     */
    public boolean retainAll(final Collection<?> key_menu) {

        boolean removed = false;

        // Runs from the end so that removeAt, which shifts later elements left, never moves an
        // unvisited element into a visited slot.
        for (int i = size - 1; i >= 0; i--) {
            if (!key_menu.contains(array[i])) {
                removeAt(i);
                removed = true;
            }
        }

        return removed;
    }

    public Iterator<E> iterator() {
        if (mCollections == null) {
            // The adapter and its key set are built once and reused, so each call only creates a
            // new iterator that works through ArraySetView.
            mCollections = (MapCollections<E, E>) new ArraySetView(this);
        }
        MapCollections<E, E> collections = mCollections;
        if (collections.keySet == null) {
            collections.keySet = collections.new KeySet();
        }
        return collections.keySet.iterator();
    }

    public boolean containsAll(final Collection<?> source) {
        for (final Object value : source) {
            if (!contains(value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        // Any Set of the same size that contains every element counts as equal, whatever its
        // class.
        if (object instanceof Set) {
            final Set<?> set = (Set<?>) object;
            if (size() != set.size()) {
                return false;
            }
            try {
                for (int i = 0; i < size; i++) {
                    if (!set.contains(array[i])) {
                        return false;
                    }
                }
            } catch (final NullPointerException ignored) {
                return false;
            } catch (final ClassCastException ignored) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        final int[] hashes = this.hashes;
        int result = 0;
        // Sums the stored hash codes, with null counting as 0, matching the Set rule that a set's
        // hash is the sum of its elements' hashes.
        for (int i = 0, s = size; i < s; i++) {
            result += hashes[i];
        }
        return result;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        final StringBuilder buffer = new StringBuilder(size * 14);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            final Object value = array[i];
            // A set that holds itself prints a label here instead of calling its own toString
            // again without end.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Set)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    public int size() {
        return size;
    }

    public Object[] toArray() {
        final Object[] result = new Object[size];
        System.arraycopy(array, 0, result, 0, size);
        return result;
    }

    public <T> T[] toArray(T[] array) {
        // A too-small array is replaced by a new one with the same component type and exactly size
        // slots.
        if (array.length < size) {

            array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        System.arraycopy(this.array, 0, array, 0, size);
        // When there is room to spare, the slot right after the last element is set to null, as
        // the Collection contract asks.
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

}
