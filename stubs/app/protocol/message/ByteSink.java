// Stand-in for protobuf-lite's ByteOutput (outside library, renamed in this tree): receives runs of
// bytes.
package app.protocol.message;

public interface ByteSink {
    void write(byte[] bytes, int offset, int length);
}
