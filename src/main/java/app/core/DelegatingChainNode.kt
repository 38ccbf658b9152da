package app.core

/** A modifier node that hands its work to the nodes it delegates to, the first of them linked by child. */
open class DelegatingChainNode : ChainNode() {
    @JvmField var firstDelegate: ChainNode? = null
}
