/*
 * Holds an optional int code, a name, a repeated list of item messages, a nested detail message
 * and three optional booleans, and converts them to and from the protobuf wire format. mergeFrom
 * reads tags from a CodedInput and fills the fields. writeTo emits each set field in field-number
 * order and then the superclass's data, and computeSerializedSize adds up the same fields, so the
 * two must skip the same null values. equals and hashCode compare every field plus the
 * unknown-field data, treating null and empty unknown data as the same.
 */
package app.protocol.message;

import java.io.IOException;

/** 包含编号、名称、条目列表、详情和若干布尔标志的消息。 */
public final class ConfigMessage
    extends ExtendableMessage<ConfigMessage> {

  /**
   * Created once, on the first call to emptyArray, and then shared; it is volatile so that the
   * double-checked lock below publishes the finished array to other threads.
   */
  private static volatile ConfigMessage[] EMPTY_ARRAY;

  public static ConfigMessage[] emptyArray() {
    // Lazily initializes the empty array
    if (EMPTY_ARRAY == null) {
      synchronized (Internal.LAZY_INIT_LOCK) {
        // Checked again under the lock because another thread may have set it between the first
        // check and taking the lock.
        if (EMPTY_ARRAY == null) {
          EMPTY_ARRAY = new ConfigMessage[0];
        }
      }
    }
    return EMPTY_ARRAY;
  }

  /** （可选）字段 1：整数编号。 */
  public Integer code = null;

  /** （可选）字段 2：名称。 */
  public String name = null;

  /** 字段 3：重复的条目消息。 */
  public ItemMessage[] items = ItemMessage.emptyArray();

  /** （可选）字段 4：启用标志。 */
  private Boolean enabledFlag = null;

  /** （可选）字段 5：详情消息。 */
  public DetailMessage detail = null;

  /** （可选）字段 6：布尔标志。 */
  public Boolean active = null;

  /** （可选）字段 7：布尔标志。 */
  public Boolean visible = null;

  /**
   * A null unknownFieldData means no unrecognized fields are held yet; cachedSize starts at -1,
   * which no real size can equal.
   */
  public ConfigMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ConfigMessage)) {
      return false;
    }
    ConfigMessage other = (ConfigMessage) o;
    if (this.code == null) {
      if (other.code != null) {
        return false;
      }
    } else if (!this.code.equals(other.code)) {
      return false;
    }
    if (this.name == null) {
      if (other.name != null) {
        return false;
      }
    } else if (!this.name.equals(other.name)) {
      return false;
    }
    if (!ArrayHelper.equals(this.items, other.items)) {
      return false;
    }
    if (this.enabledFlag == null) {
      if (other.enabledFlag != null) {
        return false;
      }
    } else if (!this.enabledFlag.equals(other.enabledFlag)) {
      return false;
    }
    if (this.detail == null) {
      if (other.detail != null) {
        return false;
      }
    } else if (!this.detail.equals(other.detail)) {
      return false;
    }
    if (this.active == null) {
      if (other.active != null) {
        return false;
      }
    } else if (!this.active.equals(other.active)) {
      return false;
    }
    if (this.visible == null) {
      if (other.visible != null) {
        return false;
      }
    } else if (!this.visible.equals(other.visible)) {
      return false;
    }
    // Null and empty unknown-field data count as equal, so a message that stored nothing still
    // matches one with an empty store; hashCode maps both to 0 to stay consistent with this.
    if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
      return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
    } else {
      return this.unknownFieldData.equals(other.unknownFieldData);
    }
  }

  @Override
  protected final int computeSerializedSize() {
    // Starts from the superclass's share of the size, which writeTo emits last through
    // super.writeTo.
    int computedSize = super.computeSerializedSize();
    if (this.code != null) {
      computedSize += CodedOutput.computeInt32Size(1, this.code);
    }
    if (this.name != null) {
      computedSize += CodedOutput.computeStringSize(2, this.name);
    }
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        ItemMessage element = this.items[i];
        // Null array slots are skipped here and in writeTo alike, so the computed size matches the
        // bytes actually written.
        if (element != null) {
          computedSize += CodedOutput.computeMessageSize(3, element);
        }
      }
    }
    if (this.enabledFlag != null) {
      this.enabledFlag.booleanValue();
      // A boolean is one varint byte on the wire, so each set flag costs its tag plus exactly 1.
      computedSize += CodedOutput.computeTagSize(4) + 1;
    }
    if (this.detail != null) {
      computedSize += CodedOutput.computeMessageSize(5, this.detail);
    }
    if (this.active != null) {
      this.active.booleanValue();
      computedSize += CodedOutput.computeTagSize(6) + 1;
    }
    if (this.visible != null) {
      this.visible.booleanValue();
      computedSize += CodedOutput.computeTagSize(7) + 1;
    }
    return computedSize;
  }

  @Override
  public final MessageLite mergeFrom(CodedInput input) throws IOException {
    while (true) {
      // Tags are (field number << 3) | wire type: for example 26 = (3 << 3) | 2 is field 3,
      // length-delimited, and 48 = (6 << 3) | 0 is field 6, varint. A tag of 0 means the input is
      // exhausted.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.code = input.readInt32();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 26:
          // Repeated items are appended to the existing array rather than replacing it, so
          // repeated mergeFrom calls accumulate items.
          final int length = RepeatedFieldUtil.getRepeatedFieldArrayLength(input, 26);
          int i = this.items == null ? 0 : this.items.length;
          ItemMessage[] newArray = new ItemMessage[i + length];
          if (i != 0) {
            System.arraycopy(this.items, 0, newArray, 0, i);
          }
          // Every element but the last is followed by readTag, which consumes the next field-3
          // tag; the last is left for the outer loop to read the following tag, so length must
          // count consecutive field-3 entries from here. With 2 existing items and length 3, the
          // new array has 5 slots and indexes 2 to 4 are filled.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new ItemMessage();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new ItemMessage();
          input.readMessage(newArray[i]);
          this.items = newArray;
          break;
        case 32:
          this.enabledFlag = input.readBool();
          break;
        case 42:
          // An existing detail is merged into rather than replaced, while scalar fields simply
          // overwrite earlier values.
          if (this.detail == null) {
            this.detail = new DetailMessage();
          }
          input.readMessage(this.detail);
          break;
        case 48:
          this.active = input.readBool();
          break;
        case 56:
          this.visible = input.readBool();
          break;
        default:
          // Unrecognized tags go to the superclass; when it returns false, parsing stops and the
          // message filled so far is returned.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  public final void writeTo(CodedOutput output) throws ProtocolException {
    if (this.code != null) {
      output.writeInt32(1, this.code);
    }
    if (this.name != null) {
      output.writeString(2, this.name);
    }
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        ItemMessage element = this.items[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    if (this.enabledFlag != null) {
      output.writeBool(4, this.enabledFlag);
    }
    if (this.detail != null) {
      output.writeMessage(5, this.detail);
    }
    if (this.active != null) {
      output.writeBool(6, this.active);
    }
    if (this.visible != null) {
      output.writeBool(7, this.visible);
    }
    // Superclass data goes after all known fields, matching computeSerializedSize, which counts it
    // first.
    super.writeTo(output);
  }

  @Override
  public final int hashCode() {
    int result = 17;
    // Mixing in the class name keeps messages of different types with equal field values from
    // sharing a hash.
    result = 31 * result + getClass().getName().hashCode();
    result = 31 * result + (this.code == null ? 0 : this.code.hashCode());
    result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
    result = 31 * result + ArrayHelper.hashCode(this.items);
    result = 31 * result + (this.enabledFlag == null ? 0 : this.enabledFlag.hashCode());
    result = 31 * result + (this.detail == null ? 0 : this.detail.hashCode());
    result = 31 * result + (this.active == null ? 0 : this.active.hashCode());
    result = 31 * result + (this.visible == null ? 0 : this.visible.hashCode());
    result = 31 * result + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    return result;
  }
}
