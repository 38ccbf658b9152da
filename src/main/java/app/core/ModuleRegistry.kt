package app.core

import java.util.concurrent.Callable

/** The modules that the script's `require` can load: each name's factory of its value. */
class ModuleRegistry {
    lateinit var modules: HashMap<String, Callable<*>>
}
