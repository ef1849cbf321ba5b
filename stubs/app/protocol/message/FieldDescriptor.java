// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): an extension's descriptor.
package app.protocol.message;

interface FieldDescriptor {
    FieldType getLiteType();

    boolean isRepeated();

    boolean isPacked();

    int getNumber();
}
