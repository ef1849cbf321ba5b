// Stand-in for a protobuf-nano runtime type (outside library, renamed in this tree): InternalNano's lock for the lazily built empty arrays.
package app.protocol.message;

public final class Internal {
    public static final Object LAZY_INIT_LOCK = new Object();

    private Internal() {
    }
}
