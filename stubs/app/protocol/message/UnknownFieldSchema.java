// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): access to a message's unknown fields.
package app.protocol.message;

abstract class UnknownFieldSchema<T, B> {
    abstract T getUnknownFields(Object message);

    abstract void setToMessage(Object message, T fields);

    abstract T merge(T message, T other);

    abstract B getBuilderFromMessage(Object message);

    abstract void setBuilderToMessage(Object message, B builder);

    abstract void addLengthDelimited(B builder, int number, ByteString value);

    abstract boolean mergeUnknownField(B builder, Reader reader);

    abstract void writeUnknownFields(Object fields, Writer writer);

    abstract void makeImmutable(Object message);

    abstract int getSerializedSize(T fields);
}
