package app.core

/** R8's name of a value a copy-on-write map (eR1) holds (no member is called). */
interface ih2
