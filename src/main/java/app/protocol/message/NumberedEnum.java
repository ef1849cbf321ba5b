/*
 * Contract for enum constants that expose an integer number.
 */
package app.protocol.message;

public interface NumberedEnum
{
  int getNumber();
}
