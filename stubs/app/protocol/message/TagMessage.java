// Stand-in for a nano message of the analytics client (obfuscated, not in the tree) whose fields
// are unknown; see OpaqueMessage.
package app.protocol.message;

public final class TagMessage extends OpaqueMessage<TagMessage> {
    private static final TagMessage[] EMPTY_ARRAY = new TagMessage[0];

    public static TagMessage[] emptyArray() {
        return EMPTY_ARRAY;
    }
}
