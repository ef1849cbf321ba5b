/*
 * String-typed flag whose parser keeps only String values and maps anything else, including null,
 * to null.
 */
package app.protocol.message;

final class StringFlag extends Flag {

    StringFlag(FlagBuilder flags, String key, String defValue)
    {
        super(flags, key, defValue);
    }

    @Override
    final Object parseValue(Object obj)
    {
        if(obj instanceof String)
            return obj;
        else
            return null;
    }
}
