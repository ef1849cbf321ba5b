/*
 * Presence check that counts a number as present when NumberedValues.Lookup.lookup returns a
 * non-null value for it.
 */
package app.protocol.message;

final class NotNullFilter implements PresenceFilter {
    static final PresenceFilter INSTANCE = new NotNullFilter();

    private NotNullFilter() {
    }

    @Override
    public final boolean isPresent(int i) {
        return NumberedValues.Lookup.lookup(i) != null;
    }
}
