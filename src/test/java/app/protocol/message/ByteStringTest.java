/*
 * Tests byte-string ordering, equality, substrings, UTF-8 checks and range copies. The bytes
 * helper builds each operand from int literals, so values above 0x7F can be written directly.
 */
package app.protocol.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ByteStringTest {
    /**
     * Each int is cut to its low byte, so 0x80 and 0xFF become negative Java bytes before they are
     * wrapped in a LiteralByteString.
     */
    static ByteString bytes(int... values) {
        byte[] array = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            array[i] = (byte) values[i];
        }
        return new LiteralByteString(array);
    }

    @Test
    public void comparatorOrdersUnsignedBytesThenLength() {
        ByteArrayComparator comparator = new ByteArrayComparator();
        // As a signed value 0x80 is -128, so this ordering holds only if bytes are compared as
        // unsigned.
        assertTrue(comparator.compare(bytes(0x7F), bytes(0x80)) < 0);
        // When one string is a prefix of the other, the shorter one sorts first.
        assertTrue(comparator.compare(bytes(1, 2), bytes(1, 2, 0)) < 0);
        // The first byte that differs decides the order before length does: 2 beats 1 even though
        // the right side is longer.
        assertTrue(comparator.compare(bytes(2), bytes(1, 9)) > 0);
        assertEquals(0, comparator.compare(bytes(5, 0xFF), bytes(5, 0xFF)));
    }

    @Test
    public void literalEqualityAndSubstrings() {
        ByteString whole = bytes(1, 2, 3, 4, 5);
        assertEquals(whole, bytes(1, 2, 3, 4, 5));
        assertEquals(whole.hashCode(), bytes(1, 2, 3, 4, 5).hashCode());
        assertNotEquals(whole, bytes(1, 2, 3, 4, 6));
        assertNotEquals(whole, bytes(1, 2, 3, 4));
        // substring takes begin inclusive and end exclusive, so (1, 4) of 1..5 gives 2, 3, 4.
        assertEquals(bytes(2, 3, 4), whole.substring(1, 4));
        assertEquals(whole.substring(1, 4), bytes(2, 3, 4));
        assertEquals(ByteString.EMPTY, whole.substring(2, 2));
        assertTrue(ByteString.copyFromUtf8("h\u00e9").isValidUtf8());
        assertFalse(bytes(0xC3).isValidUtf8());
        // The arguments are the source, offset 2 and length 3, which gives the last three bytes,
        // {3, 4, 5}.
        assertArrayEquals(new byte[]{3, 4, 5}, new ByteCopier().copyRange(new byte[]{1, 2, 3, 4, 5}, 2, 3));
    }
}
