/*
 * Composes a card for one chosen web result in Jetpack Compose: a column spaced by 8 that holds a
 * header row (a white circular badge filled from the tag, then the subtitle), a bold title, and a
 * body built from the result's text. The mode field picks one of two variants on each invoke. Mode
 * 0 checks the preview for a news-card marker and, outside news cards, always lays out one body
 * line even when there is no text. Any other mode skips the news check and emits the body only
 * when there is text. In both, <strong> tags in the body become bold spans, and nodes are opened
 * and closed on the composer in a nesting order that must stay balanced.
 */
package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import com.ixnevia.zigap.model.websearch.ChosenUrl;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument lambda called with a Composer and an int of change flags. The four fields are
 * captured at construction and read again on every recomposition.
 */
public final class ChosenUrlContent extends Lambda implements SuspendFunction2 {
    /**
     * 0 selects the news-aware variant with an empty-string title fallback. Every other value
     * selects the second variant with a fixed placeholder title.
     */
    public final int mode;
    /**
     * Supplies the title, preview marker, full content and description. Any of these may be null,
     * and each is guarded where it is read.
     */
    public final ChosenUrl chosenUrl;
    /**
     * Drawn as text next to the badge, coloured with the content colour of the surrounding
     * composition.
     */
    public final String subtitle;
    /**
     * Handed to the ContentRenderer that fills the circular badge. Mode 0 builds that renderer
     * with mode 1, and other modes build it with mode 5.
     */
    public final String tag;

