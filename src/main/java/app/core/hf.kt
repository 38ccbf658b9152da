package app.core

import java.util.concurrent.Executor

/** R8's executor of many kinds; kind 2 runs each task at once on the calling thread. */
class hf(private val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
