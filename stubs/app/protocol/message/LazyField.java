// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): a lazily parsed field value.
package app.protocol.message;

interface LazyField {
    Object getValue();
}
