// Stand-in for a nano message of the analytics client (obfuscated, not in the tree) whose fields
// are unknown; see OpaqueMessage.
package app.protocol.message;

public final class Part extends OpaqueMessage<Part> {
    private static final Part[] EMPTY_ARRAY = new Part[0];

    public static Part[] emptyArray() {
        return EMPTY_ARRAY;
    }
}
