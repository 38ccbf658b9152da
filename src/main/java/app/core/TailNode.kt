package app.core

/** The last node of a modifier chain. */
class TailNode : ChainNode()
