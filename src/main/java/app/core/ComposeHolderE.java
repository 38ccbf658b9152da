package app.core;

import androidx.compose.runtime.Composer;

/**
 * A sheet's window view (material3's ModalBottomSheetDialogLayout, private to it) as ComposableRenderer
 * kind 11 restarts it: Content draws the sheet. Nothing in the build makes one.
 */
public interface ComposeHolderE {
    void Content(Composer composer, int changed);
}
