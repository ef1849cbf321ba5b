// Stand-in for a protobuf-nano runtime type (outside library, renamed in this tree): OutOfSpaceException, an output buffer too small for the message.
package app.protocol.message;

public class WriteException extends ProtocolException {
    public WriteException(int position, int limit) {
        super("CodedOutput was writing to a flat byte array and ran out of space (pos " + position + " limit " + limit + ").");
    }
}
