/*
 * Copies a view's accessibility class name, converted to a String, into a ViewStructure as its
 * class name.
 */
package app.core;

import android.view.View;
import android.view.ViewStructure;

public final class StructureHelper {
    public static final StructureHelper INSTANCE = new StructureHelper();

    public final void setAccessibilityClassName(ViewStructure structure, View view) {
        CharSequence characterSequence = view.getAccessibilityClassName();
        String string = characterSequence.toString();
        structure.setClassName(string);
    }
}
