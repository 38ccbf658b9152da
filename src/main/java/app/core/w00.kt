package app.core

/** R8's name of a draggable state: e drags at a priority, running the block with its drag scope. */
interface w00 {
    fun e(w: w01, di: di0, wm: WM): Any?
}
