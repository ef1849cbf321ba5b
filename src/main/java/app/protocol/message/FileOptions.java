/*
 * Holds one record of about forty optional scalar, string, nested-message and repeated fields, and
 * converts it to and from the tagged binary form read through CodedInput and written through
 * CodedOutput. mergeFrom reads tags in a loop and assigns or appends into the fields.
 * computeSerializedSize and writeTo walk the same fields in the same ascending field-number order,
 * skipping null values and null array elements, so the size reported and the bytes written stay in
 * step. equals and hashCode cover the same fields plus unknownFieldData, and both treat a null and
 * an empty unknownFieldData alike. A null boxed field means the field is absent and is neither
 * counted nor written, while repeated fields start as empty arrays.
 */
package app.protocol.message;

import java.io.IOException;

/**
 * Each nullable field stays absent until mergeFrom meets its tag; a later occurrence of the same
 * scalar tag overwrites the earlier value, while array fields are appended to and the chunk field
 * is merged.
 */
public final class FileOptions extends ExtendableMessage<FileOptions> {
	/**
	 * Holds the one zero-length array that emptyArray hands out; being volatile, a thread that
	 * sees it non-null also sees the fully built array.
	 */
	private static volatile FileOptions[] emptyArrayCache;

	/**
	 * Starts with no unknown field data and with cachedSize at -1 rather than any computed size.
	 */
	public FileOptions() {
		unknownFieldData = null;
		cachedSize = -1;
	}

	/**
	 * Field 1, read under tag 8 (1 << 3 | 0, a varint) with readInt32.
	 */
	public Integer packageCode = null;

	/**
	 * Field 2 under tag 18; mergeFrom never mutates this array in place but builds a longer copy
	 * and reassigns the field.
	 */
	public Part[] parts = Part.emptyArray();

	public Record[] records = Record.emptyArray();

	/**
	 * Field 4 under tag 32, read as a 64-bit varint; the other Long fields follow the same pattern
	 * with their own field numbers.
	 */
	public Long doValue = null;

	public Long nativeValue = null;

	public Long continueValue = null;

	/**
	 * Although declared beside fields 4 to 7, this is field 26 on the wire (tag 208), so writeTo
	 * and computeSerializedSize handle it between fields 25 and 28.
	 */
	public Long elseValue = null;

	public Long protectedValue = null;

	public String instanceofName = null;

	public String floatName = null;

	public String constName = null;

	public String implementsName = null;

	public Integer privateCode = null;

	public String superName = null;

	public String doubleName = null;

	public String charName = null;

	public Long catchValue = null;

	public Long defaultValue = null;

	public String tryName = null;

	/**
	 * Field 20 under tag 160; a bool always takes one value byte on the wire.
	 */
	public Boolean switchFlag = null;

	public String finallyName = null;

	public Long volatileValue = null;

	public Integer synchronizedCode = null;

	public String caseName = null;

	public String booleanName = null;

	public Boolean interfaceFlag = null;

	public Segment[] segments = Segment.emptyArray();

	public String extendsName = null;

	public Integer shortCode = null;

	/**
	 * Private like staticCode, importName and whileValue; within this class only mergeFrom assigns
	 * these, yet all four still take part in equals, hashCode, sizing and writing.
	 */
	private Integer returnCode = null;

	private Integer staticCode = null;

	public String longName = null;

	public Long forValue = null;

	public Long voidValue = null;

	public String newName = null;

	private String importName = null;

	public Integer gotoCode = null;

	public String publicName = null;

	/**
	 * Field 44 under tag 354 (44 << 3 | 2); a second occurrence is combined with the existing
	 * value instead of replacing it.
	 */
	public Chunk chunk = null;

	/**
	 * Field 45; mergeFrom accepts both the unpacked form (tag 360) and the packed form (tag 362),
	 * but writeTo emits only the unpacked form.
	 */
	public int[] values = RepeatedFieldUtil.EMPTY_INTS;

	private Long whileValue = null;

