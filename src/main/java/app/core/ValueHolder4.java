/*
 * Pairs a value with its ScopeOwner and reads owner.scope once, at construction. Because the scope
 * field is public and mutable, getScope returns whatever was last written to it.
 */
package app.core;

public final class ValueHolder4 implements ScopedValue {
    public final Object value;
    public final ScopeOwner owner;
    public WriteOptions scope;

    public ValueHolder4(Object obj, ScopeOwner scopeOwner) {
        this.value = obj;
        this.owner = scopeOwner;
        this.scope = scopeOwner.scope;
    }

    @Override
    public final WriteOptions getScope() {
        return this.scope;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
