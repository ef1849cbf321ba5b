/*
 * Empty abstract layer between ByteString and the array-backed LiteralByteString that extends it.
 */
package app.protocol.message;

abstract class AbstractByteString extends ByteString {
}