	/**
	 * Double-checked locking: the outer check skips Internal.LAZY_INIT_LOCK once the array exists,
	 * and the inner check stops two racing threads from each creating one. A zero-length array has
	 * no elements to change, so every caller can share the same instance.
	 */
	public static FileOptions[] emptyArray() {

		if (emptyArrayCache == null) {
			synchronized (Internal.LAZY_INIT_LOCK) {
				if (emptyArrayCache == null) {
					emptyArrayCache = new FileOptions[0];
				}
			}
		}

		return emptyArrayCache;
	}

	@Override
	public final boolean equals(Object o) {
		// Compares field by field and returns false at the first difference; a null field matches
		// only a null field, and the array fields go through ArrayHelper.equals.
		if (o == this) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false here.
		if (!(o instanceof FileOptions)) {
			return false;
		}
		FileOptions other = (FileOptions) o;

		if (packageCode == null) {
			if (other.packageCode != null) {
				return false;
			}
		} else if (!packageCode.equals(other.packageCode)) {
			return false;
		}

		if (!ArrayHelper.equals(parts, other.parts)) {
			return false;
		}

		if (!ArrayHelper.equals(records, other.records)) {
			return false;
		}

		if (doValue == null) {
			if (other.doValue != null) {
				return false;
			}
		} else if (!doValue.equals(other.doValue)) {
			return false;
		}

		if (nativeValue == null) {
			if (other.nativeValue != null) {
				return false;
			}
		} else if (!nativeValue.equals(other.nativeValue)) {
			return false;
		}

		if (continueValue == null) {
			if (other.continueValue != null) {
				return false;
			}
		} else if (!continueValue.equals(other.continueValue)) {
			return false;
		}

		if (elseValue == null) {
			if (other.elseValue != null) {
				return false;
			}
		} else if (!elseValue.equals(other.elseValue)) {
			return false;
		}

		if (protectedValue == null) {
			if (other.protectedValue != null) {
				return false;
			}
		} else if (!protectedValue.equals(other.protectedValue)) {
			return false;
		}

		if (instanceofName == null) {
			if (other.instanceofName != null) {
				return false;
			}
		} else if (!instanceofName.equals(other.instanceofName)) {
			return false;
		}

		if (floatName == null) {
			if (other.floatName != null) {
				return false;
			}
		} else if (!floatName.equals(other.floatName)) {
			return false;
		}

		if (constName == null) {
			if (other.constName != null) {
				return false;
			}
		} else if (!constName.equals(other.constName)) {
			return false;
		}

		if (implementsName == null) {
			if (other.implementsName != null) {
				return false;
			}
		} else if (!implementsName.equals(other.implementsName)) {
			return false;
		}

		if (privateCode == null) {
			if (other.privateCode != null) {
				return false;
			}
		} else if (!privateCode.equals(other.privateCode)) {
			return false;
		}

		if (superName == null) {
			if (other.superName != null) {
				return false;
			}
		} else if (!superName.equals(other.superName)) {
			return false;
		}

		if (doubleName == null) {
			if (other.doubleName != null) {
				return false;
			}
		} else if (!doubleName.equals(other.doubleName)) {
			return false;
		}

		if (charName == null) {
			if (other.charName != null) {
				return false;
			}
		} else if (!charName.equals(other.charName)) {
			return false;
		}

		if (catchValue == null) {
			if (other.catchValue != null) {
				return false;
			}
		} else if (!catchValue.equals(other.catchValue)) {
			return false;
		}

		if (defaultValue == null) {
			if (other.defaultValue != null) {
				return false;
			}
		} else if (!defaultValue.equals(other.defaultValue)) {
			return false;
		}

		if (tryName == null) {
			if (other.tryName != null) {
				return false;
			}
		} else if (!tryName.equals(other.tryName)) {
			return false;
		}

		if (switchFlag == null) {
			if (other.switchFlag != null) {
				return false;
			}
		} else if (!switchFlag.equals(other.switchFlag)) {
			return false;
		}

		if (finallyName == null) {
			if (other.finallyName != null) {
				return false;
			}
		} else if (!finallyName.equals(other.finallyName)) {
			return false;
		}

		if (volatileValue == null) {
			if (other.volatileValue != null) {
				return false;
			}
		} else if (!volatileValue.equals(other.volatileValue)) {
			return false;
		}

		if (synchronizedCode == null) {
			if (other.synchronizedCode != null) {
				return false;
			}
		} else if (!synchronizedCode.equals(other.synchronizedCode)) {
			return false;
		}

		if (caseName == null) {
			if (other.caseName != null) {
				return false;
			}
		} else if (!caseName.equals(other.caseName)) {
			return false;
		}

		if (booleanName == null) {
			if (other.booleanName != null) {
				return false;
			}
		} else if (!booleanName.equals(other.booleanName)) {
			return false;
		}

		if (interfaceFlag == null) {
			if (other.interfaceFlag != null) {
				return false;
			}
		} else if (!interfaceFlag.equals(other.interfaceFlag)) {
			return false;
		}

		if (!ArrayHelper.equals(segments, other.segments)) {
			return false;
		}

		if (extendsName == null) {
			if (other.extendsName != null) {
				return false;
			}
		} else if (!extendsName.equals(other.extendsName)) {
			return false;
		}

		if (shortCode == null) {
			if (other.shortCode != null) {
				return false;
			}
		} else if (!shortCode.equals(other.shortCode)) {
			return false;
		}

		if (returnCode == null) {
			if (other.returnCode != null) {
				return false;
			}
		} else if (!returnCode.equals(other.returnCode)) {
			return false;
		}

		if (staticCode == null) {
			if (other.staticCode != null) {
				return false;
			}
		} else if (!staticCode.equals(other.staticCode)) {
			return false;
		}

		if (longName == null) {
			if (other.longName != null) {
				return false;
			}
		} else if (!longName.equals(other.longName)) {
			return false;
		}

		if (forValue == null) {
			if (other.forValue != null) {
				return false;
			}
		} else if (!forValue.equals(other.forValue)) {
			return false;
		}

		if (voidValue == null) {
			if (other.voidValue != null) {
				return false;
			}
		} else if (!voidValue.equals(other.voidValue)) {
			return false;
		}

		if (newName == null) {
			if (other.newName != null) {
				return false;
			}
		} else if (!newName.equals(other.newName)) {
			return false;
		}

		if (importName == null) {
			if (other.importName != null) {
				return false;
			}
		} else if (!importName.equals(other.importName)) {
			return false;
		}

		if (gotoCode == null) {
			if (other.gotoCode != null) {
				return false;
			}
		} else if (!gotoCode.equals(other.gotoCode)) {
			return false;
		}

		if (publicName == null) {
			if (other.publicName != null) {
				return false;
			}
		} else if (!publicName.equals(other.publicName)) {
			return false;
		}

		if (chunk == null) {
			if (other.chunk != null) {
				return false;
			}
		} else if (!chunk.equals(other.chunk)) {
			return false;
		}

		if (!ArrayHelper.equals(values, other.values)) {
			return false;
		}

		if (whileValue == null) {
			if (other.whileValue != null) {
				return false;
			}
		} else if (!whileValue.equals(other.whileValue)) {
			return false;
		}

		// A null unknownFieldData and an empty one are treated as equal, in either order.
		if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
			return unknownFieldData.equals(other.unknownFieldData);
		}
		if (other.unknownFieldData != null && !other.unknownFieldData.isEmpty()) {
			return false;
		}
		return true;
	}

	@Override
	protected final int computeSerializedSize() {
		int i;
		int serializedSize;

		// Starts from the superclass size, because writeTo ends with super.writeTo and those bytes
		// must be part of the same total.
		serializedSize = super.computeSerializedSize();

		if (packageCode != null) {
			serializedSize += CodedOutput.computeInt32Size(1, packageCode);
		}

		// A null element is skipped here and in writeTo alike, so an array with holes still sizes
		// and writes consistently.
		if (parts != null && parts.length > 0) {
			for (i = 0; i < parts.length; ++i) {
				final Part element = parts[i];
				if (element != null) {
					serializedSize += CodedOutput.computeMessageSize(2, element);
				}
			}
		}

		if (records != null && records.length > 0) {
			for (i = 0; i < records.length; ++i) {
				final Record element = records[i];
				if (element != null) {
					serializedSize += CodedOutput.computeMessageSize(3, element);
				}
			}
		}

		if (doValue != null) {
			serializedSize += CodedOutput.computeInt64Size(4, doValue);
		}

		if (nativeValue != null) {
			serializedSize += CodedOutput.computeInt64Size(5, nativeValue);
		}

		if (continueValue != null) {
			serializedSize += CodedOutput.computeInt64Size(6, continueValue);
		}

		if (protectedValue != null) {
			serializedSize += CodedOutput.computeInt64Size(7, protectedValue);
		}

		if (instanceofName != null) {
			serializedSize += CodedOutput.computeStringSize(8, instanceofName);
		}

		if (floatName != null) {
			serializedSize += CodedOutput.computeStringSize(9, floatName);
		}

		if (constName != null) {
			serializedSize += CodedOutput.computeStringSize(10, constName);
		}

		if (implementsName != null) {
			serializedSize += CodedOutput.computeStringSize(11, implementsName);
		}

		if (privateCode != null) {
			serializedSize += CodedOutput.computeInt32Size(12, privateCode);
		}

		if (superName != null) {
			serializedSize += CodedOutput.computeStringSize(13, superName);
		}

		if (doubleName != null) {
			serializedSize += CodedOutput.computeStringSize(14, doubleName);
		}

		if (charName != null) {
			serializedSize += CodedOutput.computeStringSize(16, charName);
		}

		if (catchValue != null) {
			serializedSize += CodedOutput.computeInt64Size(17, catchValue);
		}

		if (defaultValue != null) {
			serializedSize += CodedOutput.computeInt64Size(18, defaultValue);
		}

		if (tryName != null) {
			serializedSize += CodedOutput.computeStringSize(19, tryName);
		}

		if (switchFlag != null) {
			// The unboxed value is not used, since a bool always encodes as one byte; the size is
			// the tag size plus 1. For field 20 the tag value is 160, which needs two varint
			// bytes, giving 3.
			switchFlag.booleanValue();
			serializedSize += CodedOutput.computeTagSize(20) + 1;
		}

		if (finallyName != null) {
			serializedSize += CodedOutput.computeStringSize(21, finallyName);
		}

		if (volatileValue != null) {
			serializedSize += CodedOutput.computeInt64Size(22, volatileValue);
		}

		if (synchronizedCode != null) {
			serializedSize += CodedOutput.computeInt32Size(23, synchronizedCode);
		}

		if (caseName != null) {
			serializedSize += CodedOutput.computeStringSize(24, caseName);
		}

		if (booleanName != null) {
			serializedSize += CodedOutput.computeStringSize(25, booleanName);
		}

		// Counted here, between fields 25 and 28, to follow field-number order rather than its
		// declaration position.
		if (elseValue != null) {
			serializedSize += CodedOutput.computeInt64Size(26, elseValue);
		}

		if (interfaceFlag != null) {
			interfaceFlag.booleanValue();
			serializedSize += CodedOutput.computeTagSize(28) + 1;
		}

		if (segments != null && segments.length > 0) {
			for (i = 0; i < segments.length; ++i) {
				final Segment element = segments[i];
				if (element != null) {
					serializedSize += CodedOutput.computeMessageSize(29, element);
				}
			}
		}

		if (extendsName != null) {
			serializedSize += CodedOutput.computeStringSize(30, extendsName);
		}

		if (shortCode != null) {
			serializedSize += CodedOutput.computeInt32Size(31, shortCode);
		}

		if (returnCode != null) {
			serializedSize += CodedOutput.computeInt32Size(32, returnCode);
		}

		if (staticCode != null) {
			serializedSize += CodedOutput.computeInt32Size(33, staticCode);
		}

		if (longName != null) {
			serializedSize += CodedOutput.computeStringSize(34, longName);
		}

		if (forValue != null) {
			serializedSize += CodedOutput.computeInt64Size(35, forValue);
		}

		if (voidValue != null) {
			serializedSize += CodedOutput.computeInt64Size(36, voidValue);
		}

		if (newName != null) {
			serializedSize += CodedOutput.computeStringSize(37, newName);
		}

		if (importName != null) {
			serializedSize += CodedOutput.computeStringSize(38, importName);
		}

		if (gotoCode != null) {
			serializedSize += CodedOutput.computeInt32Size(39, gotoCode);
		}

		if (publicName != null) {
			serializedSize += CodedOutput.computeStringSize(41, publicName);
		}

		// The size is computed for field 44 through computeMessageSize, which pairs with the
		// writeMessage call in writeTo.
		if (chunk != null) {
			serializedSize += CodedOutput.computeMessageSize(44, chunk);
		}

		if (values != null && values.length > 0) {
			// Example: values {1, 300} give dataSize 1 + 2 = 3, since 300 needs two varint bytes,
			// and the tags add 2 * 2 = 4, for 7 bytes in all; tag 360 needs two bytes because it
			// is at least 128 and below 16384.
			int dataSize = 0;
			for (i = 0; i < values.length; ++i) {
				final int element = values[i];
				dataSize += CodedOutput.computeInt32SizeNoTag(element);
			}
			serializedSize += dataSize;
			// Each value carries its own two-byte tag for field 45.
			serializedSize += (1 * values.length) * 2;
		}

		if (whileValue != null) {
			serializedSize += CodedOutput.computeInt64Size(46, whileValue);
		}

		return serializedSize;
	}

	@Override
	public final MessageLite mergeFrom(CodedInput input) throws IOException {
		// Each case label is field number << 3 | wire type, for example 18 = 2 << 3 | 2 for a
		// length-delimited Part and 360 = 45 << 3 | 0 for an unpacked int.
		while (true) {
			final int tag = input.readTag();
			switch (tag) {
				case 0: {
					// Tag 0 is never a valid field tag, so it ends the merge and returns this
					// message with everything read so far.
					return this;
				}
				case 8: {
					packageCode = input.readInt32();
					break;
				}
				case 18: {
					// Appends a run of consecutive Part entries in one allocation. Each message
					// read in the loop is followed by readTag, which consumes the next entry's tag
					// and so assumes the next length - 1 tags are 18 as well. Example: 2 existing
					// parts and length 3 give a 5-slot array; slots 0 and 1 are copied, slots 2
					// and 3 are read with a trailing readTag, and slot 4 is read alone.
					final int length = RepeatedFieldUtil.getRepeatedFieldArrayLength(input, 18);
					int i = (parts == null) ? 0 : parts.length;
					final Part[] newArray = new Part[i + length];

					if (i != 0) {
						System.arraycopy(parts, 0, newArray, 0, i);
					}

					for (; i < newArray.length - 1; ++i) {
						newArray[i] = new Part();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = new Part();
					// Skipping readTag here leaves the tag after the run for the outer loop's
					// readTag to dispatch.
					input.readMessage(newArray[i]);

					parts = newArray;
					break;
				}
				case 26: {
					// Same append pattern as tag 18, for Record entries under field 3.
					final int length = RepeatedFieldUtil.getRepeatedFieldArrayLength(input, 26);
					int i = (records == null) ? 0 : records.length;
					final Record[] newArray = new Record[i + length];

					if (i != 0) {
						System.arraycopy(records, 0, newArray, 0, i);
					}

					for (; i < newArray.length - 1; ++i) {
						newArray[i] = new Record();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = new Record();
					input.readMessage(newArray[i]);

					records = newArray;
					break;
				}
				case 32: {
					doValue = input.readInt64();
					break;
				}
				case 40: {
					nativeValue = input.readInt64();
					break;
				}
				case 48: {
					continueValue = input.readInt64();
					break;
				}
				case 56: {
					protectedValue = input.readInt64();
					break;
				}
				case 66: {
					instanceofName = input.readString();
					break;
				}
				case 74: {
					floatName = input.readString();
					break;
				}
				case 82: {
					constName = input.readString();
					break;
				}
				case 90: {
					implementsName = input.readString();
					break;
				}
				case 96: {
					privateCode = input.readInt32();
					break;
				}
				case 106: {
					superName = input.readString();
					break;
				}
				case 114: {
					doubleName = input.readString();
					break;
				}
				case 130: {
					charName = input.readString();
					break;
				}
				case 136: {
					catchValue = input.readInt64();
					break;
				}
				case 144: {
					defaultValue = input.readInt64();
					break;
				}
				case 154: {
					tryName = input.readString();
					break;
				}
				case 160: {
					switchFlag = input.readBool();
					break;
				}
				case 170: {
					finallyName = input.readString();
					break;
				}
				case 176: {
					volatileValue = input.readInt64();
					break;
				}
				case 184: {
					synchronizedCode = input.readInt32();
					break;
				}
				case 194: {
					caseName = input.readString();
					break;
				}
				case 202: {
					booleanName = input.readString();
					break;
				}
				case 208: {
					elseValue = input.readInt64();
					break;
				}
				case 224: {
					interfaceFlag = input.readBool();
					break;
				}
				case 234: {
					// Same append pattern again, for Segment entries under field 29 (29 << 3 | 2 =
					// 234).
					final int length = RepeatedFieldUtil.getRepeatedFieldArrayLength(input, 234);
					int i = (segments == null) ? 0 : segments.length;
					final Segment[] newArray = new Segment[i + length];

					if (i != 0) {
						System.arraycopy(segments, 0, newArray, 0, i);
					}

					for (; i < newArray.length - 1; ++i) {
						newArray[i] = new Segment();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = new Segment();
					input.readMessage(newArray[i]);

					segments = newArray;
					break;
				}
				case 242: {
					extendsName = input.readString();
					break;
				}
				case 248: {
					shortCode = input.readInt32();
					break;
				}
				case 256: {
					returnCode = input.readInt32();
					break;
				}
				case 264: {
					staticCode = input.readInt32();
					break;
				}
				case 274: {
					longName = input.readString();
					break;
				}
				case 280: {
					forValue = input.readInt64();
					break;
				}
				case 288: {
					voidValue = input.readInt64();
					break;
				}
				case 298: {
					newName = input.readString();
					break;
				}
				case 306: {
					importName = input.readString();
					break;
				}
				case 312: {
					gotoCode = input.readInt32();
					break;
				}
				case 330: {
					publicName = input.readString();
					break;
				}
				case 354: {
					// Parses a fresh Chunk starting from the default instance. If one is already
					// stored, the two are combined through toBuilder and mergeFrom before build,
					// so repeated occurrences of tag 354 accumulate rather than the last one
					// discarding the rest.
					Chunk messageValue = input.readMessageWith(Chunk.getDefaultInstance());
					if (chunk != null) {
						Chunk.Builder builder = chunk.toBuilder();
						builder.mergeFrom(messageValue);
						messageValue = builder.build();
					}
					chunk = messageValue;
					break;
				}
				case 360: {
					// Unpacked field 45 follows the same append pattern as the message arrays, but
					// each element is a bare readInt32 varint with readTag between elements.
					final int length = RepeatedFieldUtil.getRepeatedFieldArrayLength(input, 360);
					int i = (values == null) ? 0 : values.length;
					final int[] newArray = new int[i + length];

					if (i != 0) {
						System.arraycopy(values, 0, newArray, 0, i);
					}

					for (; i < newArray.length - 1; ++i) {
						newArray[i] = input.readInt32();
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = input.readInt32();

					values = newArray;
					break;
				}
				case 362: {
					// Packed form: count the values first, then rewind and read them.
					final int limit = input.pushLimit(input.readInt32());
					// pushLimit confines reading to the length prefix and returns the previous
					// limit, which popLimit restores at the end. Example: 1 existing value and a
					// packed body of 3 varints counts length 3, rewinds to the saved position, and
					// fills a 4-slot array.
					final int bytes = input.getPosition();
					int length = 0;
					while (input.getBytesUntilLimit() > 0) {
						input.readInt32();
						++length;
					}
					input.rewindToPosition(bytes);

					int i = (values == null) ? 0 : values.length;
					final int[] newArray = new int[i + length];

					if (i != 0) {
						System.arraycopy(values, 0, newArray, 0, i);
					}

					// Unlike the unpacked case there is no readTag between elements, because a
					// packed body holds only values, so the loop fills every slot through the
					// last.
					for (; i < newArray.length; ++i) {
						newArray[i] = input.readInt32();
					}

					values = newArray;
					input.popLimit(limit);
					break;
				}
				case 368: {
					whileValue = input.readInt64();
					break;
				}
				default: {
					// An unrecognized tag goes to storeUnknownField; a false return stops merging
					// and returns this message as it stands.
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
			}
		}
	}

	@Override
	public final void writeTo(CodedOutput output) throws ProtocolException {
		int i;
		// Fields go out in ascending field-number order, each only when non-null. This sequence
		// must match computeSerializedSize field for field, or the reported size will not equal
		// the bytes written.
		if (packageCode != null) {
			output.writeInt32(1, packageCode);
		}

		if (parts != null && parts.length > 0) {
			for (i = 0; i < parts.length; ++i) {
				final Part element = parts[i];
				if (element != null) {
					output.writeMessage(2, element);
				}
			}
		}

		if (records != null && records.length > 0) {
			for (i = 0; i < records.length; ++i) {
				final Record element = records[i];
				if (element != null) {
					output.writeMessage(3, element);
				}
			}
		}

		if (doValue != null) {
			output.writeInt64(4, doValue);
		}

		if (nativeValue != null) {
			output.writeInt64(5, nativeValue);
		}

		if (continueValue != null) {
			output.writeInt64(6, continueValue);
		}

		if (protectedValue != null) {
			output.writeInt64(7, protectedValue);
		}

		if (instanceofName != null) {
			output.writeString(8, instanceofName);
		}

		if (floatName != null) {
			output.writeString(9, floatName);
		}

		if (constName != null) {
			output.writeString(10, constName);
		}

		if (implementsName != null) {
			output.writeString(11, implementsName);
		}

		if (privateCode != null) {
			output.writeInt32(12, privateCode);
		}

		if (superName != null) {
			output.writeString(13, superName);
		}

		if (doubleName != null) {
			output.writeString(14, doubleName);
		}

		if (charName != null) {
			output.writeString(16, charName);
		}

		if (catchValue != null) {
			output.writeInt64(17, catchValue);
		}

		if (defaultValue != null) {
			output.writeInt64(18, defaultValue);
		}

		if (tryName != null) {
			output.writeString(19, tryName);
		}

		if (switchFlag != null) {
			output.writeBool(20, switchFlag);
		}

		if (finallyName != null) {
			output.writeString(21, finallyName);
		}

		if (volatileValue != null) {
			output.writeInt64(22, volatileValue);
		}

		if (synchronizedCode != null) {
			output.writeInt32(23, synchronizedCode);
		}

		if (caseName != null) {
			output.writeString(24, caseName);
		}

		if (booleanName != null) {
			output.writeString(25, booleanName);
		}

		if (elseValue != null) {
			output.writeInt64(26, elseValue);
		}

		if (interfaceFlag != null) {
			output.writeBool(28, interfaceFlag);
		}

		if (segments != null && segments.length > 0) {
			for (i = 0; i < segments.length; ++i) {
				final Segment element = segments[i];
				if (element != null) {
					output.writeMessage(29, element);
				}
			}
		}

		if (extendsName != null) {
			output.writeString(30, extendsName);
		}

		if (shortCode != null) {
			output.writeInt32(31, shortCode);
		}

		if (returnCode != null) {
			output.writeInt32(32, returnCode);
		}

		if (staticCode != null) {
			output.writeInt32(33, staticCode);
		}

		if (longName != null) {
			output.writeString(34, longName);
		}

		if (forValue != null) {
			output.writeInt64(35, forValue);
		}

		if (voidValue != null) {
			output.writeInt64(36, voidValue);
		}

		if (newName != null) {
			output.writeString(37, newName);
		}

		if (importName != null) {
			output.writeString(38, importName);
		}

		if (gotoCode != null) {
			output.writeInt32(39, gotoCode);
		}

		if (publicName != null) {
			output.writeString(41, publicName);
		}

		// Written with writeMessage under field 44 (tag 354, as mergeFrom reads it). The size for
		// this field comes from computeMessageSize.
		if (chunk != null) {
			output.writeMessage(44, chunk);
		}

		if (values != null && values.length > 0) {
			// Writes one tag for field 45 with wire type 0 (tag value 360) before every element,
			// the two-byte-per-value tag that computeSerializedSize counts, and the form that
			// mergeFrom's case 360 reads back.
			for (i = 0; i < values.length; ++i) {
				final int element = values[i];
				output.writeTag(45, 0);
				output.writeInt32NoTag(element);
			}
		}

		if (whileValue != null) {
			output.writeInt64(46, whileValue);
		}

		// Written after every field of this class, and counted first in computeSerializedSize
		// through super.computeSerializedSize.
		super.writeTo(output);
	}

	@Override
	public final int hashCode() {
		// Seeds with 17 and the class name, then folds with 31 over the same fields equals
		// compares, in the same order; a null field adds 0 and the array fields hash through
		// ArrayHelper.hashCode.
		int result = 17;
		result = 31 * result + FileOptions.class.getName().hashCode();
		result = 31 * result + ((packageCode == null) ? 0 : packageCode.hashCode());
		result = 31 * result + ArrayHelper.hashCode(parts);
		result = 31 * result + ArrayHelper.hashCode(records);
		result = 31 * result + ((doValue == null) ? 0 : doValue.hashCode());
		result = 31 * result + ((nativeValue == null) ? 0 : nativeValue.hashCode());
		result = 31 * result + ((continueValue == null) ? 0 : continueValue.hashCode());
		result = 31 * result + ((elseValue == null) ? 0 : elseValue.hashCode());
		result = 31 * result + ((protectedValue == null) ? 0 : protectedValue.hashCode());
		result = 31 * result + ((instanceofName == null) ? 0 : instanceofName.hashCode());
		result = 31 * result + ((floatName == null) ? 0 : floatName.hashCode());
		result = 31 * result + ((constName == null) ? 0 : constName.hashCode());
		result = 31 * result + ((implementsName == null) ? 0 : implementsName.hashCode());
		result = 31 * result + ((privateCode == null) ? 0 : privateCode.hashCode());
		result = 31 * result + ((superName == null) ? 0 : superName.hashCode());
		result = 31 * result + ((doubleName == null) ? 0 : doubleName.hashCode());
		result = 31 * result + ((charName == null) ? 0 : charName.hashCode());
		result = 31 * result + ((catchValue == null) ? 0 : catchValue.hashCode());
		result = 31 * result + ((defaultValue == null) ? 0 : defaultValue.hashCode());
		result = 31 * result + ((tryName == null) ? 0 : tryName.hashCode());
		result = 31 * result + ((switchFlag == null) ? 0 : switchFlag.hashCode());
		result = 31 * result + ((finallyName == null) ? 0 : finallyName.hashCode());
		result = 31 * result + ((volatileValue == null) ? 0 : volatileValue.hashCode());
		result = 31 * result + ((synchronizedCode == null) ? 0 : synchronizedCode.hashCode());
		result = 31 * result + ((caseName == null) ? 0 : caseName.hashCode());
		result = 31 * result + ((booleanName == null) ? 0 : booleanName.hashCode());
		result = 31 * result + ((interfaceFlag == null) ? 0 : interfaceFlag.hashCode());
		result = 31 * result + ArrayHelper.hashCode(segments);
		result = 31 * result + ((extendsName == null) ? 0 : extendsName.hashCode());
		result = 31 * result + ((shortCode == null) ? 0 : shortCode.hashCode());
		result = 31 * result + ((returnCode == null) ? 0 : returnCode.hashCode());
		result = 31 * result + ((staticCode == null) ? 0 : staticCode.hashCode());
		result = 31 * result + ((longName == null) ? 0 : longName.hashCode());
		result = 31 * result + ((forValue == null) ? 0 : forValue.hashCode());
		result = 31 * result + ((voidValue == null) ? 0 : voidValue.hashCode());
		result = 31 * result + ((newName == null) ? 0 : newName.hashCode());
		result = 31 * result + ((importName == null) ? 0 : importName.hashCode());
		result = 31 * result + ((gotoCode == null) ? 0 : gotoCode.hashCode());
		result = 31 * result + ((publicName == null) ? 0 : publicName.hashCode());
		result = 31 * result + ((chunk == null) ? 0 : chunk.hashCode());
		result = 31 * result + ArrayHelper.hashCode(values);
		result = 31 * result + ((whileValue == null) ? 0 : whileValue.hashCode());
		// Null and empty unknownFieldData both contribute 0, which matches equals treating them as
		// the same.
		result = 31 * result + ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
		return result;
	}
}
