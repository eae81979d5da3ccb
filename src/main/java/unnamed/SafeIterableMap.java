/*
 * Ordered map kept as a doubly linked list of Node entries from head, the eldest, to tail, the
 * newest, alongside a separate size count. Each iterator it hands out is also recorded in a
 * WeakHashMap. Iteration comes in two kinds: ListIteratorBase subclasses walk between two end
 * nodes fixed when they are created, while AscendingIterator follows next links lazily and so also
 * reaches entries appended after it started. Entries handed out cannot be changed through
 * setValue.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private Node<K, V> head;
    private Node<K, V> tail;
    /**
     * Keys are iterators held weakly, so an iterator the caller drops can still be garbage
     * collected; each is stored with the value false.
     */
    private WeakHashMap<Object, Boolean> iterators = new WeakHashMap<>();
    private int size = 0;

    public int size() {
        return this.size;
    }

    @NonNull
    public Iterator<Map.Entry<K, V>> iterator() {
        // Walks from head to the tail as it is at this moment; an entry appended later lies past
        // that end and is not reached.
        SafeIterableMap.AscendingListIterator iterator = new SafeIterableMap.AscendingListIterator(this.head, this.tail);
        this.iterators.put(iterator, Boolean.valueOf(false));
        return iterator;
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        SafeIterableMap.DescendingIterator iterator = new SafeIterableMap.DescendingIterator(this.tail, this.head);
        this.iterators.put(iterator, Boolean.valueOf(false));
        return iterator;
    }

    public SafeIterableMap<K, V>.AscendingIterator iteratorWithAdditions() {
        // Unlike the bounded iterators it has no fixed end, so entries added after it reaches the
        // old tail are still returned.
        SafeIterableMap<K, V>.AscendingIterator iterator = new AscendingIterator();
        this.iterators.put(iterator, Boolean.valueOf(false));
        return iterator;
    }

    public Map.Entry<K, V> eldest() {
        return this.head;
    }

    public Map.Entry<K, V> newest() {
        return this.tail;
    }

    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof SafeIterableMap)) {
            return false;
        } else {
            SafeIterableMap map = (SafeIterableMap)obj;
            if(this.size() != map.size()) {
                return false;
            } else {
                Iterator iterator1 = this.iterator();
                Iterator iterator2 = map.iterator();

                Object next1;
                Object next2;
                // Entries are compared pairwise in order, and the loop goes on while a pair
                // matches: two nulls match, a null against a non-null does not, otherwise
                // Node.equals decides. For example, [a=1, b=2] against [a=1, b=3] passes a=1, then
                // fails on b and returns false.
                do {
                    // Reached when either side runs out; the result is true only if both ran out
                    // together.
                    if(!iterator1.hasNext() || !iterator2.hasNext()) {
                        return !iterator1.hasNext() && !iterator2.hasNext();
                    }

                    next1 = iterator1.next();
                    next2 = iterator2.next();
                } while((next1 != null || next2 == null) && (next1 == null || next1.equals(next2)));

                return false;
            }
        }
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        // Uses the bounded iterator, so the text covers head to the tail as of this call, such as
        // "[a=1, b=2]", or "[]" when empty.
        Iterator iterator = this.iterator();

        while(iterator.hasNext()) {
            builder.append(((Map.Entry)iterator.next()).toString());
            if(iterator.hasNext()) {
                builder.append(", ");
            }
        }

        builder.append("]");
        return builder.toString();
    }

    static class AscendingListIterator<K, V> extends SafeIterableMap.ListIteratorBase<K, V> {
        AscendingListIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        Node<K, V> forward(Node<K, V> entry) {
            return entry.next;
        }
    }

    static class DescendingIterator<K, V> extends SafeIterableMap.ListIteratorBase<K, V> {
        DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        Node<K, V> forward(Node<K, V> entry) {
            return entry.previous;
        }
    }

    /**
     * Holds the node to return next and the last node to visit; subclasses only choose the link
     * direction.
     */
    abstract static class ListIteratorBase<K, V> implements Iterator<Map.Entry<K, V>> {
        Node<K, V> current;
        Node<K, V> end;

        ListIteratorBase(Node<K, V> start, Node<K, V> expectedEnd) {
            this.end = expectedEnd;
            this.current = start;
        }

        public boolean hasNext() {
            return this.current != null;
        }

        private Node<K, V> nextNode() {
            // Stops at the recorded end, and also when end is null, as for an empty map. In a-b-c
            // walked from a to c, next() returns a, b, then c, after which current becomes null.
            if(this.current == this.end || this.end == null) {
                return null;
            } else {
                return this.forward(this.current);
            }
        }

        public Map.Entry<K, V> next() {
            Node<K, V> result = this.current;
            // Advancing before returning means hasNext is false right after the end node is handed
            // out.
            this.current = this.nextNode();
            return result;
        }

        abstract Node<K, V> forward(Node<K, V> entry);
    }

    class AscendingIterator implements Iterator<Map.Entry<K, V>> {
        private Node<K, V> current;
        private boolean starting = true;

        private AscendingIterator() {
        }

        public boolean hasNext() {
            if(this.starting) {
                // Reads head at call time, so an entry added before the first next() is seen.
                return SafeIterableMap.this.head != null;
            } else {
                // Reads current.next at call time, which is what lets entries appended later be
                // picked up.
                return this.current != null && this.current.next != null;
            }
        }

        public Map.Entry<K, V> next() {
            if(this.starting) {
                this.starting = false;
                this.current = SafeIterableMap.this.head;
            } else {
                // Past the last entry this returns null instead of throwing
                // NoSuchElementException.
                this.current = this.current != null?this.current.next:null;
            }

            return this.current;
        }
    }

    static class Node<K, V> implements Map.Entry<K, V> {
        @NonNull
        K key;
        @NonNull
        V value;
        Node<K, V> next;
        Node<K, V> previous;

        @NonNull
        public K getKey() {
            return this.key;
        }

        @NonNull
        public V getValue() {
            return this.value;
        }

        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public String toString() {
            return this.key + "=" + this.value;
        }

        /**
         * Two nodes are equal when both key and value are equal; their links are not compared.
         */
        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof SafeIterableMap.Node)) {
                return false;
            } else {
                SafeIterableMap.Node entry = (SafeIterableMap.Node)obj;
                return !this.key.equals(entry.key)?false:this.value.equals(entry.value);
            }
        }
    }
}
