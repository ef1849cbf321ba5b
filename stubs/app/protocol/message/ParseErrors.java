// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): the exceptions of a malformed message.
package app.protocol.message;

final class ParseErrors {
    private ParseErrors() {
    }

    /**
     * Protobuf gives a checked InvalidProtocolBufferException with this message; this stub gives
     * an unchecked IllegalStateException.
     */
    static IllegalStateException invalidTag() {
        return new IllegalStateException("Protocol message end-group tag did not match expected tag.");
    }
}
