package app.status.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One status file, by path or content URI, and whether it is selected in the grid. It travels to
 * the preview as a parcelable list.
 */
public class MediaFile implements Parcelable {
    public String path;
    public boolean selected;

    public MediaFile(String path) {
        this.path = path;
    }

    public MediaFile(Parcel in) {
        path = in.readString();
        selected = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
        out.writeInt(selected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}
