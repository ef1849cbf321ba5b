// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): the lite extension schema.
package app.protocol.message;

final class LiteSchema extends ProtoSchema<Object> {
}
