package app.core

/**
 * The modifier element that MappingFunction case 0 leaves out (Compose UI's private ComposedModifier,
 * which `materialize` expands, has no public type to test for).
 */
interface ExcludedNode
