package app.core

/** The R8 group that packs two floats into a Compose Offset's long (`DraggableNode`'s axis offsets). */
class ImageBlock {
    companion object {
        /** x in the high 32 bits, y in the low. */
        @JvmStatic fun toOffset(x: Float, y: Float): Long = PackedVelocity.pack(x, y, 0, 0L)
    }
}
