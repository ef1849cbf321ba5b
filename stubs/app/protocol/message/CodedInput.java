// Stand-in for protobuf-nano's CodedInputByteBufferNano (outside library, renamed in this tree):
// reads tags, varints, fixed values, strings and nested messages from a byte array, with limits.
package app.protocol.message;

import java.io.IOException;
import java.nio.charset.Charset;

public final class CodedInput {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final byte[] buffer;
    private final int bufferStart;
    private final int bufferEnd;
    private int position;
    private int currentLimit = Integer.MAX_VALUE;
    private int lastTag;

    public CodedInput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.bufferStart = offset;
        this.bufferEnd = offset + length;
        this.position = offset;
    }

    private int end() {
        return Math.min(bufferEnd, currentLimit);
    }

    /** The next tag, or 0 at the end of the input or of the current limit. */
    public int readTag() throws InvalidMessageException {
        if (position >= end()) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if (lastTag == 0) {
            throw new InvalidMessageException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    /** Skips the field whose tag was just read; false for an end-group tag. */
    public boolean skipField(int tag) throws InvalidMessageException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                int next;
                do {
                    next = readTag();
                } while (next != 0 && skipField(next));
                if (lastTag != (((tag >>> 3) << 3) | 4)) {
                    throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
                }
                return true;
            case 4:
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw new InvalidMessageException("Protocol message tag had invalid wire type.");
        }
    }

    public int readInt32() throws InvalidMessageException {
        return readRawVarint32();
    }

    public long readInt64() throws InvalidMessageException {
        return readRawVarint64();
    }

    public long readUInt64() throws InvalidMessageException {
        return readRawVarint64();
    }

    public boolean readBool() throws InvalidMessageException {
        return readRawVarint32() != 0;
    }

    public int readFixed32() throws InvalidMessageException {
        checkAvailable(4);
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (buffer[position++] & 0xFF) << (8 * i);
        }
        return value;
    }

    public long readFixed64() throws InvalidMessageException {
        checkAvailable(8);
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value |= (buffer[position++] & 0xFFL) << (8 * i);
        }
        return value;
    }

    public String readString() throws InvalidMessageException {
        int size = readRawVarint32();
        checkAvailable(size);
        String value = new String(buffer, position, size, UTF_8);
        position += size;
        return value;
    }

    /**
     * Unlike protobuf-nano, which counts nesting depth and throws once messages nest more than 64
     * levels, this stub sets no recursion limit on nested messages.
     */
    public void readMessage(MessageLite message) throws IOException {
        int oldLimit = pushLimit(readRawVarint32());
        message.mergeFrom(this);
        if (lastTag != 0) {
            throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
        }
        popLimit(oldLimit);
    }

    /** Reads a length-delimited message into a new instance of the given message's class. */
    @SuppressWarnings("unchecked")
    public <T extends MessageLite> T readMessageWith(T prototype) throws IOException {
        T message;
        try {
            message = (T) prototype.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        readMessage(message);
        return message;
    }

    public int pushLimit(int byteLimit) throws InvalidMessageException {
        if (byteLimit < 0) {
            throw new InvalidMessageException("CodedInput encountered an embedded string or message which claimed to have negative size.");
        }
        int newLimit = position + byteLimit;
        if (newLimit > currentLimit) {
            throw truncated();
        }
        int oldLimit = currentLimit;
        currentLimit = newLimit;
        return oldLimit;
    }

    public void popLimit(int oldLimit) {
        currentLimit = oldLimit;
    }

    public int getBytesUntilLimit() {
        return currentLimit == Integer.MAX_VALUE ? -1 : currentLimit - position;
    }

    public int getPosition() {
        return position - bufferStart;
    }

    /**
     * This stub moves to any offset it is given, unlike protobuf-nano, which throws
     * IllegalArgumentException for a negative offset or one beyond the current position.
     */
    public void rewindToPosition(int offset) {
        position = bufferStart + offset;
    }

    byte[] getData(int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(buffer, bufferStart + offset, copy, 0, length);
        return copy;
    }

    private int readRawVarint32() throws InvalidMessageException {
        return (int) readRawVarint64();
    }

    private long readRawVarint64() throws InvalidMessageException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            checkAvailable(1);
            byte b = buffer[position++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidMessageException("CodedInput encountered a malformed varint.");
    }

    private void skipRawBytes(int size) throws InvalidMessageException {
        checkAvailable(size);
        position += size;
    }

    private void checkAvailable(int size) throws InvalidMessageException {
        if (size < 0 || position + size > end()) {
            throw truncated();
        }
    }

    private static InvalidMessageException truncated() {
        return new InvalidMessageException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
