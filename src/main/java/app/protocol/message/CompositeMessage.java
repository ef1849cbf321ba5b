/*
 * Holds a message with two repeated 64-bit integer fields (numbers 1 and 2) and two repeated
 * nested-message fields (3 of FieldMessage, 4 of PackedLongMessage), and converts it to and from
 * the protobuf wire format. computeSerializedSize and writeTo walk the fields in the same order
 * and skip the same null elements, so the computed size matches the bytes written; both finish
 * with the superclass. mergeFrom reads tags until tag 0, appends to the current arrays rather than
 * replacing them, and passes unrecognised tags to storeUnknownField. equals and hashCode both
 * treat null and empty unknown field data alike.
 */
package app.protocol.message;

import java.io.IOException;

public final class CompositeMessage
        extends ExtendableMessage<CompositeMessage> {

    public long[] firstPacked;
    public long[] secondPacked;
    public FieldMessage[] items;
    public PackedLongMessage[] groups;

    /**
     * Starts every repeated field as an empty array rather than null, so a fresh message reports
     * length 0; the null checks elsewhere still cover fields set to null from outside.
     */
    public CompositeMessage() {
        firstPacked = RepeatedFieldUtil.EMPTY_LONGS;
        secondPacked = RepeatedFieldUtil.EMPTY_LONGS;
        items = FieldMessage.emptyArray();
        groups = PackedLongMessage.emptyArray();
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final boolean equals(final Object o) {

        if (o == this) {
            return true;
        }
        if (!(o instanceof CompositeMessage)) {
            return false;
        }
        CompositeMessage other = (CompositeMessage) o;
        if (!ArrayHelper.equals(this.firstPacked, other.firstPacked)) {
            return false;
        }
        if (!ArrayHelper.equals(this.secondPacked, other.secondPacked)) {
            return false;
        }
        if (!ArrayHelper.equals(this.items, other.items)) {
            return false;
        }
        if (!ArrayHelper.equals(this.groups, other.groups)) {
            return false;
        }
        // Null and empty unknown field data count as equal: when nothing is stored here, the other
        // side matches only if its data is also null or empty.
        if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
            return unknownFieldData.equals(other.unknownFieldData);
        } else {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
    }

    @Override
    public final int hashCode() {
        int result = 17;
        // Mixing in the class name keeps messages of different types with equal field contents
        // from sharing a hash; each later field is folded in with the usual 31 multiplier.
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + ArrayHelper.hashCode(firstPacked);
        result = 31 * result + ArrayHelper.hashCode(secondPacked);

        result = 31 * result + ArrayHelper.hashCode(items);

        result = 31 * result + ArrayHelper.hashCode(groups);

        // Null and empty unknown data both hash as 0, matching equals.
        result = 31 * result
                + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0
                : unknownFieldData.hashCode());

        return result;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Sizes each element as a tagged varint, with one tag per element, which matches the
        // unpacked output of writeTo. The tag for field 1 or 2 with varint wire type fits in one
        // byte, hence 1 * length. Example: {1, 300} gives 1 + 2 data bytes plus 2 tag bytes = 5.
        if (firstPacked != null && firstPacked.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < firstPacked.length; i++) {
                long element = firstPacked[i];
                dataSize += CodedOutput.computeUInt64SizeNoTag(element);
            }
            size += dataSize;
            size += 1 * firstPacked.length;
        }
        if (secondPacked != null && secondPacked.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < secondPacked.length; i++) {
                long element = secondPacked[i];
                dataSize += CodedOutput.computeUInt64SizeNoTag(element);
            }
            size += dataSize;
            size += 1 * secondPacked.length;
        }
        // Null elements are skipped here and in writeTo alike, so the size stays equal to what is
        // written.
        if (items != null && items.length > 0) {
            for (int i = 0, items_arraySize = items.length; i < items_arraySize; i++) {
                FieldMessage element = items[i];
                if (element != null) {
                    size += CodedOutput.computeMessageSize(3, element);
                }
            }
        }
        if (groups != null && groups.length > 0) {
            for (int i = 0, groups_arraySize = groups.length; i < groups_arraySize; i++) {
                PackedLongMessage element = groups[i];
                if (element != null) {
                    size += CodedOutput.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public final void writeTo(final CodedOutput output) throws ProtocolException {

        // Fields go out in field-number order, and each long element gets its own field tag
        // instead of being written as one packed block.
        if (firstPacked != null && firstPacked.length > 0) {
            for (int i = 0; i < firstPacked.length; i++) {
                long element = firstPacked[i];
                output.writeInt64(1, element);
            }
        }

        if (secondPacked != null && secondPacked.length > 0) {
            for (int i = 0; i < secondPacked.length; i++) {
                long element = secondPacked[i];
                output.writeInt64(2, element);
            }
        }

        if (items != null && items.length > 0) {
            for (int i = 0, items_arraySize = items.length; i < items_arraySize; i++) {

                FieldMessage element = items[i];

                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }

        if (groups != null && groups.length > 0) {
            for (int i = 0, groups_arraySize = groups.length; i < groups_arraySize; i++) {

                PackedLongMessage element = groups[i];

                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        // The superclass output comes last, after all known fields.
        super.writeTo(output);
    }

    @Override
    public final MessageLite mergeFrom(final CodedInput input) throws IOException {

        // Expected tags are the field number shifted left 3 and ORed with the wire type. 8 and 16
        // are fields 1 and 2 as single varints; 10 and 18 are the same fields packed in a
        // length-delimited block; 26 and 34 are the message fields 3 and 4.
        int repeatedTag1 = 8;
        int limit1;
        int bytesLimit1;
        int limit2;
        int bytesLimit2;
        int repeatedTag5 = 34;

        int repeatedTag3 = 26;

        int repeatedTag2 = 16;

        while (true) {
            final int tag = input.readTag();

            switch (tag) {
                // Tag 0 means end of input, so the message read so far is returned.
                case 0:
                    return this;
                case 8: {

                    // The tag is already consumed. The helper's count is taken as the number of
                    // consecutive entries with this tag, and the values are appended after the
                    // existing ones. Every value but the last is followed by readTag, which
                    // consumes the next entry's tag, so the loop ends right after the last value.
                    // Example: 2 existing values and a count of 3 give a length-5 array; indices 2
                    // and 3 are each read with a tag after them, and index 4 without.
                    int arrayLength = RepeatedFieldUtil.getRepeatedFieldArrayLength(input, repeatedTag1);
                    int i = firstPacked == null ? 0 : firstPacked.length;
                    final long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(firstPacked, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }

                    newArray[i] = input.readUInt64();
                    firstPacked = newArray;
                    break;
                }
                case 10: {
                    // In the packed form, the length prefix bounds the input through pushLimit. A
                    // first pass counts the values, then the position is rewound to read them into
                    // an array of exact size. Example: a 3-byte block holding 1 and 300 counts 2
                    // values. popLimit afterwards restores the outer limit.
                    limit1 = input.pushLimit(input.readInt32());
                    bytesLimit1 = input.getPosition();
                    int arrayLength1 = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength1++;
                    }
                    input.rewindToPosition(bytesLimit1);
                    int i = firstPacked == null ? 0 : firstPacked.length;
                    final long[] newArray = new long[i + arrayLength1];
                    if (i != 0) {
                        System.arraycopy(firstPacked, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt64();
                    }
                    firstPacked = newArray;
                    input.popLimit(limit1);

                    break;
                }
                case 16: {

                    // Uses the same append scheme as tag 8, for field 2.
                    int arrayLength = RepeatedFieldUtil.getRepeatedFieldArrayLength(input, repeatedTag2);
                    int i = secondPacked == null ? 0 : secondPacked.length;
                    final long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(secondPacked, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }

                    newArray[i] = input.readUInt64();
                    secondPacked = newArray;
                    break;
                }
                case 18: {
                    // Uses the same two-pass packed read as tag 10, for field 2.
                    limit2 = input.pushLimit(input.readInt32());
                    bytesLimit2 = input.getPosition();
                    int arrayLength2 = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength2++;
                    }
                    input.rewindToPosition(bytesLimit2);
                    int i = secondPacked == null ? 0 : secondPacked.length;
                    final long[] newArray = new long[i + arrayLength2];
                    if (i != 0) {
                        System.arraycopy(secondPacked, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt64();
                    }
                    secondPacked = newArray;
                    input.popLimit(limit2);

                    break;
                }
                case 26: {

                    // Appends nested FieldMessage entries as in tag 8: each entry gets a fresh
                    // instance filled by readMessage, with readTag between entries but not after
                    // the last.
                    int arrayLength = RepeatedFieldUtil.getRepeatedFieldArrayLength(input, repeatedTag3);
                    int i = items == null ? 0 : items.length;
                    final FieldMessage[] newArray = new FieldMessage[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(items, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new FieldMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }

                    newArray[i] = new FieldMessage();
                    input.readMessage(newArray[i]);
                    items = newArray;
                    break;
                }
                case 34: {

                    // Same as tag 26, for field 4, building PackedLongMessage entries.
                    int arrayLength = RepeatedFieldUtil.getRepeatedFieldArrayLength(input, repeatedTag5);
                    int i = groups == null ? 0 : groups.length;
                    final PackedLongMessage[] newArray = new PackedLongMessage[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(groups, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new PackedLongMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }

                    newArray[i] = new PackedLongMessage();
                    input.readMessage(newArray[i]);
                    groups = newArray;
                    break;
                }
                default: {
                    // Any other tag is handed to storeUnknownField; a false result ends parsing
                    // and returns the message as read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }

                    break;
                }
            }
        }
    }

}
