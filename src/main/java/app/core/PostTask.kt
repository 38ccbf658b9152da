package app.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Small posted tasks, by kind: 2 is a component holder's main-thread executor (commands are posted
 * to the main looper, as its handler is); 20 keeps a typing row's fade running once it is laid out.
 */
class PostTask(private val kind: Int, private val target: Any) : Runnable, Executor {
    override fun run() {
        if (kind == 20) {
            val holder = target as TypingViewHolder
            if (holder.typingView.animation == null) holder.typingView.startAnimation(holder.typingAnimation)
        }
    }

    override fun execute(command: Runnable) {
        Handler(Looper.getMainLooper()).post(command)
    }
}
