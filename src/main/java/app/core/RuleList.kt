/*
 * Carries out one script command whose arguments arrive as unevaluated expressions. run checks the
 * argument count through MiscUtils, evaluates only the arguments a command needs in the given
 * scope, and returns a script value. Control flow travels as BreakSignal values: BREAK, CONTINUE
 * and RETURN produce them, and loops and SWITCH read them and either stop or pass them up. BLOCK,
 * loops and each loop pass run in child scopes made by copyWithParent, while assignment writes
 * through the scope it is given. The companion's helpers run loop passes, list iteration items,
 * read members and apply loose equality.
 */
package app.core

import app.core.JsValue2.Companion.UNDEFINED

/**
 * One group of the script runtime's commands, by kind: 0 bitwise, 1 comparison, 2 control, 3 logic,
 * 4 loops, 5 arithmetic, 7 variables and objects; kind 6, the evaluator's fallback, runs none.
 * Arguments come unevaluated; each command evaluates those it needs, in the scope it runs in.
 */
class RuleList(@JvmField val kind: Int) {
    @JvmField
    val items: MutableList<Command> = ArrayList()

    /**
     * arg(i) evaluates args[i] each time it is called, so an argument read twice is evaluated
     * twice.
     */
    fun run(scope: MultiHolder, command: Command, args: List<JsValue2>): JsValue2 {
        fun arg(i: Int): JsValue2 = scope.evaluate(args[i])
        fun count(n: Int) = MiscUtils.checkExactArgCount(command.name, n, args)
        fun atLeast(n: Int) = MiscUtils.checkMinArgCount(command.name, n, args)
        fun int(i: Int): Int = MiscUtils.toInt32(arg(i).toNumber())
        fun num(value: Double): JsValue2 = ScriptNumber(value)
        fun bool(value: Boolean): JsValue2 = ScriptBoolean(value)
        when (kind) {
            0 -> {
                // BITWISE_NOT takes one operand; every other bitwise command takes two.
                if (command == Command.BITWISE_NOT) count(1) else count(2)
                return when (command) {
                    Command.BITWISE_AND -> num((int(0) and int(1)).toDouble())
                    Command.BITWISE_OR -> num((int(0) or int(1)).toDouble())
                    Command.BITWISE_XOR -> num((int(0) xor int(1)).toDouble())
                    Command.BITWISE_NOT -> num(int(0).inv().toDouble())
                    // Shift counts keep only their low five bits, so a shift by 33 moves by 1. The
                    // unsigned right shift in the last branch widens to Long and masks, so -1 >>>
                    // 0 gives 4294967295 rather than -1.
                    Command.BITWISE_LEFT_SHIFT -> num((int(0) shl (int(1) and 31)).toDouble())
                    Command.BITWISE_RIGHT_SHIFT -> num((int(0) shr (int(1) and 31)).toDouble())
                    else -> num(((int(0) ushr (int(1) and 31)).toLong() and 0xFFFFFFFFL).toDouble())
                }
            }
            1 -> {
                count(2)
                val a = arg(0)
                val b = arg(1)
                // EQUALS and NOT_EQUALS go through looseEquals below; the identity forms call
                // MiscUtils.jsEquals directly.
                return bool(when (command) {
                    Command.EQUALS -> looseEquals(a, b)
                    Command.NOT_EQUALS -> !looseEquals(a, b)
                    Command.IDENTITY_EQUALS -> MiscUtils.jsEquals(a, b)
                    Command.IDENTITY_NOT_EQUALS -> !MiscUtils.jsEquals(a, b)
                    else -> {
                        // Two strings compare as text, anything else as numbers (NaN compares false).
                        val order = if (a is ScriptString && b is ScriptString) a.value.compareTo(b.value).toDouble()
                        else a.toNumber() - b.toNumber()
                        // For numbers, order is a - b: 2 and 5 give -3, so LESS_THAN is true. A
                        // NaN difference makes all four comparisons false.
                        when (command) {
                            Command.LESS_THAN -> order < 0
                            Command.LESS_THAN_EQUALS -> order <= 0
                            Command.GREATER_THAN -> order > 0
                            else -> order >= 0
                        }
                    }
                })
            }
            2 -> return when (command) {
                Command.APPLY -> {
                    atLeast(1)
                    // Only the function is evaluated here; the remaining arguments go to it
                    // unevaluated.
                    val function = arg(0) as? BuiltinFunction ?: throw IllegalStateException("${args[0].toText()} is not a function")
                    function.call(scope, args.drop(1))
                }
                // BLOCK runs its statements in a child scope, so names defined inside it stay
                // there.
                Command.BLOCK -> scope.copyWithParent().evaluate(ScriptStatements(args))
                Command.BREAK -> BreakSignal(BreakSignal.BREAK)
                Command.CONTINUE -> BreakSignal(BreakSignal.CONTINUE)
                // RETURN evaluates its value now, or uses undefined when it has none; the signal
                // carries the value to whoever reads it.
                Command.RETURN -> BreakSignal(BreakSignal.RETURN, if (args.isEmpty()) UNDEFINED else arg(0))
                // A case's or default's body runs where the switch reached it.
                Command.CASE -> scope.evaluate(ScriptStatements(args.drop(1)))
                Command.DEFAULT -> scope.evaluate(ScriptStatements(args))
                Command.SWITCH -> {
                    atLeast(1)
                    val value = arg(0)
                    // Every argument after the value must be a JsFunctionValue, that is, a CASE or
                    // DEFAULT command; anything else fails the cast.
                    val cases = args.drop(1).map { it as JsFunctionValue }
                    // Case tests are evaluated in order up to the first match; when none matches,
                    // the first DEFAULT is the start.
                    var start = cases.indexOfFirst {
                        MiscUtils.commandFromId(it.commandId) == Command.CASE && MiscUtils.jsEquals(scope.evaluate(it.arguments[0]), value)
                    }
                    if (start < 0) start = cases.indexOfFirst { MiscUtils.commandFromId(it.commandId) == Command.DEFAULT }
                    var result: JsValue2 = UNDEFINED
                    // From the start, every later case runs, falling through, until one yields a
                    // BreakSignal. With cases [1, 2, default] and value 2, case 2 and then default
                    // run. A break ends the switch with undefined; continue or return is passed
                    // up.
                    if (start >= 0) for (case in cases.drop(start)) {
                        result = scope.evaluate(case)
                        if (result is BreakSignal) return if (result.kind == BreakSignal.BREAK) UNDEFINED else result
                    }
                    result
                }
                Command.FN, Command.DEFINE_FUNCTION -> {
                    atLeast(2)
                    val name = arg(0).toText()
                    // The second argument must evaluate to a ScriptArray of parameter names. The
                    // remaining arguments become the body, and the defining scope is kept in the
                    // function value.
                    val parameters = (arg(1) as ScriptArray).elements.map { it.toText() }
                    val function = JsClassValue(name, parameters, ScriptStatements(args.drop(2)), scope)
                    // Only DEFINE_FUNCTION binds the name in the scope; FN just returns the
                    // function.
                    if (command == Command.DEFINE_FUNCTION) scope.defineVariable(name, function)
                    function
                }
                Command.IF -> {
                    atLeast(2)
                    // Only the chosen branch is evaluated; with no else branch, a false condition
                    // gives undefined.
                    if (arg(0).toBool()) arg(1) else if (args.size > 2) arg(2) else UNDEFINED
                }
                Command.TERNARY -> {
                    count(3)
                    if (arg(0).toBool()) arg(1) else arg(2)
                }
                else -> if (args.size == 1) args[0] else ScriptArray(args) // QUOTE: the arguments unevaluated
            }
            3 -> {
                if (command == Command.NOT) {
                    count(1)
                    return bool(!arg(0).toBool())
                }
                count(2)
                val first = arg(0)
                // AND and OR short-circuit and return an operand, not a boolean: AND with a false
                // first operand returns it without evaluating the second, and OR returns the first
                // operand when it is true, else the second.
                return if (first.toBool() == (command == Command.AND)) arg(1) else first
            }
            4 -> {
                val body: List<JsValue2>
                var result: JsValue2? = null
                when (command) {
                    Command.WHILE -> {
                        atLeast(1)
                        body = args.drop(1)
                        // The condition is evaluated again in the outer scope before each pass,
                        // and each pass gets a fresh child scope. The loop stops when a pass ends
                        // with break or return.
                        while (result == null && arg(0).toBool()) result = loopStep(scope.copyWithParent(), body)
                    }
                    Command.FOR_LET -> {
                        // FOR_LET(declaration, condition, step, body...): the declaration's names live in the loop's scope.
                        atLeast(3)
                        body = args.drop(3)
                        val loop = scope.copyWithParent()
                        // The declaration runs once in the loop scope, where the condition and
                        // step are evaluated too. Each body pass runs in a child of that scope,
                        // and the step is skipped when a pass ended with break or return.
                        loop.evaluate(args[0])
                        while (result == null && loop.evaluate(args[1]).toBool()) {
                            result = loopStep(loop.copyWithParent(), body)
                            if (result == null) loop.evaluate(args[2])
                        }
                    }
                    else -> {
                        // FOR_IN and FOR_OF (name, iterable, body...): keys or values; plain ones assign the
                        // name, LET and CONST define it in each pass's own scope (CONST protected there).
                        atLeast(2)
                        body = args.drop(2)
                        val name = arg(0).toText()
                        // The _IN forms iterate keys; the _OF forms iterate values.
                        val keys = command in listOf(Command.FOR_IN, Command.FOR_IN_CONST, Command.FOR_IN_LET)
                        for (item in items(arg(1), keys)) {
                            val pass = scope.copyWithParent()
                            when (command) {
                                // Plain FOR_IN and FOR_OF assign the name in the enclosing scope,
                                // so the last item is still visible there after the loop.
                                Command.FOR_IN, Command.FOR_OF -> scope.assignVariable(name, item)
                                else -> pass.defineVariable(name, item)
                            }
                            if (command == Command.FOR_IN_CONST || command == Command.FOR_OF_CONST) protect(pass, name, item)
                            result = loopStep(pass, body)
                            if (result != null) break
                        }
                    }
                }
                // A loop that ran to its end or ended with break gives undefined; a return signal
                // is passed up unchanged.
                return if (result == null || (result is BreakSignal && result.kind == BreakSignal.BREAK)) UNDEFINED else result
            }
            5 -> {
                if (command in listOf(Command.PRE_INCREMENT, Command.PRE_DECREMENT, Command.POST_INCREMENT, Command.POST_DECREMENT)) {
                    // The operand is a variable's name.
                    count(1)
                    // The operand must evaluate to a variable's name: the variable is read,
                    // changed by one and written back.
                    val name = arg(0).toText()
                    val old = scope.lookupVariable(name).toNumber()
                    val new = if (command == Command.PRE_INCREMENT || command == Command.POST_INCREMENT) old + 1 else old - 1
                    scope.assignVariable(name, num(new))
                    // Prefix forms return the new value and postfix forms the old one: with x = 3,
                    // POST_INCREMENT gives 3 and PRE_INCREMENT gives 4, and each leaves x at 4.
                    return num(if (command == Command.PRE_INCREMENT || command == Command.PRE_DECREMENT) new else old)
                }
                if (command == Command.NEGATE) {
                    count(1)
                    return num(-arg(0).toNumber())
                }
                count(2)
                val a = arg(0)
                val b = arg(1)
                return when (command) {
                    // Addition is numeric only when the left side is a number, boolean, null or
                    // undefined and the right side is not a string, object or array. So 1 + 2
                    // gives 3, 1 + "a" gives "1a", and a string on the left always concatenates.
                    Command.ADD -> if (a is ScriptNumber || a is ScriptBoolean || a === ScriptNull || a === UNDEFINED) {
                        if (b is ScriptString || b is ScriptObject || b is ScriptArray) ScriptString(a.toText() + b.toText())
                        else num(a.toNumber() + b.toNumber())
                    } else ScriptString(a.toText() + b.toText())
                    Command.SUBTRACT -> num(a.toNumber() - b.toNumber())
                    Command.MULTIPLY -> num(a.toNumber() * b.toNumber())
                    Command.DIVIDE -> num(a.toNumber() / b.toNumber())
                    else -> num(a.toNumber() % b.toNumber())
                }
            }
            7 -> return when (command) {
                Command.ASSIGN -> {
                    count(2)
                    // The value is evaluated before the name, then assigned and returned, so
                    // assignments can be chained.
                    arg(1).also { scope.assignVariable(arg(0).toText(), it) }
                }
                Command.VAR, Command.CONST -> {
                    // Pairs of name and value; VAR may leave a value out.
                    atLeast(1)
                    // Arguments come in name-value pairs, and a trailing name with no value gets
                    // undefined, so VAR(a, 1, b) defines a as 1 and b as undefined; CONST also
                    // protects each name.
                    for (i in args.indices step 2) {
                        val value = if (i + 1 < args.size) arg(i + 1) else UNDEFINED
                        scope.defineVariable(arg(i).toText(), value)
                        if (command == Command.CONST) protect(scope, arg(i).toText(), value)
                    }
                    UNDEFINED
                }
                Command.CREATE_ARRAY -> ScriptArray(args.indices.map { arg(it) })
                // Arguments alternate key and value; each key is evaluated to its text.
                Command.CREATE_OBJECT -> ScriptObject().also { o -> for (i in args.indices step 2) o.setProperty(arg(i).toText(), arg(i + 1)) }
                // Every argument is evaluated in order; the last one gives the result, or
                // undefined when there are none.
                Command.EXPRESSION_LIST -> args.indices.fold(UNDEFINED) { _, i -> arg(i) }
                Command.GET -> {
                    count(1)
                    scope.lookupVariable(arg(0).toText())
                }
                Command.GET_INDEX, Command.GET_PROPERTY -> {
                    count(2)
                    member(arg(0), arg(1))
                }
                Command.SET_PROPERTY -> {
                    count(3)
                    val target = arg(0)
                    val key = arg(1)
                    val value = arg(2)
                    when {
                        // Writing past an array's end pads it with undefined: setting index 3 of a
                        // one-element array adds undefined at indices 1 to 3 and then replaces
                        // index 3 with the value.
                        target is ScriptArray && MiscUtils.isNonNegativeInteger(key) -> {
                            val index = key.toNumber().toInt()
                            while (target.length() <= index) target.elements.add(UNDEFINED)
                            target.elements[index] = value
                        }
                        target is ScriptObject -> target.setProperty(key.toText(), value)
                        else -> throw IllegalStateException("Cannot set property ${key.toText()} of ${target.toText()}")
                    }
                    value
                }
                Command.NULL -> ScriptNull
                Command.UNDEFINED -> UNDEFINED
                else -> {
                    count(1)
                    // typeof: ScriptNull matches none of the listed kinds, so it gives "object".
                    ScriptString(when (val value = arg(0)) {
                        UNDEFINED -> "undefined"
                        is ScriptNumber -> "number"
                        is ScriptString -> "string"
                        is ScriptBoolean -> "boolean"
                        is BuiltinFunction -> "function"
                        else -> "object"
                    })
                }
            }
            else -> throw IllegalArgumentException("Command not supported: ${command.name}")
        }
    }

