package app.core

/** R8's name of the JSON writer's escapes: e[c] is how a character below 0x80 is written in a string (null: as is). */
object Cy0 {
    @JvmField
    val e: Array<String?> = arrayOfNulls<String>(128).also {
        for (c in 0 until 32) {
            it[c] = String.format("\\u%04x", c)
        }
        it['"'.code] = "\\\""
        it['\\'.code] = "\\\\"
        it['\t'.code] = "\\t"
        it['\b'.code] = "\\b"
        it['\n'.code] = "\\n"
        it['\r'.code] = "\\r"
        it['\u000c'.code] = "\\f"
    }
}
