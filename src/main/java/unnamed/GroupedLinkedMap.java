package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Values are grouped into lists per key, and the groups form a circular doubly linked list around
 * a sentinel head; recently used groups sit at the front and removeLast evicts from the back.
 */
class GroupedLinkedMap<K extends CacheKey, V> {
    private final LinkedNode<K, V> head = new LinkedNode<>();
    private final Map<K, LinkedNode<K, V>> nodesByKey = new HashMap<K, LinkedNode<K, V>>();

    /**
     * Adds the given value to the list for the given key, creating a new list if there is no list for the given key.
     */
    public void put(K key, V value) {
        LinkedNode<K, V> entry = nodesByKey.get(key);
        if (entry == null) {
            entry = new LinkedNode<K, V>(key);
            makeTail(entry);
            nodesByKey.put(key, entry);
        } else {
            // The map already holds an equal key, so the duplicate passed in is released.
            key.release();
        }
        entry.addValue(value);
    }

    /**
     * Removes and returns the last added value in the list for the given key, or null if there is
     * no such list or the list for the given key is empty.
     */
    public V get(K key) {
        LinkedNode<K, V> entry = nodesByKey.get(key);
        // A lookup miss still creates an empty group, which removeLast later clears away.
        if (entry == null) {
            entry = new LinkedNode<K, V>(key);
            nodesByKey.put(key, entry);
        } else {
            key.release();
        }
        makeHead(entry);
        return entry.removeLastValue();
    }

    /**
     * Removes and returns the last added value of the least recently used entry that still has values, or null if
     * there are no such entries.
     */
    public V removeLast() {
        LinkedNode<K, V> last = head.prev;
        // Empty groups met while scanning from the back are unlinked and their keys released, so
        // the scan ends at the sentinel.
        while (!last.equals(head)) {
            V removed = last.removeLastValue();
            if (removed != null) {
                return removed;
            } else {
                // We will clean up empty lists as we see them here, but we won't actually do anything with the keys for those
                // lists here to avoid complicating this class.
                unlink(last);
                nodesByKey.remove(last.key); // Remove the key.
                last.key.release(); // Release the list key.
                last = last.prev;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("GroupedLinkedMap( ");
        LinkedNode<K, V> current = head.next;
        boolean hadAtLeastOneItem = false;
        while (!current.equals(head)) {
            hadAtLeastOneItem = true;
            result.append('{').append(current.key).append(':').append(current.size()).append("}, ");
            current = current.next;
        }
        if (hadAtLeastOneItem) {
            // Removes the trailing comma and space.
            result.delete(result.length() - 2, result.length());
        }
        return result.append(" )").toString();
    }

    /**
     * Moves the entry right after the sentinel, the most recently used position.
     */
    private void makeHead(LinkedNode<K, V> entry) {
        unlink(entry);

        entry.prev = head;
        entry.next = head.next;

        link(entry);
    }

    /**
     * Moves the entry right before the sentinel, the least recently used position.
     */
    private void makeTail(LinkedNode<K, V> entry) {
        unlink(entry);

        entry.prev = head.prev;
        entry.next = head;

        link(entry);
    }

    private static <K, V> void link(LinkedNode<K, V> entry) {
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    /**
     * Works on a self-linked new node too, because both neighbours then point back to itself.
     */
    private static <K, V> void unlink(LinkedNode<K, V> entry) {
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
    }

    static class LinkedNode<K, V> {
        private final K key;
        private List<V> values;
        LinkedNode<K, V> next;
        LinkedNode<K, V> prev;

        /**
         * The key-less node is only used as the sentinel head.
         */
        public LinkedNode() {
            this(null);
        }

        public LinkedNode(K key) {
            next = prev = this;
            this.key = key;
        }

        /**
         * Removes from the end of the list, so values come out in last-in first-out order within a
         * key.
         */
        public V removeLastValue() {
            final int valueCount = size();
            return valueCount > 0 ? this.values.remove(valueCount - 1) : null;
        }

        public int size() {
            return values != null ? values.size() : 0;
        }

        public void addValue(V value) {
            if (values == null) {
                values = new ArrayList<V>();
            }
            values.add(value);
        }
    }
}
