/*
 * Byte string backed by one byte array, covering offset() to offset() + size(), with offset 0 and
 * the full length here. Equality checks size first, then compares hashes when both are nonzero,
 * then compares bytes; substrings share the array instead of copying it. Other ByteString kinds
 * are compared by delegating to their own equals.
 */
package app.protocol.message;

import java.nio.charset.Charset;

class LiteralByteString extends AbstractByteString {
    protected final byte[] bytes;

    LiteralByteString(byte[] bytes) {
        if (bytes == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        }
        this.bytes = bytes;
    }

    @Override
    byte byteAtInternal(int index) {
        return this.bytes[index];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteString)) {
            return false;
        }
        if (size() != ((ByteString) obj).size()) {
            return false;
        }
        // Two empty strings are equal whatever their type.
        if (size() == 0) {
            return true;
        }
        if (obj instanceof LiteralByteString) {
            LiteralByteString otherString = (LiteralByteString) obj;
            int thisHash = hash();
            int thatHash = otherString.hash();
            // A zero hash is treated as unknown, so only two nonzero, differing hashes rule out
            // equality without comparing bytes.
            if (!((thisHash != 0 && thatHash != 0 && thisHash != thatHash) ? false : true)) {
                return false;
            }
            return equalsRange(otherString, 0, size());
        }
        // Delegates to the other type's equals so that type's own comparison decides.
        return obj.equals(this);
    }

    @Override
    protected final int partialHash(int h, int offset, int length) {
        return ByteHashing.partialHash(h, this.bytes, offset(), length);
    }

    @Override
    protected final String decodeString(Charset charset) {
        return new String(this.bytes, offset(), size(), charset);
    }

    @Override
    public final ByteString substring(int beginIndex, int endIndex) {
        // checkRange yields the length endIndex - beginIndex for the given bounds.
        int length = ByteString.checkRange(beginIndex, endIndex, size());
        if (length == 0) {
            return ByteString.EMPTY;
        }
        // The new SubByteString gets this same array with a shifted start, so no bytes are copied.
        return new SubByteString(this.bytes, offset() + beginIndex, length);
    }

    @Override
    final void copyTo(ByteSink writer) {
        writer.write(this.bytes, offset(), size());
    }

    final boolean equalsRange(ByteString other, int offset, int length) {
        if (length > other.size()) {
            int size = size();
            throw new IllegalArgumentException(new StringBuilder(40).append("Length too large: ").append(length).append(size).toString());
        } else if (length > other.size()) {
            int size2 = other.size();
            throw new IllegalArgumentException(new StringBuilder(59).append("Ran off end of other: 0, ").append(length).append(", ").append(size2).toString());
        } else if (!(other instanceof LiteralByteString)) {
            // Non-literal strings are compared by taking equal-length prefixes of both and using
            // equals.
            return other.substring(0, length).equals(substring(0, length));
        } else {
            LiteralByteString literalByteString = (LiteralByteString) other;
            byte[] thisBytes = this.bytes;
            byte[] otherBytes = literalByteString.bytes;
            int end = offset() + length;
            int othIndex = literalByteString.offset();
            // Walks both arrays in step from their own offsets for length bytes, stopping at the
            // first difference.
            for (int i = offset(); i < end; i++) {
                if (thisBytes[i] != otherBytes[othIndex]) {
                    return false;
                }
                othIndex++;
            }
            return true;
        }
    }

    @Override
    public final boolean isValidUtf8() {
        int i = offset();
        // The validity check runs from offset() to offset() + size().
        return Utf8Checker.isValid(this.bytes, i, size() + i);
    }

    /**
     * Always 0 here; subclasses that view part of an array can return their start.
     */
    protected int offset() {
        return 0;
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }
}
