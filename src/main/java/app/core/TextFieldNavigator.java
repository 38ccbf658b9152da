/*
 * Computes cursor and selection moves for a text field. It works from a TextFieldValue, an
 * OffsetMapping between original and transformed (laid-out) offsets, an optional text layout and a
 * shared NavigatorState. The working selection is a packed long, copied from the value at
 * construction and replaced by updateSelection or selectAll; getCursorOffset reads its low 32 bits
 * and maps them into layout space. Offset helpers work in layout space and map their results back,
 * and the move methods turn those results into collapsed selections. NavigatorState.goalX
 * remembers the horizontal position for vertical moves, and the word and line methods clear it.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class TextFieldNavigator {
    public final AnnotatedText displayText;
    public final long initialSelection;
    public final TextLayoutResult layout;
    public final LayoutResultWrapper layoutResultWrapper;
    public final OffsetMapping offsetMapping;
    /**
     * Packed range whose high and low 32-bit halves are read separately; the low half serves as
     * the cursor throughout.
     */
    public long selection;
    public final NavigatorState state;
    public final TextFieldValue textFieldValue;
    public final AnnotatedText text;

    public TextFieldNavigator(TextFieldValue textFieldValue, OffsetMapping offsetMapping, LayoutResultWrapper layoutResultWrapper, NavigatorState navigatorState) {
        // Without a wrapper the layout stays null, so the helpers that read this field return
        // null, or treat the text as left-to-right.
        TextLayoutResult textLayoutResultA = layoutResultWrapper != null ? layoutResultWrapper.layout : null;
        AnnotatedText annotatedText = textFieldValue.text;
        this.text = annotatedText;
        this.initialSelection = textFieldValue.selection;
        this.layout = textLayoutResultA;
        this.offsetMapping = offsetMapping;
        this.state = navigatorState;
        this.selection = this.initialSelection;
        this.displayText = annotatedText;
        this.textFieldValue = textFieldValue;
        this.layoutResultWrapper = layoutResultWrapper;
    }

    /**
     * With a collapsed selection, block chooses the single command, and the result is null when
     * block returns null. With a non-empty selection, the result commits empty text and then
     * collapses the cursor at the selection's smaller end.
     */
    public final List getSelectionHighlights(Function1 block) {
        List list;
        if (TextRange.isCollapsed(this.selection)) {
            EditCommand editCommand = (EditCommand) block.invoke(this);
            list = editCommand != null ? LifecycleScopes.listOf(editCommand) : null;
        } else {
            list = Collections2.listOf(new EditCommand[]{new CommitTextCommand("", 0), new SetSelectionCommand(TextRange.minOf(this.selection), TextRange.minOf(this.selection))});
        }
        return list;
    }

    /**
     * Takes the selection's larger end and finds its layout line. It returns that line's end
     * offset (getLineEnd with true), mapped back to original offsets.
     */
    public final Integer getLineStartOffset() {
        TextLayoutResult textLayoutResult = this.layout;
        if (textLayoutResult != null) {
            return Integer.valueOf(this.offsetMapping.transformedToOriginal(textLayoutResult.getLineEnd(textLayoutResult.getLineForOffset(this.offsetMapping.originalToTransformed(TextRange.maxOf(this.selection))), true)));
        }
        return null;
    }

    /**
     * Mirror of getLineStartOffset: it takes the selection's smaller end and returns the start of
     * its line, mapped back.
     */
    public final Integer getLineEndOffset() {
        TextLayoutResult textLayoutResult = this.layout;
        if (textLayoutResult != null) {
            return Integer.valueOf(this.offsetMapping.transformedToOriginal(textLayoutResult.getLineStart(textLayoutResult.getLineForOffset(this.offsetMapping.originalToTransformed(TextRange.minOf(this.selection))))));
        }
        return null;
    }

    /**
     * Scans forward from the cursor, reading the low 32 bits of each word boundary as its end, and
     * returns the first end past the cursor. Example: cursor 1 in "ab cd", with a boundary ending
     * at 2, returns 2. A cursor at or past the text length returns the raw length without mapping.
     */
    public final Integer getNextWordOffset() {
        TextLayoutResult textLayoutResult = this.layout;
        if (textLayoutResult != null) {
            int cursorOffset = getCursorOffset();
            while (true) {
                if (cursorOffset >= this.text.text.length()) {
                    return Integer.valueOf(this.text.text.length());
                }
                // Clamps the probe to the last character so getWordBoundary is never asked about a
                // position past the display text.
                int length = this.displayText.text.length() - 1;
                if (cursorOffset <= length) {
                    length = cursorOffset;
                }
                int i = (int) (textLayoutResult.getWordBoundary(length) & 4294967295L);
                if (i > cursorOffset) {
                    return Integer.valueOf(this.offsetMapping.transformedToOriginal(i));
                }
                cursorOffset++;
            }
        } else {
            return null;
        }
    }

    /**
     * Backward mirror of getNextWordOffset. It reads the boundary's high 32 bits as the start,
     * returns the first start before the cursor, or returns 0 once the cursor reaches 0.
     */
    public final Integer getPreviousWordOffset() {
        TextLayoutResult textLayoutResult = this.layout;
        if (textLayoutResult != null) {
            int cursorOffset = getCursorOffset();
            while (true) {
                if (cursorOffset <= 0) {
                    return 0;
                }
                int length = this.displayText.text.length() - 1;
                if (cursorOffset <= length) {
                    length = cursorOffset;
                }
                int i = (int) (textLayoutResult.getWordBoundary(length) >> 32);
                if (i < cursorOffset) {
                    return Integer.valueOf(this.offsetMapping.transformedToOriginal(i));
                }
                cursorOffset--;
            }
        } else {
            return null;
        }
    }

    /**
     * With no layout, null is compared against Rtl, so the text counts as left-to-right.
     */
    public final boolean isLtrText() {
        TextLayoutResult textLayoutResult = this.layout;
        return (textLayoutResult != null ? textLayoutResult.getParagraphDirection(getCursorOffset()) : null) != ResolvedDirection.Rtl;
    }

    /**
     * Moves i lines from the cursor, with negative i going toward earlier lines. The target x is
     * captured into state.goalX once and reused until a word or line method clears it, so
     * consecutive vertical moves keep the same column.
     */
    public final int getOffsetForVerticalMove(TextLayoutResult textLayoutResult, int i) {
        int cursorOffset = getCursorOffset();
        NavigatorState state = this.state;
        if (state.goalX == null) {
            state.goalX = textLayoutResult.getCursorRect(cursorOffset).left;
        }
        int i2 = textLayoutResult.getLineForOffset(cursorOffset) + i;
        // Moving before the first line clamps to offset 0, and moving past the last line clamps to
        // the text length; neither value is mapped.
        if (i2 < 0) {
            return 0;
        }
        TextLayoutLines textLayoutLines = textLayoutResult.lines;
        if (i2 >= textLayoutLines.lineCount) {
            return this.displayText.text.length();
        }
        // Probes one unit above the target line's bottom so the lookup point lies inside that
        // line.
        float fB = textLayoutLines.getLineBottom(i2) - 1;
        Number currentX = state.goalX;
        Intrinsics.checkNotNull(currentX);
        float fFloatValue = currentX.floatValue();
        // If the remembered x lies beyond the line's trailing edge (right for left-to-right text,
        // left otherwise), the cursor goes to the line end instead of a position lookup.
        if (isLtrText() && fFloatValue >= textLayoutResult.getLineRight(i2) || !isLtrText() && fFloatValue <= textLayoutResult.getLineLeft(i2)) {
            return this.offsetMapping.transformedToOriginal(textLayoutResult.getLineEnd(i2, true));
        }
        long jE = ImageBlock.packOffset(currentX.floatValue(), fB);
        return this.offsetMapping.transformedToOriginal(textLayoutLines.getOffsetForPosition(jE));
    }

    /**
     * Moves by whole pages: the height of textEnd.intersectWith(textStart, true), or zero when
     * either is missing, is multiplied by i and added to the cursor's top. Example: height 400,
     * cursor top 900 and i of -1 give y 500. The result is the offset at the cursor's x and that
     * y.
     */
    public final int getOffsetForLineMove(LayoutResultWrapper layoutResultWrapper, int i) {
        Rect2 rect2IntersectWith;
        StateSnapshot stateSnapshot = layoutResultWrapper.textStart;
        if (stateSnapshot != null) {
            StateSnapshot stateSnapshot2 = layoutResultWrapper.textEnd;
            if (stateSnapshot2 != null) {
                rect2IntersectWith = stateSnapshot2.intersectWith(stateSnapshot, true);
            } else {
                rect2IntersectWith = null;
            }
            if (rect2IntersectWith == null) {
                rect2IntersectWith = Rect2.ZERO;
            }
        } else {
            rect2IntersectWith = Rect2.ZERO;
        }
        // The cursor here comes from the TextFieldValue's own selection, not from the working
        // selection.
        int iV = this.offsetMapping.originalToTransformed((int) (this.textFieldValue.selection & 4294967295L));
        TextLayoutResult textLayoutResult = layoutResultWrapper.layout;
        Rect2 cursorRect = textLayoutResult.getCursorRect(iV);
        float y = PackedSize.getHeight(Offsets.packSize(rect2IntersectWith.getWidth(), rect2IntersectWith.getHeight())) * i + cursorRect.top;
        long jE = ImageBlock.packOffset(cursorRect.left, y);
        return this.offsetMapping.transformedToOriginal(textLayoutResult.lines.getOffsetForPosition(jE));
    }

    /**
     * Collapses the selection at a word break next to the cursor. It uses the following break for
     * left-to-right text and the preceding break otherwise, and a result of -1 leaves the
     * selection unchanged.
     */
    public final void selectPreviousWord() {
        AnnotatedText annotatedText = this.displayText;
        NavigatorState navigatorState = this.state;
        navigatorState.goalX = null;
        if (annotatedText.text.length() > 0) {
            if (isLtrText()) {
                navigatorState.goalX = null;
                if (this.displayText.text.length() > 0) {
                    String str = this.displayText.text;
                    long j = this.selection;
                    int iN = OrderComposables.findFollowingBreak((int) (j & 4294967295L), str);
                    if (iN != -1) {
                        updateSelection(iN, iN);
                        return;
                    }
                    return;
                }
                return;
            }
            navigatorState.goalX = null;
            if (this.displayText.text.length() > 0) {
                String str2 = this.displayText.text;
                long j2 = this.selection;
                int iM = OrderComposables.findPrecedingBreak((int) (j2 & 4294967295L), str2);
                if (iM != -1) {
                    updateSelection(iM, iM);
                }
            }
        }
    }

    /**
     * Collapses at the line end found from the selection's larger end. If that is where the
     * selection already ends, and it is not the text end, it searches again from the next
     * character so repeated calls keep advancing.
     */
    public final void moveToNextWord() {
        this.state.goalX = null;
        AnnotatedText annotatedText = this.displayText;
        if (annotatedText.text.length() > 0) {
            int iMaxOf = TextRange.maxOf(this.selection);
            int lineEnd = UiHelpers.findLineEnd(iMaxOf, annotatedText.text);
            if (lineEnd == TextRange.maxOf(this.selection) && lineEnd != annotatedText.text.length()) {
                lineEnd = UiHelpers.findLineEnd(lineEnd + 1, annotatedText.text);
            }
            updateSelection(lineEnd, lineEnd);
        }
    }

    /**
     * Backward mirror of moveToNextWord using findLineStart, which retries from one character
     * earlier unless the cursor is already at 0.
     */
    public final void moveToPreviousWord() {
        this.state.goalX = null;
        AnnotatedText annotatedText = this.displayText;
        if (annotatedText.text.length() > 0) {
            int iMinOf = TextRange.minOf(this.selection);
            int iFindLineStart = UiHelpers.findLineStart(iMinOf, annotatedText.text);
            if (iFindLineStart == TextRange.minOf(this.selection) && iFindLineStart != 0) {
                iFindLineStart = UiHelpers.findLineStart(iFindLineStart - 1, annotatedText.text);
            }
            updateSelection(iFindLineStart, iFindLineStart);
        }
    }

    /**
     * Opposite direction to selectPreviousWord: it takes the preceding break for left-to-right
     * text and the following break otherwise, and again ignores -1.
     */
    public final void selectNextWord() {
        AnnotatedText annotatedText = this.displayText;
        NavigatorState navigatorState = this.state;
        navigatorState.goalX = null;
        if (annotatedText.text.length() > 0) {
            if (isLtrText()) {
                navigatorState.goalX = null;
                if (this.displayText.text.length() > 0) {
                    String str = this.displayText.text;
                    long j = this.selection;
                    int iM = OrderComposables.findPrecedingBreak((int) (j & 4294967295L), str);
                    if (iM != -1) {
                        updateSelection(iM, iM);
                        return;
                    }
                    return;
                }
                return;
            }
            navigatorState.goalX = null;
            if (this.displayText.text.length() > 0) {
                String str2 = this.displayText.text;
                long j2 = this.selection;
                int iN = OrderComposables.findFollowingBreak((int) (j2 & 4294967295L), str2);
                if (iN != -1) {
                    updateSelection(iN, iN);
                }
            }
        }
    }

    /**
     * Collapses at the offset from getLineStartOffset; it does nothing on empty text or when there
     * is no layout.
     */
    public final void selectToLineStart() {
        this.state.goalX = null;
        if (this.displayText.text.length() > 0) {
            Integer lineStartOffset = getLineStartOffset();
            if (lineStartOffset != null) {
                int iIntValue = lineStartOffset.intValue();
                updateSelection(iIntValue, iIntValue);
            }
        }
    }

    /**
     * Same as selectToLineStart but uses getLineEndOffset.
     */
    public final void selectToLineEnd() {
        this.state.goalX = null;
        if (this.displayText.text.length() > 0) {
            Integer lineEndOffset = getLineEndOffset();
            if (lineEndOffset != null) {
                int iIntValue = lineEndOffset.intValue();
                updateSelection(iIntValue, iIntValue);
            }
        }
    }

    /**
     * Keeps the high half of the initial selection and the low half of the current one. Empty text
     * leaves the selection as it is, and goalX is never touched here.
     */
    public final void selectAll() {
        if (this.displayText.text.length() > 0) {
            this.selection = AppGlobalState.packRange((int) (this.initialSelection >> 32), (int) (this.selection & 4294967295L));
        }
    }

    /**
     * Packs i and i2 into the working selection; the move methods pass the same value twice to
     * collapse it.
     */
    public final void updateSelection(int i, int i2) {
        this.selection = AppGlobalState.packRange(i, i2);
    }

    public final int getCursorOffset() {
        long j = this.selection;
        return this.offsetMapping.originalToTransformed((int) (j & 4294967295L));
    }
}
