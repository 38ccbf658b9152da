package com.google.android.material.chip;

import android.widget.CompoundButton;

import java.lang.reflect.Field;

/**
 * Not a stand-in: a door into the served material library's Chip, whose own checked-change listener (the one
 * setOnCheckedChangeListener stores) is a private field. The app's CheckedChangeDispatcher (case 2, the
 * chip's wrapper that forwards a change to it, inlined) read it under an R8 name (i); only reflection reaches it.
 */
public final class ChipInternals {
    private ChipInternals() {
    }

    public static CompoundButton.OnCheckedChangeListener checkedChangeListener(Chip chip) {
        try {
            Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
