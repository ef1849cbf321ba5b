/*
 * Decodes a Parcel laid out as tagged fields: each field starts with an int header whose low 16
 * bits are the field id and whose high 16 bits hold the byte size, or are all set when the size
 * follows as its own int. validateObjectHeader consumes the object header and returns where the
 * object ends. Each field is then read by calling readHeader and passing that header to a read or
 * create method, or to skipUnknownField, and ensureAtEnd compares the final position with that
 * end. Variable-size readers map a size of 0 to null and afterwards jump to the field's start plus
 * its size, while fixed-size readers reject any unexpected size with ParseException.
 */
package com.google.android.gms.common.internal.switch_;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SafeParcelReader {
    /**
     * A size other than 4 throws ParseException, so a mismatched field type fails rather than misreads.
     */
    public static int readInt(Parcel parcel, int header) {
        SafeParcelReader.readAndCheckSize(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * Any nonzero int reads as true; SafeParcelWriter.writeBoolean stores 1 or 0 under a 4-byte
     * header.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        SafeParcelReader.readAndCheckSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        int size = SafeParcelReader.readSize(parcel, header);
        // start is taken after readSize, so it points at the data itself, past the extended size
        // int when there is one.
        int start = parcel.dataPosition();
        // A size of 0 is how a null list is written, so null is returned without reading; a
        // non-null list, even an empty one, carries at least its count int, so its size is not 0.
        if (size == 0) {
            return null;
        }
        ArrayList<String> list = parcel.createStringArrayList();
        // Jumping to start + size, rather than trusting where createStringArrayList stopped,
        // leaves the position on the next field header; example: start 208 and size 40 put the
        // position at 248.
        parcel.setDataPosition(start + size);
        return list;
    }

    /**
     * Works for fixed and variable fields alike, because every header carries a size and readSize
     * consumes the extended size int when present; for a compact int field it advances by 4.
     */
    public static void skipUnknownField(Parcel parcel, int header) {
        int size = SafeParcelReader.readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static Double readDoubleObject(Parcel parcel, int header) {
        int size = SafeParcelReader.readSize(parcel, header);
        // Unlike readInt, size 0 is allowed here and means a null Double was written with
        // writeNull true; any other size must be 8.
        if (size == 0) {
            return null;
        }
        SafeParcelReader.checkSize(parcel, header, size, 8);
        return parcel.readDouble();
    }

    /**
     * Example: header 0x00040003 gives field id 3, and 0xFFFF0007 gives 7.
     */
    public static int getFieldId(int header) {
        return header & 65535;
    }

    /**
     * Only the header int is read; the size, and in the extended form its extra int, is consumed
     * by the method given this header, so that call must come next.
     */
    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        int size = SafeParcelReader.readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return bundle;
    }

    /**
     * A Parcelable whose writeToParcel wrote no bytes also has size 0 here and so is read back as
     * null.
     */
    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = SafeParcelReader.readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T parcelable = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return parcelable;
    }

    /**
     * Throws with the expected and actual sizes in decimal and hex; example: a long field with
     * compact size 4 gives Expected size 8 got 4 (0x4).
     */
    private static void readAndCheckSize(Parcel parcel, int header, int expectedSize) {
        int size = SafeParcelReader.readSize(parcel, header);
        if (size != expectedSize) {
            String hex = Integer.toHexString(size);
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(hex).length() + 46);
            stringBuilder.append("Expected size ");
            stringBuilder.append(expectedSize);
            stringBuilder.append(" got ");
            stringBuilder.append(size);
            stringBuilder.append(" (0x");
            stringBuilder.append(hex);
            stringBuilder.append(")");
            throw new ParseException(stringBuilder.toString(), parcel);
        }
    }

    /**
     * Same check for a size already read, used by the boxed readers after they have handled size 0
     * as null.
     */
    private static void checkSize(Parcel parcel, int header, int size, int expectedSize) {
        if (size != expectedSize) {
            String hex = Integer.toHexString(size);
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(hex).length() + 46);
            stringBuilder.append("Expected size ");
            stringBuilder.append(expectedSize);
            stringBuilder.append(" got ");
            stringBuilder.append(size);
            stringBuilder.append(" (0x");
            stringBuilder.append(hex);
            stringBuilder.append(")");
            throw new ParseException(stringBuilder.toString(), parcel);
        }
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        int size = SafeParcelReader.readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return binder;
    }

    // Reads the object header and returns the position where the object ends
    public static int validateObjectHeader(Parcel parcel) {
        int header = SafeParcelReader.readHeader(parcel);
        int size = SafeParcelReader.readSize(parcel, header);
        int start = parcel.dataPosition();
        // 20293 is the id SafeParcelWriter.beginObjectHeader writes as the object header.
        if (SafeParcelReader.getFieldId(header) != 20293) {
            String hex = String.valueOf(Integer.toHexString(header));
            throw new ParseException(hex.length() != 0
                    ? "Expected object header. Got 0x".concat(hex) : new String("Expected object header. Got 0x"), parcel);
        }
        // end < start catches a negative size from the extended int or an int overflow of size +
        // start, and end > dataSize catches a size running past the parcel; example: start 8, size
        // 100, dataSize 60 gives end 108, which throws.
        int end = size + start;
        if (end < start || end > parcel.dataSize()) {
            StringBuilder stringBuilder = new StringBuilder(54);
            stringBuilder.append("Size read is invalid start=");
            stringBuilder.append(start);
            stringBuilder.append(" end=");
            stringBuilder.append(end);
            throw new ParseException(stringBuilder.toString(), parcel);
        }
        return end;
    }

    public static byte[] createByteArray(Parcel parcel, int header) {
        int size = SafeParcelReader.readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return bytes;
    }

    /**
     * Parcel.createTypedArray reads the count, then per element an int that is 0 for a null entry;
     * SafeParcelWriter.writeTypedArray fills that int with the element's byte length.
     */
    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = SafeParcelReader.readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] items = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return items;
    }

    public static long readLong(Parcel parcel, int header) {
        SafeParcelReader.readAndCheckSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static Float readFloatObject(Parcel parcel, int header) {
        int size = SafeParcelReader.readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        SafeParcelReader.checkSize(parcel, header, size, 4);
        return Float.valueOf(parcel.readFloat());
    }

    /**
     * This is called with the end from validateObjectHeader after all fields are read; any other position means
     * the fields did not add up to the declared size.
     */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            StringBuilder stringBuilder = new StringBuilder(37);
            stringBuilder.append("Overread allowed size end=");
            stringBuilder.append(end);
            throw new ParseException(stringBuilder.toString(), parcel);
        }
    }

    /**
     * Reads a count and then that many ints, the layout writeIntegerList produces; the final jump
     * to start + size keeps later fields aligned even if the count and the size disagree.
     */
    public static ArrayList<Integer> createIntegerList(Parcel parcel, int header) {
        int size = SafeParcelReader.readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<Integer> list = new ArrayList<>();
        int count = parcel.readInt();
        int index = 0;
        while (index < count) {
            list.add(parcel.readInt());
            ++index;
        }
        parcel.setDataPosition(start + size);
        return list;
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = SafeParcelReader.readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return list;
    }

    public static Long readLongObject(Parcel parcel, int header) {
        int size = SafeParcelReader.readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        SafeParcelReader.checkSize(parcel, header, size, 8);
        return parcel.readLong();
    }

    public static float readFloat(Parcel parcel, int header) {
        SafeParcelReader.readAndCheckSize(parcel, header, 4);
        return parcel.readFloat();
    }

    // The size sits in the upper 16 bits of the header, unless they are all set; then it follows as its own int
    public static int readSize(Parcel parcel, int header) {
        // -65536 is 0xFFFF0000 as an int, and because >> is an arithmetic shift the & 65535 drops
        // sign bits when bit 31 is set; example: 0x00040003 gives size 4, while 0xFFFF0003 takes
        // the size from the next int.
        if ((header & 0xFFFF0000) != -65536) {
            return header >> 16 & 65535;
        }
        return parcel.readInt();
    }

    public static String[] createStringArray(Parcel parcel, int header) {
        int size = SafeParcelReader.readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] values = parcel.createStringArray();
        parcel.setDataPosition(start + size);
        return values;
    }

    public static String createString(Parcel parcel, int header) {
        int size = SafeParcelReader.readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * Unchecked, so the read methods need no throws clause; the message gets the parcel's position
     * and data size appended, for example " Parcel: pos=12 size=60".
     */
    public static class ParseException
    extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(new StringBuilder(String.valueOf(message).length() + 41)
                    .append(message)
                    .append(" Parcel: pos=")
                    .append(parcel.dataPosition())
                    .append(" size=")
                    .append(parcel.dataSize())
                    .toString());
        }
    }
}
