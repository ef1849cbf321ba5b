/*
 * Orders ByteString values lexicographically by unsigned byte value, so 0x80 sorts after 0x7F
 * rather than before it as a signed byte would.
 */
package app.protocol.message;

import java.util.Comparator;

final class ByteArrayComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        int compare;
        ByteString bytes1 = (ByteString) obj;
        ByteString bytes2 = (ByteString) obj2;
        ByteIterator it1 = bytes1.iterator();
        ByteIterator it2 = bytes2.iterator();
        while (it1.hasNext() && it2.hasNext()) {
            compare = Integer.compare(ByteString.toUnsignedInt(it1.nextByte()), ByteString.toUnsignedInt(it2.nextByte()));
            if (compare != 0) {
                return compare;
            }
        }
        // Reached only when every shared position matches, so a prefix sorts first: {1,2} against
        // {1,2,3} returns a negative result.
        return Integer.compare(bytes1.size(), bytes2.size());
    }
}
