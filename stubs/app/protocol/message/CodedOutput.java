// Stand-in for protobuf-nano's CodedOutputByteBufferNano (outside library, renamed in this tree):
// writes tagged fields in the protobuf wire format into a byte array and computes their sizes.
package app.protocol.message;

import java.nio.charset.Charset;

public final class CodedOutput {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final byte[] buffer;
    private final int limit;
    private int position;

    public CodedOutput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public static int computeTagSize(int field) {
        return computeRawVarint32Size(field << 3);
    }

    public static int computeRawVarint32Size(int value) {
        return computeRawVarint64Size(value & 0xFFFFFFFFL);
    }

    static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeInt32SizeNoTag(int value) {
        return value >= 0 ? computeRawVarint32Size(value) : 10;
    }

    public static int computeInt32Size(int field, int value) {
        return computeTagSize(field) + computeInt32SizeNoTag(value);
    }

    public static int computeUInt64SizeNoTag(long value) {
        return computeRawVarint64Size(value);
    }

    public static int computeInt64Size(int field, long value) {
        return computeTagSize(field) + computeRawVarint64Size(value);
    }

    /** The tag of a bool field; its one value byte comes on top. */
    public static int computeBoolSize(int field) {
        return computeTagSize(field);
    }

    /**
     * String.getBytes turns an unpaired surrogate into a one-byte replacement here and in
     * writeString, so size and output still agree, whereas protobuf-nano throws
     * IllegalArgumentException for such a string.
     */
    public static int computeStringSize(int field, String value) {
        int length = value.getBytes(UTF_8).length;
        return computeTagSize(field) + computeRawVarint32Size(length) + length;
    }

    public static int computeMessageSize(int field, MessageLite value) {
        int size = value.getSerializedSize();
        return computeTagSize(field) + computeRawVarint32Size(size) + size;
    }

    public static int computeGroupSize(int field, MessageLite value) {
        return 2 * computeTagSize(field) + value.getSerializedSize();
    }

    public void writeTag(int field, int wireType) throws WriteException {
        writeRawVarint32((field << 3) | wireType);
    }

    public void writeInt32NoTag(int value) throws WriteException {
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    public void writeInt32(int field, int value) throws WriteException {
        writeTag(field, 0);
        writeInt32NoTag(value);
    }

    public void writeInt64(int field, long value) throws WriteException {
        writeTag(field, 0);
        writeRawVarint64(value);
    }

    public void writeUInt64(int field, long value) throws WriteException {
        writeTag(field, 0);
        writeRawVarint64(value);
    }

    public void writeBool(int field, boolean value) throws WriteException {
        writeTag(field, 0);
        writeRawByte(value ? 1 : 0);
    }

    public void writeFloat(int field, float value) throws WriteException {
        writeTag(field, 5);
        writeRawLittleEndian(Float.floatToIntBits(value) & 0xFFFFFFFFL, 4);
    }

    public void writeDouble(int field, double value) throws WriteException {
        writeTag(field, 1);
        writeRawLittleEndian(Double.doubleToLongBits(value), 8);
    }

    public void writeString(int field, String value) throws WriteException {
        writeTag(field, 2);
        byte[] bytes = value.getBytes(UTF_8);
        writeRawVarint32(bytes.length);
        writeRawBytes(bytes);
    }

    public void writeMessage(int field, MessageLite value) throws WriteException {
        writeTag(field, 2);
        writeRawVarint32(value.getCachedSize());
        writeNested(value);
    }

    public void writeGroup(int field, MessageLite value) throws WriteException {
        writeTag(field, 3);
        writeNested(value);
        writeTag(field, 4);
    }

    /**
     * Any IOException other than WriteException from a nested message leaves here as an unchecked
     * IllegalStateException, whereas protobuf-nano's writeMessage and writeGroup pass the
     * IOException through.
     */
    private void writeNested(MessageLite value) throws WriteException {
        try {
            value.writeTo(this);
        } catch (WriteException e) {
            throw e;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeRawVarint32(int value) throws WriteException {
        writeRawVarint64(value & 0xFFFFFFFFL);
    }

    private void writeRawVarint64(long value) throws WriteException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    private void writeRawLittleEndian(long value, int bytes) throws WriteException {
        for (int i = 0; i < bytes; i++) {
            writeRawByte((int) (value >>> (8 * i)) & 0xFF);
        }
    }

    public void writeRawBytes(byte[] bytes) throws WriteException {
        if (limit - position < bytes.length) {
            throw new WriteException(position, limit);
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    private void writeRawByte(int value) throws WriteException {
        if (position == limit) {
            throw new WriteException(position, limit);
        }
        buffer[position++] = (byte) value;
    }
}
