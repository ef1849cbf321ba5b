/*
 * Encodes fields into a Parcel in the layout SafeParcelReader decodes: an int header with the
 * field id in the low 16 bits and the size in the high 16 bits, or 0xFFFF there with the size in
 * the following int. Fixed-size values such as int, long, float, boolean and boxed numbers get
 * their known size up front through writeHeader. Variable-size values go through
 * beginVariableData, which writes an extended header with a 0 placeholder and returns the data
 * start, and finishVariableData, which seeks back to patch in the byte count and then restores the
 * position. A whole object is framed the same way by beginObjectHeader and finishObjectHeader, so
 * its fields are written between those two calls.
 */
package com.google.android.gms.common.internal.switch_;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SafeParcelWriter {
    // 20293 is the field id that marks an object header
    public static int beginObjectHeader(Parcel parcel) {
        return SafeParcelWriter.beginVariableData(parcel, 20293);
    }

    /**
     * headerEnd must be the value beginObjectHeader returned on this parcel; every byte written
     * since then counts toward the object's size.
     */
    public static void finishObjectHeader(Parcel parcel, int headerEnd) {
        SafeParcelWriter.finishVariableData(parcel, headerEnd);
    }

    public static void writeFloat(Parcel parcel, int fieldId, float value) {
        SafeParcelWriter.writeHeader(parcel, fieldId, 4);
        parcel.writeFloat(value);
    }

    /**
     * Example: fieldId 3 gives header 3 | 4 << 16 = 0x00040003, followed by the value.
     */
    public static void writeInt(Parcel parcel, int fieldId, int value) {
        SafeParcelWriter.writeHeader(parcel, fieldId, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int fieldId, long value) {
        SafeParcelWriter.writeHeader(parcel, fieldId, 8);
        parcel.writeLong(value);
    }

    /**
     * With writeNull false a null bundle leaves no bytes at all, so the reader never meets this
     * field id; with true it gets a compact header of size 0, which createBundle reads as null.
     */
    public static void writeBundle(Parcel parcel, int fieldId, Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        int headerEnd = SafeParcelWriter.beginVariableData(parcel, fieldId);
        parcel.writeBundle(bundle);
        SafeParcelWriter.finishVariableData(parcel, headerEnd);
    }

    public static void writeIBinder(Parcel parcel, int fieldId, IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        int headerEnd = SafeParcelWriter.beginVariableData(parcel, fieldId);
        parcel.writeStrongBinder(binder);
        SafeParcelWriter.finishVariableData(parcel, headerEnd);
    }

    /**
     * flags go straight to writeToParcel, and the recorded size is whatever bytes that call
     * writes.
     */
    public static void writeParcelable(Parcel parcel, int fieldId, Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        int headerEnd = SafeParcelWriter.beginVariableData(parcel, fieldId);
        parcelable.writeToParcel(parcel, flags);
        SafeParcelWriter.finishVariableData(parcel, headerEnd);
    }

    /**
     * A non-null boxed number uses a compact fixed-size header rather than the placeholder, since
     * its size is known in advance.
     */
    public static void writeDoubleObject(Parcel parcel, int fieldId, Double value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        SafeParcelWriter.writeHeader(parcel, fieldId, 8);
        parcel.writeDouble(value.doubleValue());
    }

    public static void writeFloatObject(Parcel parcel, int fieldId, Float value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        SafeParcelWriter.writeHeader(parcel, fieldId, 4);
        parcel.writeFloat(value.floatValue());
    }

    public static void writeLongObject(Parcel parcel, int fieldId, Long value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        SafeParcelWriter.writeHeader(parcel, fieldId, 8);
        parcel.writeLong(value.longValue());
    }

    public static void writeString(Parcel parcel, int fieldId, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        int headerEnd = SafeParcelWriter.beginVariableData(parcel, fieldId);
        parcel.writeString(value);
        SafeParcelWriter.finishVariableData(parcel, headerEnd);
    }

    /**
     * Layout is the count followed by each unboxed value, which createIntegerList reads back.
     */
    public static void writeIntegerList(Parcel parcel, int fieldId, List<Integer> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        int headerEnd = SafeParcelWriter.beginVariableData(parcel, fieldId);
        int size = list.size();
        parcel.writeInt(size);
        int index = 0;
        while (index < size) {
            parcel.writeInt(list.get(index).intValue());
            ++index;
        }
        SafeParcelWriter.finishVariableData(parcel, headerEnd);
    }

    public static void writeBoolean(Parcel parcel, int fieldId, boolean value) {
        SafeParcelWriter.writeHeader(parcel, fieldId, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeByteArray(Parcel parcel, int fieldId, byte[] bytes, boolean writeNull) {
        if (bytes == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        int headerEnd = SafeParcelWriter.beginVariableData(parcel, fieldId);
        parcel.writeByteArray(bytes);
        SafeParcelWriter.finishVariableData(parcel, headerEnd);
    }

    /**
     * Layout: the element count, then per element either a 0 int for null or a size-prefixed item
     * from writeTypedItemWithSize.
     */
    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int fieldId, T[] items, int flags, boolean writeNull) {
        if (items == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        int headerEnd = SafeParcelWriter.beginVariableData(parcel, fieldId);
        int length = items.length;
        parcel.writeInt(length);
        int index = 0;
        while (index < length) {
            T item = items[index];
            if (item == null) {
                parcel.writeInt(0);
            } else {
                SafeParcelWriter.writeTypedItemWithSize(parcel, item, flags);
            }
            ++index;
        }
        SafeParcelWriter.finishVariableData(parcel, headerEnd);
    }

    public static void writeStringArray(Parcel parcel, int fieldId, String[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        int headerEnd = SafeParcelWriter.beginVariableData(parcel, fieldId);
        parcel.writeStringArray(values);
        SafeParcelWriter.finishVariableData(parcel, headerEnd);
    }

    // Writes a presence marker followed by the item, then patches the marker with the item's size
    private static <T extends Parcelable> void writeTypedItemWithSize(Parcel parcel, T parcelable, int flags) {
        // Example: marker at 40 and an item written from 44 to 68, so 24 replaces the 1 at 40 and
        // the position returns to 68.
        int markerPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        // Parcel writes at the current position, so the seek back to end afterwards is needed or
        // the next write would overwrite the item.
        parcel.setDataPosition(markerPosition);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // Writes a header with a placeholder size and returns the position where the data starts
    private static int beginVariableData(Parcel parcel, int fieldId) {
        // The all-ones upper half forces the extended form, because the final size is not known
        // yet.
        parcel.writeInt(0xFFFF0000 | fieldId);
        parcel.writeInt(0);
        // This returns the position just after the size int; finishVariableData uses headerEnd - 4 to find
        // the placeholder.
        return parcel.dataPosition();
    }

    private static void writeHeader(Parcel parcel, int fieldId, int size) {
        // 65535 itself must take the extended form, since 0xFFFF in the upper half is the marker
        // readSize looks for; example: fieldId 2 and size 8 give 0x00080002, and only the low 16
        // bits of fieldId are recovered by getFieldId.
        if (size >= 65535) {
            parcel.writeInt(0xFFFF0000 | fieldId);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(fieldId | size << 16);
        }
    }

    public static void writeStringList(Parcel parcel, int fieldId, List<String> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        int headerEnd = SafeParcelWriter.beginVariableData(parcel, fieldId);
        parcel.writeStringList(list);
        SafeParcelWriter.finishVariableData(parcel, headerEnd);
    }

    // Fills in the size placeholder written by beginVariableData
    private static void finishVariableData(Parcel parcel, int headerEnd) {
        // Example: header at 100, placeholder at 104, headerEnd 108 and data ending at 140, so 32
        // is written at 104.
        int end = parcel.dataPosition();
        parcel.setDataPosition(headerEnd - 4);
        parcel.writeInt(end - headerEnd);
        // Restoring the end position lets the next field append after this one instead of over it.
        parcel.setDataPosition(end);
    }

    /**
     * Same element layout as writeTypedArray.
     */
    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int fieldId, List<T> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        int headerEnd = SafeParcelWriter.beginVariableData(parcel, fieldId);
        int size = list.size();
        parcel.writeInt(size);
        int index = 0;
        while (index < size) {
            T item = list.get(index);
            if (item == null) {
                parcel.writeInt(0);
            } else {
                // Flags are always 0 here, unlike writeTypedArray, which passes the caller's flags
                // through.
                SafeParcelWriter.writeTypedItemWithSize(parcel, item, 0);
            }
            ++index;
        }
        SafeParcelWriter.finishVariableData(parcel, headerEnd);
    }
}
