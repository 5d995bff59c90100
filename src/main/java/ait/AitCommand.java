/*
 * An immutable metadata entry that pairs a control code with a URL; AitParser creates one for each
 * record whose URL base and extension were both found. It wraps no other format or bytes and adds
 * nothing to MediaMetadata, so players only carry it along.
 */
package ait;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Format;

import android.os.Parcel;
import android.os.Parcelable;

public final class AitCommand implements Metadata.Entry {
    public static final Parcelable.Creator<AitCommand> CREATOR = new ParcelCreator(1);
    public final String url;

    public final int controlCode;


    public AitCommand(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Format getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public final void populateMediaMetadata(MediaMetadata.Builder builder) {
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url=").append(this.url).append(")").toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The url is written before controlCode, and any code that reads the parcel back must read
        // the fields in that order.
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
