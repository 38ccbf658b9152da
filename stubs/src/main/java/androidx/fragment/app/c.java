// androidx.fragment's DefaultSpecialEffectsController.AnimationEffect under its R8 name, as TaskRunnable case 4
// reads it: the effect of one operation's animation (c, its info, which names the operation).
package androidx.fragment.app;

public final class c extends SpecialEffectsController.Effect {
    public final DefaultSpecialEffectsController.SpecialEffectsInfo c;

    public c(DefaultSpecialEffectsController.SpecialEffectsInfo info) {
        this.c = info;
    }
}
