// Stand-in for a nano message of the analytics client (obfuscated, not in the tree) whose fields
// are unknown; see OpaqueMessage.
package app.protocol.message;

public final class Record extends OpaqueMessage<Record> {
    private static final Record[] EMPTY_ARRAY = new Record[0];

    public static Record[] emptyArray() {
        return EMPTY_ARRAY;
    }
}
