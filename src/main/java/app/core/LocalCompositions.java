package app.core;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/** The composition locals the onboarding steps read: the focus manager and the density. */
public final class LocalCompositions {
    public static final CompositionLocal localTypographyHolder = CompositionLocalsKt.getLocalFocusManager();
    public static final CompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
    /** The view configuration, that a draggable reads its fling velocity cap from. */
    public static final CompositionKey viewConfiguration = new CompositionKey(CompositionLocalsKt.getLocalViewConfiguration());
    /** The software keyboard's controller, that a text input session shows and hides. */
    public static final CompositionKey keyboardController = new CompositionKey(CompositionLocalsKt.getLocalSoftwareKeyboardController());

    private LocalCompositions() {
    }
}
