/*
 * Renders one onboarding step inside an AnimatedContent transition: invoke maps the page index to
 * a step number through options and emits a padded box holding the matching column. Step 0 shows a
 * two-button gender choice driven by genderState, step 1 a DatePicker fed by the three Sc1 values,
 * step 2 a searchable list filtered from cities, and step 3 a searchable list of 31 fixed province
 * names; any other step emits an empty group. Every branch builds its layout nodes by hand through
 * ComposerImpl, so each startReusableNode must be matched by endNode and each startReplaceGroup by
 * endReplaceGroup, innermost first. Callbacks handed to children are remembered once per slot and
 * built around the state fields given to the constructor, while the branches re-read those states
 * on each call, so filters and highlights follow their current values.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import app.core.Bo;
import app.core.Cm2;
import app.core.D11;
import app.core.FO;
import app.core.Gu0;
import app.core.H22;
import app.core.Hq;
import app.core.K91;
import app.core.Kr;
import app.core.LE;
import app.core.LH;
import app.core.MH;
import app.core.NE;
import app.core.QH;
import app.core.QQ;
import app.core.Sc1;
import app.core.Un0;
import app.core.V91;
import app.core.VU1;
import app.core.XN1;
import kotlin.jvm.functions.Function0;
import app.core.aA0;
import kotlin.jvm.functions.Function1;
import app.core.bw1;
import app.core.c7;
import app.core.cw0;
import app.core.cw1;
import app.core.d12;
import app.core.dE;
import app.core.eE;
import app.core.gi0;
import app.core.ii0;
import app.core.jz0;
import app.core.mE;
import app.core.pX0;
import app.core.rf;
import app.core.rw1;
import app.core.sX0;
import app.core.sw1;
import app.core.uH;
import app.core.uz0;
import app.core.wz0;
import app.core.xO0;
import app.core.yT1;

import java.util.ArrayList;
import java.util.List;

public final class AnimatedStepContent extends aA0 implements ii0 {
    /**
     * Maps a page index to a step number; the value from options.get(page), not page itself, picks
     * the branch, so reordering this list reorders the steps without touching invoke.
     */
    public final List options;
    /**
     * Source items for step 2, each cast to String when filtered; when the list is empty the step
     * shows a single placeholder entry instead of filtering.
     */
    public final List cities;
    /**
     * selectedColor fills the chosen gender button and goes to both list item builders;
     * unselectedColor and textColor swap roles between chosen and unchosen buttons, and also set
     * the text field colors.
     */
    public final long selectedColor;
    public final long unselectedColor;
    public final long textColor;
    /**
     * Holds the chosen gender text; step 0 compares it with the two button labels, and both
     * remembered click lambdas are built around this same object.
     */
    public final MutableState genderState;
    /**
     * birthYear, birthMonth and birthDay are read through i() to build the step 1 date text, and
     * are also captured, with onDateChanged, by the remembered date callback.
     */
    public final Sc1 birthYear;
    public final Sc1 birthMonth;
    public final Sc1 birthDay;
    public final MutableState onDateChanged;
    /**
     * provinceState is both the step 2 text field value and the filter query applied to cities, so
     * one state drives the input and the list below it.
     */
    public final MutableState provinceState;
    /**
     * This FocusManager is passed to the keyboard-action lambdas of steps 2 and 3 and to both list
     * item builders.
     */
    public final FocusManager onCityClick;
    public final MutableState onProvinceClick;
    /**
     * searchQuery holds the step 3 field text and filters the province names; onSearchChanged goes
     * only to ProvinceListItems, and onProvinceClick only to JobListItems.
     */
    public final MutableState searchQuery;
    public final MutableState onSearchChanged;

    public AnimatedStepContent(List options, List cities, long selectedColor, long unselectedColor, long textColor, MutableState genderState, Sc1 birthYear, Sc1 birthMonth, Sc1 birthDay, MutableState onDateChanged, MutableState provinceState, FocusManager onCityClick, MutableState onProvinceClick, MutableState searchQuery, MutableState onSearchChanged) {
        // aA0 receives 4; invoke takes four arguments: scope, page, composer and a fourth number.
        super(4);
        this.options = options;
        this.cities = cities;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.textColor = textColor;
        this.genderState = genderState;
        this.birthYear = birthYear;
        this.birthMonth = birthMonth;
        this.birthDay = birthDay;
        this.onDateChanged = onDateChanged;
        this.provinceState = provinceState;
        this.onCityClick = onCityClick;
        this.onProvinceClick = onProvinceClick;
        this.searchQuery = searchQuery;
        this.onSearchChanged = onSearchChanged;
    }

    @Override
    public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedScope = (AnimatedContentScope) scopeArg;
        int page = ((Number) pageArg).intValue();
        // The fourth argument is unboxed just below and dropped; nothing in the body branches on
        // it, so the whole tree is emitted on every call.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        cw0.w(animatedScope, "$this$AnimatedContent");
        // Out-of-range pages fall back to the last step
        int step = ((Number) (page >= 0 && page < this.options.size() ? this.options.get(page) : Integer.valueOf(((Number) dE.t0(this.options)).intValue()))).intValue();
        pX0 modifierCompanion = pX0.a;
        // fillElement is shared: it underlies the outer box padding, sizes every column and the
        // row, fills both text fields and is the base of both list height modifiers.
        Modifier fillElement = androidx.compose.foundation.layout.d.a_4;
        sX0 paddedModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d.n(fillElement), 24.0f, 0.0f, 2);
        xO0 boxMeasurePolicy = Hq.e(Kr.c, false);
        // The cast assumes the runtime composer is a ComposerImpl; every node and group call below
        // goes through it directly.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // keyHash is read before the node is opened and compared with composerImpl.rememberedValue() afterwards.
        // applyKeyHash runs when composerImpl.getInserting() is set or the two differ. Every nested node
        // repeats this with its own hash.
        int keyHash = composerImpl.getCompoundKeyHash();
        // Locals are captured before the node opens, so the map written under LH.e is the
        // enclosing scope's; each nested node captures its own the same way.
        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
        // The padded modifier passes through QQ.w with the composer, and that result, not
        // paddedModifier itself, is what gets written under LH.d.
        sX0 boxModifier = QQ.w(composerImpl, paddedModifier);
        MH.y.getClass();
        // One constructor serves every node here: the outer box, each column, the gender row and
        // both gender boxes are all created from LH.b.
        Un0 constructor = LH.b;
        Applier applier = composerImpl.getApplier();
        // When the applier fails this check, FO.t() is called and the null throw ends invoke
        // before any node opens; the same guard repeats before each nested node.
        if (!(applier instanceof Applier)) {
            FO.t();
            throw null;
        }
        // Everything emitted until the final endNode lands inside this box, so each branch must
        // close all of its own nodes before returning here.
        composerImpl.startReusableNode();
        // On first composition a fresh node is built from LH.b; on later calls useNode steps onto
        // the node already at this position instead.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        // Per node, QQ.G writes the measure policy under LH.f, the locals under LH.e, then the key
        // hash step, then the modifier under LH.d; each nested node repeats this order.
        QQ.G(composerImpl, LH.f, boxMeasurePolicy);
        QQ.G(composerImpl, LH.e, locals);
        uH setKeyHash = LH.g;
        if (composerImpl.getInserting() || !cw0.h(composerImpl.rememberedValue(), keyHash)) {
            CacheHelpersKt.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
        }
        uH setModifier = LH.d;
        QQ.G(composerImpl, setModifier, boxModifier);
        // QH.a marks an empty remembered slot: a callback is built only when its slot still holds
        // this marker, then stored, so later calls reuse the same instance.
        Object empty = QH.a;
        // Each step opens its replace group with its own key, so switching steps replaces the
        // group rather than reusing slots laid out for another step.
        if (step != 0) {
            if (step == 1) {
                composerImpl.startReplaceGroup(-1658728380);
                // All four step columns use the same LE.a arguments with 48; only their children
                // differ.
                NE columnMeasurePolicy = LE.a(rf.c, Kr.o, composerImpl, 48);
                int columnKeyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                sX0 columnModifier = QQ.w(composerImpl, fillElement);
                if (applier instanceof Applier) {
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    QQ.G(composerImpl, LH.f, columnMeasurePolicy);
                    QQ.G(composerImpl, LH.e, columnLocals);
                    if (composerImpl.getInserting() || !cw0.h(composerImpl.rememberedValue(), columnKeyHash)) {
                        CacheHelpersKt.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                    }
                    QQ.G(composerImpl, setModifier, columnModifier);
                    VU1.b("تاریخ تولد", null, 0L, jz0.z(18), null, null, OnboardingScreensKt.fontBold, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1575942, 0, 130998);
                    c7.b(composerImpl, androidx.compose.foundation.layout.d.d(modifierCompanion, 32.0f));
                    // The date text is rebuilt from i() of each Sc1 on every call; month and day
                    // each pass through XN1.D0 with 2 before being joined as year/month/day.
                    int year = this.birthYear.i();
                    String month = XN1.D0(2, String.valueOf(this.birthMonth.i()));
                    String day = XN1.D0(2, String.valueOf(this.birthDay.i()));
                    // The callback stored here keeps the three Sc1 objects and onDateChanged from
                    // first composition; a later instance passing different objects still gets the
                    // stored lambda, because the slot no longer holds QH.a.
                    composerImpl.startReplaceGroup(-2132700441);
                    Object dateCallback = composerImpl.rememberedValue();
                    if (dateCallback == empty) {
                        dateCallback = new ComposeBranchLambda(this.birthYear, this.birthMonth, this.birthDay, this.onDateChanged, 1);
                        composerImpl.updateRememberedValue(dateCallback);
                    }
                    gi0 onDateClick = (gi0) dateCallback;
                    composerImpl.endReplaceGroup();
                    OnboardingScreensKt.DatePicker(year + "/" + month + "/" + day, onDateClick, composerImpl, 48);
                    // The column is closed before its replace group ends, because the group was
                    // opened first; closing in the reverse order would not match how they were
                    // opened.
                    composerImpl.endNode();
                    composerImpl.endReplaceGroup();
                } else {
                    FO.t();
                    throw null;
                }
            } else if (step == 2) {
                composerImpl.startReplaceGroup(-1657692422);
                List list = this.cities;
                List filtered;
                // An empty source list yields one placeholder string from Cm2.H; that entry
                // bypasses the query, so it shows whatever the field holds.
                if (list.isEmpty()) {
                    filtered = Cm2.H("در حال دریافت مشاغل...");
                } else {
                    // Otherwise each item is cast to String and kept when XN1.m0 with the item,
                    // the current provinceState text and false returns true; provinceState is
                    // re-read for every item, and a non-String item fails the cast.
                    ArrayList matches = new ArrayList();
                    for (Object item : list) {
                        if (XN1.m0((String) item, (String) this.provinceState.getValue(), false)) {
                            matches.add(item);
                        }
                    }
                    filtered = matches;
                }
                NE columnMeasurePolicy = LE.a(rf.c, Kr.o, composerImpl, 48);
                int columnKeyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                sX0 columnModifier = QQ.w(composerImpl, fillElement);
                if (applier instanceof Applier) {
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    QQ.G(composerImpl, LH.f, columnMeasurePolicy);
                    QQ.G(composerImpl, LH.e, columnLocals);
                    if (composerImpl.getInserting() || !cw0.h(composerImpl.rememberedValue(), columnKeyHash)) {
                        CacheHelpersKt.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, LH.g);
                    }
                    QQ.G(composerImpl, LH.d, columnModifier);
                    VU1.b("حوزه فعالیت", null, 0L, jz0.z(18), null, null, OnboardingScreensKt.fontBold, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1575942, 0, 130998);
                    c7.b(composerImpl, androidx.compose.foundation.layout.d.d(modifierCompanion, 16.0f));
                    // The field shows provinceState, the same value used as the filter above, so
                    // the list is always filtered by the text drawn in the field.
                    String query = (String) this.provinceState.getValue();
                    bw1 fieldShape = cw1.b(12);
                    // wz0(3, 119), the uz0 keyboard actions and the field shape are built fresh on
                    // each call, unlike the remembered change callback below.
                    wz0 keyboardOptions = new wz0(3, 119);
                    // The keyboard-action lambda is new on each call and wraps onCityClick with
                    // variant 1; step 3 builds the same lambda with variant 2.
                    uz0 keyboardActions = new uz0(null, new CityClickLambda(this.onCityClick, 1), 47);
                    K91 textFieldDefaults = K91.a_4;
                    // Field colors come from K91.d with unselectedColor and textColor; the
                    // trailing large int is passed through as given.
                    yT1 textFieldColors = K91.d(0L, 0L, this.unselectedColor, this.textColor, composerImpl, 2147477503);
                    composerImpl.startReplaceGroup(-2132665122);
                    Object queryCallback = composerImpl.rememberedValue();
                    if (queryCallback == empty) {
                        // Variant 16 of StateUpdateLambda around provinceState becomes the field's
                        // change handler, created once for this slot.
                        queryCallback = new StateUpdateLambda(this.provinceState, 16);
                        composerImpl.updateRememberedValue(queryCallback);
                    }
                    Function1 onQueryChange = (Function1) queryCallback;
                    composerImpl.endReplaceGroup();
                    // Placeholder and leading icon come from UnitCallback.jobPlaceholder and
                    // UnitCallback.jobLeadingIcon; the rest are positional defaults with their
                    // masks.
                    V91.a(query, onQueryChange, fillElement, false, false, null, null, UnitCallback.jobPlaceholder, UnitCallback.jobLeadingIcon, null, null, null, null, false, null, keyboardOptions, keyboardActions, true, 0, 0, null, fieldShape, textFieldColors, composerImpl, 113246640, 12779520, 0, 1867384);
                    c7.b(composerImpl, androidx.compose.foundation.layout.d.d(modifierCompanion, 16.0f));
                    // The list height comes from d.f on fillElement with 240; JobListItems
                    // receives the filtered list, the full source list, all three colors,
                    // onProvinceClick and onCityClick.
                    Gu0.a(androidx.compose.foundation.layout.d.f(fillElement, 0.0f, 240, 1), null, null, false, null, null, null, false, new JobListItems(filtered, list, this.unselectedColor, this.textColor, this.selectedColor, this.onProvinceClick, this.onCityClick), composerImpl, 6, 254);
                    composerImpl.endNode();
                    composerImpl.endReplaceGroup();
                } else {
                    FO.t();
                    throw null;
                }
            } else if (step != 3) {
                composerImpl.startReplaceGroup(-1650905964);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1654363239);
                MutableState searchState = this.searchQuery;
                // The 31 names are rebuilt into a fresh Iterable and refiltered on every call;
                // nothing in this branch caches the list.
                Iterable provinces = (Iterable) eE.a0(new String[]{"آذربایجان شرقی", "آذربایجان غربی", "اردبیل", "اصفهان", "البرز", "ایلام", "بوشهر", "تهران", "چهارمحال و بختیاری", "خراسان جنوبی", "خراسان رضوی", "خراسان شمالی", "خوزستان", "زنجان", "سمنان", "سیستان و بلوچستان", "فارس", "قزوین", "قم", "کردستان", "کرمان", "کرمانشاه", "کهگیلویه و بویراحمد", "گلستان", "گیلان", "لرستان", "مازندران", "مرکزی", "هرمزگان", "همدان", "یزد"});
                ArrayList arrayList = new ArrayList();
                for (Object province : provinces) {
                    // Each name is kept when XN1.m0 with the name, the current searchQuery text
                    // and false returns true, the same test step 2 applies to cities.
                    if (XN1.m0((String) province, (String) searchState.getValue(), false)) {
                        arrayList.add(province);
                    }
                }
                NE columnMeasurePolicy = LE.a(rf.c, Kr.o, composerImpl, 48);
                int columnKeyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                sX0 columnModifier = QQ.w(composerImpl, fillElement);
                if (applier instanceof Applier) {
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    QQ.G(composerImpl, LH.f, columnMeasurePolicy);
                    QQ.G(composerImpl, LH.e, columnLocals);
                    if (composerImpl.getInserting() || !cw0.h(composerImpl.rememberedValue(), columnKeyHash)) {
                        CacheHelpersKt.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, LH.g);
                    }
                    QQ.G(composerImpl, LH.d, columnModifier);
                    VU1.b("استان", null, 0L, jz0.z(18), null, null, OnboardingScreensKt.fontBold, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1575942, 0, 130998);
                    c7.b(composerImpl, androidx.compose.foundation.layout.d.d(modifierCompanion, 16.0f));
                    String query = (String) searchState.getValue();
                    bw1 fieldShape = cw1.b(12);
                    wz0 keyboardOptions = new wz0(3, 119);
                    uz0 keyboardActions = new uz0(null, new CityClickLambda(this.onCityClick, 2), 47);
                    K91 textFieldDefaults = K91.a_4;
                    yT1 textFieldColors = K91.d(0L, 0L, this.unselectedColor, this.textColor, composerImpl, 2147477503);
                    composerImpl.startReplaceGroup(-2132545725);
                    Object queryCallback = composerImpl.rememberedValue();
                    if (queryCallback == empty) {
                        // Variant 17 wraps searchQuery, not provinceState, so the step 2 and step
                        // 3 fields hold separate text.
                        queryCallback = new StateUpdateLambda(searchState, 17);
                        composerImpl.updateRememberedValue(queryCallback);
                    }
                    Function1 onQueryChange = (Function1) queryCallback;
                    composerImpl.endReplaceGroup();
                    V91.a(query, onQueryChange, fillElement, false, false, null, null, UnitCallback.provincePlaceholder, UnitCallback.provinceLeadingIcon, null, null, null, null, false, null, keyboardOptions, keyboardActions, true, 0, 0, null, fieldShape, textFieldColors, composerImpl, 113246640, 12779520, 0, 1867384);
                    c7.b(composerImpl, androidx.compose.foundation.layout.d.d(modifierCompanion, 16.0f));
                    // ProvinceListItems receives the filtered names, the three colors,
                    // onSearchChanged and onCityClick, with a list height argument of 260.
                    Gu0.a(androidx.compose.foundation.layout.d.f(fillElement, 0.0f, 260, 1), null, null, false, null, null, null, false, new ProvinceListItems(arrayList, this.unselectedColor, this.textColor, this.selectedColor, this.onSearchChanged, this.onCityClick), composerImpl, 6, 254);
                    composerImpl.endNode();
                    composerImpl.endReplaceGroup();
                } else {
                    FO.t();
                    throw null;
                }
            }
        } else {
            // Step 0 builds the deepest tree here: column, then a row, then two clickable boxes,
            // each opened and closed in order.
            composerImpl.startReplaceGroup(-1661418498);
            NE columnMeasurePolicy = LE.a(rf.c, Kr.o, composerImpl, 48);
            int columnKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            sX0 columnModifier = QQ.w(composerImpl, fillElement);
            if (applier instanceof Applier) {
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                QQ.G(composerImpl, LH.f, columnMeasurePolicy);
                QQ.G(composerImpl, LH.e, columnLocals);
                if (composerImpl.getInserting() || !cw0.h(composerImpl.rememberedValue(), columnKeyHash)) {
                    CacheHelpersKt.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                }
                QQ.G(composerImpl, setModifier, columnModifier);
                VU1.b("جنسیت", null, 0L, jz0.z(18), null, null, OnboardingScreensKt.fontBold, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1575942, 0, 130998);
                c7.b(composerImpl, androidx.compose.foundation.layout.d.d(modifierCompanion, 8.0f));
                long subtitleSize = jz0.z(13);
                FontFamily bodyFont = OnboardingScreensKt.fontBody;
                long defaultTextColor = mE.b;
                // The subtitle uses fontBody at size 13 and mE.b, the same color each unchosen
                // gender label uses.
                VU1.b("\u0628\u0627 \u062c\u0648\u0627\u0628 \u0628\u0647 \u0686\u0646\u062f \u0633\u0624\u0627\u0644 \u06a9\u0648\u062a\u0627\u0647\u060c \u06af\u0641\u062a\u200c\u0648\u06af\u0648\u062a \u0628\u0627 \u0646\u0648\u0627 \u0631\u0648 \u0634\u062e\u0635\u06cc\u200c\u0633\u0627\u0632\u06cc \u06a9\u0646!", null, defaultTextColor, subtitleSize, null, null, bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1576326, 0, 130994);
                c7.b(composerImpl, androidx.compose.foundation.layout.d.d(modifierCompanion, 28.0f));
                // The row spaces its children with rf.h(16) and aligns them with Kr.l.
                sw1 rowMeasurePolicy = rw1.b(rf.h(16), Kr.l, composerImpl, 6);
                int rowKeyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                sX0 rowModifier = QQ.w(composerImpl, fillElement);
                if (applier instanceof Applier) {
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    QQ.G(composerImpl, LH.f, rowMeasurePolicy);
                    QQ.G(composerImpl, LH.e, rowLocals);
                    if (composerImpl.getInserting() || !cw0.h(composerImpl.rememberedValue(), rowKeyHash)) {
                        CacheHelpersKt.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                    }
                    QQ.G(composerImpl, setModifier, rowModifier);
                    MutableState genderState = this.genderState;
                    // Both flags come from comparing genderState with the literal labels drawn on
                    // the buttons; when it holds any other value, both are false and both buttons
                    // draw unchosen.
                    boolean isMale = cw0.h((String) genderState.getValue(), "آقا");
                    boolean isFemale = cw0.h((String) genderState.getValue(), "خانم");
                    // Weight 1.0 on each button splits the row width evenly between them, after
                    // the 16 spacing.
                    sX0 weightedModifier = D11.J(modifierCompanion, 1.0f);
                    float buttonHeight = 52;
                    sX0 sizedModifier = androidx.compose.foundation.layout.d.d(weightedModifier, buttonHeight);
                    long background = this.selectedColor;
                    // Worked example: with the female label chosen, this box fills with
                    // selectedColor, gets an unselectedColor border and an unselectedColor label;
                    // unchosen, it fills with mE.f, with a textColor border and an mE.b label.
                    if (!isFemale) {
                        background = mE.f;
                    }
                    float cornerRadius = 12;
                    sX0 filledModifier = androidx.compose.foundation.a_2.b(sizedModifier, background, cw1.b(cornerRadius));
                    float borderWidth = 1;
                    long borderColor = this.unselectedColor;
                    if (!isFemale) {
                        borderColor = this.textColor;
                    }
                    sX0 borderedModifier = H22.n(filledModifier, borderWidth, borderColor, cw1.b(cornerRadius));
                    // Each click callback gets its own replace group, so its remembered slot sits
                    // at a fixed position inside the row.
                    composerImpl.startReplaceGroup(767644935);
                    Object femaleCallback = composerImpl.rememberedValue();
                    if (femaleCallback == empty) {
                        // Variant 2 wraps genderState for the female box and variant 3 for the
                        // male box; each is created once for its slot.
                        femaleCallback = new ProvinceSelectLambda(genderState, 2);
                        composerImpl.updateRememberedValue(femaleCallback);
                    }
                    Function0 onFemaleClick = (Function0) femaleCallback;
                    composerImpl.endReplaceGroup();
                    sX0 femaleModifier = androidx.compose.foundation.a_2.f(borderedModifier, false, null, onFemaleClick, 7);
                    Bo center = Kr.g;
                    xO0 femaleBoxPolicy = Hq.e(center, false);
                    int femaleKeyHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap femaleLocals = composerImpl.getCurrentCompositionLocalMap();
                    sX0 femaleBoxModifier = QQ.w(composerImpl, femaleModifier);
                    if (applier instanceof Applier) {
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        QQ.G(composerImpl, LH.f, femaleBoxPolicy);
                        QQ.G(composerImpl, LH.e, femaleLocals);
                        if (composerImpl.getInserting() || !cw0.h(composerImpl.rememberedValue(), femaleKeyHash)) {
                            CacheHelpersKt.applyKeyHash(femaleKeyHash, composerImpl, femaleKeyHash, setKeyHash);
                        }
                        QQ.G(composerImpl, setModifier, femaleBoxModifier);
                        long femaleTextColor = isFemale ? this.unselectedColor : defaultTextColor;
                        VU1.b("خانم", null, femaleTextColor, jz0.z(16), null, null, bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1575942, 0, 130994);
                        // This endNode closes only the female box, so the male box opens next as
                        // its sibling inside the same row.
                        composerImpl.endNode();
                        // The male modifier repeats the female chain inline, choosing each color
                        // on isMale instead of isFemale.
                        sX0 maleBorderedModifier = H22.n(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d.d(D11.J(modifierCompanion, 1.0f), buttonHeight), isMale ? this.selectedColor : mE.f, cw1.b(cornerRadius)), borderWidth, isMale ? this.unselectedColor : this.textColor, cw1.b(cornerRadius));
                        composerImpl.startReplaceGroup(767671110);
                        Object maleCallback = composerImpl.rememberedValue();
                        if (maleCallback == empty) {
                            maleCallback = new ProvinceSelectLambda(genderState, 3);
                            composerImpl.updateRememberedValue(maleCallback);
                        }
                        Function0 onMaleClick = (Function0) maleCallback;
                        composerImpl.endReplaceGroup();
                        sX0 maleModifier = androidx.compose.foundation.a_2.f(maleBorderedModifier, false, null, onMaleClick, 7);
                        xO0 maleBoxPolicy = Hq.e(center, false);
                        int maleKeyHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap maleLocals = composerImpl.getCurrentCompositionLocalMap();
                        sX0 maleBoxModifier = QQ.w(composerImpl, maleModifier);
                        if (applier instanceof Applier) {
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(constructor);
                            } else {
                                composerImpl.useNode();
                            }
                            QQ.G(composerImpl, LH.f, maleBoxPolicy);
                            QQ.G(composerImpl, LH.e, maleLocals);
                            if (composerImpl.getInserting() || !cw0.h(composerImpl.rememberedValue(), maleKeyHash)) {
                                CacheHelpersKt.applyKeyHash(maleKeyHash, composerImpl, maleKeyHash, setKeyHash);
                            }
                            QQ.G(composerImpl, setModifier, maleBoxModifier);
                            VU1.b("آقا", null, isMale ? this.unselectedColor : defaultTextColor, jz0.z(16), null, null, bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1575942, 0, 130994);
                            // Nodes close innermost first: the male box, then the row, then the
                            // step 0 column, before the branch group ends.
                            composerImpl.endNode();
                            composerImpl.endNode();
                            composerImpl.endNode();
                            composerImpl.endReplaceGroup();
                        } else {
                            FO.t();
                            throw null;
                        }
                    } else {
                        FO.t();
                        throw null;
                    }
                } else {
                    FO.t();
                    throw null;
                }
            } else {
                FO.t();
                throw null;
            }
        }
        // Closes the outer padded box opened before the step branch; it matches only because every
        // branch has already closed its own nodes.
        composerImpl.endNode();
        // d12.a is returned whichever step was drawn.
        return d12.a;
    }
}
