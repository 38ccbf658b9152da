/*
 * Finds the character, word or line segment that follows or precedes a text offset. It returns
 * that segment as the int array built by getRange, or null when none exists. argType picks the
 * kind once at construction, and both following and preceding switch on it. Characters and words
 * walk a BreakIterator held in iterator, which initialize points at the text; lines instead read a
 * TextLayoutResult held in the same field. iterator has to be set before any query, since each
 * access reports an uninitialized property when it is null.
 */
package app.core;

import androidx.compose.ui.platform.AccessibilityIterators;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import java.text.BreakIterator;

public final class TextBoundaryFinder extends AccessibilityIterators.AbstractTextSegmentIterator {
    public static TextBoundaryFinder characterInstance;
    public static TextBoundaryFinder wordInstance;
    public static TextBoundaryFinder lineInstance;

    /** Segment kind: 0 characters, 1 words, anything else lines. */
    public final int argType;

    /** A BreakIterator for characters and words, a LayoutResult for lines. */
    public Object iterator;

    public TextBoundaryFinder(int i) {
        this.argType = i;
    }

    @Override
    public final int[] following(int i) {
        switch (this.argType) {
            case 0:
                int length = getText().length();
                int[] charRange = null;
                // Out-of-range starts behave differently here. A negative offset is clamped to 0,
                // while an offset at or past the text length, or empty text, yields null.
                if (length > 0 && i < length) {
                    if (i < 0) {
                        i = 0;
                    }
                    do {
                        BreakIterator breakIterator = (BreakIterator) this.iterator;
                        if (breakIterator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }
                        // Only a position that is already a boundary can start a segment;
                        // otherwise the loop jumps to the next boundary and tests again. Example:
                        // for "ab" from 0, 0 is a boundary and following(0) is 1, giving the range
                        // 0 to 1. Running out of boundaries (-1) returns null.
                        if (breakIterator.isBoundary(i)) {
                            BreakIterator breakIterator2 = (BreakIterator) this.iterator;
                            if (breakIterator2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }
                            int following = breakIterator2.following(i);
                            if (following == -1) {
                                return charRange;
                            }
                            return getRange(i, following);
                        }
                        BreakIterator breakIterator3 = (BreakIterator) this.iterator;
                        if (breakIterator3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }
                        i = breakIterator3.following(i);
                    } while (i != -1);
                }
                return charRange;
            case 1:
                int length2 = getText().length();
                int[] wordRange = null;
                if (length2 > 0 && i < getText().length()) {
                    if (i < 0) {
                        i = 0;
                    }
                    do {
                        // The condition holds whenever the character at i is a letter or digit,
                        // and other positions skip to the next boundary. Once a letter is found
                        // the method returns right away, with a range only if the next boundary
                        // ends a word. Example: in "hi there" from 2, the space is skipped and 3
                        // holds 't'. following(3) is 8, which is the text end after a letter, so
                        // the range is 3 to 8.
                        if (isLetterOrDigit(i) || (isLetterOrDigit(i) && (i == 0 || !isLetterOrDigit(i - 1)))) {
                            BreakIterator breakIterator4 = (BreakIterator) this.iterator;
                            if (breakIterator4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }
                            int following2 = breakIterator4.following(i);
                            if (following2 != -1 && isEndBoundary(following2)) {
                                wordRange = getRange(i, following2);
                            }
                            return wordRange;
                        }
                        BreakIterator breakIterator5 = (BreakIterator) this.iterator;
                        if (breakIterator5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }
                        i = breakIterator5.following(i);
                    } while (i != -1);
                }
                return wordRange;
            default:
                int[] lineRange = null;
                int line = 0;
                if (getText().length() > 0 && i < getText().length()) {
                    // For a left-to-right line, getLineEdgeIndex with Rtl returns the line start
                    // and with Ltr its last offset, so the two calls below bracket the line. For
                    // right-to-left paragraphs the two edges swap.
                    ResolvedTextDirection layoutDirection = ResolvedTextDirection.Rtl;
                    if (i < 0) {
                        TextLayoutResult layoutResult = (TextLayoutResult) this.iterator;
                        if (layoutResult == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                            throw null;
                        }
                        line = layoutResult.getLineForOffset(0);
                    } else {
                        TextLayoutResult layoutResult2 = (TextLayoutResult) this.iterator;
                        if (layoutResult2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                            throw null;
                        }
                        int lineIndex = layoutResult2.getLineForOffset(i);
                        if (getLineEdgeIndex(lineIndex, layoutDirection) != i) {
                            line = lineIndex + 1;
                        } else {
                            line = lineIndex;
                        }
                    }
                    TextLayoutResult layoutResult3 = (TextLayoutResult) this.iterator;
                    if (layoutResult3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                        throw null;
                    }
                    // Past the last line there is no following segment, so null is returned.
                    if (line < layoutResult3.getLineCount()) {
                        lineRange = getRange(getLineEdgeIndex(line, layoutDirection), getLineEdgeIndex(line, ResolvedTextDirection.Ltr) + 1);
                    }
                    return lineRange;
                }
                return lineRange;
        }
    }

