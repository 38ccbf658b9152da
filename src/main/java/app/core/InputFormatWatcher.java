/*
 * Text watcher that serves two fragments, chosen by kind. Kind 0 regroups a card number into
 * hyphen-separated digits and keeps the cursor after the same digit. Any other kind cleans up chat
 * input by managing left-to-right marks and text direction. Edits made by the watcher itself fire
 * these callbacks again, so isFormatting is set around them and the callbacks return early while
 * it is true.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ixnevia.zigap.ui.card.origin.AddCardFragment;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;

import java.util.regex.Pattern;

public final class InputFormatWatcher implements TextWatcher {
    public final int kind;
    public final Fragment host;
    public boolean isFormatting;

    public InputFormatWatcher(Fragment host, int i) {
        this.kind = i;
        this.host = host;
    }

    private final void beforeCardTextChanged(int start, int count, int after, CharSequence text) {
    }

    private final void beforeChatTextChanged(int start, int count, int after, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                if (this.isFormatting) {
                    return;
                }
                AddCardFragment addCardFragment = (AddCardFragment) this.host;
                int selectionStart = addCardFragment.getBinding().cardNumberInput.getSelectionStart();
                // getSelectionStart returns -1 when there is no selection, which is treated as the
                // start of the text.
                if (selectionStart < 0) {
                    selectionStart = 0;
                }
                String string = String.valueOf(editable);
                int length = string.length();
                int min = Math.min(selectionStart, length);
                // A cursor at or past the end counts as typing at the end, so after formatting it
                // goes to the new end, which may have moved because a hyphen was added.
                boolean atEnd = selectionStart >= string.length();
                String beforeCursor = string.substring(0, min);
                NullChecks.checkNotNullValue(beforeCursor, "substring(...)");
                // Hyphens before the cursor are not counted, so the cursor's place is kept as a
                // digit count that survives regrouping.
                int digitsBeforeCursor = 0;
                for (int k = 0; k < beforeCursor.length(); k++) {
                    if (beforeCursor.charAt(k) != '-') {
                        digitsBeforeCursor++;
                    }
                }
                // User-typed hyphens are discarded and the digits are regrouped from scratch.
                String digits = StringUtils.replace(string, "-", "");
                String formatted = JoinUtils.joinToString(StringChunker.chunk(digits), "-", null, null, null, 62);
                // Set before setText because setText fires this watcher again synchronously.
                this.isFormatting = true;
                addCardFragment.getBinding().cardNumberInput.setText(formatted);
                // Put the cursor back after the same number of digits it followed before formatting.
                int counted = 0;
                int position = 0;
                // Example: with 3 digits before the cursor and formatted text '12-34', the walk
                // counts '1' and '2', skips '-', counts '3' and stops at position 4, right after
                // the third digit.
                while (position < formatted.length() && counted < digitsBeforeCursor) {
                    if (formatted.charAt(position) != '-') {
                        counted++;
                    }
                    position++;
                }
                if (atEnd) {
                    addCardFragment.getBinding().cardNumberInput.setSelection(formatted.length());
                } else {
                    EditText editText = addCardFragment.getBinding().cardNumberInput;
                    int formattedLength = formatted.length();
                    if (position > formattedLength) {
                        position = formattedLength;
                    }
                    editText.setSelection(position);
                }
                this.isFormatting = false;
                addCardFragment.updateUiState(digits);
                return;
            default:
                ChatFragment chatFragment = (ChatFragment) this.host;
                // Skipped while recognition or ASR listening is active, so only text changed
                // outside those states is stored as typed input.
                if (!chatFragment.isRecognizerActivate && !((Boolean) chatFragment.getViewModel().isAsrListening().getValue()).booleanValue()) {
                    String text = editable != null ? editable.toString() : null;
                    chatFragment.finalText = text != null ? StringUtils.replace(text, "\u200e", "") : "";
                    chatFragment.isLastInputFromAsr = false;
                }
                if (editable != null && !this.isFormatting) {
                    this.isFormatting = true;
                    int index = 0;
                    // 8206 is U+200E, the left-to-right mark; index advances only when nothing was
                    // deleted, because a deletion shifts the next character into the same index.
                    while (index < editable.length()) {
                        if (editable.charAt(index) == 8206) {
                            editable.delete(index, index + 1);
                        } else {
                            index++;
                        }
                    }
                    // Wrap the space between two digits in left-to-right marks so digit groups keep their order.
                    int pos = 0;
                    // Stops two before the end so charAt(pos + 2) stays in range, and the length
                    // is read again on each pass because inserts grow the text.
                    while (pos < editable.length() - 2) {
                        char first = editable.charAt(pos);
                        int next = pos + 1;
                        char middle = editable.charAt(next);
                        int afterNext = pos + 2;
                        char last = editable.charAt(afterNext);
                        // ':' and 'ۺ' are the code points just after '9' and '۹', so both tests
                        // cover the ASCII digits and the Extended Arabic-Indic digits '۰' to '۹'.
                        if ((('0' <= first && first < ':') || ('۰' <= first && first < 'ۺ')) && middle == ' ' && (('0' <= last && last < ':') || ('۰' <= last && last < 'ۺ'))) {
                            // The later insert comes first so that index next is not shifted.
                            // Example: '1 2' becomes '1', mark, space, mark, '2', and pos moves
                            // from 0 to 4, the second digit, so '1 2 3' also wraps the space
                            // before '3'.
                            editable.insert(afterNext, "\u200e");
                            editable.insert(next, "\u200e");
                            pos += 4;
                        } else {
                            pos = next;
                        }
                    }
                    this.isFormatting = false;
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                if (this.isFormatting) {
                    return;
                }
                AddCardFragment addCardFragment = (AddCardFragment) this.host;
                // 0 is View.VISIBLE; any edit hides a shown error and does nothing else here.
                if (addCardFragment.getBinding().errorView.getVisibility() == 0) {
                    addCardFragment.hideError();
                    return;
                }
                return;
            default:
                if (this.isFormatting) {
                    return;
                }
                String text = StringUtils.replace(charSequence != null ? charSequence.toString() : "", "\u200e", "");
                // Marks are stripped first so the ones this watcher inserted do not stop all-digit
                // input from matching.
                Pattern pattern = Pattern.compile("^[0-9۰-۹\\s\\-]+$");
                NullChecks.checkNotNullValue(pattern, "compile(...)");
                boolean matches = pattern.matcher(text).matches();
                // 3 is View.TEXT_DIRECTION_LTR and 2 is TEXT_DIRECTION_ANY_RTL: non-empty text
                // made only of digits, whitespace and hyphens, e.g. '۱۲ ۳۴', is forced
                // left-to-right, and anything else uses ANY_RTL.
                int direction = (text.length() <= 0 || !matches) ? 2 : 3;
                ChatFragment chatFragment = (ChatFragment) this.host;
                ChatFragmentBinding chatFragmentBinding = chatFragment.binding;
                if (chatFragmentBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                if (chatFragmentBinding.inputField.getTextDirection() != direction) {
                    ChatFragmentBinding chatFragmentBinding2 = chatFragment.binding;
                    if (chatFragmentBinding2 != null) {
                        chatFragmentBinding2.inputField.setTextDirection(direction);
                        return;
                    } else {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
