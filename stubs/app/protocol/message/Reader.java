// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): a wire reader.
package app.protocol.message;

interface Reader {
    int getFieldNumber();

    int getTag();

    int readInt32();

    ByteString readBytes();

    boolean skipField();
}
