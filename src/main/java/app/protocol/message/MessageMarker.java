/*
 * Declares a package-private interface with no members.
 */
package app.protocol.message;

interface MessageMarker {
}
