/*
 * A no-argument action that resets a text field: it clears focus through ErrorMessages.clear, then
 * writes the new text into the MutableState so observers of that state see the change.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;

public final class ResetTextAction extends Lambda implements Function0 {
    public final boolean clear;
    public final String initialText;
    public final FocusManager state;
    public final MutableState textState;

    public ResetTextAction(FocusManager typographyHolder, boolean z4, String str, MutableState mutableState) {
        super(0);
        this.state = typographyHolder;
        this.clear = z4;
        this.initialText = str;
        this.textState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The focus is cleared (the keyboard closes) before the text changes.
        ErrorMessages.clear(this.state);
        // clear true sets an empty string; false restores initialText, e.g. "abc" when the action
        // was built with that text.
        String str = this.clear ? "" : this.initialText;
        FontFamily defaultLocale = OnboardingScreensKt.fontMedium;
        this.textState.setValue(str);
        return UnitValue.INSTANCE;
    }
}
