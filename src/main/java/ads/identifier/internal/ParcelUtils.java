/*
 * Static helpers for the parcel encodings that the binder classes share: booleans as an int,
 * parcelables behind a 0 or 1 presence marker, and interfaces as strong binders.
 */
package ads.identifier.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    static {
        ParcelUtils.class.getClassLoader();
    }
    private ParcelUtils(){}

    public static void writeBoolean(Parcel parcel, boolean value){
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel){
        int read = parcel.readInt();
        // Any nonzero int reads as true, so 1 from writeBoolean and a value such as 7 both give
        // true.
        return read==0?false:true;
    }

    /**
     * A 1 or 0 marker precedes the value, so a null reads back as null.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator){
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value){
        // A null is written as a single 0 and nothing else, which readParcelable turns back into
        // null without calling the creator.
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value){
        // A null interface is written as a null binder, not as a missing entry.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