    private companion object {
        /** Runs one loop pass; null goes on to the next, a break or return ends the loop. */
        fun loopStep(pass: MultiHolder, body: List<JsValue2>): JsValue2? {
            val result = pass.evaluate(ScriptStatements(body))
            // A CONTINUE ends the pass as if it had finished (null), so the loop goes on.
            return if (result is BreakSignal && result.kind != BreakSignal.CONTINUE) result else null
        }

        fun protect(scope: MultiHolder, name: String, value: JsValue2) {
            // The scope's quaternary field is read as a HashMap from names to values, and the
            // protected name is entered there with its value.
            @Suppress("UNCHECKED_CAST")
            (scope.quaternary as HashMap<String, JsValue2>)[name] = value
        }

        /** A for-in's keys (indices as strings for arrays and strings) or a for-of's values. */
        fun items(value: JsValue2, keys: Boolean): List<JsValue2> = when (value) {
            is ScriptArray -> if (keys) value.elements.indices.map { ScriptString(it.toString()) } else value.elements.toList()
            is ScriptString -> if (keys) value.value.indices.map { ScriptString(it.toString()) } else value.value.map { ScriptString(it.toString()) }
            is ScriptObject -> if (keys) value.properties.keys.map { ScriptString(it) } else value.properties.values.toList()
            else -> emptyList()
        }

        fun member(target: JsValue2, key: JsValue2): JsValue2 = when {
            // Reading any member of undefined or null throws, naming both the key and the target.
            target === UNDEFINED || target === ScriptNull ->
                throw IllegalStateException("Cannot read property ${key.toText()} of ${target.toText()}")
            key.toText() == "length" && target is ScriptArray -> ScriptNumber(target.length().toDouble())
            key.toText() == "length" && target is ScriptString -> ScriptNumber(target.value.length.toDouble())
            // Only keys that pass MiscUtils.isNonNegativeInteger and fall below the length yield
            // an element; any other key gives undefined, as do all keys on kinds not listed.
            target is ScriptArray -> if (MiscUtils.isNonNegativeInteger(key) && key.toNumber() < target.length()) target.elementAt(key.toNumber().toInt()) else UNDEFINED
            target is ScriptString -> if (MiscUtils.isNonNegativeInteger(key) && key.toNumber() < target.value.length) ScriptString(target.value[key.toNumber().toInt()].toString()) else UNDEFINED
            target is ScriptObject -> target.getProperty(key.toText())
            else -> UNDEFINED
        }

        /** The script's ==: null and undefined equal each other only; objects compare by their text, the rest as numbers. */
        fun looseEquals(a: JsValue2, b: JsValue2): Boolean {
            val aNull = a === UNDEFINED || a === ScriptNull
            val bNull = b === UNDEFINED || b === ScriptNull
            return when {
                // Values of the same class compare with jsEquals, and null and undefined equal
                // only each other. An object or array is turned into its text and compared again;
                // any other pair compares its toNumber values.
                a::class == b::class -> MiscUtils.jsEquals(a, b)
                aNull || bNull -> aNull && bNull
                a is ScriptObject || a is ScriptArray -> looseEquals(ScriptString(a.toText()), b)
                b is ScriptObject || b is ScriptArray -> looseEquals(a, ScriptString(b.toText()))
                else -> a.toNumber() == b.toNumber()
            }
        }
    }
}
