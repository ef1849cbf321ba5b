// Stand-in for a protobuf-nano runtime type (outside library, renamed in this tree): InvalidProtocolBufferNanoException, a malformed input.
package app.protocol.message;

public class InvalidMessageException extends ProtocolException {
    public InvalidMessageException(String message) {
        super(message);
    }
}
