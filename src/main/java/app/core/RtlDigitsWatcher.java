/*
 * Keeps digits readable in a card-to-card input that may hold right-to-left text.
 * beforeTextChanged notes when a single direction mark is deleted. afterTextChanged then removes
 * the character before that mark, strips all marks, tightens spaces around hyphens, and rewraps
 * each digit run in U+202A/U+202C marks before asking the fragment to update its send button.
 * onTextChanged sets the field's text direction and tints the action icon. isUpdating stops the
 * watcher's own edits from re-entering it.
 */
package app.core;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.ui.c2c.CardToCardFragment;

import java.util.regex.Pattern;

public final class RtlDigitsWatcher implements TextWatcher {
    public final CardToCardFragment fragment;
    /**
     * Set while afterTextChanged edits the text, because each edit calls back into this watcher.
     */
    public boolean isUpdating;
    /**
     * -1 means no mark deletion is pending.
     */
    public int pendingDeleteIndex;

    public RtlDigitsWatcher(CardToCardFragment fragment) {
        this.fragment = fragment;
        this.pendingDeleteIndex = -1;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        if (text == null || this.isUpdating) {
            return;
        }
        this.isUpdating = true;
        int pending = this.pendingDeleteIndex;
        if (pending != -1) {
            // Marks are stripped and reinserted below, so deleting a mark alone would change
            // nothing; the character before it is removed instead, and the bounds check skips
            // index 0 or a position past the end.
            if (pending > 0 && pending <= text.length()) {
                text.delete(pending - 1, pending);
            }
            this.pendingDeleteIndex = -1;
        }
        // Strip existing direction marks before re-inserting them.
        int index = 0;
        // The index advances only past non-mark characters (U+200E, U+202A, U+202C), so
        // consecutive marks are all removed.
        while (index < text.length()) {
            char ch = text.charAt(index);
            if (ch != (char) 8206 && ch != (char) 8234 && ch != (char) 8236) {
                index++;
                continue;
            }
            text.delete(index, index + 1);
        }
        int pos = 0;
        // Each step reads three characters, hence the stop two before the end; for "5 - 6", the
        // space after 5 is removed, then the one before 6, giving "5-6".
        while (pos < text.length() - 2) {
            char current = text.charAt(pos);
            int nextPos = pos + 1;
            char next = text.charAt(nextPos);
            int afterPos = pos + 2;
            char after = text.charAt(afterPos);
            // A digit is ASCII 0-9 (':' follows '9') or U+06F0 to U+06F9.
            boolean afterIsDigit = '0' <= after && after < ':' || after >= 1776 && after < 1786;
            boolean currentIsDigit = '0' <= current && current < ':' || current >= 1776 && current < 1786;
            if (currentIsDigit && next == ' ' && after == '-') {
                text.delete(nextPos, afterPos);
            } else if (current == '-' && next == ' ' && afterIsDigit) {
                text.delete(nextPos, afterPos);
            } else {
                pos = nextPos;
            }
        }
        // Wrap each run of digits in left-to-right embedding marks.
        int start = 0;
        while (start < text.length()) {
            char first = text.charAt(start);
            if (('0' > first || first >= ':') && (first < 1776 || first >= 1786)) {
                start++;
            } else {
                int end = start;
                // A run extends over digits, spaces and hyphens.
                while (end < text.length()) {
                    char ch = text.charAt(end);
                    if ((('0' > ch || ch >= ':') && (ch < 1776 || ch >= 1786)) && ch != '-' && ch != ' ') {
                        break;
                    }
                    end++;
                }
                int trimmedEnd = end;
                // Trailing spaces and hyphens are trimmed so the closing mark sits right after the
                // last digit.
                while (trimmedEnd > start && (text.charAt(trimmedEnd - 1) == ' ' || text.charAt(trimmedEnd - 1) == '-')) {
                    trimmedEnd--;
                }
                if (trimmedEnd > start) {
                    text.insert(trimmedEnd, "\u202c");
                    text.insert(start, "\u202a");
                    // Skips past both inserted marks; for "ab 12" the run is 3 to 5, the marks go
                    // at 5 and 3, and scanning resumes at 7.
                    start = trimmedEnd + 2;
                } else {
                    start = end;
                }
            }
        }
        this.isUpdating = false;
        this.fragment.updateSendButtonState();
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // Only a one-character deletion (count 1, after 0) of a mark records a pending index.
        if (this.isUpdating || sequence == null || count != 1 || after != 0) {
            return;
        }
        char ch = sequence.charAt(start);
        if (ch == 8234 || ch == 8236 || ch == 8206) {
            this.pendingDeleteIndex = start;
        }
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (this.isUpdating || sequence == null) {
            return;
        }
        CharSequence replaceAll = Pattern.compile("[\u202a\u202c\u200e]").matcher(sequence.toString()).replaceAll("");
        Checks.checkNotNullValue(replaceAll, "replaceAll(...)");
        boolean matches = Pattern.compile("^[0-9۰-۹\\s-]+$").matcher(replaceAll).matches();
        // 3 is View.TEXT_DIRECTION_LTR, used only when the mark-free text is non-empty and holds
        // just digits, whitespace and hyphens; otherwise 2, View.TEXT_DIRECTION_ANY_RTL, is used.
        int direction = (replaceAll.length() <= 0 || !matches) ? 2 : 3;
        CardToCardFragment cardToCardFragment = this.fragment;
        if (cardToCardFragment.getBinding().inputField.getTextDirection() != direction) {
            cardToCardFragment.getBinding().inputField.setTextDirection(direction);
        }
        if (sequence.length() == 0) {
            // Empty text tints the icon grey; the length here still counts any direction marks.
            cardToCardFragment.getBinding().actionIcon.setColorFilter(Color.parseColor("#BDBDBD"), PorterDuff.Mode.SRC_IN);
        } else {
            cardToCardFragment.getBinding().actionIcon.setColorFilter(ResourceColors.getColor(cardToCardFragment.requireContext(), R.color.re_design_background), PorterDuff.Mode.SRC_IN);
        }
    }
}
