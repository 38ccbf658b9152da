package app.core

/** A velocity tracker's point along one axis (Compose's DataPointAtTime); DataPoint is the one the trackers keep. */
interface VelocitySample
