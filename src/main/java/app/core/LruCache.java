/*
 * Serves two unrelated roles, chosen by the constructor and recorded in kind. With the int
 * constructor it is a size-bounded key-value cache: map wraps a linked map, lock guards it, size
 * is the sum of sizeOf over all entries, and put and get trim the eldest entries past maxSize,
 * calling entryRemoved outside the lock. With the StaggeredGridLayoutManager constructor, map is a
 * list of views and lock is the layout manager. In that role maxSize and size cache the start and
 * end lines, with Integer.MIN_VALUE meaning not yet computed. Methods of one role cast fields to
 * that role's types, so calling them in the other role throws ClassCastException.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LruCache {

    // 0: LRU cache, 1: span of a StaggeredGridLayoutManager
    public final int kind;
    public int maxSize;
    public final Object map;
    public int size;
    public int hitCount;
    public int missCount;

    public final Object lock;


    /**
     * Rejects a zero or negative maxSize before building the map, so trimming starts with a
     * positive target.
     */
    public LruCache(int maxSize) {
        this.kind = 0;
        this.maxSize = maxSize;
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0".toString());
        }
        this.map = new LinkedCacheMap();
        this.lock = new EmptySentinelType(22);
    }

    /**
     * A default weight of 1 per entry makes size count the entries and maxSize cap the entry
     * count.
     */
    public int sizeOf(Object key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        return 1;
    }

    /**
     * Hook called outside the lock after an entry leaves. newValue is null on eviction and
     * removal, and is the replacing value on put. It does nothing by default.
     */
    public void entryRemoved(Object key, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
    }


    /**
     * Evicts entries from the front of the map's iteration order until size is at most topOffset
     * or the map is empty. Example with sizeOf 1 and topOffset 2: after a, b and c are put, size
     * is 3, so a is removed and size drops to 2. Each pass takes the lock for a single removal and
     * calls entryRemoved after releasing it.
     */
    public void trimToSize(int topOffset) {
        while (true) {
            final Object key;
            final Object value;

            synchronized (lock) {

                // A negative size, or an empty map while size is still nonzero, means sizeOf
                // answered differently for the same entry.
                if (this.size < 0 || (((LinkedCacheMap) this.map).linkedMap.isEmpty() && this.size != 0)) {
                    throw new IllegalStateException("LruCache.sizeOf() is reporting inconsistent results!".toString());
                }

                if (this.size <= topOffset || ((LinkedCacheMap) this.map).linkedMap.isEmpty()) {
                    return;
                }

                Set set = ((LinkedCacheMap) this.map).linkedMap.entrySet();
                Iterable iterable = set;
                Object eldest;
                if (iterable instanceof List) {
                    List list = (List) iterable;
                    eldest = !list.isEmpty() ? list.get(0) : null;
                } else {
                    Iterator iterator = iterable.iterator();
                    eldest = iterator.hasNext() ? iterator.next() : null;
                }

                if (eldest == null) {
                    return;
                }

                Map.Entry<?, ?> toEvict = (Map.Entry) eldest;
                key = ((Map.Entry) toEvict).getKey();
                value = ((Map.Entry) toEvict).getValue();
                ((LinkedCacheMap) this.map).linkedMap.remove(key);
                this.size -= this.safeSizeOf(key, value);

            }

            // Callback outside lock
            this.entryRemoved(key, value, null);
        }
    }

    /**
     * Returns null by default, so a miss in get returns null and stores nothing; override it to
     * build values on demand.
     */
    public Object create(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "key");
        return null;
    }


    /**
     * Keeps size from being pushed the wrong way by rejecting negative weights from sizeOf.
     */
    public int safeSizeOf(Object key, Object value) {
        int result = this.sizeOf(key, value);
        if (result < 0) {
            throw new IllegalStateException(("Negative size: " + key + "=" + value).toString());
        }
        return result;
    }

    /**
     * Counts a hit or a miss under the lock, then calls create without holding it, so create may
     * run while other threads change the cache.
     */
    public Object get(Object key) {
        Intrinsics.checkNotNullParameter(key, "key");
        synchronized (lock) {
            Object cached = ((LinkedCacheMap) this.map).linkedMap.get(key);
            if (cached != null) {
                hitCount++;
                return cached;
            }
            missCount++;
        }
        Object created = create(key);
        if (created == null) {
            return null;
        }
        Object previous;
        synchronized (lock) {
            previous = ((LinkedCacheMap) this.map).linkedMap.put(key, created);
            if (previous != null) {
                // Another value was added meanwhile; keep it instead of the created one
                ((LinkedCacheMap) this.map).linkedMap.put(key, previous);
            } else {
                this.size += safeSizeOf(key, created);
            }
        }
        // The created value is reported as removed in favour of the value that won the race. Only
        // a fresh insert adds to size and can cause eviction.
        if (previous != null) {
            entryRemoved(key, created, previous);
            created = previous;
        } else {
            trimToSize(maxSize);
        }
        return created;
    }

    /**
     * Adds the new weight before storing and subtracts the replaced value's weight. It then
     * reports the replaced value and trims, even when nothing was replaced.
     */
    public Object put(Object key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Object previous;
        synchronized (lock) {
            this.size += safeSizeOf(key, value);
            previous = ((LinkedCacheMap) this.map).linkedMap.put(key, value);
            if (previous != null) {
                this.size -= safeSizeOf(key, previous);
            }
        }
        if (previous != null) {
            entryRemoved(key, previous, value);
        }
        trimToSize(maxSize);
        return previous;
    }

    /**
     * Unlike put, removal never trims, because it can only shrink size.
     */
    public void remove(Object key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Object previous;
        synchronized (lock) {
            previous = ((LinkedCacheMap) this.map).linkedMap.remove(key);
            if (previous != null) {
                this.size -= safeSizeOf(key, previous);
            }
        }
        if (previous != null) {
            entryRemoved(key, previous, null);
        }
    }

    /**
     * Caches in size what layoutManager.r.b returns for the last view. getEndLine checks that the
     * list is not empty before calling this.
     */
    public void calculateCachedEnd() {
        View view = (View) ListUtils.elementFromEnd(1, (ArrayList) this.map);
        this.size = ((StaggeredGridLayoutManager) this.lock).r.b(view);
    }

    /**
     * Resets both cached lines to the Integer.MIN_VALUE sentinel so that getStartLine and
     * getEndLine recompute them from the views. missCount is left as it is.
     */
    public void clear() {
        ((ArrayList) this.map).clear();
        this.maxSize = Integer.MIN_VALUE;
        this.size = Integer.MIN_VALUE;
        this.hitCount = 0;
    }

    /**
     * The layout manager's w flag decides which end of the view list is searched;
     * findLastPartiallyVisibleItemPosition searches from the opposite end.
     */
    public int findFirstPartiallyVisibleItemPosition() {
        boolean reverse = ((StaggeredGridLayoutManager) this.lock).w;
        ArrayList views = (ArrayList) this.map;
        return reverse ? findOnePartiallyVisibleChild(views.size() - 1, -1) : findOnePartiallyVisibleChild(0, views.size());
    }

    public int findLastPartiallyVisibleItemPosition() {
        boolean reverse = ((StaggeredGridLayoutManager) this.lock).w;
        ArrayList views = (ArrayList) this.map;
        return reverse ? findOnePartiallyVisibleChild(0, views.size()) : findOnePartiallyVisibleChild(views.size() - 1, -1);
    }

    /**
     * Walks the views from start toward end, with end excluded. It returns the
     * ChildPositions.getPosition value of the first view that overlaps startBound..endBound but
     * sticks out past either edge, or -1 if there is none. Example with bounds 0 and 100: a view
     * spanning 80 to 120 is picked, one spanning 10 to 50 is skipped as fully inside, and one
     * spanning 120 to 160 is skipped as outside.
     */
    public int findOnePartiallyVisibleChild(int start, int end) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) this.lock;
        int startBound = layoutManager.r.k();
        int endBound = layoutManager.r.g();
        int position = -1;
        int step = end > start ? 1 : -1;
        for (; start != end; start += step) {
            View view = (View) ((ArrayList) this.map).get(start);
            int childStart = layoutManager.r.e(view);
            int childEnd = layoutManager.r.b(view);
            boolean startInside = childStart <= endBound;
            boolean endInside = childEnd >= startBound;
            if (startInside && endInside && (childStart < startBound || childEnd > endBound)) {
                position = ChildPositions.getPosition(view);
                break;
            }
        }
        return position;
    }

    /**
     * Returns the cached end line when one is set, and the fallback when the list is empty;
     * otherwise it computes the end line and caches it.
     */
    public int getEndLine(int fallback) {
        int cachedEnd = this.size;
        if (cachedEnd != Integer.MIN_VALUE) {
            return cachedEnd;
        }
        if (((ArrayList) this.map).size() == 0) {
            return fallback;
        }
        calculateCachedEnd();
        return this.size;
    }

    /**
     * With direction -1 the walk starts at the first view, otherwise at the last view. It stops at
     * the first view that is not focusable, or that lies at or past position in the order the w
     * flag sets. It returns the last view accepted before that, or null if the very first view
     * fails.
     */
    public View getFocusableViewAfter(int position, int direction) {
        ArrayList views = (ArrayList) this.map;
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) this.lock;
        View candidate = null;
        if (direction == -1) {
            int count = views.size();
            int index = 0;
            while (index < count) {
                View view = (View) views.get(index);
                if (layoutManager.w && ChildPositions.getPosition(view) <= position || !layoutManager.w && ChildPositions.getPosition(view) >= position || !view.hasFocusable()) {
                    return candidate;
                }
                index++;
                candidate = view;
            }
            return candidate;
        }
        int index = views.size() - 1;
        while (index >= 0) {
            View view = (View) views.get(index);
            if (layoutManager.w && ChildPositions.getPosition(view) >= position || !layoutManager.w && ChildPositions.getPosition(view) <= position || !view.hasFocusable()) {
                break;
            }
            index--;
            candidate = view;
        }
        return candidate;
    }

    /**
     * Follows the same pattern as getEndLine, caching in maxSize what r.e returns for the first
     * view.
     */
    public int getStartLine(int fallback) {
        int cachedStart = this.maxSize;
        if (cachedStart != Integer.MIN_VALUE) {
            return cachedStart;
        }
        if (((ArrayList) this.map).size() == 0) {
            return fallback;
        }
        View view = (View) ((ArrayList) this.map).get(0);
        this.maxSize = ((StaggeredGridLayoutManager) this.lock).r.e(view);
        return this.maxSize;
    }

    @Override
    public String toString() {
        // Only the cache role has counters to report; the span role uses Object.toString.
        switch (kind) {
            case 0:
                {
                    String s;
                    synchronized (lock) {
                        int hits = this.hitCount;
                        int accesses = missCount + hits;
                        // Gives an integer hit percentage, and 0 when there were no accesses. For
                        // example, 3 hits and 1 miss give 300 / 4 = 75.
                        int hitPercent = accesses != 0 ? hits * 100 / accesses : 0;
                        s = "LruCache[maxSize=" + maxSize + ",hits=" + this.hitCount + ",misses=" + missCount + ",hitRate=" + hitPercent + "%]";
                    }
                    return s;
                }
            default:
                return super.toString();
        }
    }


    /**
     * The second argument is stored in missCount, and kind is set to 1 whatever value is passed.
     */
    public LruCache(StaggeredGridLayoutManager layoutManager1, int kind) {
        this.kind = 1;
        this.lock = layoutManager1;
        this.map = new ArrayList<>();
        this.maxSize = Integer.MIN_VALUE;
        this.size = Integer.MIN_VALUE;
        this.hitCount = 0;
        this.missCount = kind;
    }
}
