/*
 * Reads and replaces list fields stored at raw memory offsets in message objects. An immutable
 * list is swapped for a mutable copy before it is handed out for changes, merging appends the
 * second message's list to the first's, and clearList marks the list immutable.
 */
package app.protocol.message;

import java.util.List;

final class ListFieldAccessor extends FieldAccessor {
    ListFieldAccessor() {
    }

    private static <E> ProtoList<E> mutableListAt(Object message, long offset) {
        return (ProtoList) MemoryAccess.getObject(message, offset);
    }

    @Override
    final <L> List<L> getMutableList(Object message, long offset) {
        ProtoList<L> list = mutableListAt(message, offset);
        if (list.isMutable()) {
            return list;
        }
        int size = list.size();
        // Capacity doubles the current size, or is 10 for an empty list, so a list of 4 gets room
        // for 8.
        ProtoList<L> listCopy = list.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
        // The copy is written back so the message holds the mutable list from now on.
        MemoryAccess.putObject(message, offset, listCopy);
        return listCopy;
    }

    @Override
    final <E> void mergeLists(Object msg1, Object msg2, long offset) {
        ProtoList<E> list1 = mutableListAt(msg1, offset);
        List<E> list2 = mutableListAt(msg2, offset);
        int size1 = list1.size();
        int size2 = list2.size();
        // Copies only when both lists have elements; an immutable first list is first copied with
        // room for both.
        if (size1 > 0 && size2 > 0) {
            if (!list1.isMutable()) {
                list1 = list1.mutableCopyWithCapacity(size1 + size2);
            }
            list1.addAll(list2);
        }
        // If the first list is empty, the second message's list object itself is stored in the
        // first message, so both share one instance; otherwise the first list is kept.
        if (size1 > 0) {
            list2 = list1;
        }
        MemoryAccess.putObject(msg1, offset, list2);
    }

    @Override
    final void clearList(Object message, long offset) {
        mutableListAt(message, offset).makeImmutable();
    }
}
