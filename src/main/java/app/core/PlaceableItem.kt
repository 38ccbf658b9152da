package app.core

/** A placeable under the name MultiActionLambda (cases 9 and 12) casts it to: a PlaceableBase. */
open class PlaceableItem : PlaceableBase()
