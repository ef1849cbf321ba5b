/*
 * Holds two extension schemas. The lite schema is always created. At class load the loader makes
 * one attempt to create the full schema by reflection. When that attempt fails, getFullSchema
 * throws IllegalStateException and never returns null.
 */
package app.protocol.message;

/**
 * Helper to load the full runtime.
 *
 */
final class ProtoSchemaLoader {
    private static final ProtoSchema<?> LITE_SCHEMA = new LiteSchema();
    private static final ProtoSchema<?> FULL_SCHEMA;

    static {
        ProtoSchema<?> fullSchema = null;
        try {
            // The class is looked up by name at runtime, and any failure, such as a missing class,
            // a missing no-arg constructor or a class of the wrong type, leaves the full schema
            // null.
            Class<?> cx = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            fullSchema = (ProtoSchema<?>) cx.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Full runtime not available; left null.
        }
        FULL_SCHEMA = fullSchema;
    }

    static ProtoSchema<?> getLiteSchema() {
        return LITE_SCHEMA;
    }

    static ProtoSchema<?> getFullSchema() {
        if (FULL_SCHEMA != null) {
            return FULL_SCHEMA;
        }
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }
}
