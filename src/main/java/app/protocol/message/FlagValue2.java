/*
 * Message with four optional fields that serializes itself in a tag-based wire format. Each field
 * stays null until it is set or read; mergeFrom fills fields from a CodedInput, and
 * computeSerializedSize and writeTo walk the same fields in the same order (1 to 4), skipping
 * nulls. Unrecognized tags are kept by the ExtendableMessage base and written back after the known
 * fields. equals and hashCode follow the same field order and treat null and empty unknown-field
 * data alike, so two messages equal by equals also hash alike.
 */
package app.protocol.message;

import java.io.IOException;

public final class FlagValue2 extends ExtendableMessage<FlagValue2> {
    /**
     * Shared zero-length array, created once under Internal.LAZY_INIT_LOCK.
     */
    private static volatile FlagValue2[] cachedEmpty;
    /**
     * Field 1 is a nested message, field 2 a nested message, field 3 a bool, field 4 a string;
     * null means absent and is neither sized nor written.
     */
    public RuleRecord rule = null;
    public FilterRecord filter = null;
    public Boolean enabled = null;
    public String text = null;

    public FlagValue2() {
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FlagValue2)) {
            return false;
        }
        FlagValue2 other = (FlagValue2) obj;
        if (this.rule == null) {
            if (other.rule != null) {
                return false;
            }
        } else if (!this.rule.equals(other.rule)) {
            return false;
        }
        if (this.filter == null) {
            if (other.filter != null) {
                return false;
            }
        } else if (!this.filter.equals(other.filter)) {
            return false;
        }
        if (this.enabled == null) {
            if (other.enabled != null) {
                return false;
            }
        } else if (!this.enabled.equals(other.enabled)) {
            return false;
        }
        if (this.text == null) {
            if (other.text != null) {
                return false;
            }
        } else if (!this.text.equals(other.text)) {
            return false;
        }
        // Null and empty unknown-field data count as the same, so a freshly built message equals
        // one that parsed no unknown fields.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        } else {
            return this.unknownFieldData.equals(other.unknownFieldData);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        // The base contributes the size of any stored unknown fields.
        int size = super.computeSerializedSize();
        if (this.rule != null) {
            size += CodedOutput.computeMessageSize(1, this.rule);
        }
        if (this.filter != null) {
            size += CodedOutput.computeMessageSize(2, this.filter);
        }
        if (this.enabled != null) {
            // A bool always takes one byte after its tag.
            size += CodedOutput.computeTagSize(3) + 1;
        }
        if (this.text != null) {
            return size + CodedOutput.computeStringSize(4, this.text);
        }
        return size;
    }

    @Override
    public final MessageLite mergeFrom(CodedInput input) throws IOException {
        while (true) {
            // A tag packs field number and wire type as (field << 3) | type, so 10 is field 1
            // length-delimited, 18 field 2 length-delimited, 24 field 3 varint, and 34 field 4
            // length-delimited.
            int tag = input.readTag();
            // Tag 0 means the input has no more fields.
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // An existing nested message is reused, so a repeated occurrence of field 1
                    // merges into it instead of replacing it.
                    if (this.rule == null) {
                        this.rule = new RuleRecord();
                    }
                    input.readMessage(this.rule);
                    break;
                case 18:
                    if (this.filter == null) {
                        this.filter = new FilterRecord();
                    }
                    input.readMessage(this.filter);
                    break;
                case 24:
                    this.enabled = Boolean.valueOf(input.readBool());
                    break;
                case 34:
                    this.text = input.readString();
                    break;
                default:
                    // Unknown tags are stored by the base; a false result ends parsing and returns
                    // what was read so far.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutput output) throws ProtocolException {
        if (this.rule != null) {
            output.writeMessage(1, this.rule);
        }
        if (this.filter != null) {
            output.writeMessage(2, this.filter);
        }
        if (this.enabled != null) {
            output.writeBool(3, this.enabled.booleanValue());
        }
        if (this.text != null) {
            output.writeString(4, this.text);
        }
        // Unknown fields are written last, after the known fields in ascending field-number order.
        super.writeTo(output);
    }

    @Override
    public final int hashCode() {
        int i;
        // Starts from the class name's hash and folds in each field with the factor 31, using 0
        // for a null field.
        int result = (((((FlagValue2.class.getName().hashCode() + 527) * 31) + (this.rule == null ? 0 : this.rule.hashCode())) * 31) + (this.filter == null ? 0 : this.filter.hashCode())) * 31;
        if (this.enabled == null) {
            i = 0;
        } else {
            i = this.enabled.hashCode();
        }
        result = (((i + result) * 31) + (this.text == null ? 0 : this.text.hashCode())) * 31;
        // Empty unknown-field data adds nothing, matching equals.
        if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
            return result + this.unknownFieldData.hashCode();
        }
        return result;
    }

    /**
     * Double-checked lazy creation: the volatile read skips the lock once the array exists, and
     * the second check inside the lock keeps two threads from each creating one.
     */
    public static FlagValue2[] emptyArray() {
        if (cachedEmpty == null) {
            synchronized (Internal.LAZY_INIT_LOCK) {
                if (cachedEmpty == null) {
                    cachedEmpty = new FlagValue2[0];
                }
            }
        }
        return cachedEmpty;
    }
}
