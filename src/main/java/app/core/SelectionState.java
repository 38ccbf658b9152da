package app.core;

import androidx.compose.runtime.SnapshotStateKt;

/**
 * The selection state that the payment list hands each plan's click (SliderContentLambda case 1)
 * and the text selection's draw step reads (DispatchFunction case 5): the laid-out text, the two
 * selected ranges (packed TextRanges), the highlight colour and the paint it is drawn with.
 */
public class SelectionState {
    public final androidx.compose.runtime.MutableState selectionStart = SnapshotStateKt.mutableStateOf(new TextRange(0L), SnapshotStateKt.structuralEqualityPolicy());
    public final androidx.compose.runtime.MutableState selectionEnd = SnapshotStateKt.mutableStateOf(new TextRange(0L), SnapshotStateKt.structuralEqualityPolicy());
    public long highlightColor;
    public final PaintHolder paint = new PaintHolder();
    public TextLayoutHolder layout;

    public TextLayoutHolder layoutResult() {
        return layout;
    }
}
