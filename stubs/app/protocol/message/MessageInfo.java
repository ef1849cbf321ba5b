// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): a message's default-instance provider.
package app.protocol.message;

interface MessageInfo {
    ProtoMessage getDefaultInstance();
}
