/*
 * Declares an empty, package-private final class with no members.
 */
package app.protocol.message;

final class RemoteProxyBase
{

}
