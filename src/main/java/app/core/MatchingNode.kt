package app.core

/** The node type that MappingFunction case 3 picks out of its argument (null for any other value). */
interface MatchingNode
