// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): an entry of a lazy-list. Nothing in the tree reads its members.
package app.protocol.message;

interface ByteData {
}
