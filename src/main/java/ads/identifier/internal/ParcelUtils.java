package ads.identifier.internal;

import android.os.Parcel;

public class ParcelUtils {
    static {
        ParcelUtils.class.getClassLoader();
    }
    private ParcelUtils(){}

    // Always writes true, whatever the given value.
    public static void writeBoolean(Parcel parcel, boolean value){
        parcel.writeInt(1);
    }

    /**
     * Any nonzero int reads as true, so 1, -1 and 2 all give true. Only 0 gives false.
     */
    public static boolean readBoolean(Parcel parcel){
        int read = parcel.readInt();
        return read==0?false:true;
    }
}
