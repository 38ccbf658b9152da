/*
 * Builds up the text of one caption region and turns it into a Cue. Characters go into the current
 * line, capped at 32, and style changes are kept as StyleRun positions within that line. Finished
 * lines are held in completedLines. buildStyledText turns the runs into underline, italic and
 * color spans over the current line. build joins the completed lines with that text, then works
 * out a horizontal position and anchor from indent, tab offset and text length, and a vertical
 * line from the row.
 */
package app.core;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class Cea608CueBuilder {
    /**
     * Read only in build: mode 2 enables the centered and end anchors, and mode 1 shifts rows 0 to
     * 7 up by rowCount-1.
     */
    public int mode;
    public int row;
    public int rowCount;
    public int indent;
    public int tabOffset;
    public final ArrayList<StyleRun> styleSpans = new ArrayList<>();
    public final ArrayList<SpannableString> completedLines = new ArrayList<>();
    public final StringBuilder currentLine = new StringBuilder();

    public Cea608CueBuilder(int mode, int rowCount) {
        this.mode = mode;
        this.styleSpans.clear();
        this.completedLines.clear();
        this.currentLine.setLength(0);
        // Starts on row 15, which build turns into line -2, with no indent, tab offset or text.
        this.row = 15;
        this.indent = 0;
        this.tabOffset = 0;
        this.rowCount = rowCount;
    }

    public final boolean isEmpty() {
        return this.styleSpans.isEmpty() && this.completedLines.isEmpty() && this.currentLine.length() == 0;
    }

    public final void appendChar(char c) {
        // Characters past the 32-column row width are dropped silently.
        if (this.currentLine.length() < 32) {
            this.currentLine.append(c);
        }
    }

    public final void backspace() {
        int length = this.currentLine.length();
        if (length > 0) {
            this.currentLine.delete(length - 1, length);
            // Style runs that start at the old end of the line move back one so they still mark
            // the end. The walk stops at the first run that starts earlier.
            for (int size = this.styleSpans.size() - 1; size >= 0; size--) {
                StyleRun styleRun = this.styleSpans.get(size);
                if (styleRun.position == length) {
                    styleRun.position--;
                } else {
                    return;
                }
            }
        }
    }

    public final Cue build(int positionAnchor) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int index = 0; index < this.completedLines.size(); index++) {
            spannableStringBuilder.append((CharSequence) this.completedLines.get(index));
            spannableStringBuilder.append('\n');
        }
        spannableStringBuilder.append(buildStyledText());
        // An empty region yields null rather than an empty cue.
        if (spannableStringBuilder.length() == 0) {
            return null;
        }
        // startPadding counts the columns before the text and endPadding those left after it on a
        // 32-column row. Both are measured over the whole built text, newlines included. For
        // example, indent 4, tab 0 and 20 characters give 4 and 8, a delta of -4.
        int startPadding = this.indent + this.tabOffset;
        int endPadding = (32 - startPadding) - spannableStringBuilder.length();
        int paddingDelta = startPadding - endPadding;
        // Integer.MIN_VALUE asks build to choose the anchor. Outside mode 2 it is always 0
        // (start). In mode 2, text whose paddings differ by under 3 columns, or that overflows the
        // row, is centered (1). Otherwise the end anchor (2) is used when there is more space
        // before the text than after it, and the start anchor when there is not; for example,
        // delta -4 gives 0.
        if (positionAnchor == Integer.MIN_VALUE) {
            if (this.mode != 2 || (Math.abs(paddingDelta) >= 3 && endPadding >= 0)) {
                positionAnchor = this.mode != 2 || paddingDelta <= 0 ? 0 : 2;
            } else {
                positionAnchor = 1;
            }
        }
        float position;
        if (positionAnchor != 1) {
            // Maps a column onto 10%..90% of the width. The start anchor uses startPadding and the
            // end anchor uses 32-endPadding; for example, startPadding 4 gives 4/32*0.8+0.1 = 0.2.
            position = (positionAnchor == 2 ? 32 - endPadding : startPadding) / 32.0f * 0.8f + 0.1f;
        } else {
            position = 0.5f;
        }
        int line = this.row;
        // Rows above 7 become negative lines counted from the bottom, so row 15 gives -2. In mode
        // 1 lower rows are shifted up by rowCount-1, so row 3 with 4 rows gives 0.
        if (line > 7) {
            line -= 17;
        } else if (this.mode == 1) {
            line -= this.rowCount - 1;
        }
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        return new Cue(spannableStringBuilder, alignment, null, null, line, 1, Integer.MIN_VALUE, position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, false, -16777216, Integer.MIN_VALUE, 0.0f);
    }

    public final SpannableString buildStyledText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.currentLine);
        int length = spannableStringBuilder.length();
        int underlineStart = -1;
        int italicStart = -1;
        int colorStart = 0;
        int color = -1;
        int nextColor = -1;
        boolean italic = false;
        // Each run applies from its position to the next run's position, or to the line end. A
        // span closes only when its attribute turns off or changes at a run that covers at least
        // one character.
        for (int index = 0; index < this.styleSpans.size(); index++) {
            StyleRun styleRun = this.styleSpans.get(index);
            boolean underline = styleRun.underline;
            int style = styleRun.style;
            // Style 8 keeps the previous style, 7 is italic, the rest are colors
            if (style != 8) {
                italic = style == 7;
                if (style != 7) {
                    nextColor = Cea608Tables.colors[style];
                }
            }
            int position = styleRun.position;
            int nextPosition = index + 1 < this.styleSpans.size() ? this.styleSpans.get(index + 1).position : length;
            // Zero-width runs set no span boundaries. Their italic and color settings still carry
            // forward, but underline is read again from each run.
            if (position != nextPosition) {
                if (underlineStart != -1 && !underline) {
                    spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, position, 33);
                    underlineStart = -1;
                } else if (underlineStart == -1 && underline) {
                    underlineStart = position;
                }
                if (italicStart != -1 && !italic) {
                    // StyleSpan(2) is Typeface.ITALIC, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                    spannableStringBuilder.setSpan(new StyleSpan(2), italicStart, position, 33);
                    italicStart = -1;
                } else if (italicStart == -1 && italic) {
                    italicStart = position;
                }
                if (nextColor != color) {
                    // A color of -1 counts as no color, so no span is ever set for it.
                    if (color != -1) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), colorStart, position, 33);
                    }
                    color = nextColor;
                    colorStart = position;
                }
            }
        }
        // Spans still open are closed at the line end unless they would be empty.
        if (!(underlineStart == -1 || underlineStart == length)) {
            spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, length, 33);
        }
        if (!(italicStart == -1 || italicStart == length)) {
            spannableStringBuilder.setSpan(new StyleSpan(2), italicStart, length, 33);
        }
        if (!(colorStart == length || color == -1)) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), colorStart, length, 33);
        }
        return new SpannableString(spannableStringBuilder);
    }
}
