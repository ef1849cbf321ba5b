// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): ListFieldSchema.
package app.protocol.message;

import java.util.List;

abstract class FieldAccessor {
    abstract <L> List<L> getMutableList(Object message, long offset);

    abstract <E> void mergeLists(Object msg1, Object msg2, long offset);

    abstract void clearList(Object message, long offset);
}
