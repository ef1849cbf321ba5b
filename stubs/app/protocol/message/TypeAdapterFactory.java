// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): a source of type adapters.
package app.protocol.message;

interface TypeAdapterFactory {
    boolean supportsType(Class<?> type);

    TypeAdapter createAdapter(Class<?> type);
}
