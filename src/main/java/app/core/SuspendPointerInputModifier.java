/*
 * Compose modifier lambda that adds pointer-input handling when enabled. On first composition it
 * remembers a coroutine scope. It then remembers a ProcessingLoop built from the touch slop, the
 * consume flag, three state values, that scope and the handler, rebuilding the loop whenever any
 * of these change. The loop and a key array go into a SuspendPointerInputElement chained onto the
 * incoming modifier. When disabled, the modifier is returned unchanged. The replace groups keep
 * both branches apart in the composer's slot table.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import kotlin.jvm.internal.Lambda;
import unnamed.CompositionScopes;

public final class SuspendPointerInputModifier extends Lambda implements ThreeArgFunction {
    public final boolean enabled;
    public final PointerHandler pointerInputHandler;
    public final KeyHandle keyHandle;
    public final float touchSlop;
    public final boolean consumeOnDrag;
    public final MutableStateValue mutableState;
    public final StateValue primaryState;
    public final StateValue secondaryState;

    public SuspendPointerInputModifier(boolean enabled,
                                       PointerHandlerImpl handler, KeyHandle key, float touchSlop,
                                       boolean consumeOnDrag,
                                       SnapshotStateValue stateValue,
                                       SnapshotStateValue primary,
                                       MutableStateValue secondary) {
        super(3);
        this.enabled = enabled;
        this.pointerInputHandler = handler;
        this.keyHandle = key;
        this.touchSlop = touchSlop;
        this.consumeOnDrag = consumeOnDrag;
        this.mutableState = stateValue;
        this.primaryState = primary;
        this.secondaryState = secondary;
    }

    @Override
    public final Object invoke(Object modifier, Object obj, Object direction) {
        UiModifier modifier2 = (UiModifier) modifier;
        Composer composerArg = (Composer) obj;
        ((Number)direction).intValue();

        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startReplaceGroup(1945228890);
        if (enabled) {
            composer.startReplaceGroup(-398958937);
            Object obj2 = composer.rememberedValue();
            EmptyMarker composerImpl = ComposerMarkers.empty;
            // The empty marker means nothing is remembered yet, as on first composition; later
            // recompositions reuse the stored scope.
            if (obj2 == composerImpl) {
                obj2 = CompositionScopes.create(ComposeEffects.coroutineContextOf(composer), composer);
                composer.updateRememberedValue(obj2);
            }
            TaskScope ct = ((CompositionScopeHolder) obj2).host;

            float touchSlop = this.touchSlop;

            float touchSlop2 = this.touchSlop;
            Float float8 = touchSlop;
            boolean consumeOnDrag = this.consumeOnDrag;
            Boolean boolean8 = consumeOnDrag;

            TwoArgFunction passValue;
            {
                PointerHandler j2 = pointerInputHandler;
                // Keys for the element; when any differ from the previous element's, Compose
                // restarts the pointer-input block.
                Object[] p = {j2, this.keyHandle, float8, boolean8};
                boolean canConsume3 = composer.changed(consumeOnDrag);
                boolean canConsume2 = composer.changed(touchSlop2);

                boolean recreate = true;
                // Uses non-short-circuit |, so every changed() call runs and records its value in
                // its slot; with ||, later slots would be skipped and fall out of step.
                boolean canConsume = canConsume3 | canConsume2 | composer.changed(mutableState) | composer.changed(primaryState) | composer.changedInstance(ct) | composer.changedInstance(j2) | composer.changed(secondaryState);
                Object hr = composer.rememberedValue();
                // The remembered loop is reused only when no input changed and the slot holds a
                // value rather than the empty marker.
                if (!canConsume && hr != composerImpl) {
                    recreate = false;
                }
                if (recreate) {
                    hr = new ProcessingLoop(consumeOnDrag, touchSlop2, mutableState, primaryState, ct, j2, secondaryState, null);
                    composer.updateRememberedValue(hr);
                }

                passValue = (TwoArgFunction) hr;

                PointerInputConfig v2 = PointerInputDefaults.config;
                // then appends the element after the modifiers already in the chain.
                modifier2 = modifier2.then(new SuspendPointerInputElement(null, null, p, passValue, 3));
            }

            composer.endReplaceGroup();
        } else {
            // An empty group keeps the slot layout stable when enabled flips to false.
            composer.startReplaceGroup(-397959404);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
        // Unchanged when disabled; otherwise it ends with the new element.
        return modifier2;
    }
}
