package app.core;

import kotlin.jvm.functions.Function0;

public final class ResetTextAction extends Lambda implements Function0 {
    public final boolean clear;
    public final String initialText;
    public final TypographyHolder state;
    public final MutableState textState;

    public ResetTextAction(TypographyHolder typographyHolder, boolean z4, String str, MutableState mutableState) {
        super(0);
        this.state = typographyHolder;
        this.clear = z4;
        this.initialText = str;
        this.textState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The error state is cleared before the text changes.
        ErrorMessages.clear(this.state);
        // clear selects an empty field; otherwise initialText is restored.
        String str = this.clear ? "" : this.initialText;
        DefaultLocale defaultLocale = OnboardingScreensKt.fontMedium;
        this.textState.setValue(str);
        return UnitValue.INSTANCE;
    }
}
