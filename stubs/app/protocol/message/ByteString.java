// Stand-in for the protobuf-lite ByteString base (outside library, renamed in this tree): an
// immutable byte sequence with a cached content hash and unsigned byte iteration.
package app.protocol.message;

import java.nio.charset.Charset;
import java.util.NoSuchElementException;

public abstract class ByteString implements Iterable<Byte> {
    public static final ByteString EMPTY = new LiteralByteString(new byte[0]);
    private int hash;

    public abstract byte byteAt(int index);

    abstract byte byteAtInternal(int index);

    public abstract int size();

    public abstract ByteString substring(int beginIndex, int endIndex);

    protected abstract int partialHash(int h, int offset, int length);

    protected abstract String decodeString(Charset charset);

    abstract void copyTo(ByteSink sink);

    public abstract boolean isValidUtf8();

    public static ByteString copyFromUtf8(String text) {
        return new LiteralByteString(text.getBytes(Charset.forName("UTF-8")));
    }

    static int toUnsignedInt(byte value) {
        return value & 0xFF;
    }

    /** Returns end - begin, or throws when the range does not lie within 0..size. */
    static int checkRange(int begin, int end, int size) {
        int length = end - begin;
        if ((begin | end | length | (size - end)) < 0) {
            throw new IndexOutOfBoundsException("Range [" + begin + ", " + end + ") outside 0.." + size);
        }
        return length;
    }

    /** The cached hash, 0 while hashCode() has not run. */
    protected final int hash() {
        return hash;
    }

    @Override
    public int hashCode() {
        int h = hash;
        if (h == 0) {
            int size = size();
            h = partialHash(size, 0, size);
            hash = h == 0 ? 1 : h;
        }
        return hash;
    }

    @Override
    public ByteIterator iterator() {
        return new ByteIterator() {
            private int position;

            @Override
            public boolean hasNext() {
                return position < size();
            }

            @Override
            public byte nextByte() {
                if (position >= size()) {
                    throw new NoSuchElementException();
                }
                return byteAtInternal(position++);
            }
        };
    }
}
