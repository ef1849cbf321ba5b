// Stand-in for a generated protobuf enum of the analytics client (obfuscated, not in the tree)
// whose constants are unknown: its lookup finds a constant by number.
package app.protocol.message;

enum NumberedValues implements NumberedEnum {
    ;

    @Override
    public int getNumber() {
        return ordinal();
    }

    static final class Lookup {
        private Lookup() {
        }

        static NumberedValues lookup(int number) {
            for (NumberedValues value : values()) {
                if (value.getNumber() == number) {
                    return value;
                }
            }
            return null;
        }
    }
}
