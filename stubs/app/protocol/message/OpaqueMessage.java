// Base of the stand-ins for the analytics client's nano messages that are not in the tree
// (obfuscated): their fields are unknown, so each keeps every field it reads as unknown data and
// writes it back unchanged.
package app.protocol.message;

import java.io.IOException;

abstract class OpaqueMessage<M extends OpaqueMessage<M>> extends ExtendableMessage<M> {
    @Override
    public MessageLite mergeFrom(CodedInput input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        FieldData other = ((OpaqueMessage<?>) o).unknownFieldData;
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return other == null || other.isEmpty();
        }
        return unknownFieldData.equals(other);
    }

    @Override
    public int hashCode() {
        return 31 * getClass().getName().hashCode()
                + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
    }
}
