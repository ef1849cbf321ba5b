/*
 * Implements the schema operations for a MessageSet message, whose content lives only in unknown
 * fields and extensions. Every operation reaches that content through the shared
 * unknownFieldSchema and extensionSchema. The hasExtensions flag, computed once at construction,
 * decides whether hashing, merging, equality and sizing look at extensions at all. Parsing decodes
 * group-wrapped items made of a type id and a message body, and writing emits each extension as a
 * message field followed by the unknown fields.
 */
package app.protocol.message;

import java.util.Iterator;
import java.util.Map;

/**
 * A schema for message set implemented using extensions.
 */
final class MessageSetSchema<T> implements Schema<T> {
  private final MessageInfo defaultInstanceProvider;
  private final UnknownFieldSchema<?, ?> unknownFieldSchema;
  private final boolean hasExtensions;
  private final ExtensionSchema<?> extensionSchema;

  private MessageSetSchema(
      UnknownFieldSchema<?, ?> unknownFieldSchema,
      ExtensionSchema<?> extensionSchema,
      MessageInfo defaultInstanceProvider) {
    this.unknownFieldSchema = unknownFieldSchema;
    // Taken once from the default instance, so the extension check is not repeated on every call.
    this.hasExtensions = extensionSchema.hasExtensions(defaultInstanceProvider);
    this.extensionSchema = extensionSchema;
    this.defaultInstanceProvider = defaultInstanceProvider;
  }

  static <T> MessageSetSchema<T> create(
      UnknownFieldSchema<?, ?> unknownFieldSchema,
      ExtensionSchema<?> extensionSchema,
      MessageInfo defaultInstanceProvider) {
    return new MessageSetSchema<T>(unknownFieldSchema, extensionSchema, defaultInstanceProvider);
  }

  @Override
  public int computeHashCode(T message) {
    int hashCode = unknownFieldSchema.getUnknownFields(message).hashCode();
    if (hasExtensions) {
      // 53 is the mixing multiplier; without extensions the hash is that of the unknown fields
      // alone.
      hashCode = (hashCode * 53) + extensionSchema.getExtensions(message).hashCode();
    }
    return hashCode;
  }

