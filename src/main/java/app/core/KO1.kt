package app.core

/** R8's name of the context a kind-3 holder keeps beside its listener (no member is called). */
interface KO1
