/*
 * Adapts a no-argument delegate to a no-argument function whose return value depends on kind. Each
 * branch calls the delegate exactly once; the kind then decides whether the result is discarded,
 * cast, returned as is, or, for kind 19, replaced by a fallback list when one exception type
 * escapes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import app.core.n30;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;
import app.core.UnitValue;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * No-argument wrapper around delegate. The kinds form three groups: drop the result and return
 * Unit, return it cast to ViewModelStoreOwner, or return it unchanged.
 */
public final class DelegatingLambda extends Lambda implements Function0 {

    /**
     * Called once per invoke on every kind; nothing is cached, so invoking twice runs it twice.
     */
    public final kotlin.jvm.functions.Function0 delegate;

    public DelegatingLambda(kotlin.jvm.functions.Function0 delegate, int kind) {
        super(0);
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Unit kinds are 0 to 3, 5, 11 to 15, 21 to 28 and every unlisted value; cast kinds are 4, 7
     * to 10, 16 to 18 and 20; only kind 6 returns the raw result.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            case 1: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            case 2: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            case 3: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            case 4: 
                // The cast fails with ClassCastException if the delegate yields some other object;
                // a null result passes the cast and is returned as null.
                return (ViewModelStoreOwner) delegate.invoke();
            case 5: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            case 6: 
                return delegate.invoke();
            case 7: 
                return (ViewModelStoreOwner) delegate.invoke();
            case 8: 
                return (ViewModelStoreOwner) delegate.invoke();
            case 9: 
                return (ViewModelStoreOwner) delegate.invoke();
            case 10: 
                return (ViewModelStoreOwner) delegate.invoke();
            case 11: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            case 12: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            case 13: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            case 14: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            case 15: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            case 16: 
                return (ViewModelStoreOwner) delegate.invoke();
            case 17: 
                return (ViewModelStoreOwner) delegate.invoke();
            case 18: 
                return (ViewModelStoreOwner) delegate.invoke();
            // Kind 19 expects the delegate to yield a List; an SSLPeerUnverifiedException from it
            // is swallowed and n30.a_4 is returned instead.
            case 19: {
                List list;
                try {
                    // Lets the checked exception thrown by the delegate be caught here
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    list = (List) delegate.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    // Only this exception type is caught; any other exception, and the
                    // ClassCastException from a non-List result, still reaches the caller.
                    list = n30.a_4;
                }
                return list;
            }
            case 20: 
                return (ViewModelStoreOwner) delegate.invoke();
            case 21: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            case 22: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            case 23: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            case 24: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            case 25: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            case 26: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            case 27: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            case 28: 
                delegate.invoke();
                return UnitValue.INSTANCE;
            // Values outside 0 to 28, including negatives, end up here and behave like the Unit
            // kinds.
            default: 
                delegate.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
