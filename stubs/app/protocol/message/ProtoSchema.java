// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): an extension schema as ProtoSchemaLoader loads it.
package app.protocol.message;

abstract class ProtoSchema<T> {
}
