// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): the encoded syntax values of a message's info.
package app.protocol.message;

final class MessageSyntax {
    private MessageSyntax() {
    }

    static final class Kind {
        static final int SYNTAX_FLAGGED = 2;
        static final int SYNTAX_DEFAULT = 3;

        private Kind() {
        }
    }
}
