/*
 * Flag whose raw value is turned into an Integer. It accepts an Integer as is, narrows a Long, and
 * parses a String; anything else, or an unparsable String, is logged and yields null.
 */
package app.protocol.message;

import android.util.Log;

final class IntegerFlag extends Flag {
    IntegerFlag(FlagBuilder flagBuilder, String name, Integer value) {
        super(flagBuilder, name, value);
    }

    private final Integer parseInteger(Object obj) {
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        if (obj instanceof Long) {
            // Narrowing keeps the low 32 bits, so 4294967297L becomes 1.
            return Integer.valueOf(((Long) obj).intValue());
        }
        if (obj instanceof String) {
            try {
                return Integer.valueOf(Integer.parseInt((String) obj));
            } catch (NumberFormatException e) {
            }
        }
        // Reached for unparsable strings and for any other type, including null, which prints as
        // "null".
        String name = getName();
        Log.e("PhenotypeFlag", new StringBuilder(((String.valueOf(name).length() + 24) + String.valueOf(obj).length())).append("Invalid int value for ").append(name).append(": ").append(obj).toString());
        return null;
    }

    @Override
    final Object parseValue(Object obj) {
        return parseInteger(obj);
    }
}
