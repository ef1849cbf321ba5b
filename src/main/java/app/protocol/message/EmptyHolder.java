/*
 * Declares an empty package-private class with no fields or methods.
 */
package app.protocol.message;

final class EmptyHolder {
}
