/*
 * Maps long keys to values in two parallel arrays kept sorted by key, with lookups by binary
 * search over the first size slots. delete and removeAt only mark a slot with DELETED and set
 * garbageCollected. gc later moves live entries forward, and size, keyAt, valueAt and indexOfKey
 * run it first, so their indices count live entries only. put reuses a DELETED slot where one sits
 * at the insertion point, and grows both arrays together when they are full.
 */
package unnamed;

public class LongSparseArray<E> implements Cloneable {
    public static final Object DELETED = new Object();
    /**
     * True while DELETED marks remain within the first size slots.
     */
    public boolean garbageCollected = false;

    public long[] keys;
    public Object[] values;
    /**
     * Number of used slots, counting DELETED ones until gc runs.
     */
    public int size;

    //默认容量为10
    public LongSparseArray() {
        this(10);
    }

    public LongSparseArray(int initialCapacity) {
        // A zero capacity shares the empty arrays; the first insertion grows them.
        if (initialCapacity == 0) {
            this.keys = ArrayHelpers.EMPTY_LONGS;
            this.values = ArrayHelpers.EMPTY_OBJECTS;
        } else {
            initialCapacity = ArrayHelpers.idealLongArraySize(initialCapacity);
            this.keys = new long[initialCapacity];
            this.values = new Object[initialCapacity];
        }
    }

    public void put(long key, E value) {
        //二分查找，未找到时返回插入点取反
        int index = ArrayHelpers.binarySearch(this.keys, this.size, key);
        if (index >= 0) {
            // A key found with a DELETED value is simply overwritten, which brings it back.
            this.values[index] = value;
        } else {
            //取反得到插入点
            index = ~index;
            // Reusing a DELETED slot keeps the keys sorted without shifting. For example, with
            // keys 10, 20 (deleted) and 30, putting 15 finds insertion point 1 and overwrites slot
            // 1.
            if (index < this.size && this.values[index] == DELETED) {
                this.keys[index] = key;
                this.values[index] = value;
            } else {
                if (this.garbageCollected && this.size >= this.keys.length) {
                    // gc moves entries, so the insertion point must be searched again.
                    this.gc();
                    index = ~ArrayHelpers.binarySearch(this.keys, this.size, key);
                }
                if (this.size >= this.keys.length) {
                    // Both arrays grow to the same new length, which keeps keys and values
                    // aligned.
                    int newLength = ArrayHelpers.idealLongArraySize(this.size + 1);
                    long[] newKeys = new long[newLength];
                    Object[] newValues = new Object[newLength];
                    System.arraycopy(this.keys, 0, newKeys, 0, this.keys.length);
                    System.arraycopy(this.values, 0, newValues, 0, this.values.length);
                    this.keys = newKeys;
                    this.values = newValues;
                }
                // Shifts the tail right by one to open the insertion slot; an insertion at the end
                // needs no shift.
                if (this.size - index != 0) {
                    System.arraycopy(this.keys, index, this.keys, index + 1, this.size - index);
                    System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
                }
                this.keys[index] = key;
                this.values[index] = value;
                ++this.size;
            }
        }
    }

    @Override
    public LongSparseArray<E> clone() {
        LongSparseArray clone = null;
        try {
            clone = (LongSparseArray) super.clone();
            // The arrays are copied so the clone's inserts and deletes do not affect this map; the
            // stored values themselves are shared.
            clone.keys = this.keys.clone();
            clone.values = this.values.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        return clone;
    }

    //是否包括Key，二分法为基础
    public boolean containsKey(long key) {
        return this.indexOfKey(key) >= 0;
    }

    public void clear() {
        int n = this.size;
        Object[] values = this.values;
        for (int i = 0; i < n; ++i) {
            // Values are nulled to release their references. Keys are left in place, since slots
            // past size are never read.
            values[i] = null;
        }
        this.size = 0;
        this.garbageCollected = false;
    }

    public final void gc() {
        int n = this.size;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;
        for (int i = 0; i < n; ++i) {
            Object val = values[i];
            if (val != DELETED) {
                // Live entries keep their order as they move forward, so the keys stay sorted.
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                ++o;
            }
        }
        this.garbageCollected = false;
        this.size = o;
    }


    public E get(long key) {
        return getOrDefault(key, null);
    }

    public E getOrDefault(long key, E valueIfKeyNotFound) {
        int i = ArrayHelpers.binarySearch(this.keys, this.size, key);
        // No gc runs here. DELETED slots keep their keys, so the search stays valid, and a hit on
        // a deleted slot counts as absent.
        if (i >= 0 && this.values[i] != DELETED) return (E) this.values[i];
        return valueIfKeyNotFound;
    }

    public int indexOfKey(long key) {
        if (this.garbageCollected) {
            this.gc();
        }
        return ArrayHelpers.binarySearch(this.keys, this.size, key);
    }

    public boolean isEmpty() {
        return this.size() == 0;
    }

    public long keyAt(int index) {
        if (this.garbageCollected) {
            this.gc();
        }
        return this.keys[index];
    }

    //键大于当前最大键时直接追加到末尾，否则按put插入
    public void append(long key, E value) {
        // A key not above the last one goes through put, while a larger key is added at the end.
        // For example, with keys 5 and 9, append(12) lands at index 2 and append(7) goes to put.
        if (this.size != 0 && key <= this.keys[this.size - 1]) {
            this.put(key, value);
            return;
        }
        if (this.garbageCollected && this.size >= this.keys.length) {
            this.gc();
        }
        int pos = this.size;
        if (pos >= this.keys.length) {
            int n = ArrayHelpers.idealLongArraySize(pos + 1);
            long[] nkeys = new long[n];
            Object[] nvalues = new Object[n];
            System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
            System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
            this.keys = nkeys;
            this.values = nvalues;
        }
        this.keys[pos] = key;
        this.values[pos] = value;
        this.size = pos + 1;
    }

    public void delete(long key) {
        int i = ArrayHelpers.binarySearch(this.keys, this.size, key);
        if (i >= 0 && this.values[i] != DELETED) {
            this.values[i] = DELETED;
            this.garbageCollected = true;
        }
    }

    public void removeAt(int index) {
        if (this.values[index] != DELETED) {
            this.values[index] = DELETED;
            this.garbageCollected = true;
        }
    }

    public int size() {
        if (this.garbageCollected) {
            this.gc();
        }
        return this.size;
    }

    public E valueAt(int index) {
        if (this.garbageCollected) {
            this.gc();
        }
        return (E) this.values[index];
    }


    @Override
    public String toString() {
        // size() runs gc first, so the loop below walks live entries only.
        if (this.size() <= 0) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');
        for (int i = 0; i < this.size; ++i) {
            if (i > 0) {
                buffer.append(", ");
            }
            long key = this.keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = this.valueAt(i);
            // A value that is the map itself prints as "(this Map)".
            if (value != this) {
                buffer.append(value);
                continue;
            }
            buffer.append("(this Map)");
        }
        buffer.append('}');
        return buffer.toString();
    }
}
