package app.core;

/** The model of FilterSheetLambda case 3's sheet body (see SheetComposables); no file gives its members. */
public interface SheetModel {
}
