/*
 * A flag whose parseValue turns a stored value into a Boolean. Boolean values pass through, and
 * strings matching GservicesFlags' true or false pattern become that value. Anything else is
 * logged under the tag "PhenotypeFlag" and gives null.
 */
package app.protocol.message;

import android.util.Log;

final class BooleanFlag extends Flag {
    BooleanFlag(FlagBuilder config, String name, Boolean defaultValue) {
        super(config, name, defaultValue);
    }

    @Override
    final Object parseValue(Object obj) {
        if (obj instanceof Boolean) {
            return obj;
        }
        if (obj instanceof String) {
            String str = (String) obj;
            // The true pattern is tried first, so a string matching both patterns reads as true.
            if (GservicesFlags.TRUE_PATTERN.matcher(str).matches()) {
                return true;
            }
            if (GservicesFlags.FALSE_PATTERN.matcher(str).matches()) {
                return false;
            }
        }
        String flagName = super.getName();
        String valueText = String.valueOf(obj);
        // The capacity is the two texts' lengths plus 28, which is the length of the fixed text
        // appended around them.
        StringBuilder sb = new StringBuilder(String.valueOf(flagName).length() + 28 + String.valueOf(valueText).length());
        sb.append("Invalid boolean value for ");
        sb.append(flagName);
        sb.append(": ");
        sb.append(valueText);
        Log.e("PhenotypeFlag", sb.toString());
        return null;
    }
}
