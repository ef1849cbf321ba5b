// Stand-in for protobuf-lite's ByteString.ByteArrayCopier (outside library, renamed in this tree).
package app.protocol.message;

interface ByteRangeCopy {
    byte[] copyRange(byte[] original, int from, int to);
}
