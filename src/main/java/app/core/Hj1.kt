package app.core

/** R8's name of the source a kind-18 holder keeps (no member is called). */
interface Hj1
