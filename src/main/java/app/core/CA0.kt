package app.core

/**
 * R8's name of Compose UI's layout node (internal to the library), as far as the tree walks read it: L its
 * children, j detaches it from its owner, j0 whether it is placed, u its layout delegate.
 */
open class CA0 {
    @JvmField
    var owner: Any? = null

    @JvmField
    var j0 = false

    private val children = v01(arrayOfNulls<CA0>(16))

    fun L() = children

    fun j() {
        owner = null
    }

    private val layoutDelegate = LayoutNodeDelegate()

    /** Its layout delegate. */
    fun u() = layoutDelegate
}
