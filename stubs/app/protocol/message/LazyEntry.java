// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): a map entry whose value is a LazyField, read through it.
package app.protocol.message;

import java.util.Map;

final class LazyEntry<K> implements Map.Entry<K, Object> {
    private final Map.Entry<K, Object> entry;

    LazyEntry(Map.Entry<K, Object> entry) {
        this.entry = entry;
    }

    LazyField getField() {
        return (LazyField) entry.getValue();
    }

    @Override
    public K getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        LazyField field = getField();
        return field == null ? null : field.getValue();
    }

    @Override
    public Object setValue(Object value) {
        // Replaces the LazyField itself, while protobuf sets the value inside it and rejects
        // values that are not a MessageLite.
        return entry.setValue(value);
    }
}
