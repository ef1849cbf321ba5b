// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): Internal.ProtobufList.
package app.protocol.message;

import java.util.List;

interface ProtoList<E> extends List<E> {
    boolean isMutable();

    ProtoList<E> mutableCopyWithCapacity(int capacity);

    void makeImmutable();
}
