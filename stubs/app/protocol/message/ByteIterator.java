// Stand-in for protobuf-lite's ByteString.ByteIterator (outside library, renamed in this tree).
package app.protocol.message;

import java.util.Iterator;

public abstract class ByteIterator implements Iterator<Byte> {
    public abstract byte nextByte();

    @Override
    public final Byte next() {
        return nextByte();
    }
}
