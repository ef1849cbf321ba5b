// Stand-in for a nano message of the analytics client (obfuscated, not in the tree) whose fields
// are unknown; see OpaqueMessage.
package app.protocol.message;

public final class Segment extends OpaqueMessage<Segment> {
    private static final Segment[] EMPTY_ARRAY = new Segment[0];

    public static Segment[] emptyArray() {
        return EMPTY_ARRAY;
    }
}