  @Override
  public T newInstance() {
    return (T) defaultInstanceProvider.getDefaultInstance().newInstance();
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  public final void mergeFrom(T message, T other) {
    SchemaUtil.mergeUnknown(unknownFieldSchema, message, other);
    if (hasExtensions) {
      SchemaUtil.mergeExtensions(extensionSchema, message, other);
    }
  }

  /** Specialized implementation of parsing for MessageSet. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void mergeFrom(T message, Reader reader, ExtensionRegistryLite extensionRegistry)
      {
    UnknownFieldSchema unknownFieldSchema = this.unknownFieldSchema;
    ExtensionSchema extensionSchema = this.extensionSchema;
    // The unknown-field builder is taken from the message here and stored back in the finally
    // block, so fields read before a failure or an early return are kept.
    Object unknown = unknownFieldSchema.getBuilderFromMessage(message);
    FieldSet<?> extensions = extensionSchema.getMutableExtensions(message);
    try {
      while (true) {
        // A field number of Integer.MAX_VALUE is treated as end of input.
        if (reader.getFieldNumber() == Integer.MAX_VALUE) {
          return;
        }
        final int number = reader.getTag();

        boolean continueParsing;
        // 11 starts a message set item group
        if (number == 11) {
          // An item holds a type id (tag 16, field 2 varint) and a message body (tag 26, field 3
          // length-delimited), and the two may arrive in either order.
          int typeId = 0;
          Object extension = null;
          ByteString rawBytes = null;
          // Parse the item.
          while (true) {
            if (reader.getFieldNumber() == Integer.MAX_VALUE) {
              break;
            }
            final int tag = reader.getTag();

            if (tag == 16) {
              typeId = reader.readInt32();
              extension =
                  extensionSchema.findExtensionByNumber(
                      extensionRegistry, defaultInstanceProvider, typeId);
            } else if (tag == 26) {
              // When the type id came first and names a known extension, the body is parsed at
              // once; otherwise its raw bytes are held until the group ends.
              if (extension != null) {
                extensionSchema.parseExtension(reader, extension, extensionRegistry, extensions);
              } else {
                rawBytes = reader.readBytes();
              }
            } else if (!reader.skipField()) {
              break; // End of group
            }
          }

          // The loop must have stopped on the end-group tag 12 (field 1, wire type 4); any other
          // tag fails the parse.
          if (reader.getTag() != 12) {
              throw ParseErrors.invalidTag();
          }

          // Bytes that were held back are parsed lazily if a type id read after them matched an
          // extension. Otherwise they are kept as an unknown length-delimited field under that
          // type id.
          if (rawBytes != null) {
            if (extension != null) {
              extensionSchema.parseLazyExtension(
                  rawBytes, extension, extensionRegistry, extensions);
            } else {
              unknownFieldSchema.addLengthDelimited(unknown, typeId, rawBytes);
            }
          }
          continueParsing = true;
        } else if ((number & 7) == 2) {
          Object extension =
              extensionSchema.findExtensionByNumber(
                  extensionRegistry, defaultInstanceProvider, number >>> 3);
          if (extension != null) {
            extensionSchema.parseExtension(reader, extension, extensionRegistry, extensions);
            continueParsing = true;
          } else {
            continueParsing = unknownFieldSchema.mergeUnknownField(unknown, reader);
          }
        } else {
          continueParsing = reader.skipField();
        }

        if (!continueParsing) {
          return;
        }
      }
    } finally {
      unknownFieldSchema.setBuilderToMessage(message, unknown);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void writeTo(T message, Writer writer) {
    Iterator<?> iterator = extensionSchema.getExtensions(message).iterator();
    while (iterator.hasNext()) {
      Map.Entry<?, ?> extension = (Map.Entry<?, ?>) iterator.next();
      FieldDescriptor fd = (FieldDescriptor) extension.getKey();
      // Only singular, non-packed message extensions can be MessageSet items; anything else
      // throws.
      if (fd.getLiteType() != FieldType.MESSAGE
          || fd.isRepeated()
          || fd.isPacked()) {
        throw new IllegalStateException("Found invalid MessageSet item.");
      }

      // A lazily parsed entry is unwrapped through getField before it is written.
      if (extension instanceof LazyEntry<?>) {
        writer.writeField(
            fd.getNumber(),
            ((LazyEntry<?>) extension).getField().getValue());
      } else {
        writer.writeField(fd.getNumber(), extension.getValue());
      }
    }

    // Unknown fields are written after all extensions.
    unknownFieldSchema.writeUnknownFields(
        unknownFieldSchema.getUnknownFields(message), writer);
  }

  @Override
  public void makeImmutable(T message) {
    unknownFieldSchema.makeImmutable(message);
    extensionSchema.makeImmutable(message);
  }

  @Override
  public final boolean equals(T message, T other) {
    Object messageUnknown = unknownFieldSchema.getUnknownFields(message);
    Object otherUnknown = unknownFieldSchema.getUnknownFields(other);
    // Unknown fields are compared first; extensions count only when hasExtensions is set.
    if (!messageUnknown.equals(otherUnknown)) {
      return false;
    }
    if (hasExtensions) {
      FieldSet<?> messageExtensions = extensionSchema.getExtensions(message);
      FieldSet<?> otherExtensions = extensionSchema.getExtensions(other);
      return messageExtensions.equals(otherExtensions);
    }
    return true;
  }

  @Override
  public final boolean isInitialized(T message) {
    // Only extensions are checked; unknown fields play no part in initialization.
    FieldSet<?> extensions = extensionSchema.getExtensions(message);
    return extensions.isInitialized();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final int getSerializedSize(T message) {
    int size = 0;

    UnknownFieldSchema unknownFieldSchema = this.unknownFieldSchema;
    size += unknownFieldSchema.getSerializedSize(unknownFieldSchema.getUnknownFields(message));

    if (hasExtensions) {
      FieldSet<?> extensions = extensionSchema.getExtensions(message);
      size += extensions.getSerializedSize();
    }
    return size;
  }
}
