package app.core

/*
 * kotlinx.serialization's encoder types that ValueWriter2 (its Encoder) names and no other file holds.
 * Nothing calls a member of them, so they carry none.
 */

/** kotlinx.serialization's CompositeEncoder: what ValueWriter2.createView begins for a structure. */
interface NodeWriter

/** kotlinx.serialization's SerializationStrategy: what ValueWriter2.setValue writes a value with. */
interface ValueSerializer
