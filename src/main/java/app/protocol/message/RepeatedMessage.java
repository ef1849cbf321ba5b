/*
 * Holds a message whose only declared field is a repeated FileOptions field 1, and converts it to
 * and from the protobuf wire format. computeSerializedSize and writeTo skip null elements alike,
 * so the size matches what is written. mergeFrom appends parsed entries to the existing array and
 * hands other tags to storeUnknownField. equals and hashCode treat null and empty unknown data the
 * same.
 */
package app.protocol.message;

import java.io.IOException;

public final class RepeatedMessage
        extends ExtendableMessage<RepeatedMessage> {

    public FileOptions[] items;

    /**
     * Starts with an empty array, so a fresh message has no items and reports length 0.
     */
    public RepeatedMessage() {
        items = FileOptions.emptyArray();
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final boolean equals(final Object o) {

        if (o == this) {
            return true;
        }
        if (!(o instanceof RepeatedMessage)) {
            return false;
        }
        RepeatedMessage other = (RepeatedMessage) o;
        if (!ArrayHelper.equals(this.items, other.items)) {
            return false;
        }
        // When no unknown data is stored here, the other message matches only if its data is null
        // or empty too.
        if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
            return unknownFieldData.equals(other.unknownFieldData);
        } else {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
    }

    @Override
    public final int hashCode() {
        int result = 17;
        // Hashing the class name keeps equal contents of different message types apart.
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + ArrayHelper.hashCode(items);

        result = 31 * result
                + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0
                : unknownFieldData.hashCode());

        return result;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (items != null && items.length > 0) {
            for (int i = 0, items_arraySize = items.length; i < items_arraySize; i++) {
                FileOptions element = items[i];
                // Null elements are skipped, as in writeTo.
                if (element != null) {
                    size += CodedOutput.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public final void writeTo(final CodedOutput output) throws ProtocolException {

        if (items != null && items.length > 0) {
            for (int i = 0, items_arraySize = items.length; i < items_arraySize; i++) {

                FileOptions element = items[i];

                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        // The superclass output follows the items.
        super.writeTo(output);
    }

    @Override
    public final MessageLite mergeFrom(final CodedInput input) throws IOException {

        // 10 is field 1 with the length-delimited wire type.
        int repeatedTag1 = 10;

        while (true) {
            final int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;
                case 10: {

                    // The helper's count is used as the number of consecutive tag-10 entries. Each
                    // entry gets a fresh FileOptions filled by readMessage, with readTag between
                    // entries but not after the last, and all of them are appended after the
                    // existing items.
                    int arrayLength = RepeatedFieldUtil.getRepeatedFieldArrayLength(input, repeatedTag1);
                    int i = items == null ? 0 : items.length;
                    final FileOptions[] newArray = new FileOptions[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(items, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new FileOptions();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }

                    newArray[i] = new FileOptions();
                    input.readMessage(newArray[i]);
                    items = newArray;
                    break;
                }
                default: {
                    // A false result from storeUnknownField ends the parse.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }

                    break;
                }
            }
        }
    }

}
