/*
 * Compose helpers for a decorated text field. TextFieldContent turns its sixteen value parameters
 * into two change masks and skips when nothing changed. Otherwise it remembers the text wrapped in
 * an AnnotatedHolder, derives a three-way focus state, resolves two colours from the consumed
 * styles and hands all of it to LazyMode.DEFAULT.decorate with a remembered DecorationContent.
 * AnimatedIndicator follows the same mask-and-skip pattern with defaulted parameters. Both
 * register a restart scope at the end so they can be rerun with their original arguments; the
 * static accessors return null or 0 when their input is missing.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import app.core.KY1;
import app.core.QH;
import app.core.WU1;
import app.core.y02;

public abstract class TextFieldLayout {

    public static final long DefaultContentPadding;
    public static final float HorizontalPadding;
    public static final float SmallPadding;
    public static final Matcher2 DefaultModifier;

    static {
        // The padding comes from MusicPlayerUtils.checkedConstraints with all four arguments 0;
        // the two paddings are plain floats, 16 and 12.
        int i = 0;
        DefaultContentPadding = MusicPlayerUtils.checkedConstraints(i, i, i, i);

        HorizontalPadding = 16;
        SmallPadding = 12;

        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        float minW = 48;
        float minH = 48;
        // Passes ModifierCompanion.INSTANCE with 48 and 48 to
        // androidx.compose.foundation.layout.d.a.
        DefaultModifier = androidx.compose.foundation.layout.d.a(
            modifier, minW, minH);
    }

    /**
     * Two masks are needed. $changed covers the first ten parameters in 3-bit slots starting at
     * bit 1, and $changed1 covers the remaining six; each slot the caller left zero is filled by
     * asking the composer.
     */
    public static final void TextFieldContent(
            FieldState state,
            String text,
            SuspendFunction2 innerContent,
            KY1 visualTransformation,
            SuspendFunction2 iconProvider,
            SuspendFunction2 iconProvider2,
            SuspendFunction2 extraContent,
            SuspendFunction2 extraContent2,
            boolean enabled,
            boolean colorFlag,
            boolean colorFlag2,
            ChannelHolder focusSource,
            ColorScheme2 colorScheme2,
            TextStyleValue textStyleValue,
            ShapeHolder shapeHolder,
            SuspendFunction2 bottomContent,
            Composer composer,
            int $changed,
            int $changed1) {

        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(341783750);
        int $dirty;
        // A parameter whose slot is already set keeps the caller's answer. Otherwise changed()
        // picks the changed value (4 shifted into the slot) or the same value (2 shifted). For
        // text the slot mask is 48, so 32 means changed and 16 means same.
        if (($changed & 6) == 0) {
            $dirty =
                    ($composer.changed(state) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(text) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(innerContent) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changed(visualTransformation) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer.changedInstance(iconProvider) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer.changedInstance(iconProvider2) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= $composer.changedInstance(extraContent) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty |= $composer.changedInstance(extraContent2) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            $dirty |= $composer.changed(enabled) ? 67108864 : 33554432;
        }
        if (($changed & 805306368) == 0) {
            $dirty |= $composer.changed(colorFlag) ? 536870912 : 268435456;
        }
        int $dirty1;
        if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | ($composer.changed(colorFlag2) ? 4 : 2);
        } else {
            $dirty1 = $changed1;
        }
        if (($changed1 & 48) == 0) {
            $dirty1 |= $composer.changed(focusSource) ? 32 : 16;
        }
        if (($changed1 & 384) == 0) {
            $dirty1 |= $composer.changed(colorScheme2) ? 256 : 128;
        }
        if (($changed1 & 3072) == 0) {
            $dirty1 |= $composer.changed(textStyleValue) ? 2048 : 1024;
        }
        if (($changed1 & 24576) == 0) {
            $dirty1 |= $composer.changed(shapeHolder) ? 16384 : 8192;
        }
        if ((196608 & $changed1) == 0) {
            $dirty1 |= $composer.changedInstance(bottomContent) ? 131072 : 65536;
        }
        // Skips only when bit 0 of both masks is clear and all sixteen slots carry their same bit.
        // 306783378 is that same-bit pattern for ten slots and 74898 for six, while each mask adds
        // bit 0.
        if (($dirty & 306783379) == 306783378
            && ($dirty1 & 74899) == 74898
            && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Set when the visualTransformation slot (mask 7168) reads changed (2048) or the text
            // slot (mask 112) reads changed (32).
            int textChanged = (($dirty & 7168) == 2048 ? 1 : 0) | (($dirty & 112) == 32 ? 1 : 0);
            Object cached = $composer.rememberedValue();
            // The holder is rebuilt when that flag is set or the remembered slot still holds QH.a.
            // Otherwise the previous AnnotatedHolder is reused, so the text is wrapped once per
            // change rather than on every recomposition.
            if (textChanged != 0 || cached == QH.a) {
                AnnotatedText annotatedText =
                        new AnnotatedText(6, text, null);
                cached = new AnnotatedHolder(annotatedText,
                        Empties.INSTANCE);
                $composer.updateRememberedValue(cached);
            }

            AnnotatedHolder ai =
                (AnnotatedHolder) cached;
            String finalText =
                ai.annotated.text;
            // ($dirty1 >> 3) & 14 moves focusSource's slot (bits 4 to 6 of $dirty1) into bits 1 to
            // 3, which is the first-parameter slot of the callee.
            StateElement focusedState =
                IntStateFactory.observeFocus(
                    focusSource, $composer,
                    ($dirty1 >> 3) & 14);
            FieldFocus fieldFocus;
            // Focus takes precedence over content: a focused field is Focused even when empty,
            // while an unfocused field whose text is "" is UnfocusedEmpty.
            if (((Boolean) focusedState.getValue())
                .booleanValue()) {

                fieldFocus = FieldFocus.Focused;
            } else if (finalText.length() == 0) {
                fieldFocus = FieldFocus.UnfocusedEmpty;
            } else {
                fieldFocus = FieldFocus.UnfocusedNotEmpty;
            }

            ColorsFunction colorsFunction =
                new ColorsFunction(
                    shapeHolder, colorFlag, colorFlag2,
                    focusSource);

            Key3 styleKey =
                StyleDefaults.DEFAULT_STYLE_HOLDER;
            y02 styles =
                (y02) $composer.consume(
                    styleKey);

            TextStyleSpec spec =
                styles.g;
            long specColor = spec.getColor();
            long transparentColor =
                ColorValue.TRANSPARENT_IN_SPACE;
            boolean specTransparent = ColorValue.equalsColor(specColor, transparentColor);
            TextStyleSpec otherSpec =
                styles.l;

            // exactly one of the two styles has no color of its own
            boolean transparentStyle = specTransparent && !ColorValue.equalsColor(otherSpec.getColor(), transparentColor)
                || !ColorValue.equalsColor(spec.getColor(), transparentColor)
                && ColorValue.equalsColor(otherSpec.getColor(), transparentColor);
            LazyMode lazyMode =
                LazyMode.DEFAULT;

            // Each colour lookup opens an outer replace group and then one inner group per branch,
            // each with its own key, so the group structure differs between the branches. The else
            // branch starts an inner group only so that both paths end with two endReplaceGroup
            // calls.
            $composer.startReplaceGroup(1578865765);
            long otherColor = ((y02)
                $composer.consume(styleKey)).l.getColor();

            if (transparentStyle) {

                $composer.startReplaceGroup(-1572851052);

                // Only a consumed colour equal to 16L is replaced, by colorsFunction's colour for
                // the current fieldFocus; any other value is used as is.
                boolean needsOverride = otherColor == 16L;

                if (needsOverride) {
                    otherColor = ((ColorValue)
                        colorsFunction.invoke(
                            fieldFocus,
                            $composer, 0)).value;
                }
            } else {

                $composer.startReplaceGroup(780548205);
            }

            $composer.endReplaceGroup();
            $composer.endReplaceGroup();

            $composer.startReplaceGroup(1578871879);
            // Same lookup as above for the other style's colour, with its own group keys.
            long tempColor =
                ((y02) $composer.consume(styleKey)).g.getColor();

            if (transparentStyle) {

                $composer.startReplaceGroup(-1572659596);

                boolean needsOverride = tempColor == 16L;

                if (needsOverride) {
                    tempColor = ((ColorValue)
                        colorsFunction.invoke(
                            fieldFocus,
                            $composer, 0)).value;
                }
            } else {

                $composer.startReplaceGroup(780554381);
            }

            $composer.endReplaceGroup();
            $composer.endReplaceGroup();

            boolean hasLeadingIcon;
            // True exactly when iconProvider is non-null.
            if (iconProvider != null) {
                hasLeadingIcon = true;
            } else {
                boolean match = false;
                hasLeadingIcon = match;
            }

            // decorate receives the focus state, both resolved colours and a remembered
            // DecorationContent holding the arguments, so the field's inner slots are composed
            // inside the decoration.
            lazyMode.decorate(
                fieldFocus, otherColor, tempColor,
                colorsFunction, hasLeadingIcon,
                FirebaseHolder.rememberComposable(225557475,
                    new DecorationContent(iconProvider, iconProvider2, finalText, shapeHolder,
                        colorFlag, colorFlag2, focusSource, extraContent, extraContent2,
                        textStyleValue, state, innerContent, enabled, colorScheme2,
                        transparentStyle, bottomContent),
                    $composer),
                $composer, 1769472);
        }

        ScopeUpdateScope scopeUpdate =
            $composer.endRestartGroup();

        // A null scope leaves nothing to register. Otherwise the scope gets a TextFieldComponents
        // carrying every argument and both original masks, so a restart reruns this function with
        // the caller's answers rather than the computed ones.
        if (scopeUpdate == null) {

            return;
        }

        scopeUpdate.updateScope((kotlin.jvm.functions.Function2)
            new TextFieldComponents(
                state, text, innerContent,
                visualTransformation,
                iconProvider, iconProvider2,
                extraContent, extraContent2,
                enabled, colorFlag, colorFlag2,
                focusSource, colorScheme2,
                textStyleValue, shapeHolder,
                bottomContent, $changed, $changed1));
    }

    /**
     * Bits of $default mark omitted parameters: 1 for color, 2 for prop, 4 for dimension and 8 for
     * content.
     */
    public static final void AnimatedIndicator(
            long color, TextStyleSpec prop, Float dimension, SuspendFunction2 content, Composer composer,
            int $changed, int $default) {

        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-399493340);
        int $dirty = $changed;

        // An omitted parameter gets its slot filled directly, so no changed() call is made for it.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else {
            if (($changed & 6) == 0) {
                $dirty |=
                        $composer.changed(color) ? 4 : 2;
            }
        }

        if (($default & 2) != 0) {
            $dirty |= 48;
        } else {

            if (($changed & 48) == 0) {

                $dirty |=
                        $composer.changed(prop) ? 32 : 16;
            }
        }

        if (($default & 4) != 0) {
            $dirty |= 384;
        } else {

            if (($changed & 384) == 0) {

                $dirty |=
                        $composer.changed(dimension) ? 256 : 128;
            }
        }

        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else {

            if (($changed & 3072) == 0) {

                $dirty |=
                        $composer.changedInstance(content) ? 2048 : 1024;
            }
        }

        TextStyleSpec decoration = prop;
        Float minDimension = dimension;

        // 1170 is the same bit of all four slots and 1171 adds bit 0; only when that matches and
        // the composer is skipping is the body skipped.
        if (($dirty & 1171) == 1170 && $composer.getSkipping()) {

            $composer.skipToGroupEnd();
        } else {

            // Only prop and dimension fall back to null when omitted; color and content keep
            // whatever the caller passed.
            if (($default & 2) != 0) {
                decoration = null;
            }

            if (($default & 4) != 0) {
                minDimension = null;
            }

            RememberedContent z = FirebaseHolder.rememberComposable(494684590, new AnimatedIndicatorContent(color, minDimension, content), $composer);

            // With a decoration, z is handed to WU1.a with prop's slot shifted into the first
            // position; without one, z is invoked directly.
            if (decoration != null) {

                $composer.startReplaceGroup(2115969060);

                WU1.a(decoration, z, $composer,
                        (($dirty >> 3) & 14) | 48);
            } else {
                $composer.startReplaceGroup(2115970696);

                z.invoke($composer, 6);
            }

            $composer.endReplaceGroup();
        }

        ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();

        if (scopeUpdate == null) {

            return;
        }

        // Records the possibly nulled decoration and minDimension together with the original
        // masks.
        scopeUpdate.updateScope((kotlin.jvm.functions.Function2) new AnimatedIndicatorUpdate(color, decoration, minDimension, content, $changed, $default));
    }

    /**
     * Returns the value only when data() is a ValueNode; any other data, or null, gives null.
     */
    public static final Object extractValue(Node $this) {
        Object z2 = $this.data();
        ValueNode z;
        if (z2 instanceof ValueNode) {
            z = (ValueNode) z2;
        } else {
            z = null;
        }

        return z != null ? z.value : null;
    }

    /**
     * A null range yields 0 here, and likewise in getLastIndex.
     */
    public static final int getFirstIndex(IndexRange $this$firstIndex) {

        return $this$firstIndex != null ? $this$firstIndex.start : 0;
    }

    public static final int getLastIndex(IndexRange $this$lastIndex) {

        return $this$lastIndex != null ? $this$lastIndex.end : 0;
    }
}
