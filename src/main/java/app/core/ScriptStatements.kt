package app.core

/** A body of statements (a block, a loop's or a function's), run in key order by MultiHolder.evaluate. */
class ScriptStatements(@JvmField val statements: List<JsValue2>) {
    fun keyIterator(): Iterator<Int> = statements.indices.iterator()

    operator fun get(position: Int): JsValue2 = statements[position]
}
