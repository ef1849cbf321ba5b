// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): MessageLite.Builder's base. Nothing in the tree reads its members.
package app.protocol.message;

interface BuilderBase {
}
