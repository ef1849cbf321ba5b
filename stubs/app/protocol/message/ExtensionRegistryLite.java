// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): the extension registry, passed along only.
package app.protocol.message;

final class ExtensionRegistryLite {
}
