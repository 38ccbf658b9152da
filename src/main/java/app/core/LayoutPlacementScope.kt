package app.core

/** The scope that places a layout's children: whether it places them for the motion frame of reference. */
class LayoutPlacementScope {
    @JvmField var motionFrameOfReference: Boolean = false
}
