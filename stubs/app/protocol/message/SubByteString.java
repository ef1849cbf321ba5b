// Stand-in for protobuf-lite's BoundedByteString (outside library, renamed in this tree): a
// LiteralByteString that views length bytes of an array from an offset.
package app.protocol.message;

final class SubByteString extends LiteralByteString {
    private final int offset;
    private final int length;

    SubByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        ByteString.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    byte byteAtInternal(int index) {
        return bytes[offset + index];
    }

    @Override
    public byte byteAt(int index) {
        ByteString.checkRange(index, index + 1, length);
        return bytes[offset + index];
    }

    @Override
    protected int offset() {
        return offset;
    }

    @Override
    public int size() {
        return length;
    }
}
