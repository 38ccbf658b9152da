package app.core

import android.content.Context
import io.noties.markwon.MarkwonPlugin

/** R8's name of the Markdown renderer's builder entry (case 15 of SwitchLambda): MarkdownTextRenderer.builder. */
object GM0 {
    @JvmStatic
    fun a(context: Context): MarkwonBuilder = MarkdownTextRenderer.builder(context)
}

/** R8's names of the builder's usePlugin and build. */
fun MarkwonBuilder.H(plugin: MarkwonPlugin): MarkwonBuilder = usePlugin(plugin)

fun MarkwonBuilder.l(): MarkdownTextRenderer = build()
