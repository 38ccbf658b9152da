package app.core;

import androidx.compose.runtime.Composer;

/** A context menu's content (foundation's ContextMenuScope.Content): draws its items in the given colours. */
public interface ContentHolder {
    void render(ContextMenuColors colors, Composer composer, int changed);
}
