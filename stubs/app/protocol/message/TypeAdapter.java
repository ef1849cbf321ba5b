// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): a type adapter. Nothing in the tree reads its members.
package app.protocol.message;

interface TypeAdapter {
}
