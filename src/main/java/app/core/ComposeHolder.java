package app.core;

import androidx.compose.runtime.Composer;

/**
 * A window's compose view (compose-ui's DialogLayout, private to it) as ComposableRenderer kind 4
 * restarts it: Content draws the window's content. Nothing in the build makes one.
 */
public interface ComposeHolder {
    void Content(Composer composer, int changed);
}
