package app.core

/** R8's name of an update of a copy-on-write map: j gives the map with one value set. */
interface Zh2 {
    fun j(ih2: ih2?): eR1
}
