package app.core;

/**
 * Stand-in for the picker type of com.app.imagepickerlibrary (SSImagePicker): where images come from.
 */
public enum PickerMode {
    GALLERY,
    CAMERA
}
