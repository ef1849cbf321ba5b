// Stand-in for a nano message of the analytics client (obfuscated, not in the tree) whose fields
// are unknown; see OpaqueMessage.
package app.protocol.message;

public final class ItemMessage extends OpaqueMessage<ItemMessage> {
    private static final ItemMessage[] EMPTY_ARRAY = new ItemMessage[0];

    public static ItemMessage[] emptyArray() {
        return EMPTY_ARRAY;
    }
}
