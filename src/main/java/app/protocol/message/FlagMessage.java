/*
 * Carries an optional name, two optional booleans and an optional int priority, and reads and
 * writes them in the protobuf wire format. mergeFrom overwrites each field as its tag arrives.
 * writeTo emits the set fields in ascending field order and then the superclass's data, and
 * computeSerializedSize counts exactly the fields writeTo writes. equals and hashCode cover all
 * four fields and the unknown-field data.
 */
package app.protocol.message;

/** 包含名称、两个布尔标志和一个整数的消息。 */
public final class FlagMessage
    extends ExtendableMessage<FlagMessage> {

  /**
   * Lazily created and shared; the volatile field plus the second null check under
   * Internal.LAZY_INIT_LOCK ensure that one instance is built and seen fully initialized.
   */
  private static volatile FlagMessage[] EMPTY_ARRAY;

  public static FlagMessage[] emptyArray() {
    // Lazily initializes the empty array
    if (EMPTY_ARRAY == null) {
      synchronized (Internal.LAZY_INIT_LOCK) {
        if (EMPTY_ARRAY == null) {
          EMPTY_ARRAY = new FlagMessage[0];
        }
      }
    }
    return EMPTY_ARRAY;
  }

  /** （可选）字段 1：名称。 */
  public String name = null;

  /** （可选）字段 2：启用标志。 */
  public Boolean enabled = null;

  /** （可选）字段 3：布尔标志。 */
  public Boolean visible = null;

  /** （可选）字段 4：整数值。 */
  public Integer priority = null;

  public FlagMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FlagMessage)) {
      return false;
    }
    FlagMessage other = (FlagMessage) o;
    if (this.name == null) {
      if (other.name != null) {
        return false;
      }
    } else if (!this.name.equals(other.name)) {
      return false;
    }
    if (this.enabled == null) {
      if (other.enabled != null) {
        return false;
      }
    } else if (!this.enabled.equals(other.enabled)) {
      return false;
    }
    if (this.visible == null) {
      if (other.visible != null) {
        return false;
      }
    } else if (!this.visible.equals(other.visible)) {
      return false;
    }
    if (this.priority == null) {
      if (other.priority != null) {
        return false;
      }
    } else if (!this.priority.equals(other.priority)) {
      return false;
    }
    // Null and empty unknown-field data are treated alike, matching hashCode, which maps both to
    // 0.
    if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
      return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
    } else {
      return this.unknownFieldData.equals(other.unknownFieldData);
    }
  }

  @Override
  protected final int computeSerializedSize() {
    int computedSize = super.computeSerializedSize();
    if (this.name != null) {
      computedSize += CodedOutput.computeStringSize(1, this.name);
    }
    if (this.enabled != null) {
      this.enabled.booleanValue();
      // Each boolean is a single varint byte, hence its tag size plus 1.
      computedSize += CodedOutput.computeTagSize(2) + 1;
    }
    if (this.visible != null) {
      this.visible.booleanValue();
      computedSize += CodedOutput.computeTagSize(3) + 1;
    }
    if (this.priority != null) {
      // An int32's size depends on its value; in protobuf encoding, a negative number takes the
      // full ten-byte varint.
      computedSize += CodedOutput.computeInt32Size(4, this.priority.intValue());
    }
    return computedSize;
  }

  @Override
  public final MessageLite mergeFrom(CodedInput input) throws InvalidMessageException {
    while (true) {
      // Tag values encode (field << 3) | wire type: 10 is field 1, length-delimited, while 16, 24
      // and 32 are fields 2 to 4 as varints; 0 ends the input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 16:
          this.enabled = input.readBool();
          break;
        case 24:
          this.visible = input.readBool();
          break;
        case 32:
          this.priority = input.readInt32();
          break;
        default:
          // Unknown tags are kept by the superclass; a false return stops parsing and returns what
          // was read so far.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  public final void writeTo(CodedOutput output) throws ProtocolException {
    if (this.name != null) {
      output.writeString(1, this.name);
    }
    if (this.enabled != null) {
      output.writeBool(2, this.enabled);
    }
    if (this.visible != null) {
      output.writeBool(3, this.visible);
    }
    if (this.priority != null) {
      output.writeInt32(4, this.priority);
    }
    // Superclass data follows the known fields, as computeSerializedSize assumes.
    super.writeTo(output);
  }

  @Override
  public final int hashCode() {
    int result = 17;
    // The class name is folded in so that a FlagMessage and another message type with matching
    // fields hash differently.
    result = 31 * result + getClass().getName().hashCode();
    result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
    result = 31 * result + (this.enabled == null ? 0 : this.enabled.hashCode());
    result = 31 * result + (this.visible == null ? 0 : this.visible.hashCode());
    result = 31 * result + (this.priority == null ? 0 : this.priority.hashCode());
    result = 31 * result + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    return result;
  }
}
