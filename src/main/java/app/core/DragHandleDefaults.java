/*
 * Supplies the drag handle composable and its width constants. DragHandle records in a bit field
 * which arguments changed. When nothing changed and the composer may skip, it skips the whole
 * body; otherwise it resolves defaults and draws a Surface with sized content and a remembered
 * semantics description. extraFlags bits 1, 2, 4, 8 and 16 mark modifier, width, height, shape and
 * color as defaulted, and changed carries the caller's own change bits.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import com.ixnevia.zigap.R;
import kotlin.jvm.functions.Function1;

public final class DragHandleDefaults {
    public static final DragHandleDefaults INSTANCE = new DragHandleDefaults();
    public static final float DragHandleWidth = SheetTokens.containerSize;
    public static final float MaxWidth = 640;

    public final void DragHandle(
        Modifier2 modifier,
        float width,
        float height,
        ShapeSpec shape,
        long color,
        Composer composer,
        int changed,
        int extraFlags
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        final int n = -1364277227;
        // The group key must be the same on every call so the composer matches this group's slots
        // across recompositions.
        composerImpl.startRestartGroup(n);
        final int modifierMask = 1;
        // Modifier slot (values 2 and 4): a defaulted modifier is marked 6, bits the caller
        // already set are kept, otherwise the composer is asked. For example, extraFlags 0,
        // changed 0 and an unchanged modifier give 2.
        int finalChanged = changed | ((extraFlags & modifierMask) != 0 ? 6 : (changed & 6) != 0 ? 0 : !composerImpl.changed(modifier) ? 2 : 4);

        // Width and height follow the same pattern at 16/32 and 128/256, with 48 and 384 marking
        // the defaulted case.
        if ((extraFlags & 2) != 0) {
            finalChanged |= 48;
        } else if ((changed & 48) == 0) {
            finalChanged |= !composerImpl.changed(width) ? 16 : 32;
        }

        if ((extraFlags & 4) != 0) {
            finalChanged |= 384;
        } else if ((changed & 384) == 0) {
            finalChanged |= !composerImpl.changed(height) ? 128 : 256;
        }

        if ((changed & 3072) == 0) {
            // A shape that was passed in and changed gets 2048. A defaulted shape is first
            // recorded as unchanged (1024), and its bits are cleared once the default is resolved.
            int backgroundFlag = (extraFlags & 8) == 0 && composerImpl.changed(shape) ? 2048 : 1024;
            finalChanged |= backgroundFlag;
        }

        if ((changed & 24576) == 0) {
            // The color slot works the same way, with 16384 for changed and 8192 for unchanged or
            // defaulted.
            int colorFlag = (extraFlags & 16) == 0 && composerImpl.changed(color) ? 16384 : 8192;
            finalChanged |= colorFlag;
        }

        int dirty;
        // 9363 masks value 1 plus the low flag of each of the five slots. Equality with 9362 means
        // value 1 is clear and modifier, width, height, shape and color are all unchanged, so the
        // earlier output is reused.
        if ((finalChanged & 9363) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            dirty = finalChanged;
        } else {
            composerImpl.startDefaults();
            // Value 1 in changed, with defaults still valid, means the defaults were resolved on
            // an earlier pass; the defaults group is skipped and only the defaulted shape and
            // color slots are cleared.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((extraFlags & 8) != 0) {
                    // -7169 is the complement of 7168 and clears the shape bits 1024, 2048 and
                    // 4096; -57345 likewise clears the color bits 8192 to 32768.
                    finalChanged &= -7169;
                }
                if ((extraFlags & 16) != 0) {
                    finalChanged &= -57345;
                }
                dirty = finalChanged;
            } else {
                // Each defaulted argument is replaced here: an empty modifier, the SheetTokens
                // handle sizes, the extraLarge shape of the current shape set and a theme color
                // token.
                if ((extraFlags & modifierMask) != 0) {
                    modifier = EmptyModifier.INSTANCE;
                }
                if ((extraFlags & 2) != 0) {
                    width = SheetTokens.handleWidth;
                }
                if ((extraFlags & 4) != 0) {
                    height = SheetTokens.handleHeight;
                }

                if ((extraFlags & 8) != 0) {
                    // Reading the composition local ties this call to it, so a defaulted shape
                    // follows whatever shape set is provided.
                    shape = ((ShapeSet) composerImpl.consume(ShapeLocals.localShapes)).extraLarge;
                    finalChanged &= -7169;
                }

                if ((extraFlags & 16) != 0) {
                    color = ThemeColors.fromToken(composerImpl, 19);
                    finalChanged &= -57345;
                }
                dirty = finalChanged;
            }

            // The defaults section has to be closed before any content is emitted.
            composerImpl.endDefaults();
            String drag = Intrinsics.stringResource(composerImpl, R.string.m3c_bottom_sheet_drag_handle_description);
            int horizontal = 0;
            Modifier2 dragHandleModifier = androidx.compose.foundation.layout.a_2.l(modifier, horizontal, HandlePadding.vertical, modifierMask);
            boolean descriptionChanged = composerImpl.changed(drag);
            Object rememberedObject = composerImpl.rememberedValue();
            // The semantics lambda depends only on the description text, so it is rebuilt when
            // that text changes or when nothing has been remembered yet.
            if (descriptionChanged || rememberedObject == Empty.MARKER) {
                rememberedObject = new DragHandleSemanticsLambda(drag, horizontal);
                composerImpl.updateRememberedValue(rememberedObject);
            }

            Modifier2 semanticsModifier = Semantics.semantics(dragHandleModifier, false, (Function1) rememberedObject);
            // width and height reach only the content lambda, so the handle's size is applied
            // inside the Surface and not on its modifier.
            ComposableAction content = FirebaseHolder.composableLambda(-1039573072, new DragHandleContentLambda(width, height), composerImpl);
            // Shifting dirty right by 6 moves the shape bits (1024 to 4096) to 16 to 64 and the
            // color bits (8192 to 32768) to 128 to 512. Masking with 112 and 896 passes them on as
            // the change flags of the surface's shape and color arguments.
            Surfaces.surface(
                semanticsModifier,
                shape,
                color,
                0L,
                0.0F,
                0.0F,
                null,
                content,
                composerImpl,
                dirty >> 6 & 112 | 12582912 | dirty >> 6 & 896,
                120
            );
        }

        // A non-null scope gets a listener that holds this call's original arguments, extraFlags
        // included, so a restart sends the same default requests back into this method.
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.listener = new DragHandleRestartLambda(
                this,
                modifier,
                width,
                height,
                shape,
                color,
                changed,
                extraFlags
            );
        }
    }
}
