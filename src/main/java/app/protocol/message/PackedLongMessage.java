/*
 * Holds a message with an optional int32 field 1 (null when absent) and a repeated 64-bit field 2,
 * and converts it to and from the protobuf wire format. Sizing and writing cover the same fields
 * in the same order. writeTo emits each long with its own tag, while mergeFrom accepts both the
 * one-tag-per-value form (tag 16) and the packed block form (tag 18), appending to existing
 * values. emptyArray supplies one shared zero-length array, created on first use.
 */
package app.protocol.message;

public final class PackedLongMessage
        extends ExtendableMessage<PackedLongMessage> {

    /**
     * Volatile so that a thread which sees the field non-null also sees the finished array; the
     * double-checked lock in emptyArray relies on this.
     */
    private static volatile PackedLongMessage[] emptyArray;
    public Integer value;
    public long[] packedValues;

    public PackedLongMessage() {
        value = null;
        packedValues = RepeatedFieldUtil.EMPTY_LONGS;
        unknownFieldData = null;
        cachedSize = -1;
    }

    public static PackedLongMessage[] emptyArray() {

        // Checked first without the lock and then again under Internal.LAZY_INIT_LOCK, so only one
        // array is ever created and later calls take no lock.
        if (emptyArray == null) {
            synchronized (Internal.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new PackedLongMessage[0];
                }
            }
        }
        return emptyArray;
    }

    @Override
    public final boolean equals(final Object o) {

        if (o == this) {
            return true;
        }
        if (!(o instanceof PackedLongMessage)) {
            return false;
        }
        PackedLongMessage other = (PackedLongMessage) o;
        if (value == null) {
            if (other.value != null) {
                return false;
            }
        } else if (!value.equals(other.value)) {
            return false;
        }
        if (!ArrayHelper.equals(this.packedValues, other.packedValues)) {
            return false;
        }
        // Null and empty unknown data are treated as equal, as in hashCode.
        if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
            return unknownFieldData.equals(other.unknownFieldData);
        } else {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        // An absent value hashes as 0.
        result = 31 * result + (value == null ? 0 : value.hashCode());
        result = 31 * result + ArrayHelper.hashCode(packedValues);

        result = 31 * result
                + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0
                : unknownFieldData.hashCode());

        return result;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The int32 field is counted only when set, mirroring writeTo.
        if (value != null) {
            size += CodedOutput.computeInt32Size(1, value);
        }
        // Counts one tag byte per element plus each varint: {5, 200} gives 1 + 2 + 2 = 5 bytes.
        if (packedValues != null && packedValues.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < packedValues.length; i++) {
                long element = packedValues[i];
                dataSize += CodedOutput.computeUInt64SizeNoTag(element);
            }
            size += dataSize;
            size += 1 * packedValues.length;
        }
        return size;
    }

    @Override
    public final void writeTo(final CodedOutput output) throws ProtocolException {

        if (value != null) {
            output.writeInt32(1, value);
        }

        if (packedValues != null && packedValues.length > 0) {
            for (int i = 0; i < packedValues.length; i++) {
                long element = packedValues[i];
                output.writeUInt64(2, element);
            }
        }
        super.writeTo(output);
    }

    @Override
    public final MessageLite mergeFrom(final CodedInput input) throws InvalidMessageException {

        int repeatedTag2 = 16;
        int limit2;
        int bytesLimit2;

        while (true) {
            final int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // Tag 8 (field 1, varint) overwrites any earlier value, so the last one read
                    // wins.
                    value = input.readInt32();
                    break;
                }
                case 16: {

                    // The helper's count is taken as the number of consecutive tag-16 entries, and
                    // the values are appended after the existing ones. Each value but the last is
                    // followed by readTag, which consumes the next entry's tag. Example: 1
                    // existing value and a count of 2 give a length-3 array, with a tag read after
                    // index 1 only.
                    int arrayLength = RepeatedFieldUtil.getRepeatedFieldArrayLength(input, repeatedTag2);
                    int i = packedValues == null ? 0 : packedValues.length;
                    final long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(packedValues, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }

                    newArray[i] = input.readUInt64();
                    packedValues = newArray;
                    break;
                }
                case 18: {
                    // For a packed block, the input is limited to the length prefix, the varints
                    // are counted, and the position is rewound to read them into an exact-size
                    // array; popLimit then restores the outer limit.
                    limit2 = input.pushLimit(input.readInt32());
                    bytesLimit2 = input.getPosition();
                    int arrayLength2 = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength2++;
                    }
                    input.rewindToPosition(bytesLimit2);
                    int i = packedValues == null ? 0 : packedValues.length;
                    final long[] newArray = new long[i + arrayLength2];
                    if (i != 0) {
                        System.arraycopy(packedValues, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt64();
                    }
                    packedValues = newArray;
                    input.popLimit(limit2);

                    break;
                }
                default: {
                    // Unrecognised tags go to storeUnknownField, and a false result stops parsing.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }

                    break;
                }
            }
        }
    }

}
