// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): a wire writer.
package app.protocol.message;

interface Writer {
    void writeField(int number, Object value);
}
