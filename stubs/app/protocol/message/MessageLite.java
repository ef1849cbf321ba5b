// Stand-in for a protobuf-nano runtime type (outside library, renamed in this tree): MessageNano, a message that computes its size and writes and reads itself.
package app.protocol.message;

import java.io.IOException;

public abstract class MessageLite {
    protected volatile int cachedSize = -1;

    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    public int getSerializedSize() {
        int size = computeSerializedSize();
        cachedSize = size;
        return size;
    }

    protected int computeSerializedSize() {
        return 0;
    }

    public void writeTo(CodedOutput output) throws IOException {
    }

    public abstract MessageLite mergeFrom(CodedInput input) throws IOException;
}
