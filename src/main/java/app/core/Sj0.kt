package app.core

/** R8's name of a request's source, as hR wraps it. */
interface Sj0
