package app.core;

/**
 * Stand-in for the config manager of com.app.imagepickerlibrary (SSImagePicker): holds the picker's
 * config between openings.
 */
public final class PickerConfigHolder {
    public Object config = new PickerConfig();
}
