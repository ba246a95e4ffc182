package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups values by recyclable keys and keeps the groups in a doubly linked list ordered by use.
 *
 * @param <K> The type of the recyclable key that will be stored in the map.
 * @param <V> The type of object that will be stored as a value in the map.
 */
public class LinkedLruMap<K extends Recyclable, V> {
    /**
     * Sentinel of a circular list: head.next is the most recently used group, head.prev the tail.
     * With no groups, both point back at head.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<K, V>();
    public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<K, LinkedEntry<K, V>>();

    /**
     * A new entry points at itself, so unlinking it changes nothing. That lets moveToHead and
     * moveToTail take entries that were never linked. The entry's own prev and next are left as
     * they were.
     */
    public static <K, V> void unlink(LinkedEntry<K, V> entry) {
        LinkedEntry<K, V> prev = entry.prev;
        LinkedEntry<K, V> next = entry.next;
        prev.next = next;
        next.prev = prev;
    }

    /**
     * Precondition: entry.prev and entry.next are already set to the two neighbours it is inserted
     * between.
     */
    public static <K, V> void link(LinkedEntry<K, V> entry) {
        entry.prev.next = entry;
        entry.next.prev = entry;
    }

    /**
     * Adds the value to the group for the key, creating the group at the tail if there is none.
     * When a group already exists the key is not needed and is recycled.
     *
     * @param key   The key of the group to add the value to.
     * @param value The value to offer.
     */
    public void put(K key, V value) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<K, V>(key);
            // New groups go at the tail, which removeEldest reaches first.
            moveToTail(entry);
            keyToEntry.put(key, entry);
        } else {
            // An equal key is already stored in the map and stays there. This one is recycled, so
            // the caller must not use it after put.
            key.recycle();
        }
        entry.addValue(value);
    }

    /**
     * Moves the group for the key to the head, creating it if needed, and removes its last value.
     * Returns null when the group holds no values.
     */
    public V get(K key) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            // A miss still creates a group, empty and at the head. removeEldest drops it later.
            entry = new LinkedEntry<K, V>(key);
            keyToEntry.put(key, entry);
        } else {
            key.recycle();
        }

        moveToHead(entry);
        return entry.removeLastValue();
    }

    public final void moveToHead(LinkedEntry<K, V> entry) {
        unlink(entry);
        entry.prev = head;
        entry.next = head.next;
        link(entry);
    }

    public final void moveToTail(LinkedEntry<K, V> entry) {
        unlink(entry);

        entry.prev = head.prev;
        entry.next = head;
        link(entry);
    }

    public V removeEldest() {
        // Walks from the tail toward head. A group that yields a value keeps its place; only empty
        // groups are removed along the way.
        for (LinkedEntry<K, V> current = head.prev; !current.equals(head); current = current.prev) {
            V removed = current.removeLastValue();
            if (removed != null) {
                return removed;
            } else {
                // Empty groups are dropped and their keys recycled.
                unlink(current);
                keyToEntry.remove(current.key);
                current.key.recycle();
            }
        }

        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GroupedLinkedMap( ");

        boolean hadAtLeastOneItem = false;
        for (LinkedEntry<K, V> current = head.next; !current.equals(head); current = current.next) {
            hadAtLeastOneItem = true;
            sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");
        }
        if (hadAtLeastOneItem) {
            // Drops the trailing ", " left after the last group.
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }

    /**
     * head is built with the no-argument constructor, so it is the only entry with a null key.
     */
    public static class LinkedEntry<K, V> {
        public final K key;
        public List<V> values;
        public LinkedEntry<K, V> next = this;
        public LinkedEntry<K, V> prev = this;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            this.key = key;
        }

        public void addValue(V value) {
            if (values == null) {
                values = new ArrayList<V>();
            }
            values.add(value);
        }

        /**
         * Values come out last-in, first-out within a group.
         */
        public V removeLastValue() {
            final int valueSize = size();
            return valueSize > 0 ? values.remove(valueSize - 1) : null;
        }

        public int size() {
            return values != null ? values.size() : 0;
        }
    }
}
