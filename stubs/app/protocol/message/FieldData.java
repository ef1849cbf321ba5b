// Stand-in for a protobuf-nano runtime type (outside library, renamed in this tree): FieldArray, a message's unknown fields as tags with their raw bytes, in read order.
package app.protocol.message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldData {
    private final List<Integer> tags = new ArrayList<>();
    private final List<byte[]> values = new ArrayList<>();

    void add(int tag, byte[] value) {
        tags.add(tag);
        values.add(value);
    }

    void addAll(FieldData other) {
        tags.addAll(other.tags);
        values.addAll(other.values);
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    int computeSerializedSize() {
        int size = 0;
        for (int i = 0; i < tags.size(); i++) {
            size += CodedOutput.computeRawVarint32Size(tags.get(i)) + values.get(i).length;
        }
        return size;
    }

    /**
     * Writes the fields back in read order, whereas protobuf-nano's FieldArray groups unknown
     * fields by field number and writes them in ascending field-number order.
     */
    void writeTo(CodedOutput output) throws WriteException {
        for (int i = 0; i < tags.size(); i++) {
            output.writeRawVarint32(tags.get(i));
            output.writeRawBytes(values.get(i));
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FieldData)) {
            return false;
        }
        FieldData other = (FieldData) o;
        if (!tags.equals(other.tags)) {
            return false;
        }
        for (int i = 0; i < values.size(); i++) {
            if (!Arrays.equals(values.get(i), other.values.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = tags.hashCode();
        for (byte[] value : values) {
            result = 31 * result + Arrays.hashCode(value);
        }
        return result;
    }
}
