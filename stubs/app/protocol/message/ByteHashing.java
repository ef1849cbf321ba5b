// Stand-in for protobuf-lite's Internal.partialHash (outside library, renamed in this tree).
package app.protocol.message;

final class ByteHashing {
    private ByteHashing() {
    }

    static int partialHash(int h, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            h = h * 31 + bytes[i];
        }
        return h;
    }
}
