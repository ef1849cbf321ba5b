/*
 * Marks a message info type as Cloneable and declares copy, which returns this same interface
 * type.
 */
package app.protocol.message;

public interface CopyableType extends MessageInfo, Cloneable {

    CopyableType copy();

}
