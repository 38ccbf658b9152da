/*
 * Implements many small two-argument functions in one Function2 class; the index given to the
 * constructor picks the branch of invoke, and the static fields hold one shared instance for each
 * index from 0 to 29. Indexes 0 to 9 apply a value to the View obtained for a LayoutNode through
 * a_2.c: its reset, update and release blocks, modifier, density, owners and layout direction.
 * Indexes 10 to 14 compute plain values, namely a value built from constants, a visibility test,
 * an int scaled by direction, and comma-joined strings. Indexes 15 to 19 only perform the composer
 * skip check, while 20 to 29 skip when allowed and otherwise draw an icon, drag handle or text.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import android.view.View;

import com.ixnevia.zigap.R;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeBlockLambda extends Lambda implements Function2 {
    /**
     * Each constant is built with arity 2 and its own index, so the field name is the only link
     * between a caller and the branch it runs.
     */
    public static final ComposeBlockLambda ResetBlockSetter;
    public static final ComposeBlockLambda UpdateBlockSetter;
    public static final ComposeBlockLambda ReleaseBlockSetter;
    public static final ComposeBlockLambda UpdateBlockSetterAlt;
    public static final ComposeBlockLambda ReleaseBlockSetterAlt;
    public static final ComposeBlockLambda ModifierSetter;
    public static final ComposeBlockLambda DensitySetter;
    public static final ComposeBlockLambda LifecycleOwnerSetter;
    public static final ComposeBlockLambda SavedStateOwnerSetter;
    public static final ComposeBlockLambda LayoutDirectionSetter;
    public static final ComposeBlockLambda AnimationSpec;
    public static final ComposeBlockLambda ExitStateCheck;
    public static final ComposeBlockLambda FractionCalculator;
    public static final ComposeBlockLambda StringAccumulator;
    public static final ComposeBlockLambda StringAccumulatorAlt;
    public static final ComposeBlockLambda ContentPreview;
    public static final ComposeBlockLambda ContentPreviewAlt;
    public static final ComposeBlockLambda ContentPreviewMask;
    public static final ComposeBlockLambda ContentPreviewAlt2;
    public static final ComposeBlockLambda ContentPreviewAlt3;
    public static final ComposeBlockLambda BackIconLabeled;
    public static final ComposeBlockLambda BackIconUnlabeled;
    public static final ComposeBlockLambda BackIconNoDescription;
    public static final ComposeBlockLambda BackIconBuiltin;
    public static final ComposeBlockLambda LightGrayBox;
    public static final ComposeBlockLambda LightGrayBoxAlt;
    public static final ComposeBlockLambda CloseIcon;
    public static final ComposeBlockLambda DownloadIcon;
    public static final ComposeBlockLambda SearchText;
    public static final ComposeBlockLambda DefaultText;
    /**
     * Branch selector for invoke; any value that no case names, 29 included, runs the default
     * branch, which draws the second text label.
     */
    public final int index;

    static {
        ResetBlockSetter = new ComposeBlockLambda(2, 0);
        UpdateBlockSetter = new ComposeBlockLambda(2, 1);
        ReleaseBlockSetter = new ComposeBlockLambda(2, 2);
        UpdateBlockSetterAlt = new ComposeBlockLambda(2, 3);
        ReleaseBlockSetterAlt = new ComposeBlockLambda(2, 4);
        ModifierSetter = new ComposeBlockLambda(2, 5);
        DensitySetter = new ComposeBlockLambda(2, 6);
        LifecycleOwnerSetter = new ComposeBlockLambda(2, 7);
        SavedStateOwnerSetter = new ComposeBlockLambda(2, 8);
        LayoutDirectionSetter = new ComposeBlockLambda(2, 9);
        AnimationSpec = new ComposeBlockLambda(2, 10);
        ExitStateCheck = new ComposeBlockLambda(2, 11);
        FractionCalculator = new ComposeBlockLambda(2, 12);
        StringAccumulator = new ComposeBlockLambda(2, 13);
        StringAccumulatorAlt = new ComposeBlockLambda(2, 14);
        ContentPreview = new ComposeBlockLambda(2, 15);
        ContentPreviewAlt = new ComposeBlockLambda(2, 16);
        ContentPreviewMask = new ComposeBlockLambda(2, 17);
        ContentPreviewAlt2 = new ComposeBlockLambda(2, 18);
        ContentPreviewAlt3 = new ComposeBlockLambda(2, 19);
        BackIconLabeled = new ComposeBlockLambda(2, 20);
        BackIconUnlabeled = new ComposeBlockLambda(2, 21);
        BackIconNoDescription = new ComposeBlockLambda(2, 22);
        BackIconBuiltin = new ComposeBlockLambda(2, 23);
        LightGrayBox = new ComposeBlockLambda(2, 24);
        LightGrayBoxAlt = new ComposeBlockLambda(2, 25);
        CloseIcon = new ComposeBlockLambda(2, 26);
        DownloadIcon = new ComposeBlockLambda(2, 27);
        SearchText = new ComposeBlockLambda(2, 28);
        DefaultText = new ComposeBlockLambda(2, 29);
    }

    /**
     * n is handed to Lambda as the arity; every static instance passes 2 to match Function2.
     */
    public ComposeBlockLambda(int n, int i) {
        super(n);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = false;
        int i = 1;
        // Setter and composable branches return this shared unit value; only indexes 10 to 14
        // return a computed result.
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.index) {
            case 0:
                LayoutNode node = (LayoutNode) obj;
                Function1 block = (Function1) obj2;

                // Cases 0 to 4 hand the Function1 straight to the view: index 0 sets the reset
                // block, 1 and 3 the update block, 2 and 4 the release block.
                androidx.compose.ui.viewinterop.a_2.c(node).setResetBlock(block);
                return unitValue;
            case 1:
                LayoutNode node2 = (LayoutNode) obj;
                Function1 block2 = (Function1) obj2;

                androidx.compose.ui.viewinterop.a_2.c(node2).setUpdateBlock(block2);
                return unitValue;
            case 2:
                LayoutNode node3 = (LayoutNode) obj;
                Function1 block3 = (Function1) obj2;

                androidx.compose.ui.viewinterop.a_2.c(node3).setReleaseBlock(block3);
                return unitValue;
            case 3:
                LayoutNode node4 = (LayoutNode) obj;
                Function1 block4 = (Function1) obj2;

                androidx.compose.ui.viewinterop.a_2.c(node4).setUpdateBlock(block4);
                return unitValue;
            case 4:
                LayoutNode node5 = (LayoutNode) obj;
                Function1 block5 = (Function1) obj2;

                androidx.compose.ui.viewinterop.a_2.c(node5).setReleaseBlock(block5);
                return unitValue;
            case 5:
                LayoutNode modifier1 = (LayoutNode) obj;
                Matcher2 modifier = (Matcher2) obj2;

                // Cases 5 to 8 pass the second argument unchanged to the matching setter on the
                // same view.
                androidx.compose.ui.viewinterop.a_2.c(modifier1).setModifier(modifier);
                return unitValue;
            case 6:
                LayoutNode density1 = (LayoutNode) obj;
                DensityScope density = (DensityScope) obj2;

                androidx.compose.ui.viewinterop.a_2.c(density1).setDensity(density);
                return unitValue;
            case 7:
                LayoutNode owner1 = (LayoutNode) obj;
                LifecycleOwner owner = (LifecycleOwner) obj2;

                androidx.compose.ui.viewinterop.a_2.c(owner1).setLifecycleOwner(owner);
                return unitValue;
            case 8:
                LayoutNode ownerAlt1 = (LayoutNode) obj;
                rz1 ownerAlt = (rz1) obj2;

                androidx.compose.ui.viewinterop.a_2.c(ownerAlt1).setSavedStateRegistryOwner(ownerAlt);
                return unitValue;
            case 9:
                LayoutNode layoutDirection1 = (LayoutNode) obj;
                LayoutDirection layoutDirection = (LayoutDirection) obj2;

                View view = androidx.compose.ui.viewinterop.a_2.c(layoutDirection1);
                // Maps the Compose direction to the View constant by ordinal: Ltr (0) sets 0 and
                // Rtl (1) keeps the preset 1, matching View.LAYOUT_DIRECTION_LTR and
                // LAYOUT_DIRECTION_RTL; any other ordinal throws.
                int ordinal = layoutDirection.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new IllegalStateExceptionWrapper(11, (byte) 0);
                    }
                } else {
                    i = 0;
                }
                view.setLayoutDirection(i);
                return unitValue;
            case 10:
                long j = ((Yu0) obj).a;
                long j2 = ((Yu0) obj2).a;

                Map map = A62.a_4;
                return Qc1.G(400.0f, 1, new Yu0(ON0.a(1, 1)));
            case 11:
                VisibilityState visibilityState = (VisibilityState) obj;
                VisibilityState visibilityState2 = (VisibilityState) obj2;

                // True only when the two states are the same and that state is PostExit; equal
                // states of any other kind give false.
                if (visibilityState == visibilityState2 && visibilityState2 == VisibilityState.PostExit) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 12:
                int intValue = ((Number) obj).intValue();

                // For any direction other than Ltr the factor is 1 + (-1.0f * -1) = 2, so the
                // result is the input itself; for Ltr it is 1 + -1 = 0 and the result is 0.
                // Example: 101 with Rtl gives round(2 * 50.5) = 101, and with Ltr gives 0.
                return Integer.valueOf(Math.round((1 + ((LayoutDirection) obj2 != LayoutDirection.Ltr ? -1.0f * -1 : -1.0f)) * (intValue / 2.0f)));
            case 13:
                String acc = (String) obj;
                KeyedItem element = (KeyedItem) obj2;
                Intrinsics.w(acc, "acc");
                Intrinsics.w(element, "element");

                // Fold step for joining items: an empty accumulator takes the element's toString
                // alone, otherwise a comma and space separate them, so folding a, b, c from ""
                // gives "a, b, c".
                return (acc.length() == 0) ? element.toString() : acc + ", " + element;
            case 14:
                String acc2 = (String) obj;
                qX0 element2 = (qX0) obj2;

                // Same joining rule as index 13, applied to qX0 elements and without the
                // Intrinsics.w calls.
                return (acc2.length() == 0) ? element2.toString() : acc2 + ", " + element2;
            case 15:
                Composer h = (Composer) obj;
                Number num = (Number) obj2;

                int intValue2 = num.intValue();
                // Indexes 15 to 19 draw nothing: when the low two bits of the changed mask equal 2
                // and the composer reports skipping, the rest of the group is skipped, and
                // otherwise the call just returns.
                if ((intValue2 & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) h;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return unitValue;
            case 16:
                Composer h2 = (Composer) obj;
                Number num2 = (Number) obj2;

                int intValue3 = num2.intValue();
                if ((intValue3 & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) h2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                    }
                }
                return unitValue;
            case 17:
                Composer h3 = (Composer) obj;
                Number num3 = (Number) obj2;

                int intValue4 = num3.intValue();
                // Index 17 tests with mask 11 (binary 1011) rather than 3, so bit 3 must also be
                // clear for the skip: a mask of 6 passes, while 10 does not, although 10 & 3 would
                // equal 2.
                if ((intValue4 & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) h3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                    }
                }
                return unitValue;
            case 18:
                Composer h4 = (Composer) obj;
                Number num4 = (Number) obj2;

                int intValue5 = num4.intValue();
                if ((intValue5 & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) h4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                    }
                }
                return unitValue;
            case 19:
                Composer h5 = (Composer) obj;
                Number num5 = (Number) obj2;

                int intValue6 = num5.intValue();
                if ((intValue6 & 3) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) h5;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                    }
                }
                return unitValue;
            case 20:
                Composer h6 = (Composer) obj;
                Number num6 = (Number) obj2;

                int intValue7 = num6.intValue();
                // From index 20 on, a skip returns at once; otherwise the content is emitted, here
                // the ic_back painter with the description "Back".
                if ((intValue7 & 11) == 2) {
                    ComposerImpl composerImpl6 = (ComposerImpl) h6;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return unitValue;
                    }
                }
                Image2.b(ComposeUiUtils.painterResource(R.drawable.ic_back, h6, 0), "Back", FirebaseHolder.N(), 0L, h6, 440, 8);
                return unitValue;
            case 21:
                Composer h7 = (Composer) obj;
                Number num7 = (Number) obj2;

                int intValue8 = num7.intValue();
                if ((intValue8 & 11) == 2) {
                    ComposerImpl composerImpl7 = (ComposerImpl) h7;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return unitValue;
                    }
                }
                // Same back icon and arguments as index 20, except for an empty description
                // string.
                Image2.b(ComposeUiUtils.painterResource(R.drawable.ic_back, h7, 0), "", FirebaseHolder.N(), 0L, h7, 440, 8);
                return unitValue;
            case 22:
                Composer h8 = (Composer) obj;
                Number num8 = (Number) obj2;

                int intValue9 = num8.intValue();
                if ((intValue9 & 11) == 2) {
                    ComposerImpl composerImpl8 = (ComposerImpl) h8;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return unitValue;
                    }
                }
                // Back icon with an empty description, null in place of FirebaseHolder.N() and its
                // own flag values 56 and 12.
                Image2.b(ComposeUiUtils.painterResource(R.drawable.ic_back, h8, 0), "", null, 0L, h8, 56, 12);
                return unitValue;
            case 23:
                Composer h9 = (Composer) obj;
                Number num9 = (Number) obj2;

                int intValue10 = num9.intValue();
                if ((intValue10 & 11) == 2) {
                    ComposerImpl composerImpl9 = (ComposerImpl) h9;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return unitValue;
                    }
                }
                // Draws through Image2.a with the vector from MessageFormatter2.u() instead of the
                // ic_back drawable.
                Image2.a(MessageFormatter2.u(), "Back", null, 0L, h9, 48, 12);
                return unitValue;
            case 24:
                Composer h10 = (Composer) obj;
                Number num10 = (Number) obj2;

                int intValue11 = num10.intValue();
                if ((intValue11 & 11) == 2) {
                    ComposerImpl composerImpl10 = (ComposerImpl) h10;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return unitValue;
                    }
                }
                // Indexes 24 and 25 make the same DragHandle call, passing the light_gray colour
                // resource read through PlayerHolder3.q.
                DragHandleDefaults.INSTANCE.DragHandle(null, 0.0f, 0.0f, null, PlayerHolder3.q(h10, R.color.light_gray), h10, 196608, 15);
                return unitValue;
            case 25:
                Composer h11 = (Composer) obj;
                Number num11 = (Number) obj2;

                int intValue12 = num11.intValue();
                if ((intValue12 & 11) == 2) {
                    ComposerImpl composerImpl11 = (ComposerImpl) h11;
                    if (composerImpl11.getSkipping()) {
                        composerImpl11.skipToGroupEnd();
                        return unitValue;
                    }
                }
                DragHandleDefaults.INSTANCE.DragHandle(null, 0.0f, 0.0f, null, PlayerHolder3.q(h11, R.color.light_gray), h11, 196608, 15);
                return unitValue;
            case 26:
                Composer h12 = (Composer) obj;
                Number num12 = (Number) obj2;

                int intValue13 = num12.intValue();
                if ((intValue13 & 11) == 2) {
                    ComposerImpl composerImpl12 = (ComposerImpl) h12;
                    if (composerImpl12.getSkipping()) {
                        composerImpl12.skipToGroupEnd();
                        return unitValue;
                    }
                }
                // Close icon from the close drawable, with the description "Close" and
                // ColorValue.WHITE passed as its colour.
                ImageComposable.b(ComposeUiUtils.painterResource(R.drawable.close, h12, 0), "Close", null, ColorValue.WHITE, h12, 3128, 4);
                return unitValue;
            case 27:
                Composer h13 = (Composer) obj;
                Number num13 = (Number) obj2;

                int intValue14 = num13.intValue();
                if ((intValue14 & 11) == 2) {
                    ComposerImpl composerImpl13 = (ComposerImpl) h13;
                    if (composerImpl13.getSkipping()) {
                        composerImpl13.skipToGroupEnd();
                        return unitValue;
                    }
                }
                // Build the download icon vector once and cache it
                is0 icon = jD1.m;
                // i is still 1 here, since only index 9 changes it, so the path builder is created
                // with 1. The path and its 24 by 24 size use fixed values only, so the vector
                // cached in jD1.m serves every later call and only the first call builds it.
                if (icon == null) {
                    hs0 builder = new hs0("Filled.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = w32.a_4;
                    QJ1 fill = new QJ1(ColorValue.BLACK);
                    hm0 path = new hm0(i);
                    path.l(5.0f, 20.0f);
                    path.i(14.0f);
                    path.p(-2.0f);
                    path.h(5.0f);
                    path.o(20.0f);
                    path.e();
                    path.l(19.0f, 9.0f);
                    path.i(-4.0f);
                    path.o(3.0f);
                    path.h(9.0f);
                    path.p(6.0f);
                    path.h(5.0f);
                    path.k(7.0f, 7.0f);
                    path.j(19.0f, 9.0f);
                    path.e();
                    hs0.a(builder, path.a_4, fill);
                    icon = builder.b();
                    jD1.m = icon;
                }
                // The cached vector is drawn with the description "Download Current" and
                // ColorValue.WHITE.
                ImageComposable.a(icon, "Download Current", null, ColorValue.WHITE, h13, 3120, 4);
                return unitValue;
            case 28:
                Composer h14 = (Composer) obj;
                Number num14 = (Number) obj2;

                int intValue15 = num14.intValue();
                if ((intValue15 & 11) == 2) {
                    ComposerImpl composerImpl14 = (ComposerImpl) h14;
                    if (composerImpl14.getSkipping()) {
                        composerImpl14.skipToGroupEnd();
                        return unitValue;
                    }
                }
                // Fixed label text at size 14 through packIntAsSize in the medium font, with its
                // colour taken from On2.f and a constant.
                TextKt.b("جست و جو", null, On2.f(4289703855L), ComposeUiUtils.packIntAsSize(14), null, null, ProfileEditScreens.fontMedium, 0L, null, null, 0L, 0, false, 0, 0, null, null, h14, 1576326, 0, 130994);
                return unitValue;
            // Reached for index 29 and any other index that no case names; it draws a fixed label
            // in ColorValue.LIGHT_GRAY with the medium font.
            default:
                Composer h15 = (Composer) obj;
                Number num15 = (Number) obj2;

                int intValue16 = num15.intValue();
                if ((intValue16 & 11) == 2) {
                    ComposerImpl composerImpl15 = (ComposerImpl) h15;
                    if (composerImpl15.getSkipping()) {
                        composerImpl15.skipToGroupEnd();
                        return unitValue;
                    }
                }
                TextKt.b("جست و جو و استان", null, ColorValue.LIGHT_GRAY, 0L, null, null, ProfileEditScreens.fontMedium, 0L, null, null, 0L, 0, false, 0, 0, null, null, h15, 1573254, 0, 131002);
                return unitValue;
        }
    }
}
