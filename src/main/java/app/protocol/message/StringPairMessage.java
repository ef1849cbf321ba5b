/*
 * Holds an optional label string and value string and converts them to and from the protobuf wire
 * format, with computeSerializedSize and writeTo covering the same non-null fields. Equality and
 * hashing include both strings and any unknown-field data.
 */
package app.protocol.message;

/** 包含标签和值两个可选字符串字段的消息。 */
public final class StringPairMessage
    extends ExtendableMessage<StringPairMessage> {

  /**
   * Shared zero-length array built on first use under Internal.LAZY_INIT_LOCK; it is volatile so
   * that the double-checked read sees it fully constructed.
   */
  private static volatile StringPairMessage[] EMPTY_ARRAY;

  public static StringPairMessage[] emptyArray() {
    // Lazily initializes the empty array
    if (EMPTY_ARRAY == null) {
      synchronized (Internal.LAZY_INIT_LOCK) {
        if (EMPTY_ARRAY == null) {
          EMPTY_ARRAY = new StringPairMessage[0];
        }
      }
    }
    return EMPTY_ARRAY;
  }

  /** （可选）字段 1：标签字符串。 */
  public String label = null;

  /** （可选）字段 2：值字符串。 */
  public String value = null;

  public StringPairMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StringPairMessage)) {
      return false;
    }
    StringPairMessage other = (StringPairMessage) o;
    if (this.label == null) {
      if (other.label != null) {
        return false;
      }
    } else if (!this.label.equals(other.label)) {
      return false;
    }
    if (this.value == null) {
      if (other.value != null) {
        return false;
      }
    } else if (!this.value.equals(other.value)) {
      return false;
    }
    // Null and empty unknown-field data compare equal, consistent with hashCode giving 0 for both.
    if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
      return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
    } else {
      return this.unknownFieldData.equals(other.unknownFieldData);
    }
  }

  @Override
  protected final int computeSerializedSize() {
    int computedSize = super.computeSerializedSize();
    if (this.label != null) {
      // Each set string costs its tag, a length prefix and its UTF-8 bytes.
      computedSize += CodedOutput.computeStringSize(1, this.label);
    }
    if (this.value != null) {
      computedSize += CodedOutput.computeStringSize(2, this.value);
    }
    return computedSize;
  }

  @Override
  public final MessageLite mergeFrom(CodedInput input) throws InvalidMessageException {
    while (true) {
      // 10 = (1 << 3) | 2 and 18 = (2 << 3) | 2 are the two length-delimited string fields; a
      // later occurrence of either overwrites the earlier one, and 0 ends the input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.label = input.readString();
          break;
        case 18:
          this.value = input.readString();
          break;
        default:
          // Other tags are handed to the superclass; if it returns false, parsing stops and
          // returns this message.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  public final void writeTo(CodedOutput output) throws ProtocolException {
    if (this.label != null) {
      output.writeString(1, this.label);
    }
    if (this.value != null) {
      output.writeString(2, this.value);
    }
    // Superclass data is written after both strings, in the same order that computeSerializedSize
    // accounts for.
    super.writeTo(output);
  }

  @Override
  public final int hashCode() {
    int result = 17;
    result = 31 * result + getClass().getName().hashCode();
    result = 31 * result + (this.label == null ? 0 : this.label.hashCode());
    result = 31 * result + (this.value == null ? 0 : this.value.hashCode());
    result = 31 * result + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    return result;
  }
}
