/*
 * Class with no declared fields, methods or constructors.
 */
package app.protocol.message;

final class EmptyHolder2 {
}
