/*
 * Wraps a message descriptor, an encoded info string and an object array, and decodes a flags
 * integer once, in the constructor, from the string's leading chars. Flag value 2 drives isProto2
 * and value 1 selects the flagged syntax kind; the string and array are returned exactly as passed
 * in.
 */
package app.protocol.message;

final class EncodedMessageInfo implements SchemaInfo {
    private final ProtoMessage messageInfo;
    private final String info;
    private final Object[] objects;
    private final int flags;

    EncodedMessageInfo(ProtoMessage messageInfo, String info, Object[] objects) {
        this.messageInfo = messageInfo;
        this.info = info;
        this.objects = objects;
        // The flags are packed into the leading chars: chars at or above 0xD800 carry 13 bits each.
        int position = 0;
        int position2 = position + 1;
        char first = info.charAt(position);
        char current;
        // A first char below 0xD800 is the whole value: 0x0003 gives flags 3, so isProto2 is true
        // and getSyntax returns SYNTAX_FLAGGED.
        if (first < 55296) {
            this.flags = first;
            return;
        }
        int result = first & 8191;
        int shift = 13;
        while (true) {
            int position3 = position2;
            int position4 = position3 + 1;
            current = info.charAt(position3);
            if (current < 55296) {
                break;
            }
            result |= (current & 8191) << shift;
            shift += 13;
            position2 = position4;
        }
        // The terminating char below 0xD800 supplies the top bits: chars 0xD801 then 0x0002 give
        // result 1 and shift 13, so flags = (2 << 13) | 1 = 16385.
        this.flags = (current << shift) | result;
    }

    @Override
    public final ProtoMessage getMessageInfo() {
        return this.messageInfo;
    }

    @Override
    public final boolean isProto2() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final int getSyntax() {
        return (this.flags & 1) == 1 ? MessageSyntax.Kind.SYNTAX_FLAGGED : MessageSyntax.Kind.SYNTAX_DEFAULT;
    }

    final Object[] getObjects() {
        return this.objects;
    }

    final String getInfo() {
        return this.info;
    }
}
