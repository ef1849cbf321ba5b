/*
 * Supplies one check, isDisabled, that always returns false.
 */
package package_.if_.throw_.flags;

public class FeatureFlags {

    public static boolean isDisabled() {
        return false;
    }
}
