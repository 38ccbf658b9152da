/*
 * Draws one of four Compose layouts chosen by variant, and all of them use the same onClick
 * callback. Variants 0, 1 and 2 draw a white bar with an icon button and a title, and differ only
 * in icon, alignment and text key. Any other value draws a full-screen failure view with an image,
 * two texts, an empty text and an outlined button. Every text is looked up in AppGlobals.languages
 * first and falls back to a string resource when there is no entry. Each layout node is opened,
 * configured in a fixed order, given its children and then closed with endNode.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.language.Language;
import kotlin.jvm.functions.Function0;

public final class PurchaseContentRenderer extends aA0 implements di0 {

    /**
     * Selects the layout in invoke: 0, 1 and 2 pick a bar, and every other value, negative ones
     * included, falls to the failure view.
     */
    public final int variant;
    /**
     * Passed unwrapped to the icon button in the bar variants; the failure view's button gets it
     * wrapped in a remembered ActionWrapper.
     */
    public final Function0 onClick;

    /**
     * The argument order is callback first, then variant, which is the reverse of the field order.
     */
    public PurchaseContentRenderer(Function0 onClick, int variant) {
        super(2);
        this.variant = variant;
        this.onClick = onClick;
    }

    /**
     * Casts obj to the Composer and obj2 to a Number holding change flags, emits the layout for
     * the current variant, and returns d12.a both after drawing and when the group is skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        sX0 sizeModifier;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // 11 is binary 1011, so bits 0, 1 and 3 are tested. Only when the result is
                // exactly 2 and the composer reports skipping is the whole group skipped, leaving
                // the previous output in place.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return d12.a;
                    }
                }
                pX0 modifierCompanion = pX0.a;
                long backgroundColor = ColorValue.WHITE;
                // Both the size modifier and the white background below it are built on every call
                // where the group is not skipped.
                sizeModifier = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.a_4, 55);
                sX0 backgroundModifier = androidx.compose.foundation.a_2.b(sizeModifier, backgroundColor, bw0.c);
                xO0 measurePolicy = Hq.e(Kr.g, false);
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                int compoundKey = composerImpl2.getCompoundKeyHash();
                CompositionLocalMap compositionLocals = composerImpl2.getCurrentCompositionLocalMap();
                sX0 resolvedModifier = QQ.w(composer, backgroundModifier);
                MH.y.getClass();
                Un0 nodeFactory = LH.b;
                // The node is only built when the composer's applier is an Applier; otherwise
                // FO.t() is called and the branch ends with a throw, so nothing is emitted.
                if (composerImpl2.getApplier() instanceof Applier) {
                    composerImpl2.useNode();
                    // While inserting, a new node is created from LH.b; on recomposition the
                    // existing node is reused instead, and the setters below update it.
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(nodeFactory);
                    } else {
                        composerImpl2.startReusableNode();
                    }
                    // The measure policy, composition locals, compound key and modifier are
                    // applied in this order between opening the node and adding children.
                    QQ.G(composer, LH.f, measurePolicy);
                    QQ.G(composer, LH.e, compositionLocals);
                    uH setCompoundKey = LH.g;
                    // The compound key is written only when inserting, or when the remembered
                    // value no longer equals the current key, so an unchanged node is not
                    // rewritten.
                    if (composerImpl2.getInserting() || !cw0.h(composerImpl2.rememberedValue(), compoundKey)) {
                        unnamed.a_2.i(compoundKey, composerImpl2, compoundKey, setCompoundKey);
                    }
                    QQ.G(composer, LH.d, resolvedModifier);
                    // Variant 0 aligns its icon button with Kr.h, while variants 1 and 2 use Kr.f.
                    sX0 alignedModifier = androidx.compose.foundation.layout.b.a_4.a(modifierCompanion, Kr.h);
                    TG iconContent = cH.c;
                    // Draws the clickable icon that runs onClick directly. 24576 and 12 are the
                    // flag arguments passed unchanged to Bq0.a.
                    Bq0.a(this.onClick, alignedModifier, false, null, iconContent, composer, 24576, 12);
                    // A language entry with a non-null value takes priority; a missing key or a
                    // null value leads to the bundled string resource.
                    Language language = (Language) AppGlobals.languages.get("tv_appbar_history");
                    String title = language != null ? language.getValue() : null;
                    // The fallback lookup is a composable call made only sometimes, so it sits in
                    // its own replace group with a key fixed for this variant to keep the
                    // composition slots aligned whether or not the fallback runs.
                    composerImpl2.startReplaceGroup(-1862642076);
                    if (title == null) {
                        title = Aj0.V(composer, R.string.tv_appbar_history);
                    }
                    composerImpl2.endReplaceGroup();
                    iN1 typographyKey = A02.b;
                    // The title style comes from the typography read through A02.b and resolved
                    // with resolveTextStyle; the remaining arguments are passed as defaults with
                    // the mask 65532.
                    WU1.b(title, androidx.compose.foundation.layout.a_2.l(modifierCompanion, 48, 0.0f, 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, IntStateFactory.resolveTextStyle((y02) ((ComposerImpl) composer).consume(typographyKey), composer), composer, 48, 0, 65532);
                    // Closes the bar node opened above; every path that opens a node must reach
                    // its endNode.
                    composerImpl2.endNode();
                } else {
                    FO.t();
                    throw null;
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return d12.a;
                    }
                }
                pX0 modifierCompanion2 = pX0.a;
                long backgroundColor2 = ColorValue.WHITE;
                sizeModifier = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.a_4, 55);
                sX0 backgroundModifier2 = androidx.compose.foundation.a_2.b(sizeModifier, backgroundColor2, bw0.c);
                xO0 measurePolicy2 = Hq.e(Kr.g, false);
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                int compoundKey2 = composerImpl4.getCompoundKeyHash();
                CompositionLocalMap compositionLocals2 = composerImpl4.getCurrentCompositionLocalMap();
                sX0 resolvedModifier2 = QQ.w(composer2, backgroundModifier2);
                MH.y.getClass();
                Un0 nodeFactory2 = LH.b;
                if (composerImpl4.getApplier() instanceof Applier) {
                    composerImpl4.useNode();
                    if (composerImpl4.getInserting()) {
                        composerImpl4.createNode(nodeFactory2);
                    } else {
                        composerImpl4.startReusableNode();
                    }
                    QQ.G(composer2, LH.f, measurePolicy2);
                    QQ.G(composer2, LH.e, compositionLocals2);
                    uH setCompoundKey2 = LH.g;
                    if (composerImpl4.getInserting() || !cw0.h(composerImpl4.rememberedValue(), compoundKey2)) {
                        unnamed.a_2.i(compoundKey2, composerImpl4, compoundKey2, setCompoundKey2);
                    }
                    QQ.G(composer2, LH.d, resolvedModifier2);
                    // The bill bar uses the same alignment as the subscription bar; only its icon
                    // and its text key tv_bill differ.
                    sX0 alignedModifier2 = androidx.compose.foundation.layout.b.a_4.a(modifierCompanion2, Kr.f);
                    TG iconContent2 = cH.b;
                    Bq0.a(this.onClick, alignedModifier2, false, null, iconContent2, composer2, 24576, 12);
                    // Same lookup rule as the other bars: a non-null language value wins,
                    // otherwise R.string.tv_bill is used.
                    Language language3 = (Language) AppGlobals.languages.get("tv_bill");
                    String title2 = language3 != null ? language3.getValue() : null;
                    // A different group key from the other variants, so each text fallback has its
                    // own slot in the composition.
                    composerImpl4.startReplaceGroup(1688844937);
                    if (title2 == null) {
                        title2 = Aj0.V(composer2, R.string.tv_bill);
                    }
                    composerImpl4.endReplaceGroup();
                    iN1 typographyKey2 = A02.b;
                    WU1.b(title2, androidx.compose.foundation.layout.a_2.l(modifierCompanion2, 48, 0.0f, 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, IntStateFactory.resolveTextStyle((y02) ((ComposerImpl) composer2).consume(typographyKey2), composer2), composer2, 48, 0, 65532);
                    composerImpl4.endNode();
                } else {
                    FO.t();
                    throw null;
                }
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer3;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return d12.a;
                    }
                }
                pX0 modifierCompanion3 = pX0.a;
                long backgroundColor3 = ColorValue.WHITE;
                sizeModifier = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.a_4, 55);
                sX0 backgroundModifier3 = androidx.compose.foundation.a_2.b(sizeModifier, backgroundColor3, bw0.c);
                xO0 measurePolicy3 = Hq.e(Kr.g, false);
                ComposerImpl composerImpl6 = (ComposerImpl) composer3;
                int compoundKey3 = composerImpl6.getCompoundKeyHash();
                CompositionLocalMap compositionLocals3 = composerImpl6.getCurrentCompositionLocalMap();
                sX0 resolvedModifier3 = QQ.w(composer3, backgroundModifier3);
                MH.y.getClass();
                Un0 nodeFactory3 = LH.b;
                if (composerImpl6.getApplier() instanceof Applier) {
                    composerImpl6.useNode();
                    if (composerImpl6.getInserting()) {
                        composerImpl6.createNode(nodeFactory3);
                    } else {
                        composerImpl6.startReusableNode();
                    }
                    QQ.G(composer3, LH.f, measurePolicy3);
                    QQ.G(composer3, LH.e, compositionLocals3);
                    uH setCompoundKey3 = LH.g;
                    if (composerImpl6.getInserting() || !cw0.h(composerImpl6.rememberedValue(), compoundKey3)) {
                        unnamed.a_2.i(compoundKey3, composerImpl6, compoundKey3, setCompoundKey3);
                    }
                    QQ.G(composer3, LH.d, resolvedModifier3);
                    sX0 alignedModifier3 = androidx.compose.foundation.layout.b.a_4.a(modifierCompanion3, Kr.f);
                    // The subscription bar uses icon cH.a_4 and the buy_subscription text, but
                    // otherwise repeats the bar layout above.
                    TG iconContent3 = cH.a_4;
                    Bq0.a(this.onClick, alignedModifier3, false, null, iconContent3, composer3, 24576, 12);
                    Language language5 = (Language) AppGlobals.languages.get("buy_subscription");
                    String title3 = language5 != null ? language5.getValue() : null;
                    // Wraps the optional resource fallback in a replace group for the same reason
                    // as the other bars.
                    composerImpl6.startReplaceGroup(939055220);
                    if (title3 == null) {
                        title3 = Aj0.V(composer3, R.string.buy_subscription);
                    }
                    composerImpl6.endReplaceGroup();
                    iN1 typographyKey3 = A02.b;
                    WU1.b(title3, androidx.compose.foundation.layout.a_2.l(modifierCompanion3, 48, 0.0f, 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, IntStateFactory.resolveTextStyle((y02) ((ComposerImpl) composer3).consume(typographyKey3), composer3), composer3, 48, 0, 65532);
                    composerImpl6.endNode();
                } else {
                    FO.t();
                    throw null;
                }
                break;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer4;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return d12.a;
                    }
                }
                pX0 modifierCompanion4 = pX0.a;
                // The failure view uses the fill modifier from layout d instead of the bar's size
                // modifier, and is drawn over ColorPalette.background.
                Modifier fillElement = androidx.compose.foundation.layout.d.c;
                long background = ColorPalette.background;
                sX0 backgroundModifier4 = androidx.compose.foundation.a_2.b(fillElement, background, bw0.c);
                // The column policy is built from rf.e and Kr.p, with 54 as its flag argument, and
                // is used for the outer node.
                NE columnMeasurePolicy = LE.a(rf.e, Kr.p, composer4, 54);
                ComposerImpl composerImpl8 = (ComposerImpl) composer4;
                int compoundKey4 = composerImpl8.getCompoundKeyHash();
                CompositionLocalMap compositionLocals4 = composerImpl8.getCurrentCompositionLocalMap();
                sX0 resolvedModifier4 = QQ.w(composer4, backgroundModifier4);
                MH.y.getClass();
                Un0 nodeFactory4 = LH.b;
                if (composerImpl8.getApplier() instanceof Applier) {
                    composerImpl8.useNode();
                    if (composerImpl8.getInserting()) {
                        composerImpl8.createNode(nodeFactory4);
                    } else {
                        composerImpl8.startReusableNode();
                    }
                    // These setters are kept in locals because the inner row node below reuses
                    // them for its own configuration.
                    uH setMeasurePolicy = LH.f;
                    QQ.G(composer4, setMeasurePolicy, columnMeasurePolicy);
                    uH setCompositionLocals = LH.e;
                    QQ.G(composer4, setCompositionLocals, compositionLocals4);
                    uH setCompoundKey4 = LH.g;
                    if (composerImpl8.getInserting() || !cw0.h(composerImpl8.rememberedValue(), compoundKey4)) {
                        unnamed.a_2.i(compoundKey4, composerImpl8, compoundKey4, setCompoundKey4);
                    }
                    uH setModifier = LH.d;
                    QQ.G(composer4, setModifier, resolvedModifier4);
                    // Shows the unsuccessful_purchase image with an empty content description, so
                    // it has no spoken label.
                    dJ.b(jz0.H(R.drawable.unsuccessful_purchase, composer4, 0), "", null, null, null, 0.0f, null, composer4, 56, 124);
                    // The 30 and 13 here, and the 5s and 13s below, are passed unchanged to the
                    // padding helper that spaces the title, row and button in the column.
                    sX0 titleModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion4, 0.0f, 30, 0.0f, 0.0f, 13);
                    Language language7 = (Language) AppGlobals.languages.get("tv_unsuccess");
                    String failureTitle = language7 != null ? language7.getValue() : null;
                    composerImpl8.startReplaceGroup(538356600);
                    if (failureTitle == null) {
                        failureTitle = Aj0.V(composer4, R.string.tv_unsuccess);
                    }
                    composerImpl8.endReplaceGroup();
                    iN1 typographyKey4 = A02.b;
                    // Unlike the bar titles, the failure texts take their style from resolveColor
                    // applied to the same A02.b typography.
                    WU1.b(failureTitle, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, IntStateFactory.resolveColor((y02) composerImpl8.consume(typographyKey4), composer4), composer4, 48, 0, 65532);
                    sX0 rowModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion4, 0.0f, 5, 0.0f, 0.0f, 13);
                    // Opens a row inside the column for the issue text and an empty text; it is
                    // built by the same node steps as the outer column.
                    sw1 rowMeasurePolicy = rw1.b(rf.a_4, Kr.l, composer4, 0);
                    int rowCompoundKey = composerImpl8.getCompoundKeyHash();
                    CompositionLocalMap rowCompositionLocals = composerImpl8.getCurrentCompositionLocalMap();
                    sX0 rowResolvedModifier = QQ.w(composer4, rowModifier);
                    if (composerImpl8.getApplier() instanceof Applier) {
                        composerImpl8.useNode();
                        if (composerImpl8.getInserting()) {
                            // The row reuses the node factory captured for the column, so both
                            // nodes are created the same way.
                            composerImpl8.createNode(nodeFactory4);
                        } else {
                            composerImpl8.startReusableNode();
                        }
                        QQ.G(composer4, setMeasurePolicy, rowMeasurePolicy);
                        QQ.G(composer4, setCompositionLocals, rowCompositionLocals);
                        // The row's compound key is checked separately from the column's, using
                        // the key read just before the row was opened.
                        if (composerImpl8.getInserting() || !cw0.h(composerImpl8.rememberedValue(), rowCompoundKey)) {
                            unnamed.a_2.i(rowCompoundKey, composerImpl8, rowCompoundKey, setCompoundKey4);
                        }
                        QQ.G(composer4, setModifier, rowResolvedModifier);
                        sX0 issueModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion4, 0.0f, 0.0f, 5, 0.0f, 11);
                        Language language9 = (Language) AppGlobals.languages.get("tv_issue_tracking");
                        String issueText = language9 != null ? language9.getValue() : null;
                        // The issue text fallback has its own replace group, separate from the
                        // failure title's.
                        composerImpl8.startReplaceGroup(785681793);
                        if (issueText == null) {
                            issueText = Aj0.V(composer4, R.string.tv_issue_tracking);
                        }
                        composerImpl8.endReplaceGroup();
                        WU1.b(issueText, issueModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, IntStateFactory.resolveColor((y02) composerImpl8.consume(typographyKey4), composer4), composer4, 48, 0, 65532);
                        // Emits a text with an empty string and flag mask 65534, placed after the
                        // issue text in the row.
                        WU1.b("", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, IntStateFactory.resolveColor((y02) composerImpl8.consume(typographyKey4), composer4), composer4, 6, 0, 65534);
                        // Closes the row, so the button below becomes the next child of the column
                        // rather than of the row.
                        composerImpl8.endNode();
                        sX0 buttonModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion4, 0.0f, 5, 0.0f, 0.0f, 13);
                        long foreground = ColorPalette.foreground;
                        // The one-unit border and the button colours both use the foreground
                        // colour, with the background colour as the other colour.
                        hq border = Sb2.a(1, foreground);
                        JS buttonColors = Wr.c(background, foreground, composer4, 4);
                        // The button shape is built with cw1.b(32) and passed with the border and
                        // colours to On2.b.
                        bw1 shape = cw1.b(32);
                        composerImpl8.startReplaceGroup(538384190);
                        Function0 clickAction = this.onClick;
                        // The wrapper is rebuilt only when onClick has changed or when the
                        // remembered slot still holds QH.a, the value treated here as nothing
                        // remembered yet; otherwise the stored wrapper is reused across
                        // recompositions.
                        boolean changed = composerImpl8.changed(clickAction);
                        Object rememberedValue = composerImpl8.rememberedValue();
                        if (changed || rememberedValue == QH.a) {
                            // Wraps onClick with tag 28 and stores it so later recompositions with
                            // the same callback get the same wrapper.
                            rememberedValue = new ActionWrapper(clickAction, 28);
                            composerImpl8.updateRememberedValue(rememberedValue);
                        }
                        composerImpl8.endReplaceGroup();
                        // Draws the outlined button that runs the remembered wrapper, with content
                        // tH.a_4 and flags 806879280 and 284 passed unchanged.
                        On2.b((Function0) rememberedValue, buttonModifier, false, null, null, shape, border, buttonColors, null, tH.a_4, composer4, 806879280, 284);
                        // Closes the outer column; the row was already closed, so the node starts
                        // and ends are balanced.
                        composerImpl8.endNode();
                    } else {
                        FO.t();
                        throw null;
                    }
                } else {
                    // Reached when the outer column cannot be built because the applier is not an
                    // Applier; like the inner case, FO.t() is called and the branch throws.
                    FO.t();
                    throw null;
                }
                break;
        }
        // Every variant that draws without throwing ends here with the same d12.a result as the
        // skip path.
        return d12.a;
    }
}
