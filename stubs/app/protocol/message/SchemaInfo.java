// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): MessageInfo of the schema-based runtime.
package app.protocol.message;

interface SchemaInfo {
    ProtoMessage getMessageInfo();

    boolean isProto2();

    int getSyntax();
}
