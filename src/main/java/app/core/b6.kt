package app.core

/** R8's name of the draggable state that another hands its drags on to: e runs the block at a priority. */
interface b6 {
    fun e(w: w01, block: Function2<Any?, Any?, Any?>, wm: WM): Any?
}
