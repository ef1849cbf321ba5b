// Stand-in for a protobuf-nano runtime type (outside library, renamed in this tree): WireFormatNano's empty arrays and repeated-field counting.
package app.protocol.message;

public final class RepeatedFieldUtil {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];

    private RepeatedFieldUtil() {
    }

    /** Counts the run of fields with this tag that starts at the one just read, then rewinds. */
    public static int getRepeatedFieldArrayLength(CodedInput input, int tag) throws InvalidMessageException {
        int start = input.getPosition();
        int count = 1;
        input.skipField(tag);
        while (input.readTag() == tag) {
            input.skipField(tag);
            count++;
        }
        input.rewindToPosition(start);
        return count;
    }
}
