package app.core

/** kotlin.enums.EnumEntries under R8's name: the constants of an enum, in declaration order. */
interface p40<E> : List<E>

/** The entries of an enum (QQ.f). */
class EnumEntryList<E>(values: Array<E>) : p40<E>, List<E> by values.toList()
