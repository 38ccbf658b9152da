/*
 * A one-argument function reference to MatchResult.next. invoke casts its argument, rejects null
 * and returns the following match, or null when there is none.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class MatchResultNext extends FunctionReferenceImpl implements Function1 {
    public static final MatchResultNext NEXT = new MatchResultNext(1, MatchResult.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    public MatchResultNext(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        MatchResult matchResult = (MatchResult) obj;
        Intrinsics.checkNotNullParameter(matchResult, "p0");
        return matchResult.next();
    }
}
