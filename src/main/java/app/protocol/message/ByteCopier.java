/*
 * Copies part of an array; the end index passed on is from + to, so the third argument acts as a
 * count.
 */
package app.protocol.message;

import java.util.Arrays;

final class ByteCopier implements ByteRangeCopy {
    ByteCopier() {
    }

    @Override
    public final byte[] copyRange(byte[] original, int from, int to) {
        return Arrays.copyOfRange(original, from, to + from);
    }
}
