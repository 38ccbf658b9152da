// Stand-ins for Markwon's plugins that the app holds as renamed copies (left out: they are
// built on commonmark 0.13 internals and JLatexMath, which no served package carries with Markwon 4.6.2
// on commonmark 0.17). The extra inline parser is core's; JLatexMath's config stands here for its plugin
// (DrawablesPlugin, which shows formulas as text); linkify is Android's.
package app.core

import android.text.util.Linkify
import android.widget.TextView
import io.noties.markwon.AbstractMarkwonPlugin
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The inline-parser plugin (Markwon's inline-parser ext): core's own inline parsing stands, then the added processors. */
class PipelineConfigurator : AbstractMarkwonPlugin() {
    @JvmField
    val config = InlineParserConfig()

    override fun configureParser(builder: org.commonmark.parser.Parser.Builder) {
        for (processor in config.inlineProcessors) {
            if (processor is org.commonmark.parser.PostProcessor) builder.postProcessor(processor)
        }
    }

    companion object {
        @JvmStatic
        fun createDefault() = PipelineConfigurator()

        @JvmStatic
        fun create() = PipelineConfigurator()
    }
}

/** JLatexMath's text size (its theme): kept, LaTeX shows as text. */
class TextSizeConfig(@JvmField val textSize: Float)

/** JLatexMath's builder: its inline switch is kept. */
class MarkwonConfigBuilder(@JvmField val sizeConfig: TextSizeConfig) {
    @JvmField
    var enabled = false
}

/** JLatexMath's config made from its builder; the executor runs its formulas' loads (threads start only on use). */
open class Callback2(@JvmField val builder: MarkwonConfigBuilder) {
    @JvmField val executor: ExecutorService = Executors.newCachedThreadPool()

    @JvmField val sizeConfig = builder.sizeConfig

    @JvmField val inlinesEnabled = builder.enabled
}

/** The linkify plugin: after the text is set, links of the mask's kinds (Linkify's bits) become tappable. */
class AddEntryAction(@JvmField val index: Int) : AbstractMarkwonPlugin() {
    override fun afterSetText(textView: TextView) {
        Linkify.addLinks(textView, index)
    }

    companion object {
        @JvmStatic
        fun createDefault() = AddEntryAction(Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
    }
}
