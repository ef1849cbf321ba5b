// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): MessageLite.
package app.protocol.message;

interface ProtoMessage extends MessageInfo {
    Object newInstance();
}
