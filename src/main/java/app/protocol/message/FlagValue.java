/*
 * Message holding one flag value as optional fields: a timestamp, two strings, a long, a float and
 * a double, each null when unset. Only non-null fields are sized and written, in order from field
 * 1 to field 6, followed by the base class's output. mergeFrom overwrites each field whose tag it
 * reads and hands other tags to the base class. equals and hashCode cover every field plus the
 * unknown field data, treating empty and null unknown data as the same.
 */
package app.protocol.message;

public final class FlagValue extends ExtendableMessage<FlagValue> {
    /**
     * A shared zero-length array created once by emptyArray; it is volatile so that other threads
     * see the array after the double-checked initialization writes it.
     */
    private static volatile FlagValue[] EMPTY_ARRAY;
    public Long timestampMicros = null;
    public String stringValue = null;
    public String textValue = null;
    public Long longValue = null;
    private Float floatValue = null;
    public Double doubleValue = null;

    public FlagValue() {
        this.unknownFieldData = null ;
        this.cachedSize = -1;
    }
    public static FlagValue[] emptyArray() {
        // The outer check skips the lock once the array exists; the inner check, made under the
        // lock, stops two threads that both saw null from each creating an array.
        if (EMPTY_ARRAY == null) {
            synchronized (Internal.LAZY_INIT_LOCK) {
                if (EMPTY_ARRAY == null) {
                    EMPTY_ARRAY = new FlagValue[0];
                }
            }
        }
        return EMPTY_ARRAY;
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FlagValue)) {
            return false;
        }
        FlagValue other = (FlagValue) obj;
        if (this.timestampMicros == null) {
            if (other.timestampMicros != null) {
                return false;
            }
        } else if (!this.timestampMicros.equals(other.timestampMicros)) {
            return false;
        }
        if (this.stringValue == null) {
            if (other.stringValue != null) {
                return false;
            }
        } else if (!this.stringValue.equals(other.stringValue)) {
            return false;
        }
        if (this.textValue == null) {
            if (other.textValue != null) {
                return false;
            }
        } else if (!this.textValue.equals(other.textValue)) {
            return false;
        }
        if (this.longValue == null) {
            if (other.longValue != null) {
                return false;
            }
        } else if (!this.longValue.equals(other.longValue)) {
            return false;
        }
        if (this.floatValue == null) {
            if (other.floatValue != null) {
                return false;
            }
        } else if (!this.floatValue.equals(other.floatValue)) {
            return false;
        }
        if (this.doubleValue == null) {
            if (other.doubleValue != null) {
                return false;
            }
        } else if (!this.doubleValue.equals(other.doubleValue)) {
            return false;
        }
        // Null and empty unknown data count as the same, so a message with an empty container
        // equals one with none; this matches the rule that hashCode keeps.
        if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
            return this.unknownFieldData.equals(other.unknownFieldData);
        }
        if (other.unknownFieldData == null || other.unknownFieldData.isEmpty()) {
            return true;
        }
        return false;
    }
    @Override
    public final int hashCode() {
        int stringHash;
        int textHash;
        int longHash;
        int floatHash;
        int doubleHash;
        int unknownFieldsHash;
        // Starts from the class name's hash plus 527 and multiplies by 31. Each later step adds
        // one field's hash (0 when null), in the same order equals checks the fields, and
        // multiplies by 31 again.
        int classHash = (FlagValue.class.getName().hashCode() + 527) * 31;
        int timestampHash = this.timestampMicros == null ? 0 : this.timestampMicros.hashCode();
        int afterTimestamp = (timestampHash + classHash) * 31;
        if (this.stringValue == null) {
            stringHash = 0;
        } else {
            stringHash = this.stringValue.hashCode();
        }
        int afterString = (afterTimestamp + stringHash) * 31;
        if (this.textValue == null) {
            textHash = 0;
        } else {
            textHash = this.textValue.hashCode();
        }
        int afterText = (afterString + textHash) * 31;
        if (this.longValue == null) {
            longHash = 0;
        } else {
            longHash = this.longValue.hashCode();
        }
        int afterLong = (afterText + longHash) * 31;
        if (this.floatValue == null) {
            floatHash = 0;
        } else {
            floatHash = this.floatValue.hashCode();
        }
        int afterFloat = (afterLong + floatHash) * 31;
        if (this.doubleValue == null) {
            doubleHash = 0;
        } else {
            doubleHash = this.doubleValue.hashCode();
        }
        int afterDouble = (afterFloat + doubleHash) * 31;
        // An empty unknownFieldData hashes as 0, the same as null, so objects equal under equals get
        // equal hashes.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            unknownFieldsHash = 0;
        } else {
            unknownFieldsHash = this.unknownFieldData.hashCode();
        }
        return afterDouble + unknownFieldsHash;
    }
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.timestampMicros != null) {
            size += CodedOutput.computeInt64Size(1, this.timestampMicros);
        }
        if (this.stringValue != null) {
            size += CodedOutput.computeStringSize(2, this.stringValue);
        }
        if (this.textValue != null) {
            size += CodedOutput.computeStringSize(3, this.textValue);
        }
        if (this.longValue != null) {
            size += CodedOutput.computeInt64Size(4, this.longValue);
        }
        if (this.floatValue != null) {
            // A float is a fixed 4 bytes after its tag and a double a fixed 8, so no
            // value-dependent size call is needed; field 5's tag fits in one byte, so the float
            // takes 5 bytes in total.
            size += CodedOutput.computeTagSize(5) + 4;
        }
        if (this.doubleValue != null) {
            return size + CodedOutput.computeTagSize(6) + 8;
        }
        return size;
    }
    @Override
    public final MessageLite mergeFrom(CodedInput input) throws ProtocolException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Each tag is the field number shifted left by 3, ORed with the wire type: 8 is
                // field 1 as a varint, 18 and 26 are fields 2 and 3 as length-delimited, 32 is
                // field 4 as a varint, 45 is field 5 as fixed32 (5<<3|5), and 49 is field 6 as
                // fixed64 (6<<3|1).
                if (tag == 8) {
                    this.timestampMicros = input.readInt64();
                } else if (tag == 18) {
                    this.stringValue = input.readString();
                } else if (tag == 26) {
                    this.textValue = input.readString();
                } else if (tag == 32) {
                    this.longValue = input.readInt64();
                } else if (tag == 45) {
                    this.floatValue = Float.intBitsToFloat(input.readFixed32());
                } else if (tag == 49) {
                    this.doubleValue = Double.longBitsToDouble(input.readFixed64());
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }
    @Override
    public final void writeTo(CodedOutput output) throws ProtocolException {
        // Writes only the fields that computeSerializedSize counted, in ascending field number.
        if (this.timestampMicros != null) {
            output.writeInt64(1, this.timestampMicros);
        }
        if (this.stringValue != null) {
            output.writeString(2, this.stringValue);
        }
        if (this.textValue != null) {
            output.writeString(3, this.textValue);
        }
        if (this.longValue != null) {
            output.writeInt64(4, this.longValue);
        }
        if (this.floatValue != null) {
            output.writeFloat(5, this.floatValue.floatValue());
        }
        if (this.doubleValue != null) {
            output.writeDouble(6, this.doubleValue.doubleValue());
        }
        // The base class's output follows the known fields.
        super.writeTo(output);
    }
}
