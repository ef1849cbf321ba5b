// Stand-in for a message of the analytics client (obfuscated, not in the tree) whose fields are
// unknown (see OpaqueMessage), with the default instance and builder that FileOptions merges with.
package app.protocol.message;

public final class Chunk extends OpaqueMessage<Chunk> {
    private static final Chunk DEFAULT_INSTANCE = new Chunk();

    public static Chunk getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    public static final class Builder {
        private final Chunk result = new Chunk();

        public Builder mergeFrom(Chunk other) {
            if (other.unknownFieldData != null) {
                if (result.unknownFieldData == null) {
                    result.unknownFieldData = new FieldData();
                }
                result.unknownFieldData.addAll(other.unknownFieldData);
            }
            return this;
        }

        public Chunk build() {
            return new Builder().mergeFrom(result).result;
        }
    }
}
