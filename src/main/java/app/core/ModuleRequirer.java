/*
 * Implements a script-level require function. It evaluates its single argument to a module name
 * and returns a cached value when one exists. Otherwise it builds the value from the registry's
 * factory for that name. A name missing from the registry yields UNDEFINED, and values that are
 * not functions are rebuilt on every call.
 */
package app.core;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class ModuleRequirer extends BuiltinFunction {
    public final HashMap moduleCache = new HashMap();
    public final ModuleRegistry apiRegistry;

    public ModuleRequirer(ModuleRegistry apiRegistry) {
        super("require");
        this.apiRegistry = apiRegistry;
    }

    @Override
    public final JsValue2 call(MultiHolder holder, List arguments) {
        // require takes exactly one argument.
        MiscUtils.checkExactArgCount("require", 1, arguments);
        JsValue2 stringValue = (JsValue2) arguments.get(0);
        // The argument is evaluated first, so a variable or expression holding the name works, and
        // toText turns the result into the cache key.
        String name = ((Evaluator) holder.secondary).evaluate(holder, stringValue).toText();
        HashMap cache = this.moduleCache;
        if (cache.containsKey(name)) {
            return (JsValue2) cache.get(name);
        }
        HashMap implementations = this.apiRegistry.modules;
        JsValue2 newApi = JsValue2.UNDEFINED;
        if (implementations.containsKey(name)) {
            Callable factory = (Callable) implementations.get(name);
            try {
                newApi = (JsValue2) factory.call();
            } catch (Exception e) {
                // The factory's exception is not chained; the message carries only the module
                // name.
                throw new IllegalStateException(ErrorMessages.concat("Failed to create API implementation: ", name));
            }
        }
        // Only function implementations are cached for later calls
        if (newApi instanceof BuiltinFunction) {
            cache.put(name, newApi);
        }
        return newApi;
    }
}
