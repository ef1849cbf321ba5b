/*
 * Converts a raw flag value to a Double for Flag. Double and Float pass through and Strings are
 * parsed; anything else, such as an Integer or an unparseable string, is logged and yields null.
 */
package app.protocol.message;

import android.util.Log;

/**
 * 双精度值的 {@link Flag}。
 */
final class DoubleFlag extends Flag {
  DoubleFlag(FlagBuilder factory, String name, Double defaultValue) {
    super(factory, name, defaultValue);
  }

  private final Double coerceToDouble(Object newValue) {
    String valueAsString;
    if (newValue instanceof Double) {
      return (Double) newValue;
    } else if (newValue instanceof Float) {
      return ((Float) newValue).doubleValue();
    } else if (newValue instanceof String) {
      try {
        return Double.parseDouble((String) newValue);
      } catch (NumberFormatException e) {
        // 不是数字，记录错误消息
      }
    }
    String valueOfFlag = String.valueOf(super.getName());
    valueAsString = String.valueOf(newValue);
    // 27 is the length of the two fixed pieces, "Invalid double value for " (25) plus ": " (2),
    // and is used to presize the builder.
    Log.e("PhenotypeFlag", new StringBuilder(
        27 + valueOfFlag.length() + String.valueOf(valueAsString).length())
        .append("Invalid double value for ").append(valueOfFlag).append(": ").append(valueAsString).toString());
    return null;
  }

  @Override
  final Object parseValue(Object newValue) {
    return coerceToDouble(newValue);
  }
}
