package app.core

/** A layout node's modifier chain, from its head to its tail. */
class NodeChainRef(@JvmField val head: ChainNode, @JvmField val tail: TailNode)
