// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): SchemaUtil's merges of unknown fields and extensions.
package app.protocol.message;

final class SchemaUtil {
    private SchemaUtil() {
    }

    static <T, B> void mergeUnknown(UnknownFieldSchema<T, B> schema, Object message, Object other) {
        schema.setToMessage(message, schema.merge(schema.getUnknownFields(message), schema.getUnknownFields(other)));
    }

    static <T> void mergeExtensions(ExtensionSchema<T> schema, Object message, Object other) {
        FieldSet<T> otherExtensions = schema.getExtensions(other);
        if (!otherExtensions.isEmpty()) {
            schema.getMutableExtensions(message).mergeFrom(otherExtensions);
        }
    }
}
