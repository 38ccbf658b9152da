package app.core

import okio.Buffer

/** R8's name of okio's Buffer: U0 writes a byte, Z0 and a1 write UTF-8, i reads a byte string, b is its size. */
typealias wr = Buffer

fun Buffer.U0(b: Int) = writeByte(b)
fun Buffer.Z0(begin: Int, end: Int, string: String) = writeUtf8(string, begin, end)
fun Buffer.a1(string: String) = writeUtf8(string)
fun Buffer.i(byteCount: Long) = readByteString(byteCount)
val Buffer.b get() = size
