package app.core;

/**
 * Stand-in for the pick extension of com.app.imagepickerlibrary (SSImagePicker): which image types
 * may be picked. ImagePickerActivity and AddContactFragment map them by ordinal.
 */
public enum ImageFilter {
    PNG,
    JPEG,
    WEBP,
    ALL
}
