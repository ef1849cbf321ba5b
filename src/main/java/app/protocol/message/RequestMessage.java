/*
 * Holds a request with eight numbered fields and converts it to and from a tagged binary wire
 * form: a 64-bit timestamp, a name, a count, three repeated sub-message lists, a label and an
 * enabled flag. mergeFrom reads tags until the input ends, setting scalars and appending to the
 * lists, and hands unrecognized fields to the superclass. equals and hashCode cover every field
 * and treat an absent unknown-field store the same as an empty one. computeSerializedSize and
 * writeTo apply the same presence checks in the same field order, so the computed size matches the
 * bytes written.
 */
package app.protocol.message;

import java.io.IOException;

public final class RequestMessage extends ExtendableMessage<RequestMessage> {
    /**
     * Boxed scalars use null for an unset field; only non-null values are counted in the size and
     * written out.
     */
    public Long timestampMillis;
    public String name;
    private Integer count;
    /**
     * Repeated fields start as the element type's empty array; mergeFrom replaces them with a
     * larger array rather than growing them in place.
     */
    public StringPairMessage[] items;
    public FlagMessage[] entries;
    public TagMessage[] tags;
    private String label;
    private Boolean enabled;

    public RequestMessage() {
        timestampMillis = null;
        name = null;
        count = null;
        items = StringPairMessage.emptyArray();
        entries = FlagMessage.emptyArray();
        tags = TagMessage.emptyArray();
        label = null;
        enabled = null;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final MessageLite mergeFrom(CodedInput cis) throws IOException {
        while (true) {
            int t = cis.readTag();
            switch (t) {
                // A tag of 0 ends the merge and returns this same instance.
                case 0:
                    return this;
                case 8:
                    timestampMillis = cis.readInt64();
                    continue;
                case 18:
                    name = cis.readString();
                    continue;
                case 24:
                    count = cis.readInt32();
                    continue;
                case 34:
                    // The helper gives the number of field-4 entries to add, and the new array
                    // keeps the existing items first. For example, with 2 items held and 3
                    // reported, the array has 5 slots: the loop fills slots 2 and 3, and slot 4 is
                    // read after the loop.
                    int length = RepeatedFieldUtil.getRepeatedFieldArrayLength(cis, 34);
                    int i = items == null ? 0 : items.length;
                    StringPairMessage[] newArray = new StringPairMessage[(length + i)];
                    if (i != 0) {
                        System.arraycopy(items, 0, newArray, 0, i);
                    }
                    // Between entries the loop reads the tag that precedes each later entry. The
                    // last entry is read without one, so the outer readTag sees whatever tag
                    // follows the run.
                    while (i < newArray.length - 1) {
                        newArray[i] = new StringPairMessage();
                        cis.readMessage(newArray[i]);
                        cis.readTag();
                        i++;
                    }
                    newArray[i] = new StringPairMessage();
                    cis.readMessage(newArray[i]);
                    items = newArray;
                    // break leaves only the switch; the enclosing while loop then reads the next
                    // tag, just as continue does in the other cases.
                    break;
                case 42:
                    // This uses the same append pattern as field 4, here for the FlagMessage list
                    // of field 5 (tag 42).
                    int repeatedLength = RepeatedFieldUtil.getRepeatedFieldArrayLength(cis, 42);
                    int i2 = entries == null ? 0 : entries.length;
                    FlagMessage[] flagMessageArr = new FlagMessage[(repeatedLength + i2)];
                    if (i2 != 0) {
                        System.arraycopy(entries, 0, flagMessageArr, 0, i2);
                    }
                    while (i2 < flagMessageArr.length - 1) {
                        flagMessageArr[i2] = new FlagMessage();
                        cis.readMessage(flagMessageArr[i2]);
                        cis.readTag();
                        i2++;
                    }
                    flagMessageArr[i2] = new FlagMessage();
                    cis.readMessage(flagMessageArr[i2]);
                    entries = flagMessageArr;
                    break;
                case 50:
                    // This uses the same append pattern for the TagMessage list of field 6 (tag
                    // 50).
                    int repeatedLength2 = RepeatedFieldUtil.getRepeatedFieldArrayLength(cis, 50);
                    int i3 = tags == null ? 0 : tags.length;
                    TagMessage[] tagMessageArr = new TagMessage[(repeatedLength2 + i3)];
                    if (i3 != 0) {
                        System.arraycopy(tags, 0, tagMessageArr, 0, i3);
                    }
                    while (i3 < tagMessageArr.length - 1) {
                        tagMessageArr[i3] = new TagMessage();
                        cis.readMessage(tagMessageArr[i3]);
                        cis.readTag();
                        i3++;
                    }
                    tagMessageArr[i3] = new TagMessage();
                    cis.readMessage(tagMessageArr[i3]);
                    tags = tagMessageArr;
                    break;
                case 58:
                    label = cis.readString();
                    continue;
                case 64:
                    enabled = cis.readBool();
                    continue;
                default:
                    // If the superclass does not store the unrecognized field, parsing stops and
                    // returns what has been merged so far; otherwise the field is kept and reading
                    // goes on.
                    if (!super.storeUnknownField(cis, t)) {
                        return this;
                    } else {
                        continue;
                    }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RequestMessage)) {
            return false;
        }
        RequestMessage other = (RequestMessage) obj;
        // Each boxed field must be null on both sides or equal by value; the three arrays are
        // compared through ArrayHelper.
        if (timestampMillis == null ? other.timestampMillis != null : !timestampMillis.equals(other.timestampMillis)) {
            return false;
        }
        if (name == null ? other.name != null : !name.equals(other.name)) {
            return false;
        }
        if (count == null ? other.count != null : !count.equals(other.count)) {
            return false;
        }
        if (!ArrayHelper.equals(items, other.items)) {
            return false;
        }
        if (!ArrayHelper.equals(entries, other.entries)) {
            return false;
        }
        if (!ArrayHelper.equals(tags, other.tags)) {
            return false;
        }
        if (label == null ? other.label != null : !label.equals(other.label)) {
            return false;
        }
        if (enabled == null ? other.enabled != null : !enabled.equals(other.enabled)) {
            return false;
        }
        // A null unknown-field store and an empty one count as equal, which matches hashCode
        // giving 0 for both.
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
        return unknownFieldData.equals(other.unknownFieldData);
    }

    @Override
    public final int hashCode() {
        // Starts from the class name's hash plus 527 (17 × 31). For each field in declaration
        // order it multiplies by 31 and adds the field's hash, using 0 for null.
        int i = ((((((RequestMessage.class.getName().hashCode() + 527) * 31) + (timestampMillis == null ? 0 : timestampMillis.hashCode())) * 31) + (name == null ? 0 : name.hashCode())) * 31) + (count == null ? 0 : count.hashCode());
        return (((((((((((i * 31) + ArrayHelper.hashCode(items)) * 31) + ArrayHelper.hashCode(entries)) * 31) + ArrayHelper.hashCode(tags)) * 31) + (label == null ? 0 : label.hashCode())) * 31) + (enabled == null ? 0 : enabled.hashCode())) * 31) + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
    }

    @Override
    protected final int computeSerializedSize() {
        // Begins with the superclass's size and adds each set field. Null array elements are
        // skipped exactly as writeTo skips them, so the two totals agree.
        int size = super.computeSerializedSize();
        if (timestampMillis != null) {
            size += CodedOutput.computeInt64Size(1, timestampMillis.longValue());
        }
        if (name != null) {
            size += CodedOutput.computeStringSize(2, name);
        }
        if (count != null) {
            size += CodedOutput.computeInt32Size(3, count.intValue());
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                StringPairMessage element = items[i];
                if (element != null) {
                    size += CodedOutput.computeMessageSize(4, element);
                }
            }
        }
        if (entries != null && entries.length > 0) {
            for (int i2 = 0; i2 < entries.length; i2++) {
                FlagMessage element2 = entries[i2];
                if (element2 != null) {
                    size += CodedOutput.computeMessageSize(5, element2);
                }
            }
        }
        if (tags != null && tags.length > 0) {
            for (int i3 = 0; i3 < tags.length; i3++) {
                TagMessage element3 = tags[i3];
                if (element3 != null) {
                    size += CodedOutput.computeMessageSize(6, element3);
                }
            }
        }
        if (label != null) {
            size += CodedOutput.computeStringSize(7, label);
        }
        if (enabled != null) {
            enabled.booleanValue();
            // The bool value itself adds one byte on top of computeBoolSize(8) for field 8.
            size += CodedOutput.computeBoolSize(8) + 1;
        }
        return size;
    }

    @Override
    public final void writeTo(CodedOutput cos) throws ProtocolException {
        if (timestampMillis != null) {
            cos.writeInt64(1, timestampMillis.longValue());
        }
        if (name != null) {
            cos.writeString(2, name);
        }
        if (count != null) {
            cos.writeInt32(3, count.intValue());
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                StringPairMessage element = items[i];
                if (element != null) {
                    cos.writeMessage(4, element);
                }
            }
        }
        if (entries != null && entries.length > 0) {
            for (int i2 = 0; i2 < entries.length; i2++) {
                FlagMessage element2 = entries[i2];
                if (element2 != null) {
                    cos.writeMessage(5, element2);
                }
            }
        }
        if (tags != null && tags.length > 0) {
            for (int i3 = 0; i3 < tags.length; i3++) {
                TagMessage element3 = tags[i3];
                if (element3 != null) {
                    cos.writeMessage(6, element3);
                }
            }
        }
        if (label != null) {
            cos.writeString(7, label);
        }
        if (enabled != null) {
            cos.writeBool(8, enabled.booleanValue());
        }
        super.writeTo(cos);
    }
}
