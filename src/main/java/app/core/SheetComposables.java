package app.core;

import androidx.compose.runtime.Composer;

/**
 * The body of FilterSheetLambda case 3's sheet (its model and two callbacks, on a dark gradient). Nothing in the
 * build makes case 3 and no file shows that sheet, so this is a plain join that draws nothing.
 */
public final class SheetComposables {
    private SheetComposables() {
    }

    public static void sheetBody(SheetModel model, SingleArgCallback first, SingleArgCallback second, Composer composer, int changed) {
    }
}
