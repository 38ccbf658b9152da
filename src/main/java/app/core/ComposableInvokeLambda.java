package app.core;

import java.util.List;

/**
 * Restart lambda for three picker composables with one shared signature. classId selects
 * WheelPicker (0), ValuePicker (1) or ChoicePicker (any other value).
 */
public final class ComposableInvokeLambda extends LambdaBase implements BinaryFunction {
    public final int changedFlags;
    public final int classId;
    public final UnaryFunction content;
    public final UnaryFunction footer;
    public final int defaultFlags;
    public final Matcher2 modifier;
    public final Object key;
    public final List items;

    /**
     * Constructor order differs from field order: changed flags come before default flags, and
     * classId is last.
     */
    public ComposableInvokeLambda(
            List list,
            Object obj,
            UnaryFunction function1,
            Matcher2 matcher2,
            UnaryFunction function12,
            int i,
            int i2,
            int i3) {
        this.classId = i3;
        this.items = list;
        this.key = obj;
        this.content = function1;
        this.modifier = matcher2;
        this.footer = function12;
        this.changedFlags = i;
        this.defaultFlags = i2;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ComposerScope composer = (ComposerScope) obj;
                ((Number) obj2).intValue();
                // The lowest bit is set on the captured changed flags before updateChangedFlags,
                // while defaultFlags pass through untouched. The integer argument is read and
                // ignored.
                int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                Matcher2 matcher2 = this.modifier;
                FilterComponentsKt.WheelPicker(
                        this.items,
                        this.key,
                        this.content,
                        matcher2,
                        this.footer,
                        composer,
                        changed,
                        this.defaultFlags);
                return UnitValue.INSTANCE;
            case 1:
                ComposerScope composer2 = (ComposerScope) obj;
                ((Number) obj2).intValue();
                int changed2 = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                Matcher2 matcher22 = this.modifier;
                UnaryFunction function1 = this.footer;
                ProfileEditScreens.ValuePicker(
                        this.items,
                        this.key,
                        this.content,
                        matcher22,
                        function1,
                        composer2,
                        changed2,
                        this.defaultFlags);
                return UnitValue.INSTANCE;
            default:
                ComposerScope composer3 = (ComposerScope) obj;
                ((Number) obj2).intValue();
                int changed3 = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                Matcher2 matcher23 = this.modifier;
                UnaryFunction function12 = this.footer;
                OnboardingScreensKt.ChoicePicker(
                        this.items,
                        this.key,
                        this.content,
                        matcher23,
                        function12,
                        composer3,
                        changed3,
                        this.defaultFlags);
                return UnitValue.INSTANCE;
        }
    }
}
