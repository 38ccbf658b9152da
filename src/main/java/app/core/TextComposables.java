/*
 * Text composables built on the Compose runtime. ProvideTextStyle merges a style into the current
 * LocalTextStyle and provides the result to its content. Text and AnnotatedText use LocalTextStyle
 * as their default style, resolve a color, lay their explicit arguments over the style and hand
 * off to CoreText. Each function opens a restart group and builds change bitmasks to decide
 * whether it may skip. When the group closes, it registers a restart lambda that calls the
 * function again.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import java.util.Map;

public abstract class TextComposables {

  /**
   * Composition local that Text and AnnotatedText read as their default style. ProvideTextStyle
   * reads it and extends it, so nested providers merge onto the outer value.
   */
  public static final ConfigEntry LocalTextStyle = new ConfigEntry(FactoryKind.INSTANCE, LazyMode.INSTANCE);

  public static final void ProvideTextStyle(TextStyleSpec style, ComposableContent content,
                                            Composer composer, int $changed) {
    // The composer must be a ComposerImpl, or this cast fails.
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.startRestartGroup(-460300127);
    int $dirty = $changed;
    // In style's slot, 4 means changed and 2 means unchanged. The composer is asked only when the
    // caller left the slot empty. Content uses the next slot, with 32 or 16.
    if (($changed & 6) == 0) $dirty |= composerImpl.changed(style) ? 4 : 2;
    if (($changed & 48) == 0) $dirty |= composerImpl.changedInstance(content) ? 32 : 16;
    // Skipping needs ($dirty & 19) == 18: bits 2 and 16 set, so neither argument changed, and the
    // lowest bit clear. Example: if both are unchanged, 2|16 = 18 and the call skips. If content
    // changed, 2|32 = 34, 34 & 19 = 2, and the body runs.
    if (($dirty & 19) != 18 || !composerImpl.getSkipping()) {
      // Only content's slot bits (mask 112) are forwarded, with 8 added. The merged style is built
      // here, so it gets no slot.
      LocalProviders.provide(LocalTextStyle.provides(((TextStyle) composerImpl.consume(LocalTextStyle)).merge(style)), content, composerImpl, $dirty & 112 | 8);
    } else {
      composerImpl.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composerImpl.endRestartGroup();
    // If a scope is returned, it gets a lambda that calls ProvideTextStyle again with the same
    // style, content and original $changed.
    if (scope != null) {
      scope.updateScope((kotlin.jvm.functions.Function2) new TextStyleRestart(style, content, $changed, 0));
    }
  }

  public static final void Text(
          String text, Modifier2 modifier, long color,
          long fontSize, FontWeightSpec fontWeight, FontStyleSpec fontStyle,
          FontSynthesisSpec fontSynthesis, long fontFamily,
          LetterSpacingSpec letterSpacing, TextDecorationSpec textDecoration,
          long lineHeight, int minLines, boolean softWrap,
          int maxLines, int overflow,
          UnaryFunction onTextLayout, TextStyleSpec style, Composer composer,
          int $changed, int $changed1, int defaults) {
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.startRestartGroup(-2055108902);
    // Each parameter owns a few bits recording whether it changed or was defaulted.
    int $dirty = $changed;
    // A set bit in defaults marks the matching argument as omitted. Its slot is then filled with
    // both bits (6, 48, …). These include the unchanged bit, so an omitted argument never blocks
    // skipping.
    if ((defaults & 1) != 0) $dirty |= 6;
    else if (($changed & 6) == 0) $dirty |= composerImpl.changed(text) ? 4 : 2;
    if ((defaults & 2) != 0) $dirty |= 48;
    else if (($changed & 48) == 0) $dirty |= composerImpl.changed(modifier) ? 32 : 16;
    if ((defaults & 4) != 0) $dirty |= 384;
    else if (($changed & 384) == 0) $dirty |= composerImpl.changed(color) ? 256 : 128;
    if ((defaults & 8) != 0) $dirty |= 3072;
    else if (($changed & 3072) == 0) $dirty |= composerImpl.changed(fontSize) ? 2048 : 1024;
    if ((defaults & 16) != 0) $dirty |= 24576;
    else if (($changed & 24576) == 0) $dirty |= composerImpl.changed(fontWeight) ? 16384 : 8192;
    if ((defaults & 32) != 0) $dirty |= 196608;
    else if (($changed & 196608) == 0) $dirty |= composerImpl.changed(fontStyle) ? 131072 : 65536;
    if ((defaults & 64) != 0) $dirty |= 1572864;
    else if (($changed & 1572864) == 0) $dirty |= composerImpl.changed(fontSynthesis) ? 1048576 : 524288;
    if ((defaults & 128) != 0) $dirty |= 12582912;
    else if (($changed & 12582912) == 0) $dirty |= composerImpl.changed(fontFamily) ? 8388608 : 4194304;
    if ((defaults & 256) != 0) $dirty |= 100663296;
    else if (($changed & 100663296) == 0) $dirty |= composerImpl.changed(letterSpacing) ? 67108864 : 33554432;
    if ((defaults & 512) != 0) $dirty |= 805306368;
    else if (($changed & 805306368) == 0) $dirty |= composerImpl.changed(textDecoration) ? 536870912 : 268435456;
    int $dirty1 = $changed1;
    if ((defaults & 1024) != 0) $dirty1 |= 6;
    else if (($changed1 & 6) == 0) $dirty1 |= composerImpl.changed(lineHeight) ? 4 : 2;
    if ((defaults & 2048) != 0) $dirty1 |= 48;
    else if (($changed1 & 48) == 0) $dirty1 |= composerImpl.changed(minLines) ? 32 : 16;
    if ((defaults & 4096) != 0) $dirty1 |= 384;
    else if (($changed1 & 384) == 0) $dirty1 |= composerImpl.changed(softWrap) ? 256 : 128;
    if ((defaults & 8192) != 0) $dirty1 |= 3072;
    else if (($changed1 & 3072) == 0) $dirty1 |= !composerImpl.changed(maxLines) ? 1024 : 2048;
    if ((defaults & 16384) != 0) $dirty1 |= 24576;
    else if (($changed1 & 24576) == 0) $dirty1 |= !composerImpl.changed(overflow) ? 8192 : 16384;
    if ((defaults & 32768) != 0) $dirty1 |= 196608;
    else if (($changed1 & 196608) == 0) $dirty1 |= !composerImpl.changedInstance(onTextLayout) ? 65536 : 131072;
    // style is the seventh slot of $dirty1. When it is omitted (defaults & 65536), it is recorded
    // as unchanged (524288) and never compared.
    if (($changed1 & 1572864) == 0) $dirty1 |= (defaults & 65536) == 0 && composerImpl.changed(style) ? 1048576 : 524288;
    // 306783378 sets the unchanged bit (2, 16, 128, …) of all ten slots in $dirty, and 599186 does
    // the same for all seven slots in $dirty1. Both masks add bit 0, which must be clear. The body
    // is skipped only if every argument is unchanged or omitted and the composer is skipping.
    if (($dirty & 306783379) != 306783378 || ($dirty1 & 599187) != 599186 || !composerImpl.getSkipping()) {
      composerImpl.startDefaults();
      // Omitted arguments get their defaults unless bit 0 of $changed is set and the composer
      // reports the defaults as still valid. In that case the defaults group is skipped and the
      // arguments are used as passed.
      if (($changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
        if ((defaults & 2) != 0) modifier = ModifierCompanion.INSTANCE;
        if ((defaults & 4) != 0) color = ColorValue.TRANSPARENT_IN_SPACE;
        if ((defaults & 8) != 0) fontSize = TextUnitValue.UNSPECIFIED;
        if ((defaults & 16) != 0) fontWeight = null;
        if ((defaults & 32) != 0) fontStyle = null;
        if ((defaults & 64) != 0) fontSynthesis = null;
        if ((defaults & 128) != 0) fontFamily = TextUnitValue.UNSPECIFIED;
        if ((defaults & 256) != 0) letterSpacing = null;
        if ((defaults & 512) != 0) textDecoration = null;
        if ((defaults & 1024) != 0) lineHeight = TextUnitValue.UNSPECIFIED;
        if ((defaults & 2048) != 0) minLines = 1;
        if ((defaults & 4096) != 0) softWrap = true;
        if ((defaults & 8192) != 0) maxLines = Integer.MAX_VALUE;
        if ((defaults & 16384) != 0) overflow = 1;
        if ((defaults & 32768) != 0) onTextLayout = null;
        if ((defaults & 65536) != 0) {
          style = (TextStyle) composerImpl.consume(LocalTextStyle);
          // -3670017 is ~3670016. It clears 524288, 1048576 and 2097152, the whole style slot,
          // because the style now comes from LocalTextStyle and not from the caller.
          $dirty1 &= -3670017;
        }
      } else {
        composerImpl.skipToGroupEnd();
        if ((defaults & 65536) != 0) $dirty1 &= -3670017;
      }
      composerImpl.endDefaults();
      composerImpl.startReplaceGroup(-1827892941);
      // 16L marks an unspecified color: fall back to the style, then to the content color.
      long color_;
      if (color != 16L) {
        color_ = color;
      } else {
        // This inner replace group is entered only when the argument color is unspecified, and it
        // encloses the fallback reads of the style color and the content color.
        composerImpl.startReplaceGroup(-1827892168);
        color_ = style.color();
        if (color_ == 16L) {
          color_ = ((ColorValue) composerImpl.consume(ContentColorLocals.LOCAL_CONTENT_COLOR)).value;
        }
        composerImpl.endReplaceGroup(false);
      }
      composerImpl.endReplaceGroup(false);
      // Explicit arguments are laid over the resolved style. A null textDecoration goes in as
      // Integer.MIN_VALUE.
      TextStyle computedStyle = TextStyleSpec.copy(style, color_, fontSize, fontStyle, fontWeight, fontSynthesis, fontFamily, letterSpacing, textDecoration != null ? textDecoration.value : Integer.MIN_VALUE, lineHeight, 16609104);
      // Rebuilds flags for basicText, whose arguments run text, modifier, style, onTextLayout,
      // minLines, softWrap, maxLines, overflow. $dirty keeps the slots of text and modifier (14,
      // 112). $dirty1 >> 6 moves onTextLayout from the sixth slot to the fourth (7168). << 9 moves
      // minLines, softWrap, maxLines and overflow up three slots; for example, minLines' 16/32/64
      // become 8192/16384/32768, inside 57344. The computed style gets no slot.
      int shifted = $dirty1 << 9;
      CoreText.basicText(text, modifier, computedStyle, onTextLayout, minLines, softWrap, maxLines, overflow, null, composerImpl, $dirty & 112 | $dirty & 14 | $dirty1 >> 6 & 7168 | shifted & 57344 | shifted & 458752 | shifted & 3670016 | shifted & 29360128, 256);
    } else {
      composerImpl.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composerImpl.endRestartGroup();
    if (scope != null) {
      // The lambda receives the argument values as they stand after defaulting, together with the
      // original $changed, $changed1 and defaults.
      scope.updateScope((kotlin.jvm.functions.Function2) new TextRestart(text, modifier, color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, letterSpacing, textDecoration, lineHeight, minLines, softWrap, maxLines, overflow, onTextLayout, style, $changed, $changed1, defaults, 0));
    }
  }

  public static final void AnnotatedText(
          StyledText text, Modifier2 modifier,
          long color, long fontSize, FontWeightSpec fontWeight, FontStyleSpec fontStyle,
          FontSynthesisSpec fontSynthesis, long fontFamily,
          LetterSpacingSpec letterSpacing, TextDecorationSpec textDecoration,
          long lineHeight, int minLines, boolean softWrap,
          int maxLines, int overflow,
          Map inlineContent,
          UnaryFunction onTextLayout, TextStyleSpec style,
          Composer composer, int $changed, int $changed1,
          int defaults) {
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.startRestartGroup(2027001676);
    // Each parameter owns a few bits recording whether it changed or was defaulted.
    int $dirty = $changed;
    // Uses the same slot scheme as Text, but $dirty1 holds eight slots. inlineContent comes before
    // onTextLayout, and style moves to the eighth slot.
    if ((defaults & 1) != 0) $dirty |= 6;
    else if (($changed & 6) == 0) $dirty |= composerImpl.changed(text) ? 4 : 2;
    if ((defaults & 2) != 0) $dirty |= 48;
    else if (($changed & 48) == 0) $dirty |= composerImpl.changed(modifier) ? 32 : 16;
    if ((defaults & 4) != 0) $dirty |= 384;
    else if (($changed & 384) == 0) $dirty |= composerImpl.changed(color) ? 256 : 128;
    if ((defaults & 8) != 0) $dirty |= 3072;
    else if (($changed & 3072) == 0) $dirty |= composerImpl.changed(fontSize) ? 2048 : 1024;
    if ((defaults & 16) != 0) $dirty |= 24576;
    else if (($changed & 24576) == 0) $dirty |= composerImpl.changed(fontWeight) ? 16384 : 8192;
    if ((defaults & 32) != 0) $dirty |= 196608;
    else if (($changed & 196608) == 0) $dirty |= composerImpl.changed(fontStyle) ? 131072 : 65536;
    if ((defaults & 64) != 0) $dirty |= 1572864;
    else if (($changed & 1572864) == 0) $dirty |= composerImpl.changed(fontSynthesis) ? 1048576 : 524288;
    if ((defaults & 128) != 0) $dirty |= 12582912;
    else if (($changed & 12582912) == 0) $dirty |= composerImpl.changed(fontFamily) ? 8388608 : 4194304;
    if ((defaults & 256) != 0) $dirty |= 100663296;
    else if (($changed & 100663296) == 0) $dirty |= composerImpl.changed(letterSpacing) ? 67108864 : 33554432;
    if ((defaults & 512) != 0) $dirty |= 805306368;
    else if (($changed & 805306368) == 0) $dirty |= composerImpl.changed(textDecoration) ? 536870912 : 268435456;
    int $dirty1 = $changed1;
    if ((defaults & 1024) != 0) $dirty1 |= 6;
    else if (($changed1 & 6) == 0) $dirty1 |= composerImpl.changed(lineHeight) ? 4 : 2;
    if ((defaults & 2048) != 0) $dirty1 |= 48;
    else if (($changed1 & 48) == 0) $dirty1 |= composerImpl.changed(minLines) ? 32 : 16;
    if ((defaults & 4096) != 0) $dirty1 |= 384;
    else if (($changed1 & 384) == 0) $dirty1 |= composerImpl.changed(softWrap) ? 256 : 128;
    if ((defaults & 8192) != 0) $dirty1 |= 3072;
    else if (($changed1 & 3072) == 0) $dirty1 |= !composerImpl.changed(maxLines) ? 1024 : 2048;
    if ((defaults & 16384) != 0) $dirty1 |= 24576;
    else if (($changed1 & 24576) == 0) $dirty1 |= !composerImpl.changed(overflow) ? 8192 : 16384;
    if ((defaults & 32768) != 0) $dirty1 |= 196608;
    else if (($changed1 & 196608) == 0) $dirty1 |= composerImpl.changedInstance(inlineContent) ? 131072 : 65536;
    if ((defaults & 65536) != 0) $dirty1 |= 1572864;
    else if (($changed1 & 1572864) == 0) $dirty1 |= composerImpl.changedInstance(onTextLayout) ? 1048576 : 524288;
    if (($changed1 & 12582912) == 0) $dirty1 |= (defaults & 131072) == 0 && composerImpl.changed(style) ? 8388608 : 4194304;
    // 4793490 is Text's 599186 plus 4194304, the unchanged bit of the eighth slot (style).
    if (($dirty & 306783379) != 306783378 || ($dirty1 & 4793491) != 4793490 || !composerImpl.getSkipping()) {
      composerImpl.startDefaults();
      if (($changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
        if ((defaults & 2) != 0) modifier = ModifierCompanion.INSTANCE;
        if ((defaults & 4) != 0) color = ColorValue.TRANSPARENT_IN_SPACE;
        if ((defaults & 8) != 0) fontSize = TextUnitValue.UNSPECIFIED;
        if ((defaults & 16) != 0) fontWeight = null;
        if ((defaults & 32) != 0) fontStyle = null;
        if ((defaults & 64) != 0) fontSynthesis = null;
        if ((defaults & 128) != 0) fontFamily = TextUnitValue.UNSPECIFIED;
        if ((defaults & 256) != 0) letterSpacing = null;
        if ((defaults & 512) != 0) textDecoration = null;
        if ((defaults & 1024) != 0) lineHeight = TextUnitValue.UNSPECIFIED;
        if ((defaults & 2048) != 0) minLines = 1;
        if ((defaults & 4096) != 0) softWrap = true;
        if ((defaults & 8192) != 0) maxLines = Integer.MAX_VALUE;
        if ((defaults & 16384) != 0) overflow = 1;
        // Unlike Text, an omitted inlineContent defaults to EmptyMap.INSTANCE and an omitted
        // onTextLayout to MultiCaseFunction.ignoreResult, not null.
        if ((defaults & 32768) != 0) inlineContent = EmptyMap.INSTANCE;
        if ((defaults & 65536) != 0) onTextLayout = MultiCaseFunction.ignoreResult;
        if ((defaults & 131072) != 0) {
          style = (TextStyle) composerImpl.consume(LocalTextStyle);
          // -29360129 is ~29360128, which clears style's slot (4194304, 8388608 and 16777216).
          $dirty1 &= -29360129;
        }
      } else {
        composerImpl.skipToGroupEnd();
        if ((defaults & 131072) != 0) $dirty1 &= -29360129;
      }
      composerImpl.endDefaults();
      composerImpl.startReplaceGroup(-1827697581);
      // 16L marks an unspecified color: fall back to the style, then to the content color.
      long color_;
      if (color != 16L) {
        color_ = color;
      } else {
        composerImpl.startReplaceGroup(-1827696808);
        color_ = style.color();
        if (color_ == 16L) {
          color_ = ((ColorValue) composerImpl.consume(ContentColorLocals.LOCAL_CONTENT_COLOR)).value;
        }
        composerImpl.endReplaceGroup(false);
      }
      composerImpl.endReplaceGroup(false);
      TextStyle computedStyle = TextStyleSpec.copy(style, color_, fontSize, fontStyle, fontWeight, fontSynthesis, fontFamily, letterSpacing, textDecoration != null ? textDecoration.value : Integer.MIN_VALUE, lineHeight, 16609104);
      // For basicAnnotatedText, >> 9 brings onTextLayout from the seventh slot to the fourth
      // (7168). << 9 moves minLines through inlineContent up three slots, so inlineContent lands
      // in the ninth (234881024).
      int shifted = $dirty1 << 9;
      CoreText.basicAnnotatedText(text, modifier, computedStyle, onTextLayout, minLines, softWrap, maxLines, overflow, inlineContent, null, composerImpl, $dirty & 112 | $dirty & 14 | $dirty1 >> 9 & 7168 | shifted & 57344 | shifted & 458752 | shifted & 3670016 | shifted & 29360128 | shifted & 234881024, 512);
    } else {
      composerImpl.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composerImpl.endRestartGroup();
    if (scope != null) {
      // As in Text, the lambda receives the values after defaulting, plus the original flags.
      scope.updateScope((kotlin.jvm.functions.Function2) new AnnotatedTextRestart(text, modifier, color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, letterSpacing, textDecoration, lineHeight, minLines, softWrap, maxLines, overflow, inlineContent, onTextLayout, style, $changed, $changed1, defaults));
    }
  }
}
