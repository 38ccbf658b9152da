package app.core

/** The coordinates of a positioned layout, as its listener receives them: where its coordinator placed it. */
class LayerCoordinates(@JvmField val coordinator: LayerCoordinator)
