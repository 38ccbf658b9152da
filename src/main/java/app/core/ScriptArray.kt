package app.core

/** A script array: its elements in order; it reads as its elements joined with commas. */
class ScriptArray(elements: List<JsValue2> = emptyList()) : JsValue2 {
    @JvmField
    val elements: MutableList<JsValue2> = ArrayList(elements)

    fun length(): Int = elements.size

    fun elementAt(index: Int): JsValue2 = elements[index]

    override fun toNumber(): Double = ScriptString(toText()).toNumber()

    override fun toText(): String = elements.joinToString(",") { if (it === ScriptUndefined || it === ScriptNull) "" else it.toText() }

    override fun toBool(): Boolean = true
}