    @Override
    public final int[] preceding(int i) {
        switch (this.argType) {
            case 0:
                int length = getText().length();
                int[] charRange = null;
                // Mirrors following: an offset past the end is clamped to the length, while 0,
                // negatives or empty text yield null.
                if (length > 0 && i > 0) {
                    if (i > length) {
                        i = length;
                    }
                    do {
                        BreakIterator breakIterator = (BreakIterator) this.iterator;
                        if (breakIterator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }
                        // Example: for "ab" from 2, 2 is a boundary and preceding(2) is 1, giving
                        // the range 1 to 2. A non-boundary first steps back to the previous
                        // boundary.
                        if (breakIterator.isBoundary(i)) {
                            BreakIterator breakIterator2 = (BreakIterator) this.iterator;
                            if (breakIterator2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }
                            int precedingIndex = breakIterator2.preceding(i);
                            if (precedingIndex == -1) {
                                return charRange;
                            }
                            return getRange(precedingIndex, i);
                        }
                        BreakIterator breakIterator3 = (BreakIterator) this.iterator;
                        if (breakIterator3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }
                        i = breakIterator3.preceding(i);
                    } while (i != -1);
                }
                return charRange;
            case 1:
                int length2 = getText().length();
                int[] wordRange = null;
                if (length2 > 0 && i > 0) {
                    if (i > length2) {
                        i = length2;
                    }
                    do {
                        // isEndBoundary(i) already needs a letter or digit before i, so the test
                        // amounts to i being 0 or following a letter or digit. The range is kept
                        // only when the previous boundary starts a word, meaning a letter or digit
                        // at it with none just before. Example: in "hi there" from 8, 'e' precedes
                        // 8 and preceding(8) is 3. 't' at 3 follows a space, so the range is 3 to
                        // 8.
                        if (i <= 0 || isLetterOrDigit(i - 1) || isEndBoundary(i)) {
                            BreakIterator breakIterator4 = (BreakIterator) this.iterator;
                            if (breakIterator4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }
                            int precedingIndex2 = breakIterator4.preceding(i);
                            if (precedingIndex2 != -1 && isLetterOrDigit(precedingIndex2) && (precedingIndex2 == 0 || !isLetterOrDigit(precedingIndex2 - 1))) {
                                wordRange = getRange(precedingIndex2, i);
                            }
                            return wordRange;
                        }
                        BreakIterator breakIterator5 = (BreakIterator) this.iterator;
                        if (breakIterator5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }
                        i = breakIterator5.preceding(i);
                    } while (i != -1);
                }
                return wordRange;
            default:
                int[] lineRange = null;
                if (getText().length() > 0 && i > 0) {
                    int lineIndex;
                    ResolvedTextDirection direction = ResolvedTextDirection.Ltr;
                    if (i > getText().length()) {
                        // An offset beyond the text resolves to the line that holds the text end.
                        TextLayoutResult layoutResult = (TextLayoutResult) this.iterator;
                        if (layoutResult == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                            throw null;
                        }
                        lineIndex = layoutResult.getLineForOffset(getText().length());
                    } else {
                        TextLayoutResult layoutResult2 = (TextLayoutResult) this.iterator;
                        if (layoutResult2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                            throw null;
                        }
                        lineIndex = layoutResult2.getLineForOffset(i);
                        if (getLineEdgeIndex(lineIndex, direction) + 1 != i) {
                            lineIndex--;
                        }
                    }
                    // Stepping back from the first line leaves -1, so there is no preceding line
                    // and null is returned.
                    if (lineIndex >= 0) {
                        lineRange = getRange(getLineEdgeIndex(lineIndex, ResolvedTextDirection.Rtl), getLineEdgeIndex(lineIndex, direction) + 1);
                    }
                    return lineRange;
                }
                return lineRange;
        }
    }

    /**
     * Offsets outside the text give false instead of throwing. codePointAt reads a whole surrogate
     * pair when i points at its high half.
     */
    public boolean isLetterOrDigit(int i) {
        if (i < 0 || i >= getText().length()) {
            return false;
        }
        return Character.isLetterOrDigit(getText().codePointAt(i));
    }

    /**
     * Returns the line start when direction differs from the paragraph direction at that line's
     * start. Otherwise it returns the last offset on the line, taken as getLineEnd with visibleEnd
     * false minus 1. For a left-to-right line covering 2 to 3, Rtl gives 2 and Ltr gives 3.
     */
    public int getLineEdgeIndex(int i, ResolvedTextDirection direction) {
        TextLayoutResult layoutResult = (TextLayoutResult) this.iterator;
        if (layoutResult == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int lineStart = layoutResult.getLineStart(i);
        TextLayoutResult layoutResult2 = (TextLayoutResult) this.iterator;
        if (layoutResult2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        if (direction != layoutResult2.getParagraphDirection(lineStart)) {
            TextLayoutResult layoutResult3 = (TextLayoutResult) this.iterator;
            if (layoutResult3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            return layoutResult3.getLineStart(i);
        }
        TextLayoutResult layoutResult4 = (TextLayoutResult) this.iterator;
        if (layoutResult4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        return layoutResult4.getLineEnd(i, false) - 1;
    }

    /**
     * Both branches store the text and reset the break iterator onto it, so later boundary queries
     * index into the new string.
     */
    public void initialize(String text) {
        switch (this.argType) {
            case 0:
                this.text = text;
                BreakIterator breakIterator = (BreakIterator) this.iterator;
                if (breakIterator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("impl");
                    throw null;
                }
                breakIterator.setText(text);
                break;
            default:
                this.text = text;
                BreakIterator breakIterator2 = (BreakIterator) this.iterator;
                if (breakIterator2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("impl");
                    throw null;
                }
                breakIterator2.setText(text);
                break;
        }
    }

    /**
     * True when a letter or digit sits just before i and i is either the text end or a non-letter.
     * In "hi there", 2 is an end boundary, while 1 and 3 are not.
     */
    public boolean isEndBoundary(int i) {
        if (i <= 0 || !isLetterOrDigit(i - 1)) {
            return false;
        }
        return i == getText().length() || !isLetterOrDigit(i);
    }
}
