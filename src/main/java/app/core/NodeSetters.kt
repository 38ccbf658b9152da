package app.core

/** The layout node's factory and setters (NodeApplierSet), as MiscUtils names them. */
typealias NodeSetters = NodeApplierSet
