// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): map-entry metadata. Nothing in the tree reads its members.
package app.protocol.message;

final class MapEntryMetadata<K, V> {
}
