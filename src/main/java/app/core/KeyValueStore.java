package app.core;

import androidx.compose.runtime.saveable.SaveableStateRegistry.Entry;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Declares key lookup, a value validity check, opening an Entry for a key with a no-argument
 * function, and a map of everything.
 */
public interface KeyValueStore
{
    Object get(String slice);

    boolean isValid(Object p0);

    Entry open(String s, Function0 function0);

    Map getAll();
}
