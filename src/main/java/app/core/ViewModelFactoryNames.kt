package app.core

/*
 * The names of CallbackAdapter case 16, a factory handed back whatever it is created with: the creation
 * arguments, the factory, and the holder of that factory.
 */

/** The arguments a factory is created with. */
abstract class CreationArgs

/** A factory that a creation answers. */
interface InitializerFactory

/** The holder of the factory ([target]) that case 16 answers. */
class ActivityResultCallback(@JvmField val target: Any?)
