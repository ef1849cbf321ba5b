// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): TextFormatEscaper, C-style escaping of bytes for text output.
package app.protocol.message;

final class TextEscaper {
    private TextEscaper() {
    }

    static String escape(ByteString input) {
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            int b = input.byteAt(i) & 0xFF;
            switch (b) {
                case 7: builder.append("\\a"); break;
                case '\b': builder.append("\\b"); break;
                case '\f': builder.append("\\f"); break;
                case '\n': builder.append("\\n"); break;
                case '\r': builder.append("\\r"); break;
                case '\t': builder.append("\\t"); break;
                case 11: builder.append("\\v"); break;
                case '\\': builder.append("\\\\"); break;
                case '\'': builder.append("\\'"); break;
                case '"': builder.append("\\\""); break;
                default:
                    if (b >= 0x20 && b < 0x7F) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\').append((char) ('0' + (b >>> 6))).append((char) ('0' + ((b >>> 3) & 7))).append((char) ('0' + (b & 7)));
                    }
            }
        }
        return builder.toString();
    }
}
