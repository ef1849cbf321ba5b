// Stand-in for a nano message of the analytics client (obfuscated, not in the tree) whose fields
// are unknown; see OpaqueMessage.
package app.protocol.message;

public final class FieldMessage extends OpaqueMessage<FieldMessage> {
    private static final FieldMessage[] EMPTY_ARRAY = new FieldMessage[0];

    public static FieldMessage[] emptyArray() {
        return EMPTY_ARRAY;
    }
}
