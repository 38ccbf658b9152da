package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the picker config of com.app.imagepickerlibrary (SSImagePicker), which no registry
 * serves. It travels to ImagePickerActivity as the "extra-picker-config" extra.
 */
public final class PickerConfig implements Parcelable {
    public PickerMode mode;
    public String title;
    public boolean excludeVideo;
    public boolean showBlur;
    public boolean multiSelect;
    public int maxSelection;
    // Largest image that may be picked, in MB.
    public float compressMaxSize;
    public ImageFilter filter;
    public boolean showEditor;
    public boolean showLoader;
    public boolean useSystemPicker;
    public boolean allowCropping;
    public boolean compressImage;
    public int compressQuality;

    public PickerConfig(PickerMode mode, String title, boolean excludeVideo, boolean showBlur, boolean multiSelect,
            int maxSelection, float compressMaxSize, ImageFilter filter, boolean showEditor, boolean showLoader,
            boolean useSystemPicker, boolean allowCropping, boolean compressImage, int compressQuality) {
        this.mode = mode;
        this.title = title;
        this.excludeVideo = excludeVideo;
        this.showBlur = showBlur;
        this.multiSelect = multiSelect;
        this.maxSelection = maxSelection;
        this.compressMaxSize = compressMaxSize;
        this.filter = filter;
        this.showEditor = showEditor;
        this.showLoader = showLoader;
        this.useSystemPicker = useSystemPicker;
        this.allowCropping = allowCropping;
        this.compressImage = compressImage;
        this.compressQuality = compressQuality;
    }

    /** The library's defaults. */
    public PickerConfig() {
        this(PickerMode.GALLERY, "Image Picker", true, true, false, 15, Float.MAX_VALUE, ImageFilter.ALL, true, true, false, false, false, 75);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mode.ordinal());
        out.writeString(title);
        out.writeBooleanArray(new boolean[] {excludeVideo, showBlur, multiSelect, showEditor, showLoader, useSystemPicker, allowCropping, compressImage});
        out.writeInt(maxSelection);
        out.writeFloat(compressMaxSize);
        out.writeInt(filter.ordinal());
        out.writeInt(compressQuality);
    }

    public static final Creator<PickerConfig> CREATOR = new Creator<PickerConfig>() {
        @Override
        public PickerConfig createFromParcel(Parcel in) {
            PickerMode mode = PickerMode.values()[in.readInt()];
            String title = in.readString();
            boolean[] b = new boolean[8];
            in.readBooleanArray(b);
            int maxSelection = in.readInt();
            float maxSize = in.readFloat();
            ImageFilter filter = ImageFilter.values()[in.readInt()];
            return new PickerConfig(mode, title, b[0], b[1], b[2], maxSelection, maxSize, filter, b[3], b[4], b[5], b[6], b[7], in.readInt());
        }

        @Override
        public PickerConfig[] newArray(int size) {
            return new PickerConfig[size];
        }
    };
}
