package ait;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * AppInfoTable's creator (an anonymous class in media3): reads the url, then the control code, in
 * AitCommand.writeToParcel's order. The int names the creator among merged ones; only 1 is used.
 */
final class ParcelCreator implements Parcelable.Creator<AitCommand> {
    ParcelCreator(int kind) {
    }

    @Override
    public AitCommand createFromParcel(Parcel parcel) {
        String url = parcel.readString();
        // Parcel reads are sequential, so readString has to stay first even though the int is the
        // constructor's first argument.
        return new AitCommand(parcel.readInt(), url);
    }

    @Override
    public AitCommand[] newArray(int size) {
        return new AitCommand[size];
    }
}
