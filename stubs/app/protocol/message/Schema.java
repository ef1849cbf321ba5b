// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): Schema, a message type's operations.
package app.protocol.message;

interface Schema<T> {
    int computeHashCode(T message);

    T newInstance();

    void mergeFrom(T message, T other);

    void mergeFrom(T message, Reader reader, ExtensionRegistryLite extensionRegistry);

    void writeTo(T message, Writer writer);

    void makeImmutable(T message);

    boolean equals(T message, T other);

    boolean isInitialized(T message);

    int getSerializedSize(T message);
}
