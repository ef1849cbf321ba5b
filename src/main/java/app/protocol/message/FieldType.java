/*
 * Kinds of field; only the two vector kinds pass true.
 */
package app.protocol.message;

enum FieldType
{
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false),
    MESSAGE(false);

    private FieldType(boolean flag)
    {
    }
}
