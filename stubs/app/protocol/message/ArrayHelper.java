// Stand-in for a protobuf-nano runtime type (outside library, renamed in this tree): InternalNano's array comparisons; a null array equals an empty one.
package app.protocol.message;

import java.util.Arrays;

public final class ArrayHelper {
    private ArrayHelper() {
    }

    public static boolean equals(int[] a, int[] b) {
        return (a == null || a.length == 0) ? (b == null || b.length == 0) : Arrays.equals(a, b);
    }

    public static boolean equals(long[] a, long[] b) {
        return (a == null || a.length == 0) ? (b == null || b.length == 0) : Arrays.equals(a, b);
    }

    /**
     * Nulls inside count here; InternalNano skips them in both arrays.
     */
    public static boolean equals(Object[] a, Object[] b) {
        return (a == null || a.length == 0) ? (b == null || b.length == 0) : Arrays.equals(a, b);
    }

    public static int hashCode(int[] a) {
        return (a == null || a.length == 0) ? 0 : Arrays.hashCode(a);
    }

    public static int hashCode(long[] a) {
        return (a == null || a.length == 0) ? 0 : Arrays.hashCode(a);
    }

    public static int hashCode(Object[] a) {
        return (a == null || a.length == 0) ? 0 : Arrays.hashCode(a);
    }
}
