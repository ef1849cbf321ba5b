// Stand-in for a protobuf-nano runtime type (outside library, renamed in this tree): the base of the nano I/O exceptions.
package app.protocol.message;

import java.io.IOException;

public class ProtocolException extends IOException {
    public ProtocolException(String message) {
        super(message);
    }
}
