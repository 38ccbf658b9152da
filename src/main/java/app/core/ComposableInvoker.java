/*
 * Packages a composable call and its captured arguments into a two-argument lambda that can be run
 * later with a Composer. The constructor stores a target, two arguments, a flags int and an id.
 * invoke switches on id to pick one of twelve numbered calls or the default call, casts the stored
 * objects to that call's parameter types, and passes the composer along with the flags after
 * ComposeUtils.updateChangedFlags. Each path returns UnitValue.INSTANCE. The id and the object
 * types must agree when an instance is built, because a mismatch only shows up later as a
 * ClassCastException inside invoke.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;

import com.ixnevia.zigap.model.subscriptionHistory.FilterState;

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class ComposableInvoker extends Lambda implements SuspendFunction2 {
    /**
     * Selects the branch in invoke. Values 0 to 11 each have their own call, and any other value
     * falls to the default branch, which expects firstArg to be an Object[].
     */
    public final int id;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * These flag bits are supplied at construction. Most branches OR in bit 1 before handing them
     * to ComposeUtils.updateChangedFlags.
     */
    public final int flags;

    public ComposableInvoker(Object target, Object firstArg, Object secondArg, int flags, int id) {
        // Declares arity 2 to the Lambda base, matching invoke's composer and changed arguments.
        super(2);
        this.id = id;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
                PictureSource pictureSource = (PictureSource) this.firstArg;
                SuspendFunction2 content = (SuspendFunction2) this.secondArg;
                // Branch 0 casts target to ComposeState, firstArg to PictureSource and secondArg
                // to the content lambda, in the parameter order DisplayPicture takes.
                ComposeUiUtils.DisplayPicture((ComposeState) target, pictureSource, content, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((ComposableAction) target).invoke(firstArg, secondArg, composer, ComposeUtils.updateChangedFlags(flags) | 1);
                return UnitValue.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Branch 2 runs the content lambda inside the Compose UI common composition locals
                // for the given Owner and UriHandler.
                CompositionLocalsKt.ProvideCommonCompositionLocals((Owner) target, (UriHandler) firstArg, (SuspendFunction2) secondArg, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ToastHelper.showToast((Matcher2) target, (ComposeState2) firstArg, (SuspendFunction2) secondArg, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                FilterComponentsKt.showDateField((String) target, (String) firstArg, (Function1) secondArg, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Branch 5 passes the filter state with a one-argument callback and then a
                // no-argument callback, and the stored order must match FilterSheet's parameters.
                FilterComponentsKt.FilterSheet((FilterState) target, (Function1) firstArg, (Function0) secondArg, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((WrappedSaveableHolder) target).render(firstArg, (SuspendFunction2) secondArg, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ProfileEditScreens.showInfoRow((String) target, (String) firstArg, (Function0) secondArg, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ProfileEditScreens.showTagRow((List) target, (String) firstArg, (Function1) secondArg, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                MusicPlayerUtils.PlayerContent((MusicPlayerViewModel) target, (Function1) firstArg, (Function1) secondArg, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                OnboardingScreensKt.JobSelectionScreen((List) target, (Function0) firstArg, (OnFinalSaveCallback) secondArg, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((SaveableStateHolder) target).SaveableStateProvider(firstArg, (SuspendFunction2) secondArg, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The default branch requires firstArg to be an Object[]. bindArgs receives a copy
                // made with Arrays.copyOf rather than the stored array, so writes through the
                // passed array never reach the one held here. An empty array is copied as an empty
                // array.
                Object[] args = (Object[]) this.firstArg;
                ((ComposeHolderC) target).bindArgs(Arrays.copyOf(args, args.length), (Function1) secondArg, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
            }
        }
    }
}
