// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): Internal's null check and byte-array hash.
package app.protocol.message;

final class MessageUtil {
    private MessageUtil() {
    }

    static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    static int hashBytes(byte[] bytes) {
        int h = ByteHashing.partialHash(bytes.length, bytes, 0, bytes.length);
        return h == 0 ? 1 : h;
    }
}
