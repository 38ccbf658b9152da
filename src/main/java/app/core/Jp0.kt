package app.core

/** R8's name of a request's address, as a kind-19 holder prints it. */
interface Jp0
