// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): a message's extension values.
package app.protocol.message;

import java.util.Iterator;
import java.util.Map;

abstract class FieldSet<T> {
    abstract Iterator<Map.Entry<T, Object>> iterator();

    abstract boolean isEmpty();

    abstract boolean isInitialized();

    abstract int getSerializedSize();

    abstract void mergeFrom(FieldSet<T> other);
}
