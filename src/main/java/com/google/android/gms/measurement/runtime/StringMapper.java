package com.google.android.gms.measurement.runtime;

/**
 * Returns a value to use in place of the given one. The key is passed alongside it.
 */
public interface StringMapper {
    String mapValue(String key, String value);
}
