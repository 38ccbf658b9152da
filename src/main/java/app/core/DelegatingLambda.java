/*
 * Packs four captured arguments, two change masks and an opcode into one two-argument callback
 * that re-invokes a UI function with a composer. For every opcode, invoke() casts the first
 * argument to UiComposer and reads and discards the second as a number. It derives flags from
 * changed with its lowest bit set, then passes the four captures, the composer, those flags and
 * changed1 to the function the opcode selects. Opcode 2 goes to a selectable field, 4 to toast
 * content, and any opcode other than 0 to 4 to a bottom sheet without transition.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * Captures are typed Object and cast per opcode, so slot order must match the branch that will
 * read them, or a ClassCastException follows on invoke.
 */
public final class DelegatingLambda extends Lambda implements Callback2 {
    public final int opcode;
    public final Object first, second, third, fourth;
    public final int changed, changed1;

    /**
     * Stores arguments in slot order; used for opcodes 0, 1, 3 and any opcode meant for the
     * default branch.
     */
    public DelegatingLambda(Object first, Object second, Object third, Object fourth, int changed, int changed1, int opcode) {
        super(2);
        this.opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Opcode 4 stores the modifier in first and the callback in second; showContent receives them
     * back as callback then modifier.
     */
    public DelegatingLambda(Callback0 callback, Modifier2 modifier2, ContentParams contentParams, Callback2 content, int changed, int changed1) {
        super(2);
        this.opcode = 4;
        this.second = callback;
        this.first = modifier2;
        this.third = contentParams;
        this.fourth = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Opcode 2 places the title in first and the subtitle in third, with the two callbacks in
     * second and fourth, as case 2 reads them.
     */
    public DelegatingLambda(String title, String subtitle, Callback0 callback, Callback0 callback2, int changed, int changed1) {
        super(2);
        this.opcode = 2;
        this.first = title;
        this.third = subtitle;
        this.second = callback;
        this.fourth = callback2;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.opcode) {
            case 0:
                UiComposer composer = (UiComposer) composerArg;
                ((Number) changedArg).intValue();
                // Example: changed 6 becomes 6 | 1 = 7 before updateChangedFlags, while changed1
                // is passed through untouched; every branch derives its flags the same way.
                int flags = RectHelper3.updateChangedFlags(this.changed | 1);
                DecodeOptions decodeOptions = (DecodeOptions) this.third;
                Callback2 content = (Callback2) this.fourth;
                PanelContent.Panel((UiState2) this.first, (Callback0) this.second, decodeOptions, content, composer, flags, this.changed1);
                return UnitValue.INSTANCE;
            case 1:
                UiComposer composer2 = (UiComposer) composerArg;
                ((Number) changedArg).intValue();
                int flags2 = RectHelper3.updateChangedFlags(this.changed | 1);
                Modifier2 modifier2 = (Modifier2) this.third;
                Callback1 callback1 = (Callback1) this.fourth;
                ButtonMain.render((UiState2) this.first, (Callback0) this.second, modifier2, callback1, composer2, flags2, this.changed1);
                return UnitValue.INSTANCE;
            case 2:
                UiComposer composer3 = (UiComposer) composerArg;
                ((Number) changedArg).intValue();
                int flags3 = RectHelper3.updateChangedFlags(this.changed | 1);
                Callback0 callback = (Callback0) this.second;
                Callback0 callback2 = (Callback0) this.fourth;
                SelectableFields.SelectableField((String) this.first, (String) this.third, callback, callback2, composer3, flags3, this.changed1);
                return UnitValue.INSTANCE;
            case 3:
                UiComposer composer4 = (UiComposer) composerArg;
                ((Number) changedArg).intValue();
                int flags4 = RectHelper3.updateChangedFlags(this.changed | 1);
                Modifier2 modifier22 = (Modifier2) this.third;
                ImageSpec imageSpec = (ImageSpec) this.fourth;
                WebImages.WebImage((String) this.first, (String) this.second, modifier22, imageSpec, composer4, flags4, this.changed1);
                return UnitValue.INSTANCE;
            case 4:
                UiComposer composer5 = (UiComposer) composerArg;
                ((Number) changedArg).intValue();
                int flags5 = RectHelper3.updateChangedFlags(this.changed | 1);
                ContentParams contentParams = (ContentParams) this.third;
                Callback2 content2 = (Callback2) this.fourth;
                Toasts.showContent((Callback0) this.second, (Modifier2) this.first, contentParams, content2, composer5, flags5, this.changed1);
                return UnitValue.INSTANCE;
            // Every opcode above 4, and any negative one, lands here.
            default:
                UiComposer composer6 = (UiComposer) composerArg;
                ((Number) changedArg).intValue();
                int flags6 = RectHelper3.updateChangedFlags(this.changed | 1);
                SheetOptions sheetOptions = (SheetOptions) this.third;
                Callback2 content3 = (Callback2) this.fourth;
                BottomSheetKt.AppBottomSheetNoTransition((SheetHost) this.first, (SheetStateHolder) this.second, sheetOptions, content3, composer6, flags6, this.changed1);
                return UnitValue.INSTANCE;
        }
    }
}
