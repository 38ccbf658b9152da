package app.core;

import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

/** foundation's text inline children (InlineChildren: each inline content's composable, by its range) under R8's name. */
public final class ListContentKt {
    private ListContentKt() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void ListContent(AnnotatedString text, List inlineContents, Composer composer, int changed) {
        AnnotatedStringResolveInlineContentKt.InlineChildren(text, inlineContents, composer, changed);
    }
}
