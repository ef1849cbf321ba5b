/*
 * Round-trip tests for generated wire messages. encode and decode sit on CodedOutput and
 * CodedInput, and the tests check that fields the message does not know are kept, that packed and
 * unpacked repeated fields read alike, and that a nested message survives a round trip.
 */
package app.protocol.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NanoMessageTest {
    static byte[] encode(MessageLite message) throws Exception {
        // The buffer is sized exactly by getSerializedSize, so the written bytes fill the whole
        // array.
        byte[] bytes = new byte[message.getSerializedSize()];
        message.writeTo(new CodedOutput(bytes, 0, bytes.length));
        return bytes;
    }

    static <T extends MessageLite> T decode(T message, byte[] bytes) throws Exception {
        // mergeFrom fills the instance that was passed in, which is then returned.
        message.mergeFrom(new CodedInput(bytes, 0, bytes.length));
        return message;
    }

    @Test
    public void stringPairEncodesFieldsAndKeepsUnknownOnes() throws Exception {
        // 0x0A is field 1 length-delimited ("k"), 0x18 is field 3 as a varint (5) and 0x12 is
        // field 2 length-delimited ("vw"). Encoding writes the known fields 1 and 2 first, then
        // the kept unknown field 3.
        byte[] wire = {0x0A, 1, 'k', 0x18, 5, 0x12, 2, 'v', 'w'};
        StringPairMessage message = decode(new StringPairMessage(), wire);
        assertEquals("k", message.label);
        assertEquals("vw", message.value);
        assertArrayEquals(new byte[]{0x0A, 1, 'k', 0x12, 2, 'v', 'w', 0x18, 5}, encode(message));
        assertEquals(message, decode(new StringPairMessage(), encode(message)));
    }

    @Test
    public void packedAndUnpackedRepeatedValuesReadAlike() throws Exception {
        // Tag 8 is field 1, varint 7. Tag 16 is field 2 as a varint, and 0x96 0x01 is 0x16 + (1 <<
        // 7) = 150. The packed form uses tag 18, length 3 and holds the same 1 and 150.
        PackedLongMessage unpacked = decode(new PackedLongMessage(), new byte[]{8, 7, 16, 1, 16, (byte) 0x96, 1});
        PackedLongMessage packed = decode(new PackedLongMessage(), new byte[]{8, 7, 18, 3, 1, (byte) 0x96, 1});
        assertArrayEquals(new long[]{1, 150}, packed.packedValues);
        assertEquals(unpacked, packed);
        // Both inputs encode back to the unpacked form.
        assertArrayEquals(new byte[]{8, 7, 16, 1, 16, (byte) 0x96, 1}, encode(packed));
    }

    @Test
    public void fileOptionsChunkReadsBackAsWritten() throws Exception {
        FileOptions options = new FileOptions();
        options.publicName = "p";
        // {8, 5} sets field 1 of the chunk to 5.
        options.chunk = decode(new Chunk(), new byte[]{8, 5});
        FileOptions read = decode(new FileOptions(), encode(options));
        assertEquals("p", read.publicName);
        assertEquals(options.chunk, read.chunk);
    }
}
