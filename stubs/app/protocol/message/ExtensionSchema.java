// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): access to a message's extensions.
package app.protocol.message;

abstract class ExtensionSchema<T> {
    abstract boolean hasExtensions(MessageInfo defaultInstance);

    abstract FieldSet<T> getExtensions(Object message);

    abstract FieldSet<T> getMutableExtensions(Object message);

    abstract Object findExtensionByNumber(ExtensionRegistryLite registry, MessageInfo defaultInstance, int number);

    abstract void parseExtension(Reader reader, Object extension, ExtensionRegistryLite registry, FieldSet<T> extensions);

    abstract void parseLazyExtension(ByteString data, Object extension, ExtensionRegistryLite registry, FieldSet<T> extensions);

    abstract void makeImmutable(Object message);
}
