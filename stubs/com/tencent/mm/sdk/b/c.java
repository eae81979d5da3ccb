// Stand-in for com.tencent.mm.sdk.b.c (old WeChat SDK's small string cache, used by the tree's own
// com.tencent.mm.sdk.b.d): a bounded map that drops its oldest entry when full; a(key) tells if a key is held.
package com.tencent.mm.sdk.b;

import java.util.LinkedHashMap;
import java.util.Map;

public class c<K, V> {
    private final int maxSize;
    private final LinkedHashMap<K, V> map;

    public c(int maxSize) {
        this.maxSize = maxSize;
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > c.this.maxSize;
            }
        };
    }

    public synchronized boolean a(K key) {
        return map.containsKey(key);
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }
}
