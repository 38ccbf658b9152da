package app.core;

import androidx.collection.MutableScatterSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * One observer's scopes (Compose's ObservedScopeMap): which scopes read which state objects, the
 * scopes that a change invalidated, and onChanged, told of each invalidated scope.
 */
public final class ScopeMap {
    public final Function1 onChanged;
    public final MutableScatterSet invalidated = new MutableScatterSet(6);
    /** State object to the scopes that read it. */
    public final Map<Object, Set<Object>> scopesByValue = new HashMap<>();
    /** The scope being observed, the pass it is in, and its reads (CallbackAdapter case 4 records into them). */
    public Object currentScope;
    public int currentToken = -1;
    public ObjectIntMap currentReads;
    /** Each observed scope's reads. */
    public final Map<Object, ObjectIntMap> scopeReads = new HashMap<>();

    public ScopeMap(Function1 onChanged) {
        this.onChanged = onChanged;
    }

    /** Marks the scopes that read any of the changed objects; true when one was marked. */
    public boolean recordInvalidation(Set changes) {
        boolean marked = false;
        for (Object value : changes) {
            Set<Object> scopes = scopesByValue.get(value);
            if (scopes != null) {
                for (Object scope : scopes) {
                    marked |= invalidated.add(scope);
                }
            }
        }
        return marked;
    }

    /** Records that scope read value in pass token; the scope is then invalidated by a change of value. */
    public void recordRead(Object value, int token, Object scope, ObjectIntMap reads) {
        if (reads.put(value, token) != token) {
            scopesByValue.computeIfAbsent(value, k -> new HashSet<>()).add(scope);
        }
    }
}
