/*
 * Flag whose raw value is turned into a Long. It accepts a Long as is and parses a String; any
 * other type, such as an Integer, or an unparsable String, is logged and yields null.
 */
package app.protocol.message;

import android.util.Log;

final class LongFlag extends Flag {
    LongFlag(FlagBuilder flagBuilder, String name, Long value) {
        super(flagBuilder, name, value);
    }

    private final Long parseLong(Object obj) {
        if (obj instanceof Long) {
            return (Long) obj;
        }
        if (obj instanceof String) {
            try {
                return Long.valueOf(Long.parseLong((String) obj));
            } catch (NumberFormatException e) {
            }
        }
        // Reached for unparsable strings and for non-Long, non-String values, including null.
        String name = getName();
        Log.e("PhenotypeFlag", new StringBuilder(((String.valueOf(name).length() + 25) + String.valueOf(obj).length())).append("Invalid long value for ").append(name).append(": ").append(obj).toString());
        return null;
    }

    @Override
    final Object parseValue(Object obj) {
        return parseLong(obj);
    }
}
