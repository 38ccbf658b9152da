/*
 * Finds line segments of the text for accessibility navigation, where a line is a run of
 * non-newline characters. following and preceding return the next or previous run from an offset,
 * or null when the text is empty, the offset is out of range or only newlines remain.
 */
package app.core;

import androidx.compose.ui.platform.AccessibilityIterators;

public final class LineBoundaryFinder extends AccessibilityIterators.AbstractTextSegmentIterator {
    public static LineBoundaryFinder instance;

    @Override
    public final int[] following(int offset) {
        if (getText().length() <= 0 || offset >= getText().length()) {
            return null;
        }
        int start = offset < 0 ? 0 : offset;
        // Skips newlines; in "ab\ncd", following(2) moves past index 2 and yields getRange(3, 5).
        while (start < getText().length() && getText().charAt(start) == '\n' && !isLineStart(start)) {
            start++;
        }

        if (start >= getText().length()) {
            return null;
        }


        int end = start + 1;
        while (end < getText().length()) {
            if (isLineEnd(end)) {
                break;
            }
            end++;
        }
        return getRange(start, end);
    }

    @Override
    public final int[] preceding(int offset) {
        if (getText().length() <= 0 || offset <= 0) {
            return null;
        }
        int end = offset > getText().length() ? getText().length() : offset;

        while (end > 0 && getText().charAt(end - 1) == '\n' && !isLineEnd(end)) {
            end--;
        }

        if (end <= 0) {
            return null;
        }

        int start = end - 1;
        // Walks back to the first character after a newline, or to 0; preceding(5) on "ab\ncd"
        // stops at 3.
        while (start > 0 && !isLineStart(start)) {
            start--;
        }

        return getRange(start, end);
    }

    public final boolean isLineEnd(int offset) {
        return offset > 0
                && getText().charAt(offset - 1) != '\n'
                && (offset == getText().length() || getText().charAt(offset) == '\n');
    }

    public final boolean isLineStart(int offset) {
        return getText().charAt(offset) != '\n'
                && (offset == 0 || getText().charAt(offset - 1) == '\n');
    }
}
