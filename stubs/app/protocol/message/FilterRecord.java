// Stand-in for a nano message of the analytics client (obfuscated, not in the tree) whose fields
// are unknown; see OpaqueMessage.
package app.protocol.message;

public final class FilterRecord extends OpaqueMessage<FilterRecord> {
}
