/*
 * Zero-argument function that reads an owner from ownerLazy on each call and returns either that
 * owner's view-model store or its default creation extras, chosen by the kind fixed at
 * construction. Even kinds from 0 to 14 give the store; odd kinds and every value outside 0 to 14,
 * negatives included, give the extras. The eight store branches share one body, and so do the
 * eight extras branches.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreAccessor extends Lambda implements NoArgFunction {
    public final ValueHolder3 ownerLazy;
    public final int kind;

    public ViewModelStoreAccessor(ValueHolder3 ownerLazy, int kind) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.kind = kind;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // For example, kind 6 reaches a store branch, while kind 15 or -1 falls to the default and
        // returns extras.
        switch (kind) {
            case 0:
                // The value is cast to ResultBox, so any other type throws ClassCastException; a
                // null owner passes the cast but throws NullPointerException on the call.
                return ((ResultBox) ownerLazy.getValue()).getViewModelStore();
            case 1:
                ResultBox resultBox = (ResultBox) ownerLazy.getValue();
                CreationExtrasOwner creationExtras = null;
                // A null owner fails instanceof, so this path returns EmptyExtras.INSTANCE instead
                // of throwing.
                if (resultBox instanceof CreationExtrasOwner) {
                    creationExtras = (CreationExtrasOwner) resultBox;
                }
                // An owner that is a ResultBox but not a CreationExtrasOwner also gets
                // EmptyExtras.INSTANCE.
                return creationExtras != null ? creationExtras.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 2:
                return ((ResultBox) ownerLazy.getValue()).getViewModelStore();
            case 3:
                ResultBox resultBox2 = (ResultBox) ownerLazy.getValue();
                CreationExtrasOwner creationExtras2 = null;
                if (resultBox2 instanceof CreationExtrasOwner) {
                    creationExtras2 = (CreationExtrasOwner) resultBox2;
                }
                return creationExtras2 != null ? creationExtras2.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 4:
                return ((ResultBox) ownerLazy.getValue()).getViewModelStore();
            case 5:
                ResultBox resultBox3 = (ResultBox) ownerLazy.getValue();
                CreationExtrasOwner creationExtras3 = null;
                if (resultBox3 instanceof CreationExtrasOwner) {
                    creationExtras3 = (CreationExtrasOwner) resultBox3;
                }
                return creationExtras3 != null ? creationExtras3.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 6:
                return ((ResultBox) ownerLazy.getValue()).getViewModelStore();
            case 7:
                // Kind 7 behaves exactly like kind 1, including the null and non-extras fallbacks.
                ResultBox resultBox4 = (ResultBox) ownerLazy.getValue();
                CreationExtrasOwner creationExtras4 = null;
                if (resultBox4 instanceof CreationExtrasOwner) {
                    creationExtras4 = (CreationExtrasOwner) resultBox4;
                }
                return creationExtras4 != null ? creationExtras4.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 8:
                return ((ResultBox) ownerLazy.getValue()).getViewModelStore();
            case 9:
                ResultBox resultBox5 = (ResultBox) ownerLazy.getValue();
                CreationExtrasOwner creationExtras5 = null;
                if (resultBox5 instanceof CreationExtrasOwner) {
                    creationExtras5 = (CreationExtrasOwner) resultBox5;
                }
                return creationExtras5 != null ? creationExtras5.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 10:
                // Each store branch is its own copy, so a change to one must be repeated in the
                // others to keep all even kinds alike.
                return ((ResultBox) ownerLazy.getValue()).getViewModelStore();
            case 11:
                ResultBox resultBox6 = (ResultBox) ownerLazy.getValue();
                CreationExtrasOwner creationExtras6 = null;
                if (resultBox6 instanceof CreationExtrasOwner) {
                    creationExtras6 = (CreationExtrasOwner) resultBox6;
                }
                return creationExtras6 != null ? creationExtras6.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 12:
                return ((ResultBox) ownerLazy.getValue()).getViewModelStore();
            case 13:
                ResultBox resultBox7 = (ResultBox) ownerLazy.getValue();
                CreationExtrasOwner creationExtras7 = null;
                if (resultBox7 instanceof CreationExtrasOwner) {
                    creationExtras7 = (CreationExtrasOwner) resultBox7;
                }
                return creationExtras7 != null ? creationExtras7.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 14:
                // Kind 14 is the last store branch; every larger kind returns extras.
                return ((ResultBox) ownerLazy.getValue()).getViewModelStore();
            default:
                // The default covers kind 15 upward and all negative kinds, with the same fallback
                // to EmptyExtras.INSTANCE as the odd cases.
                ResultBox resultBox8 = (ResultBox) ownerLazy.getValue();
                CreationExtrasOwner creationExtras8 = null;
                if (resultBox8 instanceof CreationExtrasOwner) {
                    creationExtras8 = (CreationExtrasOwner) resultBox8;
                }
                return creationExtras8 != null ? creationExtras8.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
        }
    }
}
