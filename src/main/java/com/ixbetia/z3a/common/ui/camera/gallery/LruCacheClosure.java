package com.ixbetia.z3a.common.ui.camera.gallery;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.LruCache;

// Drops the eldest entry once the map holds more than the given capacity.
public class LruCacheClosure extends LinkedHashMap{
    final LruCache cache;
    final int capacity;

    public LruCacheClosure(LruCache cache, int initialCapacity, float loadFactor,
                      boolean accessOrder, int capacity) {
        // When accessOrder is true, reads move entries to the end, so the eldest is the least
        // recently used.
        super(initialCapacity, loadFactor, accessOrder);
        this.cache = cache;
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        // Evicts once size exceeds capacity, so at most capacity entries remain; with capacity 0
        // every insert is dropped at once.
        return size() > capacity;
    }
}
