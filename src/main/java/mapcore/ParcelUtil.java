package mapcore;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtil {
    private ParcelUtil() {
    }

    public static <T extends Parcelable> T readParcelable(Parcel in, Parcelable.Creator<T> creator) {
        if (in.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(in);
    }

    public static void writeParcelable(Parcel out, Parcelable value) {
        if (value == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        value.writeToParcel(out, 0);
    }

    public static void writeStrongInterface(Parcel out, IInterface value) {
        if (value == null) {
            out.writeStrongBinder(null);
            return;
        }
        out.writeStrongBinder(value.asBinder());
    }
}
