/*
 * Wraps a map-entry iterator and hands out entries whose value is a LazyField inside a LazyEntry,
 * while other entries pass through unchanged; hasNext and remove go straight to the wrapped
 * iterator.
 */
package app.protocol.message;

import java.util.Iterator;
import java.util.Map;

final class LazyEntryIterator<K> implements Iterator {
    private Iterator<Map.Entry<K, Object>> iterator;

    public LazyEntryIterator(Iterator<Map.Entry<K, Object>> iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = this.iterator.next();
        return entry.getValue() instanceof LazyField ? new LazyEntry<>(entry) : entry;
    }

    @Override
    public final void remove() {
        this.iterator.remove();
    }
}
