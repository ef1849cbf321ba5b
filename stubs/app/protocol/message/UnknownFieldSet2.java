// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): UnknownFieldSetLite, the fields a message did not know, printed by field number.
package app.protocol.message;

final class UnknownFieldSet2 {
    private final int[] tags;
    private final Object[] values;

    UnknownFieldSet2(int[] tags, Object[] values) {
        this.tags = tags;
        this.values = values;
    }

    void appendTo(StringBuilder builder, int indent) {
        for (int i = 0; i < tags.length; i++) {
            TextFormat.printField(builder, indent, String.valueOf(tags[i] >>> 3), values[i]);
        }
    }
}
