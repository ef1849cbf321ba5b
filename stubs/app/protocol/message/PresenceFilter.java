// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): Internal.EnumVerifier.
package app.protocol.message;

interface PresenceFilter {
    boolean isPresent(int number);
}