    public ChosenUrlContent(ChosenUrl chosenUrl, String subtitle, String tag, int mode) {
        // Arity 2 matches invoke(composer, changeFlags).
        super(2);
        this.mode = mode;
        this.chosenUrl = chosenUrl;
        this.subtitle = subtitle;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // When the flags show no changed input and the composer allows skipping, the whole
                // group is skipped and the card emitted earlier stays as it is.
                if ((((Number) obj2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanionINSTANCE = ModifierCompanion.INSTANCE;
                    Modifier paddedModifier = androidx.compose.foundation.layout.a_2.j(modifierCompanionINSTANCE, 16);
                    // The same 8 spacing separates the column's children and the row's badge and
                    // subtitle.
                    float spacing = 8;
                    MeasurePolicyHolder measurePolicyHolderColumnMeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.spacedBy(spacing), AlignmentHorizontal.START, composer, 6);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The key hash and composition locals are read before the node starts, so they
                    // describe this position in the composition. They are then written onto the
                    // new or reused node.
                    int i = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalsHolderCompositionContext = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize = ComposeNodeHelper.materialize(composer, paddedModifier);
                    NodeSetterHost.INSTANCE.getClass();
                    NoOpScope noOpScope = NodeApplierSet.CONSTRUCTOR;
                    // The layout node is emitted only when the composer's applier is an Applier.
                    // Otherwise ComposerError.fail runs and the following throw ends composition,
                    // as in the matching else branches below.
                    if (composerImpl.getApplier() instanceof Applier) {
                        composerImpl.startReusableNode();
                        // On the first composition a node is created from the constructor. On
                        // recomposition the existing node at this position is reused.
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(noOpScope);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetterKey nodeSetterKey = NodeApplierSet.SET_MEASURE_POLICY;
                        // The setters run in a fixed order: measure policy, composition locals,
                        // key hash, then the materialized modifier.
                        ComposeNodeHelper.set(composer, nodeSetterKey, measurePolicyHolderColumnMeasurePolicy);
                        NodeSetterKey nodeSetterKey2 = NodeApplierSet.SET_RESOLVED_COMPOSITION_LOCALS;
                        ComposeNodeHelper.set(composer, nodeSetterKey2, compositionLocalsHolderCompositionContext);
                        NodeSetterKey nodeSetterKey3 = NodeApplierSet.SET_COMPOSITE_KEY_HASH;
                        // The key hash is written only when inserting or when the remembered hash
                        // differs, so an unchanged node is not updated again.
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), i)) {
                            unnamed.CacheHelpersKt.updateIntAndApply(i, composerImpl, i, nodeSetterKey3);
                        }
                        NodeSetterKey nodeSetterKey4 = NodeApplierSet.SET_MODIFIER;
                        ComposeNodeHelper.set(composer, nodeSetterKey4, modifierMaterialize);
                        Modifier fillElement = androidx.compose.foundation.layout.d.a_4;
                        // Inner row whose badge and subtitle are spaced by 8 and centred
                        // vertically.
                        RowMeasurePolicy rowMeasurePolicyRowMeasurePolicy = RowLayoutFactory.rowMeasurePolicy(Arrangement.spacedBy(spacing), AlignmentHorizontal.CENTER_VERTICALLY, composer, 54);
                        int i2 = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap compositionLocalsHolderCompositionContext2 = composerImpl.getCurrentCompositionLocalMap();
                        Modifier modifierMaterialize2 = ComposeNodeHelper.materialize(composer, fillElement);
                        if (composerImpl.getApplier() instanceof Applier) {
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(noOpScope);
                            } else {
                                composerImpl.useNode();
                            }
                            ComposeNodeHelper.set(composer, nodeSetterKey, rowMeasurePolicyRowMeasurePolicy);
                            ComposeNodeHelper.set(composer, nodeSetterKey2, compositionLocalsHolderCompositionContext2);
                            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), i2)) {
                                unnamed.CacheHelpersKt.updateIntAndApply(i2, composerImpl, i2, nodeSetterKey3);
                            }
                            ComposeNodeHelper.set(composer, nodeSetterKey4, modifierMaterialize2);
                            RoundedCornerShape circleShape = RoundedShapes.CIRCLE;
                            ContentColors contentColorsRememberContentColors = Check.rememberContentColors(62, 2);
                            ContainerColors containerColors = Check.containerColors(ColorValue.WHITE, composer);
                            // Badge: a circular Surface with a white container, whose content
                            // ContentRenderer composes from the tag.
                            Coerce.Surface(androidx.compose.foundation.layout.d.i(modifierCompanionINSTANCE, 24), circleShape, containerColors, contentColorsRememberContentColors, null, FirebaseHolder.composableLambda(-923051616, new ContentRenderer(this.tag, 1), composer), composer, 196614, 16);
                            DefaultLocale defaultLocale = ChatMessageView.peydaFontFamily;
                            TextComposables.Text(this.subtitle, null, ((ContentColor) composerImpl.consume(ContentColorKey.INSTANCE)).value, ComposeUiUtils.packIntAsSize(14), null, null, defaultLocale, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1575936, 3120, 120754);
                            // Closes the row, so the title and body that follow become children of
                            // the column.
                            composerImpl.endNode();
                            ChosenUrl chosenUrl = this.chosenUrl;
                            String title = chosenUrl.getTitle();
                            // A null title becomes an empty string, so Text always receives a
                            // non-null value.
                            if (title == null) {
                                title = "";
                            }
                            TextComposables.Text(title, null, 0L, ComposeUiUtils.packIntAsSize(18), null, TextStyleKind.BOLD, defaultLocale, 0L, null, null, 0L, 2, false, 2, 2, null, null, composer, 1772544, 27696, 104342);
                            // Only an exact match between the preview and this marker string
                            // selects the news layout. A null preview does not match.
                            boolean isNewsCard = Intrinsics.areEqual(chosenUrl.getPreview(), "IS_NEWS_CARD");
                            if (isNewsCard) {
                                // Each branch runs in its own replace group. Switching between the
                                // news and non-news layouts therefore replaces that branch's slots
                                // instead of reading the other branch's state.
                                composerImpl.startReplaceGroup(-40124052);
                                String fullContent = chosenUrl.getFullContent();
                                // Keeps the full content only when it is non-null and not blank,
                                // because XOR with true negates "null or blank". For example, "
                                // " becomes null.
                                String str = (fullContent == null || StringUtils.isBlank(fullContent)) ^ true ? fullContent : null;
                                // News cards never fall back to the description. Without full
                                // content, only a spacer is emitted.
                                if (str != null) {
                                    composerImpl.startReplaceGroup(-40011894);
                                    // Body drawn as 0.7-alpha black with the text style spec taken
                                    // from the composition.
                                    TextComposables.Text(str, null, ColorValue.copy(0.7f, ColorValue.BLACK), 0L, null, TextStyleKind.BODY, defaultLocale, 0L, null, null, 0L, 0, false, 1, 1, null, ((TextStyleSpecHolder) composerImpl.consume(TextStyleSpecKey.INSTANCE)).spec, composer, 1769856, 27648, 40858);
                                    composerImpl.endReplaceGroup();
                                } else {
                                    composerImpl.startReplaceGroup(-39568067);
                                    TextStyle textStyleSpec = ((TextStyleSpecHolder) composerImpl.consume(TextStyleSpecKey.INSTANCE)).spec;
                                    // The spacer's height is the style's line height converted to
                                    // dp, so a news card without text still keeps one line of
                                    // vertical space.
                                    MessageFormatter2.Spacer(composer, androidx.compose.foundation.layout.d.d(modifierCompanionINSTANCE, ColorConverter.toDp(textStyleSpec.paragraphStyle.lineHeight)));
                                    composerImpl.endReplaceGroup();
                                }
                                composerImpl.endReplaceGroup();
                            } else {
                                composerImpl.startReplaceGroup(-39318362);
                                String fullContent2 = chosenUrl.getFullContent();
                                // Fallback chain: non-blank full content first, then non-blank
                                // description, otherwise null. For example, full content " " with
                                // description "Hi" gives "Hi".
                                String str2 = (fullContent2 == null || StringUtils.isBlank(fullContent2)) ^ true ? fullContent2 : null;
                                if (str2 == null) {
                                    String description = chosenUrl.getDescription();
                                    str2 = (description == null || StringUtils.isBlank(description)) ^ true ? description : null;
                                }
                                Pair pair;
                                if (str2 != null && !StringUtils.isBlank(str2)) {
                                    AnnotatedBuilder annotatedBuilder = new AnnotatedBuilder();
                                    // Splits around <strong> tags, keeping the tags as separate parts
                                    Iterator it = new TextPattern("(?=</?strong>)|(?<=</?strong>)").split(0, str2).iterator();
                                    // The bold state carries across parts. "a <strong>b</strong>
                                    // c" splits into "a ", "<strong>", "b", "</strong>", " c", so
                                    // only "b" gets the bold span. Tags are not counted: a second
                                    // opening tag leaves bold on, and one closing tag ends it.
                                    boolean bold = false;
                                    while (it.hasNext()) {
                                        String part = (String) it.next();
                                        if (Intrinsics.areEqual(part, "<strong>")) {
                                            bold = true;
                                        } else if (Intrinsics.areEqual(part, "</strong>")) {
                                            bold = false;
                                        } else if (!StringUtils.isBlank(part)) {
                                            if (bold) {
                                                // Bold is pushed only around this part. The finally
                                                // block pops the same index, so the builder's style
                                                // stack stays balanced even if append throws.
                                                int iPushStyle = annotatedBuilder.pushStyle(new SpanStyle(0L, 0L, TextStyleKind.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531));
                                                try {
                                                    annotatedBuilder.append(part);
                                                } finally {
                                                    annotatedBuilder.pop(iPushStyle);
                                                }
                                            } else {
                                                annotatedBuilder.append(part);
                                            }
                                        }
                                    }
                                    // TRUE records that real text was built.
                                    pair = new Pair(annotatedBuilder.build(), Boolean.TRUE);
                                } else {
                                    AnnotatedBuilder annotatedBuilder = new AnnotatedBuilder();
                                    // With no text, a single non-breaking space keeps the body
                                    // laid out as one line, flagged FALSE.
                                    annotatedBuilder.append("\u00a0");
                                    pair = new Pair(annotatedBuilder.build(), Boolean.FALSE);
                                }
                                AnnotatedString annotatedText = (AnnotatedString) pair.first;
                                boolean hasContent = (Boolean) pair.second;
                                DefaultLocale defaultLocale2 = ChatMessageView.peydaFontFamily;
                                long fontSize = ComposeUiUtils.packIntAsSize(14);
                                composerImpl.startReplaceGroup(-1802329403);
                                // The placeholder is drawn transparent so the reserved line stays
                                // invisible. Real text uses the content colour.
                                long textColor = hasContent ? ((ContentColor) composerImpl.consume(ContentColorKey.INSTANCE)).value : ColorValue.TRANSPARENT;
                                composerImpl.endReplaceGroup();
                                TextComposables.AnnotatedText(annotatedText, null, textColor, fontSize, null, null, defaultLocale2, 0L, null, null, 0L, 2, false, 2, 2, null, null, null, composer, 1575936, 27696, 235442);
                                composerImpl.endReplaceGroup();
                            }
                            // Closes the column node opened at the top.
                            composerImpl.endNode();
                        } else {
                            ComposerError.fail();
                            throw null;
                        }
                    } else {
                        ComposerError.fail();
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            default:
                // Second variant. The column, row and badge structure is the same; the differences
                // are the badge renderer mode, the title fallback and how the body is emitted.
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanionINSTANCE2 = ModifierCompanion.INSTANCE;
                    Modifier paddedModifier2 = androidx.compose.foundation.layout.a_2.j(modifierCompanionINSTANCE2, 16);
                    float spacing2 = 8;
                    MeasurePolicyHolder measurePolicyHolderColumnMeasurePolicy2 = ColumnLayout.columnMeasurePolicy(Arrangement.spacedBy(spacing2), AlignmentHorizontal.START, composer2, 6);
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    int i3 = composerImpl2.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalsHolderCompositionContext3 = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize3 = ComposeNodeHelper.materialize(composer2, paddedModifier2);
                    NodeSetterHost.INSTANCE.getClass();
                    NoOpScope noOpScope2 = NodeApplierSet.CONSTRUCTOR;
                    if (composerImpl2.getApplier() instanceof Applier) {
                        composerImpl2.startReusableNode();
                        if (composerImpl2.getInserting()) {
                            composerImpl2.createNode(noOpScope2);
                        } else {
                            composerImpl2.useNode();
                        }
                        NodeSetterKey nodeSetterKey5 = NodeApplierSet.SET_MEASURE_POLICY;
                        ComposeNodeHelper.set(composer2, nodeSetterKey5, measurePolicyHolderColumnMeasurePolicy2);
                        NodeSetterKey nodeSetterKey6 = NodeApplierSet.SET_RESOLVED_COMPOSITION_LOCALS;
                        ComposeNodeHelper.set(composer2, nodeSetterKey6, compositionLocalsHolderCompositionContext3);
                        NodeSetterKey nodeSetterKey7 = NodeApplierSet.SET_COMPOSITE_KEY_HASH;
                        if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), i3)) {
                            unnamed.CacheHelpersKt.updateIntAndApply(i3, composerImpl2, i3, nodeSetterKey7);
                        }
                        NodeSetterKey nodeSetterKey8 = NodeApplierSet.SET_MODIFIER;
                        ComposeNodeHelper.set(composer2, nodeSetterKey8, modifierMaterialize3);
                        Modifier fillElement2 = androidx.compose.foundation.layout.d.a_4;
                        RowMeasurePolicy rowMeasurePolicyRowMeasurePolicy2 = RowLayoutFactory.rowMeasurePolicy(Arrangement.spacedBy(spacing2), AlignmentHorizontal.CENTER_VERTICALLY, composer2, 54);
                        int i4 = composerImpl2.getCompoundKeyHash();
                        CompositionLocalMap compositionLocalsHolderCompositionContext4 = composerImpl2.getCurrentCompositionLocalMap();
                        Modifier modifierMaterialize4 = ComposeNodeHelper.materialize(composer2, fillElement2);
                        if (composerImpl2.getApplier() instanceof Applier) {
                            composerImpl2.startReusableNode();
                            if (composerImpl2.getInserting()) {
                                composerImpl2.createNode(noOpScope2);
                            } else {
                                composerImpl2.useNode();
                            }
                            ComposeNodeHelper.set(composer2, nodeSetterKey5, rowMeasurePolicyRowMeasurePolicy2);
                            ComposeNodeHelper.set(composer2, nodeSetterKey6, compositionLocalsHolderCompositionContext4);
                            if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), i4)) {
                                unnamed.CacheHelpersKt.updateIntAndApply(i4, composerImpl2, i4, nodeSetterKey7);
                            }
                            ComposeNodeHelper.set(composer2, nodeSetterKey8, modifierMaterialize4);
                            RoundedCornerShape circleShape2 = RoundedShapes.CIRCLE;
                            ContentColors contentColorsRememberContentColors2 = Check.rememberContentColors(62, 2);
                            ContainerColors containerColors2 = Check.containerColors(ColorValue.WHITE, composer2);
                            // The badge renderer is built with mode 5 here instead of 1.
                            Coerce.Surface(androidx.compose.foundation.layout.d.i(modifierCompanionINSTANCE2, 24), circleShape2, containerColors2, contentColorsRememberContentColors2, null, FirebaseHolder.composableLambda(-1548905606, new ContentRenderer(this.tag, 5), composer2), composer2, 196614, 16);
                            // The font family comes from ChatMessageKt here rather than
                            // ChatMessageView.
                            DefaultLocale defaultLocale3 = ChatMessageKt.peydaFontFamily;
                            TextComposables.Text(this.subtitle, null, ((ContentColor) composerImpl2.consume(ContentColorKey.INSTANCE)).value, ComposeUiUtils.packIntAsSize(14), null, null, defaultLocale3, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer2, 1575936, 3120, 120754);
                            composerImpl2.endNode();
                            ChosenUrl chosenUrl2 = this.chosenUrl;
                            String title2 = chosenUrl2.getTitle();
                            if (title2 == null) {
                                // A null title falls back to a fixed non-empty placeholder string
                                // instead of an empty one.
                                title2 = "بدون عنوان";
                            }
                            TextComposables.Text(title2, null, 0L, ComposeUiUtils.packIntAsSize(18), null, TextStyleKind.BOLD, defaultLocale3, 0L, null, null, 0L, 2, false, 2, 2, null, null, composer2, 1772544, 27696, 104342);
                            // This variant has no news-card check. The body always uses the
                            // full-content-then-description fallback.
                            String fullContent3 = chosenUrl2.getFullContent();
                            String str3 = (fullContent3 == null || StringUtils.isBlank(fullContent3)) ^ true ? fullContent3 : null;
                            if (str3 == null) {
                                String description2 = chosenUrl2.getDescription();
                                str3 = (description2 == null || StringUtils.isBlank(description2)) ^ true ? description2 : null;
                            }
                            Pair pair2;
                            // The bold parsing is the same as in mode 0. For example,
                            // "<strong>A</strong>b" yields a bold "A" followed by a plain "b".
                            if (str3 != null && !StringUtils.isBlank(str3)) {
                                AnnotatedBuilder annotatedBuilder = new AnnotatedBuilder();
                                // Splits around <strong> tags, keeping the tags as separate parts
                                Iterator it = new TextPattern("(?=</?strong>)|(?<=</?strong>)").split(0, str3).iterator();
                                boolean bold = false;
                                while (it.hasNext()) {
                                    String part = (String) it.next();
                                    if (Intrinsics.areEqual(part, "<strong>")) {
                                        bold = true;
                                    } else if (Intrinsics.areEqual(part, "</strong>")) {
                                        bold = false;
                                    } else if (!StringUtils.isBlank(part)) {
                                        if (bold) {
                                            int iPushStyle = annotatedBuilder.pushStyle(new SpanStyle(0L, 0L, TextStyleKind.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531));
                                            try {
                                                annotatedBuilder.append(part);
                                            } finally {
                                                annotatedBuilder.pop(iPushStyle);
                                            }
                                        } else {
                                            annotatedBuilder.append(part);
                                        }
                                    }
                                }
                                pair2 = new Pair(annotatedBuilder.build(), Boolean.TRUE);
                            } else {
                                AnnotatedBuilder annotatedBuilder = new AnnotatedBuilder();
                                annotatedBuilder.append("\u00a0");
                                pair2 = new Pair(annotatedBuilder.build(), Boolean.FALSE);
                            }
                            AnnotatedString annotatedText2 = (AnnotatedString) pair2.first;
                            boolean hasContent2 = (Boolean) pair2.second;
                            // The body is emitted only when there is text. Without text the card
                            // ends at the title and no line is reserved.
                            composerImpl2.startReplaceGroup(-747182370);
                            if (hasContent2) {
                                DefaultLocale defaultLocale4 = ChatMessageKt.peydaFontFamily;
                                long fontSize2 = ComposeUiUtils.packIntAsSize(14);
                                composerImpl2.startReplaceGroup(-747172296);
                                // Inside this branch hasContent2 is true, so the content colour is
                                // always the one chosen.
                                long textColor2 = hasContent2 ? ((ContentColor) composerImpl2.consume(ContentColorKey.INSTANCE)).value : ColorValue.TRANSPARENT;
                                composerImpl2.endReplaceGroup();
                                TextComposables.AnnotatedText(annotatedText2, null, textColor2, fontSize2, null, null, defaultLocale4, 0L, null, null, 0L, 2, false, 2, 2, null, null, null, composer2, 1575936, 27696, 235442);
                            }
                            composerImpl2.endReplaceGroup();
                            // Closes the column node.
                            composerImpl2.endNode();
                        } else {
                            ComposerError.fail();
                            throw null;
                        }
                    } else {
                        ComposerError.fail();
                        throw null;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
